/*
 * Builds a PointViewModelFactory whose repository is looked up in the Kodein container through
 * PointRepositoryRef, under no tag.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.point.PointViewModelFactory

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object PointViewModelFactoryBinding: (NoArgBindingKodein<Any>) -> PointViewModelFactory {
    /**
     * The repository comes from the container's binding for PointRepository.
     */
    override fun invoke(p1: NoArgBindingKodein<Any>): PointViewModelFactory =
            PointViewModelFactory(p1.dkodein.Instance(TT(PointRepositoryRef()), null))
}
