/*
 * Type token that lets Kodein look up the TicketViewModelFactory binding.
 */
package com.welsarix.bts.ui

import com.welsarix.bts.data.remote.ticket.TicketViewModelFactory

import org.kodein.di.TypeReference

class TicketViewModelFactoryType : TypeReference<TicketViewModelFactory>()
