/*
 * Subclass that captures CheckPointRepository as a runtime generic type token for Kodein bindings.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.checkpoint.CheckPointRepository
import org.kodein.di.TypeReference

@Suppress("unused")
class CheckPointRepositoryTypeRef : TypeReference<CheckPointRepository>()
