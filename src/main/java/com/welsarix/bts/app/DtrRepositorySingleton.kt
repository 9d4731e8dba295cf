/*
 * Kodein binding function that builds a DtrRepository from the untagged DtrSource held by the
 * container.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.settings.DtrRepository
import com.welsarix.bts.data.remote.settings.DtrSource
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object DtrRepositorySingleton: (NoArgSimpleBindingKodein<Any>) -> DtrRepository {
  override fun invoke(binding: NoArgSimpleBindingKodein<Any>): DtrRepository {
    // Resolution goes through the direct container via the cast; if DtrSource has no untagged
    // binding, Instance throws and no repository is built.
    return DtrRepository(
        (binding as DKodeinAware).dkodein.Instance(
          type = TT(object : TypeReference<DtrSource>() {}),
          tag = null
      )
    )
  }
}
