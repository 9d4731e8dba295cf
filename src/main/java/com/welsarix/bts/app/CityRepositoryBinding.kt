/*
 * Builds a CityRepository from the untagged CitySource retrieved through the container's direct
 * view; the anonymous TypeReference keeps the full generic type available at runtime.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.city.CityRepository
import com.welsarix.bts.data.remote.city.CitySource
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object CityRepositoryBinding : (NoArgSimpleBindingKodein<*>) -> CityRepository {
    override fun invoke(bk: NoArgSimpleBindingKodein<*>) =
        CityRepository(bk.dkodein.Instance(TT(object : TypeReference<CitySource>() {}), null))
}
