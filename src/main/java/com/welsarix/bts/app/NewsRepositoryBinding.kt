/*
 * Builds a NewsRepository by resolving its NewsSource from the Kodein container under no tag.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.news.NewsRepository

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object NewsRepositoryBinding: (NoArgSimpleBindingKodein<Any>) -> NewsRepository {
    /**
     * The untagged NewsSource binding must exist, or the lookup fails.
     */
    override fun invoke(p1: NoArgSimpleBindingKodein<Any>): NewsRepository =
            NewsRepository(p1.dkodein.Instance(TT(NewsSourceRef()), null))
}
