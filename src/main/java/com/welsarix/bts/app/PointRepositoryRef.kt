/*
 * Names the PointRepository type as a Kodein type reference used by factory bindings.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.point.PointRepository

import org.kodein.di.TypeReference

class PointRepositoryRef : TypeReference<PointRepository>()
