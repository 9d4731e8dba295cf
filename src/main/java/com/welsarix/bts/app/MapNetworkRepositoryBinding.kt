/*
 * Supplies a MapNetworkRepository by querying the container for the MapNetworkSource bound without
 * a tag and passing it to the constructor, so resolving this binding requires that source binding
 * to exist.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.mapnetwork.MapNetworkRepository
import com.welsarix.bts.data.remote.mapnetwork.MapNetworkSource
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object MapNetworkRepositoryBinding : (NoArgSimpleBindingKodein<*>) -> MapNetworkRepository {
    override fun invoke(bk: NoArgSimpleBindingKodein<*>) =
        MapNetworkRepository(bk.dkodein.Instance(TT(object : TypeReference<MapNetworkSource>() {}), null))
}
