/*
 * Kodein binding function that builds a POIViewModelFactory from the POIRepository resolved
 * through the binding's direct container.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.findplace.POIRepository
import com.welsarix.bts.data.remote.findplace.POIViewModelFactory
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object PoiViewModelFactoryProvider: (NoArgBindingKodein<Any>) -> POIViewModelFactory {
    override fun invoke(binding: NoArgBindingKodein<Any>): POIViewModelFactory {
        // Only an untagged POIRepository binding satisfies this lookup; a missing one makes
        // Instance throw, and the DKodeinAware cast throws on any other context.
        return POIViewModelFactory(
            (binding as DKodeinAware).dkodein.Instance(
                type = TT(object : TypeReference<POIRepository>() {}),
                tag = null
            )
        )
    }
}
