/*
 * Captures SettingViewModelFactory as a Kodein TypeReference type token, with one shared instance.
 */
package com.welsarix.bts.ui.orderticket

import com.welsarix.bts.data.remote.settings.SettingViewModelFactory
import org.kodein.di.TypeReference

class SettingViewModelFactoryRef : TypeReference<SettingViewModelFactory>()

val settingViewModelFactoryRef = SettingViewModelFactoryRef()
