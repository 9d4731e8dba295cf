/*
 * Subclass that captures TicketSource as a runtime generic type token for Kodein bindings.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.ticket.TicketSource
import org.kodein.di.TypeReference

@Suppress("unused")
class TicketSourceTypeRef : TypeReference<TicketSource>()
