/*
 * Subclass that captures CityRepository as a runtime generic type token for Kodein bindings.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.city.CityRepository
import org.kodein.di.TypeReference

@Suppress("unused")
class CityRepositoryTypeRef : TypeReference<CityRepository>()
