/*
 * Kodein type token capturing CheckPointViewModelFactory for lookups by its full type.
 */
package com.welsarix.bts.ui.schedule

import com.welsarix.bts.data.remote.checkpoint.CheckPointViewModelFactory
import org.kodein.di.TypeReference

class CheckPointViewModelFactoryType : TypeReference<CheckPointViewModelFactory>()
