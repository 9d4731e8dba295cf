/*
 * Subclass that captures KasproSource as a runtime generic type token for Kodein bindings.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.wallet.kaspro.KasproSource
import org.kodein.di.TypeReference

@Suppress("unused")
class KasproSourceTypeRef : TypeReference<KasproSource>()
