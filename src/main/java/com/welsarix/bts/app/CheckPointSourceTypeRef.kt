/*
 * Subclass that captures CheckPointSource as a runtime generic type token for Kodein bindings.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.checkpoint.CheckPointSource
import org.kodein.di.TypeReference

@Suppress("unused")
class CheckPointSourceTypeRef : TypeReference<CheckPointSource>()
