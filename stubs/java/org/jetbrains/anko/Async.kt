// Replacement for Anko Commons (not served by any registry): runs a task on a background thread with a weak reference to its owner.
package org.jetbrains.anko

import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

class AnkoAsyncContext<T>(val weakRef: WeakReference<T>)

private val executor: ExecutorService = Executors.newCachedThreadPool()

fun <T> T.doAsync(task: AnkoAsyncContext<T>.() -> Unit): Future<Unit> {
    val context = AnkoAsyncContext(WeakReference(this))
    return executor.submit<Unit> { context.task() }
}
