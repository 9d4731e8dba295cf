// Replacement for Anko Commons (not served by any registry): the context a background task gets, with a weak reference to its owner.
package org.jetbrains.anko

import java.lang.ref.WeakReference

class AnkoAsyncContext<T>(val weakRef: WeakReference<T>)
