/*
 * Creates a new AuthSource on each invocation and resolves nothing from the binding context it
 * receives.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.auth.AuthSource
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object AuthSourceBinding : (NoArgSimpleBindingKodein<*>) -> AuthSource {
    override fun invoke(bk: NoArgSimpleBindingKodein<*>) = AuthSource()
}
