/*
 * Subclass that captures GobisSource as a runtime generic type token for Kodein bindings.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.gobis.GobisSource
import org.kodein.di.TypeReference

@Suppress("unused")
class GobisSourceTypeRef : TypeReference<GobisSource>()
