/*
 * Subclass that captures MenuViewModelFactory as a runtime generic type token for Kodein bindings.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.menu.MenuViewModelFactory
import org.kodein.di.TypeReference

@Suppress("unused")
class MenuViewModelFactoryTypeRef : TypeReference<MenuViewModelFactory>()
