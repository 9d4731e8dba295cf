/*
 * Subclass that captures PointViewModelFactory as a runtime generic type token for Kodein
 * bindings.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.point.PointViewModelFactory
import org.kodein.di.TypeReference

@Suppress("unused")
class PointViewModelFactoryTypeRef : TypeReference<PointViewModelFactory>()
