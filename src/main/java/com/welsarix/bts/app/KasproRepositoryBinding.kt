/*
 * Builds a KasproRepository by resolving its KasproSource from the Kodein container under no tag.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.wallet.kaspro.KasproRepository

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object KasproRepositoryBinding: (NoArgSimpleBindingKodein<Any>) -> KasproRepository {
    /**
     * Kodein calls this when the binding is resolved, and the lookup fails if no untagged
     * KasproSource is bound.
     */
    override fun invoke(p1: NoArgSimpleBindingKodein<Any>): KasproRepository =
            KasproRepository(p1.dkodein.Instance(TT(KasproSourceRef()), null))
}
