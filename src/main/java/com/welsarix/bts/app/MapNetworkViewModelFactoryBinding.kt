/*
 * Produces a MapNetworkViewModelFactory around the untagged MapNetworkRepository from the
 * container; unlike the repository and source bindings, its receiver is NoArgBindingKodein rather
 * than the simple variant.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.mapnetwork.MapNetworkRepository
import com.welsarix.bts.data.remote.mapnetwork.MapNetworkViewModelFactory
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object MapNetworkViewModelFactoryBinding : (NoArgBindingKodein<*>) -> MapNetworkViewModelFactory {
    override fun invoke(bk: NoArgBindingKodein<*>) =
        MapNetworkViewModelFactory(bk.dkodein.Instance(TT(object : TypeReference<MapNetworkRepository>() {}), null))
}
