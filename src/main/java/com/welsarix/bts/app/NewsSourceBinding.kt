/*
 * Creates a new NewsSource with no dependencies, for use as a Kodein binding function.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.news.NewsSource

import org.kodein.di.bindings.NoArgSimpleBindingKodein

object NewsSourceBinding: (NoArgSimpleBindingKodein<Any>) -> NewsSource {
    /**
     * Nothing is read from the binding context here.
     */
    override fun invoke(p1: NoArgSimpleBindingKodein<Any>): NewsSource = NewsSource()
}
