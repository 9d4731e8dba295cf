/*
 * Kodein binding function that builds a SelectCityViewModelFactory from the CityRepository
 * resolved from the container without a tag.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.city.CityRepository
import com.welsarix.bts.data.remote.city.SelectCityViewModelFactory
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object SelectCityViewModelFactoryProvider: (NoArgBindingKodein<Any>) -> SelectCityViewModelFactory {
    override fun invoke(binding: NoArgBindingKodein<Any>): SelectCityViewModelFactory {
        // The cast to DKodeinAware exposes Instance directly; TT with the anonymous TypeReference
        // subclass keeps CityRepository's type, and a missing untagged binding makes the lookup
        // throw.
        return SelectCityViewModelFactory(
            (binding as DKodeinAware).dkodein.Instance(
                type = TT(object : TypeReference<CityRepository>() {}),
                tag = null
            )
        )
    }
}
