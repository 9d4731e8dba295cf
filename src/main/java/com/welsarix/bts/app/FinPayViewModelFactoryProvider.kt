/*
 * Kodein binding function that builds a FinPayViewModelFactory from the FinPayRepository found in
 * the binding's direct container.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.wallet.FinPayRepository
import com.welsarix.bts.data.remote.wallet.FinPayViewModelFactory
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object FinPayViewModelFactoryProvider: (NoArgBindingKodein<Any>) -> FinPayViewModelFactory{
  override fun invoke(binding: NoArgBindingKodein<Any>): FinPayViewModelFactory {
    // Instance looks up the untagged FinPayRepository by the type captured in TT; a failing cast
    // or missing binding throws before the factory exists.
    return FinPayViewModelFactory(
        (binding as DKodeinAware).dkodein.Instance(
            type = TT(object : TypeReference<FinPayRepository>() {}),
            tag = null
        )
    )
  }
}
