/*
 * Names the KasproRepository type as a Kodein type reference used by factory bindings.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.wallet.kaspro.KasproRepository

import org.kodein.di.TypeReference

class KasproRepositoryRef : TypeReference<KasproRepository>()
