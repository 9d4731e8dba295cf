/*
 * Subclass that captures POIViewModelFactory as a runtime generic type token for Kodein bindings.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.findplace.POIViewModelFactory
import org.kodein.di.TypeReference

@Suppress("unused")
class POIViewModelFactoryTypeRef : TypeReference<POIViewModelFactory>()
