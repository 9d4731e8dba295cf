/*
 * Kodein binding function that creates a POIRepository backed by the POISource resolved without a
 * tag from the container.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.findplace.POIRepository
import com.welsarix.bts.data.remote.findplace.POISource
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object PoiRepositorySingleton: (NoArgSimpleBindingKodein<Any>) -> POIRepository{
    override fun invoke(binding: NoArgSimpleBindingKodein<Any>): POIRepository {
        // The anonymous TypeReference subclass preserves the POISource generic type for TT; if the
        // binding context is not DKodeinAware, the cast throws.
        return POIRepository(
            (binding as DKodeinAware).dkodein.Instance(
                type = TT(object : TypeReference<POISource>() {}),
                tag = null
            )
        )
    }
}
