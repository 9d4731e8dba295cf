/*
 * Subclass that captures DtrRepository as a runtime generic type token for Kodein bindings.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.settings.DtrRepository
import org.kodein.di.TypeReference

@Suppress("unused")
class DtrRepositoryTypeRef : TypeReference<DtrRepository>()
