/*
 * Subclass that captures CitySource as a runtime generic type token for Kodein bindings.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.city.CitySource
import org.kodein.di.TypeReference

@Suppress("unused")
class CitySourceTypeRef : TypeReference<CitySource>()
