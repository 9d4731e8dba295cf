/*
 * Wraps the container's untagged SettingRepository in a new SettingViewModelFactory; the
 * repository is resolved on every invocation, before the factory is constructed.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.settings.SettingRepository
import com.welsarix.bts.data.remote.settings.SettingViewModelFactory
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object SettingViewModelFactoryBinding : (NoArgBindingKodein<*>) -> SettingViewModelFactory {
    override fun invoke(bk: NoArgBindingKodein<*>) =
        SettingViewModelFactory(bk.dkodein.Instance(TT(object : TypeReference<SettingRepository>() {}), null))
}
