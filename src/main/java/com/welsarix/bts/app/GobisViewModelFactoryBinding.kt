/*
 * Builds a GobisViewModelFactory whose repository is looked up in the Kodein container through
 * GobisRepositoryRef, under no tag.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.gobis.GobisViewModelFactory

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object GobisViewModelFactoryBinding : (NoArgBindingKodein<Any>)->GobisViewModelFactory {
    /**
     * The repository comes from the container's binding for GobisRepository.
     */
    override fun invoke(p1: NoArgBindingKodein<Any>): GobisViewModelFactory =
            GobisViewModelFactory(p1.dkodein.Instance(TT(GobisRepositoryRef()), null))
}
