/*
 * Builds an AuthRepository by asking the container's direct retriever for the untagged AuthSource
 * binding and passing that instance to the constructor.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.auth.AuthRepository
import com.welsarix.bts.data.remote.auth.AuthSource
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object AuthRepositoryBinding : (NoArgSimpleBindingKodein<*>) -> AuthRepository {
    override fun invoke(bk: NoArgSimpleBindingKodein<*>) =
        AuthRepository(bk.dkodein.Instance(TT(object : TypeReference<AuthSource>() {}), null))
}
