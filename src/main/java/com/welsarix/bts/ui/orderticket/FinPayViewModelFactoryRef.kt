/*
 * Captures FinPayViewModelFactory as a Kodein TypeReference type token, with one shared instance.
 */
package com.welsarix.bts.ui.orderticket

import com.welsarix.bts.data.remote.wallet.FinPayViewModelFactory
import org.kodein.di.TypeReference

class FinPayViewModelFactoryRef : TypeReference<FinPayViewModelFactory>()

val finPayViewModelFactoryRef = FinPayViewModelFactoryRef()
