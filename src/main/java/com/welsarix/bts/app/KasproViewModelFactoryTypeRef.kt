/*
 * Subclass that captures KasproViewModelFactory as a runtime generic type token for Kodein DI
 * bindings.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.wallet.kaspro.KasproViewModelFactory
import org.kodein.di.TypeReference

@Suppress("unused")
class KasproViewModelFactoryTypeRef : TypeReference<KasproViewModelFactory>()
