/*
 * Type token that lets Kodein look up the KasproViewModelFactory binding.
 */
package com.welsarix.bts.ui

import com.welsarix.bts.data.remote.wallet.kaspro.KasproViewModelFactory

import org.kodein.di.TypeReference

class KasproViewModelFactoryType : TypeReference<KasproViewModelFactory>()
