/*
 * Subclass that captures FinPaySource as a runtime generic type token for Kodein bindings.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.wallet.FinPaySource
import org.kodein.di.TypeReference

@Suppress("unused")
class FinPaySourceTypeRef : TypeReference<FinPaySource>()
