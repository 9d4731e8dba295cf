/*
 * Subclass that captures POISource as a runtime generic type token for Kodein bindings.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.findplace.POISource
import org.kodein.di.TypeReference

@Suppress("unused")
class POISourceTypeRef : TypeReference<POISource>()
