/*
 * Kodein binding function that returns a new POISource on each call, independent of its binding
 * argument.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.findplace.POISource
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object PoiSourceSingleton: (NoArgSimpleBindingKodein<Any>) -> POISource {
    override fun invoke(binding: NoArgSimpleBindingKodein<Any>): POISource {
        return POISource()
    }
}
