/*
 * Builds a PointRepository by resolving its PointSource from the Kodein container under no tag.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.point.PointRepository

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object PointRepositoryBinding: (NoArgSimpleBindingKodein<Any>) -> PointRepository {
    /**
     * The untagged PointSource binding must exist, or the lookup fails.
     */
    override fun invoke(p1: NoArgSimpleBindingKodein<Any>): PointRepository =
            PointRepository(p1.dkodein.Instance(TT(PointSourceRef()), null))
}
