/*
 * Subclass that captures MapNetworkViewModelFactory as a runtime generic type token for Kodein DI
 * bindings.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.mapnetwork.MapNetworkViewModelFactory
import org.kodein.di.TypeReference

@Suppress("unused")
class MapNetworkViewModelFactoryTypeRef : TypeReference<MapNetworkViewModelFactory>()
