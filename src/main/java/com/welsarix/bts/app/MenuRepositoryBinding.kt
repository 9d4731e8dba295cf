/*
 * Builds a MenuRepository from the untagged MenuSource found through the container's direct
 * retriever, so resolution fails if no such binding exists.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.menu.MenuRepository
import com.welsarix.bts.data.remote.menu.MenuSource
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object MenuRepositoryBinding : (NoArgSimpleBindingKodein<*>) -> MenuRepository {
    override fun invoke(bk: NoArgSimpleBindingKodein<*>) =
        MenuRepository(bk.dkodein.Instance(TT(object : TypeReference<MenuSource>() {}), null))
}
