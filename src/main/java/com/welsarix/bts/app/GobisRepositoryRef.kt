/*
 * Names the GobisRepository type as a Kodein type reference used by factory bindings.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.gobis.GobisRepository

import org.kodein.di.TypeReference

class GobisRepositoryRef: TypeReference<GobisRepository>()
