/*
 * Creates a new KasproSource with no dependencies, for use as a Kodein binding function.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.wallet.kaspro.KasproSource

import org.kodein.di.bindings.NoArgSimpleBindingKodein

object KasproSourceBinding: (NoArgSimpleBindingKodein<Any>) -> KasproSource {
    /**
     * Nothing is read from the binding context here.
     */
    override fun invoke(p1: NoArgSimpleBindingKodein<Any>): KasproSource  = KasproSource()
}
