package com.welsarix.bts.ui

import com.welsarix.bts.data.remote.mapnetwork.MapNetworkViewModelFactory

import org.kodein.di.TypeReference

/**
 * Subclassing TypeReference keeps MapNetworkViewModelFactory as a type token for Kodein lookups.
 */
class MapNetworkViewModelFactoryType : TypeReference<MapNetworkViewModelFactory>()
