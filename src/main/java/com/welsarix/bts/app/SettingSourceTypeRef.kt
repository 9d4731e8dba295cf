/*
 * Subclass that captures SettingSource as a runtime generic type token for Kodein bindings.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.settings.SettingSource
import org.kodein.di.TypeReference

@Suppress("unused")
class SettingSourceTypeRef : TypeReference<SettingSource>()
