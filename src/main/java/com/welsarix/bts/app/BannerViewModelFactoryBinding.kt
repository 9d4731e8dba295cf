/*
 * Builds a BannerViewModelFactory whose repository is looked up in the Kodein container through
 * BannerRepositoryRef, under no tag.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.banner.BannerViewModelFactory

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object BannerViewModelFactoryBinding: (NoArgBindingKodein<Any>) -> BannerViewModelFactory {
    /**
     * The repository comes from whatever binding the container holds for BannerRepository, which
     * is usually BannerRepositoryBinding.
     */
    override fun invoke(p1: NoArgBindingKodein<Any>): BannerViewModelFactory =
            BannerViewModelFactory(p1.dkodein.Instance(TT(BannerRepositoryRef()), null))
}
