/*
 * Type token that lets Kodein look up the BannerViewModelFactory binding.
 */
package com.welsarix.bts.ui

import com.welsarix.bts.data.remote.banner.BannerViewModelFactory

import org.kodein.di.TypeReference

class BannerViewModelFactoryType : TypeReference<BannerViewModelFactory>()
