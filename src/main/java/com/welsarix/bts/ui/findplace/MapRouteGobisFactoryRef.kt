/*
 * Holds the full generic type of GobisViewModelFactory as a Kodein type token.
 */
package com.welsarix.bts.ui.findplace

import com.welsarix.bts.data.remote.gobis.GobisViewModelFactory
import org.kodein.di.TypeReference

class MapRouteGobisFactoryRef : TypeReference<GobisViewModelFactory>()
