/*
 * Builds a TicketViewModelFactory whose TicketRepository is resolved from the Kodein container
 * under no tag.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.ticket.TicketRepository
import com.welsarix.bts.data.remote.ticket.TicketViewModelFactory

import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

object TicketViewModelFactoryBinding : (NoArgBindingKodein<Any>) -> TicketViewModelFactory {
    /**
     * An inline anonymous TypeReference takes the place of a named Ref class; it carries
     * TicketRepository as its type argument, so the lookup matches the TicketRepository binding in
     * the same way.
     */
    override fun invoke(p1: NoArgBindingKodein<Any>): TicketViewModelFactory =
            TicketViewModelFactory(p1.dkodein.Instance(TT(object : TypeReference<TicketRepository>() {}), null))
}
