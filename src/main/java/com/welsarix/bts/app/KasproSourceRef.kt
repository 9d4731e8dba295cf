/*
 * Names the KasproSource type as a Kodein type reference for the repository binding.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.wallet.kaspro.KasproSource

import org.kodein.di.TypeReference

class KasproSourceRef : TypeReference<KasproSource>()
