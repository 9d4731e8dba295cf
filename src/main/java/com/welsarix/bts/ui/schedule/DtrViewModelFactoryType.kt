/*
 * Kodein type token capturing DtrViewModelFactory for lookups by its full type.
 */
package com.welsarix.bts.ui.schedule

import com.welsarix.bts.data.remote.settings.DtrViewModelFactory
import org.kodein.di.TypeReference

class DtrViewModelFactoryType : TypeReference<DtrViewModelFactory>()
