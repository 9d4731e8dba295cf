/*
 * Does nothing when invoked; serves as a no-op no-argument callback.
 */
package com.welsarix.bts.ui

object OnFailureAction : () -> Unit {
        override fun invoke() {
    
        }
}
