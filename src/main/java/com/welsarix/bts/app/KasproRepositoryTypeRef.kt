/*
 * Subclass that captures KasproRepository as a runtime generic type token for Kodein bindings.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.wallet.kaspro.KasproRepository
import org.kodein.di.TypeReference

@Suppress("unused")
class KasproRepositoryTypeRef : TypeReference<KasproRepository>()
