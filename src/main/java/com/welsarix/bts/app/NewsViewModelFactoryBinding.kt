/*
 * Builds a NewsViewModelFactory whose repository is looked up in the Kodein container through
 * NewsRepositoryRef, under no tag.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.news.NewsViewModelFactory

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object NewsViewModelFactoryBinding : (NoArgBindingKodein<Any>) -> NewsViewModelFactory {
    /**
     * The repository comes from the container's binding for NewsRepository.
     */
    override fun invoke(p1: NoArgBindingKodein<Any>): NewsViewModelFactory =
            NewsViewModelFactory(p1.dkodein.Instance(TT(NewsRepositoryRef()), null))
}
