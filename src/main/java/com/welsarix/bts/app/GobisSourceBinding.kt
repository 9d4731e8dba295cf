/*
 * Creates a new GobisSource with no dependencies, for use as a Kodein binding function.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.gobis.GobisSource

import org.kodein.di.bindings.NoArgSimpleBindingKodein

object GobisSourceBinding : (NoArgSimpleBindingKodein<Any>) -> GobisSource {
    /**
     * Nothing is read from the binding context here.
     */
    override fun invoke(p1: NoArgSimpleBindingKodein<Any>): GobisSource = GobisSource()
}
