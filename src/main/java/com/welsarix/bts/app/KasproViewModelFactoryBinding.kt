/*
 * Builds a KasproViewModelFactory whose repository is looked up in the Kodein container through
 * KasproRepositoryRef, under no tag.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.wallet.kaspro.KasproViewModelFactory

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object KasproViewModelFactoryBinding : (NoArgBindingKodein<Any>) -> KasproViewModelFactory {
    /**
     * The repository comes from whatever binding the container holds for KasproRepository.
     */
    override fun invoke(p1: NoArgBindingKodein<Any>): KasproViewModelFactory =
            KasproViewModelFactory(p1.dkodein.Instance(TT(KasproRepositoryRef()), null))
}
