/*
 * Subclass that captures POIRepository as a runtime generic type token for Kodein bindings.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.findplace.POIRepository
import org.kodein.di.TypeReference

@Suppress("unused")
class POIRepositoryTypeRef : TypeReference<POIRepository>()
