/*
 * Kodein binding function that builds a CheckPointRepository around the CheckPointSource resolved
 * from the container, so the source must be bound for this call to succeed.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.checkpoint.CheckPointRepository
import com.welsarix.bts.data.remote.checkpoint.CheckPointSource
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object CheckPointRepositorySingleton : (NoArgSimpleBindingKodein<Any>) -> CheckPointRepository {
    override fun invoke(binding: NoArgSimpleBindingKodein<Any>): CheckPointRepository {
        // The anonymous TypeReference subclass keeps the generic type at runtime for TT; a missing
        // CheckPointSource binding makes Instance fail before the repository is built.
        return CheckPointRepository(
            (binding as DKodeinAware).dkodein.Instance(
                type = TT(object : TypeReference<CheckPointSource>() {}),
                tag = null
            )
        )
    }
}
