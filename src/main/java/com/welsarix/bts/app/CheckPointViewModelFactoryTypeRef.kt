/*
 * Subclass that captures CheckPointViewModelFactory as a runtime generic type token for Kodein DI
 * bindings.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.checkpoint.CheckPointViewModelFactory
import org.kodein.di.TypeReference

@Suppress("unused")
class CheckPointViewModelFactoryTypeRef : TypeReference<CheckPointViewModelFactory>()
