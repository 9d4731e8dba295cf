/*
 * Subclass that captures PointRepository as a runtime generic type token for Kodein bindings.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.point.PointRepository
import org.kodein.di.TypeReference

@Suppress("unused")
class PointRepositoryTypeRef : TypeReference<PointRepository>()
