/*
 * Subclass that captures UserRepository as a runtime generic type token for Kodein bindings.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.user.UserRepository
import org.kodein.di.TypeReference

@Suppress("unused")
class UserRepositoryTypeRef : TypeReference<UserRepository>()
