/*
 * Names the GobisSource type as a Kodein type reference for the repository binding.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.gobis.GobisSource

import org.kodein.di.TypeReference

class GobisSourceRef: TypeReference<GobisSource>()
