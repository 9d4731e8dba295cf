/*
 * Holds the full generic type of SettingViewModelFactory as a Kodein type token.
 */
package com.welsarix.bts.ui.findplace

import com.welsarix.bts.data.remote.settings.SettingViewModelFactory
import org.kodein.di.TypeReference

class MapRouteSettingFactoryRef : TypeReference<SettingViewModelFactory>()
