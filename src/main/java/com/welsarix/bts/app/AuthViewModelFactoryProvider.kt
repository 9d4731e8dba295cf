/*
 * Kodein binding function that builds an AuthViewModelFactory by taking the untagged
 * AuthRepository from the binding's direct container and passing it to the factory constructor.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.auth.AuthRepository
import com.welsarix.bts.data.remote.auth.AuthViewModelFactory
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object AuthViewModelFactoryProvider: (NoArgBindingKodein<Any>) -> AuthViewModelFactory {
    override fun invoke(binding: NoArgBindingKodein<Any>): AuthViewModelFactory {
        // The cast throws ClassCastException if the binding context does not implement
        // DKodeinAware; tag null matches only an AuthRepository bound without a tag.
        return AuthViewModelFactory(
            (binding as DKodeinAware).dkodein.Instance(
                type = TT(object : TypeReference<AuthRepository>() {}),
                tag = null
            )
        )
    }
}
