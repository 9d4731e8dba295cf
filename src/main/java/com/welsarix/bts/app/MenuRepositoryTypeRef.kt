/*
 * Subclass that captures MenuRepository as a runtime generic type token for Kodein bindings.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.menu.MenuRepository
import org.kodein.di.TypeReference

@Suppress("unused")
class MenuRepositoryTypeRef : TypeReference<MenuRepository>()
