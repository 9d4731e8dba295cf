/*
 * Subclass that captures BannerRepository as a runtime generic type token for Kodein bindings.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.banner.BannerRepository
import org.kodein.di.TypeReference

@Suppress("unused")
class BannerRepositoryTypeRef : TypeReference<BannerRepository>()
