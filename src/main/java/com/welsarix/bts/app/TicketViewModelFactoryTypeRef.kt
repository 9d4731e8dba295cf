/*
 * Subclass that captures TicketViewModelFactory as a runtime generic type token for Kodein
 * bindings.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.ticket.TicketViewModelFactory
import org.kodein.di.TypeReference

@Suppress("unused")
class TicketViewModelFactoryTypeRef : TypeReference<TicketViewModelFactory>()
