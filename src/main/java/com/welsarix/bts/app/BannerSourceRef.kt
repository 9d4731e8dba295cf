/*
 * Names the BannerSource type as a Kodein type reference for the repository binding.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.banner.BannerSource

import org.kodein.di.TypeReference

class BannerSourceRef : TypeReference<BannerSource>()
