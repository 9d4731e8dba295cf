/*
 * Captures TicketViewModelFactory as a Kodein TypeReference type token, with one shared instance.
 */
package com.welsarix.bts.ui.orderticket

import com.welsarix.bts.data.remote.ticket.TicketViewModelFactory
import org.kodein.di.TypeReference

class TicketViewModelFactoryRef : TypeReference<TicketViewModelFactory>()

val ticketViewModelFactoryRef = TicketViewModelFactoryRef()
