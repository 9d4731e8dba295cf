/*
 * Subclass that captures MenuSource as a runtime generic type token for Kodein bindings.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.menu.MenuSource
import org.kodein.di.TypeReference

@Suppress("unused")
class MenuSourceTypeRef : TypeReference<MenuSource>()
