/*
 * Builds a UserRepository around the untagged UserSource obtained from the container's direct
 * view, with no other dependency or argument involved.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.user.UserRepository
import com.welsarix.bts.data.remote.user.UserSource
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object UserRepositoryBinding : (NoArgSimpleBindingKodein<*>) -> UserRepository {
    override fun invoke(bk: NoArgSimpleBindingKodein<*>) =
        UserRepository(bk.dkodein.Instance(TT(object : TypeReference<UserSource>() {}), null))
}
