/*
 * Subclass that captures AuthSource as a runtime generic type token for Kodein bindings.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.auth.AuthSource
import org.kodein.di.TypeReference

@Suppress("unused")
class AuthSourceTypeRef : TypeReference<AuthSource>()
