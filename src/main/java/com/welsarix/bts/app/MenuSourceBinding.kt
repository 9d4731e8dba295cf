/*
 * Makes a new MenuSource for each invocation without resolving anything from the supplied context.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.menu.MenuSource
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object MenuSourceBinding : (NoArgSimpleBindingKodein<*>) -> MenuSource {
    override fun invoke(bk: NoArgSimpleBindingKodein<*>) = MenuSource()
}
