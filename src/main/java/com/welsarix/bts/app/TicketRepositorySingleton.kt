/*
 * Kodein binding function that builds a TicketRepository around the untagged TicketSource resolved
 * from the binding's direct container.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.ticket.TicketRepository
import com.welsarix.bts.data.remote.ticket.TicketSource
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object TicketRepositorySingleton : (NoArgSimpleBindingKodein<Any>) -> TicketRepository {
    override fun invoke(binding: NoArgSimpleBindingKodein<Any>): TicketRepository {
        // The TypeReference anonymous subclass carries TicketSource's type into TT; a binding
        // context that is not DKodeinAware, or no untagged TicketSource, makes this throw.
        return TicketRepository(
            (binding as DKodeinAware).dkodein.Instance(
                type = TT(object : TypeReference<TicketSource>() {}),
                tag = null
            )
        )
    }
}
