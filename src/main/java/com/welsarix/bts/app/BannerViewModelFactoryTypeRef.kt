/*
 * Subclass that captures BannerViewModelFactory as a runtime generic type token for Kodein
 * bindings.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.banner.BannerViewModelFactory
import org.kodein.di.TypeReference

@Suppress("unused")
class BannerViewModelFactoryTypeRef : TypeReference<BannerViewModelFactory>()
