/*
 * Creates a new UserSource on each call; the binding context is received but unused.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.user.UserSource
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object UserSourceBinding : (NoArgSimpleBindingKodein<*>) -> UserSource {
    override fun invoke(bk: NoArgSimpleBindingKodein<*>) = UserSource()
}
