/*
 * Subclass that captures DtrSource as a runtime generic type token for Kodein bindings.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.settings.DtrSource
import org.kodein.di.TypeReference

@Suppress("unused")
class DtrSourceTypeRef : TypeReference<DtrSource>()
