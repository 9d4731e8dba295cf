/*
 * Subclass that captures UserViewModelFactory as a runtime generic type token for Kodein bindings.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.user.UserViewModelFactory
import org.kodein.di.TypeReference

@Suppress("unused")
class UserViewModelFactoryTypeRef : TypeReference<UserViewModelFactory>()
