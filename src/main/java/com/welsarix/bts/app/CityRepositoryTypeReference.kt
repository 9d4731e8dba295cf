/*
 * Reusable named type token that lets Kodein identify CityRepository by type.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.city.CityRepository
import org.kodein.di.TypeReference

class CityRepositoryTypeReference : TypeReference<CityRepository>()
