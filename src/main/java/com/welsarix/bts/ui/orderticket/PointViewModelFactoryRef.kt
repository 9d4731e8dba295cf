/*
 * Captures PointViewModelFactory as a Kodein TypeReference type token, with one shared instance.
 */
package com.welsarix.bts.ui.orderticket

import com.welsarix.bts.data.remote.point.PointViewModelFactory
import org.kodein.di.TypeReference

class PointViewModelFactoryRef : TypeReference<PointViewModelFactory>()

val pointViewModelFactoryRef = PointViewModelFactoryRef()
