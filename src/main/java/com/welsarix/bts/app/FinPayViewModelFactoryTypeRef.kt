/*
 * Subclass that captures FinPayViewModelFactory as a runtime generic type token for Kodein
 * bindings.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.wallet.FinPayViewModelFactory
import org.kodein.di.TypeReference

@Suppress("unused")
class FinPayViewModelFactoryTypeRef : TypeReference<FinPayViewModelFactory>()
