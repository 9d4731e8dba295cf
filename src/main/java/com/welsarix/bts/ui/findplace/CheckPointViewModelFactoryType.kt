/*
 * A Kodein TypeReference subclass that captures CheckPointViewModelFactory as its type argument.
 */
package com.welsarix.bts.ui.findplace

import com.welsarix.bts.data.remote.checkpoint.CheckPointViewModelFactory
import org.kodein.di.TypeReference

class CheckPointViewModelFactoryType : TypeReference<CheckPointViewModelFactory>()
