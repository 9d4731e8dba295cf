/*
 * Returns a newly constructed MapNetworkSource on every call; this is the type that the
 * MapNetworkRepository binding looks up.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.mapnetwork.MapNetworkSource
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object MapNetworkSourceBinding : (NoArgSimpleBindingKodein<*>) -> MapNetworkSource {
    override fun invoke(bk: NoArgSimpleBindingKodein<*>) = MapNetworkSource()
}
