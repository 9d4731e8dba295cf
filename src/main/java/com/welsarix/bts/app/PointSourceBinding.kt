/*
 * Creates a new PointSource with no dependencies, for use as a Kodein binding function.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.point.PointSource

import org.kodein.di.bindings.NoArgSimpleBindingKodein

object PointSourceBinding: (NoArgSimpleBindingKodein<Any>) -> PointSource {
    /**
     * Nothing is read from the binding context here.
     */
    override fun invoke(p1: NoArgSimpleBindingKodein<Any>): PointSource  = PointSource()
}
