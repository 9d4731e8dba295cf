/*
 * Creates a MenuViewModelFactory by first resolving the MenuRepository bound without a tag; that
 * lookup must succeed before the factory constructor runs.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.menu.MenuRepository
import com.welsarix.bts.data.remote.menu.MenuViewModelFactory
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object MenuViewModelFactoryBinding : (NoArgBindingKodein<*>) -> MenuViewModelFactory {
    override fun invoke(bk: NoArgBindingKodein<*>) =
        MenuViewModelFactory(bk.dkodein.Instance(TT(object : TypeReference<MenuRepository>() {}), null))
}
