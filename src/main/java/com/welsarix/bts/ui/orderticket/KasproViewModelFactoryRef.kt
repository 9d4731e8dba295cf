/*
 * Captures KasproViewModelFactory as a Kodein TypeReference type token, with one shared instance.
 */
package com.welsarix.bts.ui.orderticket

import com.welsarix.bts.data.remote.wallet.kaspro.KasproViewModelFactory
import org.kodein.di.TypeReference

class KasproViewModelFactoryRef : TypeReference<KasproViewModelFactory>()

val kasproViewModelFactoryRef = KasproViewModelFactoryRef()
