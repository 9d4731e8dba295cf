/*
 * Names the AuthViewModelFactory type as a Kodein type reference for container lookups.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.auth.AuthViewModelFactory

import org.kodein.di.TypeReference

class AuthViewModelFactoryRef: TypeReference<AuthViewModelFactory>()
