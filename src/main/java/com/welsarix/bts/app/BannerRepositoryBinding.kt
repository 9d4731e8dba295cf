/*
 * Builds a BannerRepository by resolving its BannerSource from the Kodein container under no tag.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.banner.BannerRepository

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object BannerRepositoryBinding: (NoArgSimpleBindingKodein<Any>) -> BannerRepository {
    /**
     * Kodein calls this when the binding is resolved, and the lookup fails if no untagged
     * BannerSource is bound.
     */
    override fun invoke(p1: NoArgSimpleBindingKodein<Any>): BannerRepository =
            BannerRepository(p1.dkodein.Instance(TT(BannerSourceRef()), null))
}
