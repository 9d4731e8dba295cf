/*
 * Type token that lets Kodein look up the PointViewModelFactory binding.
 */
package com.welsarix.bts.ui

import com.welsarix.bts.data.remote.point.PointViewModelFactory

import org.kodein.di.TypeReference

class PointViewModelFactoryType : TypeReference<PointViewModelFactory>()
