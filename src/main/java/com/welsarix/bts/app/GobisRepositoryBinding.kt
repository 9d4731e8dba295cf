/*
 * Builds a GobisRepository by resolving its GobisSource from the Kodein container under no tag.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.gobis.GobisRepository

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object GobisRepositoryBinding: (NoArgSimpleBindingKodein<Any>) -> GobisRepository {
    /**
     * The untagged GobisSource binding must exist, or the lookup fails.
     */
    override fun invoke(p1: NoArgSimpleBindingKodein<Any>): GobisRepository =
            GobisRepository(p1.dkodein.Instance(TT(GobisSourceRef()), null))
}
