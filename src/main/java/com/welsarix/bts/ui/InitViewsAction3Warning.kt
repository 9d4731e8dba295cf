/*
 * Does nothing when invoked; serves as a no-op no-argument callback.
 */
package com.welsarix.bts.ui

object InitViewsAction3Warning : () -> Unit {
        override fun invoke() {
    
        }
}
