/*
 * Kodein binding function that returns a new DtrSource each call and ignores its binding argument.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.settings.DtrSource
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object DtrSourceSingleton: (NoArgSimpleBindingKodein<Any>) -> DtrSource {
    override fun invoke(binding: NoArgSimpleBindingKodein<Any>): DtrSource {
        return DtrSource()
    }
}
