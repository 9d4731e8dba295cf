/*
 * Subclass that captures FinPayRepository as a runtime generic type token for Kodein bindings.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.wallet.FinPayRepository
import org.kodein.di.TypeReference

@Suppress("unused")
class FinPayRepositoryTypeRef : TypeReference<FinPayRepository>()
