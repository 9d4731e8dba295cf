/*
 * Builds a SettingRepository by resolving SettingSource: TT over an anonymous TypeReference
 * subclass gives the container the exact type, and the null argument selects the untagged binding.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.settings.SettingRepository
import com.welsarix.bts.data.remote.settings.SettingSource
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object SettingRepositoryBinding : (NoArgSimpleBindingKodein<*>) -> SettingRepository {
    override fun invoke(bk: NoArgSimpleBindingKodein<*>) =
        SettingRepository(bk.dkodein.Instance(TT(object : TypeReference<SettingSource>() {}), null))
}
