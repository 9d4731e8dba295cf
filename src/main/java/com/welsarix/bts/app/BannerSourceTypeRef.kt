/*
 * Subclass that captures BannerSource as a runtime generic type token for Kodein bindings.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.banner.BannerSource
import org.kodein.di.TypeReference

@Suppress("unused")
class BannerSourceTypeRef : TypeReference<BannerSource>()
