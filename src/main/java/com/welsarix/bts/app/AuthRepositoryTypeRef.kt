/*
 * Subclass that captures AuthRepository as a runtime generic type token for Kodein bindings.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.auth.AuthRepository
import org.kodein.di.TypeReference

@Suppress("unused")
class AuthRepositoryTypeRef : TypeReference<AuthRepository>()
