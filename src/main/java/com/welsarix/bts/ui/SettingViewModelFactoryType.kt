/*
 * Type token that lets Kodein look up the SettingViewModelFactory binding.
 */
package com.welsarix.bts.ui

import com.welsarix.bts.data.remote.settings.SettingViewModelFactory

import org.kodein.di.TypeReference

class SettingViewModelFactoryType : TypeReference<SettingViewModelFactory>()
