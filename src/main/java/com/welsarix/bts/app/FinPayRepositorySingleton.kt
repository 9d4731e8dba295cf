/*
 * Kodein binding function that builds a FinPayRepository on top of the untagged FinPaySource
 * resolved from the container.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.wallet.FinPayRepository
import com.welsarix.bts.data.remote.wallet.FinPaySource
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object FinPayRepositorySingleton: (NoArgSimpleBindingKodein<Any>) -> FinPayRepository {
  override fun invoke(binding: NoArgSimpleBindingKodein<Any>): FinPayRepository {
    // Casting to DKodeinAware gives direct access to Instance; with tag null, a FinPaySource bound
    // only under a tag will not be found.
    return FinPayRepository(
        (binding as DKodeinAware).dkodein.Instance(
            type = TT(object : TypeReference<FinPaySource>() {}),
            tag = null
        )
    )
  }
}
