/*
 * Names the DtrViewModelFactory type as a Kodein type reference for container lookups.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.settings.DtrViewModelFactory

import org.kodein.di.TypeReference

class DtrViewModelFactoryRef: TypeReference<DtrViewModelFactory>()
