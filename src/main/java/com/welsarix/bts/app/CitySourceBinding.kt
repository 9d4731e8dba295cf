/*
 * Constructs a new CitySource per call and needs nothing from the container it receives.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.city.CitySource
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object CitySourceBinding : (NoArgSimpleBindingKodein<*>) -> CitySource {
    override fun invoke(bk: NoArgSimpleBindingKodein<*>) = CitySource()
}
