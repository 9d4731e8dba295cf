/*
 * Kodein binding function that creates a new FinPaySource each time it runs, using nothing from
 * the binding.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.wallet.FinPaySource
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object FinPaySourceSingleton: (NoArgSimpleBindingKodein<Any>) -> FinPaySource {
    override fun invoke(binding: NoArgSimpleBindingKodein<Any>): FinPaySource {
        return FinPaySource()
    }
}
