/*
 * Names the PointSource type as a Kodein type reference for the repository binding.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.point.PointSource

import org.kodein.di.TypeReference

class PointSourceRef : TypeReference<PointSource>()
