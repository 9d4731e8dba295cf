/*
 * Instantiates SettingSource directly with no arguments, so each invocation yields a separate
 * object and the context is ignored.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.settings.SettingSource
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object SettingSourceBinding : (NoArgSimpleBindingKodein<*>) -> SettingSource {
    override fun invoke(bk: NoArgSimpleBindingKodein<*>) = SettingSource()
}
