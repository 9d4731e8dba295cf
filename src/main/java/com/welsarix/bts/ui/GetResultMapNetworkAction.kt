/*
 * Does nothing when invoked; serves as a no-op no-argument callback.
 */
package com.welsarix.bts.ui

object GetResultMapNetworkAction : () -> Unit {
        override fun invoke() {
    
        }
}
