/*
 * Subclass that captures TicketRepository as a runtime generic type token for Kodein bindings.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.ticket.TicketRepository
import org.kodein.di.TypeReference

@Suppress("unused")
class TicketRepositoryTypeRef : TypeReference<TicketRepository>()
