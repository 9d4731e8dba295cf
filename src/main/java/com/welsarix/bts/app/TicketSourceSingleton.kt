/*
 * Kodein binding function that creates a new TicketSource each call, leaving the binding argument
 * unused.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.ticket.TicketSource
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object TicketSourceSingleton: (NoArgSimpleBindingKodein<Any>) -> TicketSource {
    override fun invoke(binding: NoArgSimpleBindingKodein<Any>): TicketSource {
        return TicketSource()
    }
}
