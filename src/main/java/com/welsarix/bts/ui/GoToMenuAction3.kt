/*
 * Does nothing when invoked; serves as a no-op no-argument callback.
 */
package com.welsarix.bts.ui

object GoToMenuAction3 : () -> Unit {
        override fun invoke() {
    
        }
}
