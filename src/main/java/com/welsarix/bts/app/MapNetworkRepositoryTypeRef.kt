/*
 * Subclass that captures MapNetworkRepository as a runtime generic type token for Kodein bindings.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.mapnetwork.MapNetworkRepository
import org.kodein.di.TypeReference

@Suppress("unused")
class MapNetworkRepositoryTypeRef : TypeReference<MapNetworkRepository>()
