/*
 * Kodein binding function that hands a DtrViewModelFactory the DtrRepository resolved from the
 * binding's direct container.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.settings.DtrRepository
import com.welsarix.bts.data.remote.settings.DtrViewModelFactory
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object DtrViewModelFactoryProvider : (NoArgBindingKodein<Any>) -> DtrViewModelFactory {
    override fun invoke(binding: NoArgBindingKodein<Any>): DtrViewModelFactory {
        // The TypeReference anonymous subclass lets TT carry the DtrRepository type to Instance;
        // the DKodeinAware cast throws if the binding context lacks it.
        return DtrViewModelFactory(
           (binding as DKodeinAware).dkodein.Instance(
               type = TT(object : TypeReference<DtrRepository>() {}),
               tag = null
           )
        )
    }
}
