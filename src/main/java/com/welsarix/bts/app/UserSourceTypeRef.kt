/*
 * Subclass that captures UserSource as a runtime generic type token for Kodein bindings.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.user.UserSource
import org.kodein.di.TypeReference

@Suppress("unused")
class UserSourceTypeRef : TypeReference<UserSource>()
