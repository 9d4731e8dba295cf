/*
 * Subclass that captures GobisRepository as a runtime generic type token for Kodein bindings.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.gobis.GobisRepository
import org.kodein.di.TypeReference

@Suppress("unused")
class GobisRepositoryTypeRef : TypeReference<GobisRepository>()
