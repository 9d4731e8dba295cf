/*
 * Subclass that captures GobisViewModelFactory as a runtime generic type token for Kodein
 * bindings.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.gobis.GobisViewModelFactory
import org.kodein.di.TypeReference

@Suppress("unused")
class GobisViewModelFactoryTypeRef : TypeReference<GobisViewModelFactory>()
