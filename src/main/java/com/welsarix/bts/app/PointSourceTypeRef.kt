/*
 * Subclass that captures PointSource as a runtime generic type token for Kodein bindings.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.point.PointSource
import org.kodein.di.TypeReference

@Suppress("unused")
class PointSourceTypeRef : TypeReference<PointSource>()
