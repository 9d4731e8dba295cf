/*
 * Kodein type token capturing SettingViewModelFactory for lookups by its full type.
 */
package com.welsarix.bts.ui.schedule

import com.welsarix.bts.data.remote.settings.SettingViewModelFactory
import org.kodein.di.TypeReference

class SettingViewModelFactoryType : TypeReference<SettingViewModelFactory>()
