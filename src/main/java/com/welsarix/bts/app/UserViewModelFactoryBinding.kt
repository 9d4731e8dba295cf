/*
 * Supplies a UserViewModelFactory built over the untagged UserRepository, which is resolved by
 * type from the container using the same lookup pattern as the other factory bindings.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.user.UserRepository
import com.welsarix.bts.data.remote.user.UserViewModelFactory
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object UserViewModelFactoryBinding : (NoArgBindingKodein<*>) -> UserViewModelFactory {
    override fun invoke(bk: NoArgBindingKodein<*>) =
        UserViewModelFactory(bk.dkodein.Instance(TT(object : TypeReference<UserRepository>() {}), null))
}
