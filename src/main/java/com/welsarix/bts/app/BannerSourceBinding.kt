/*
 * Creates a new BannerSource with no dependencies, for use as a Kodein binding function.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.banner.BannerSource

import org.kodein.di.bindings.NoArgSimpleBindingKodein

object BannerSourceBinding: (NoArgSimpleBindingKodein<Any>) -> BannerSource {
    /**
     * Nothing is read from the binding context here.
     */
    override fun invoke(p1: NoArgSimpleBindingKodein<Any>): BannerSource = BannerSource()
}
