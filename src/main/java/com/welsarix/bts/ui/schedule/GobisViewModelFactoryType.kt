/*
 * Kodein type token capturing GobisViewModelFactory for lookups by its full type.
 */
package com.welsarix.bts.ui.schedule

import com.welsarix.bts.data.remote.gobis.GobisViewModelFactory
import org.kodein.di.TypeReference

class GobisViewModelFactoryType : TypeReference<GobisViewModelFactory>()
