/*
 * Kodein binding function that creates a new CheckPointSource on each call, without reading the
 * binding context.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.checkpoint.CheckPointSource
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object CheckPointSourceSingleton: (NoArgSimpleBindingKodein<Any>) -> CheckPointSource {
    override fun invoke(binding: NoArgSimpleBindingKodein<Any>): CheckPointSource {
        return CheckPointSource()
    }
}
