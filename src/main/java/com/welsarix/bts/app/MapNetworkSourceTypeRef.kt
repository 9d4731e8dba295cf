/*
 * Subclass that captures MapNetworkSource as a runtime generic type token for Kodein bindings.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.mapnetwork.MapNetworkSource
import org.kodein.di.TypeReference

@Suppress("unused")
class MapNetworkSourceTypeRef : TypeReference<MapNetworkSource>()
