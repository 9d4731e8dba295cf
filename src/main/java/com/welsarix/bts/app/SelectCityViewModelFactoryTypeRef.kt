/*
 * Subclass that captures SelectCityViewModelFactory as a runtime generic type token for Kodein DI
 * bindings.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.city.SelectCityViewModelFactory
import org.kodein.di.TypeReference

@Suppress("unused")
class SelectCityViewModelFactoryTypeRef : TypeReference<SelectCityViewModelFactory>()
