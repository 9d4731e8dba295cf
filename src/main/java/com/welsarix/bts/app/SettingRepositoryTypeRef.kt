/*
 * Subclass that captures SettingRepository as a runtime generic type token for Kodein bindings.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.settings.SettingRepository
import org.kodein.di.TypeReference

@Suppress("unused")
class SettingRepositoryTypeRef : TypeReference<SettingRepository>()
