/*
 * Kodein binding function that wires a CheckPointViewModelFactory to the CheckPointRepository
 * resolved from the binding's direct container.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.checkpoint.CheckPointRepository
import com.welsarix.bts.data.remote.checkpoint.CheckPointViewModelFactory
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object CheckPointViewModelFactoryProvider: (NoArgBindingKodein<Any>) -> CheckPointViewModelFactory {
    override fun invoke(binding: NoArgBindingKodein<Any>): CheckPointViewModelFactory {
        // The binding must implement DKodeinAware or the cast throws; the repository lookup uses
        // no tag, so only an untagged CheckPointRepository binding matches.
        return CheckPointViewModelFactory(
            (binding as DKodeinAware).dkodein.Instance(
                type = TT(object : TypeReference<CheckPointRepository>() {}),
                tag = null
            )
        )
    }
}
