/*
 * Type token that lets Kodein look up the FinPayViewModelFactory binding.
 */
package com.welsarix.bts.ui

import com.welsarix.bts.data.remote.wallet.FinPayViewModelFactory

import org.kodein.di.TypeReference

class FinPayViewModelFactoryType : TypeReference<FinPayViewModelFactory>()
