/*
 * Names the BannerRepository type as a Kodein type reference used by factory bindings.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.banner.BannerRepository

import org.kodein.di.TypeReference

class BannerRepositoryRef: TypeReference<BannerRepository>()
