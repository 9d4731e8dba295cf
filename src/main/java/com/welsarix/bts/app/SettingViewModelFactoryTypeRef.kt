/*
 * Subclass that captures SettingViewModelFactory as a runtime generic type token for Kodein DI
 * bindings.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.settings.SettingViewModelFactory
import org.kodein.di.TypeReference

@Suppress("unused")
class SettingViewModelFactoryTypeRef : TypeReference<SettingViewModelFactory>()
