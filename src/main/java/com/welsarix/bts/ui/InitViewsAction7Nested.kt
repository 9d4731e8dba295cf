/*
 * Does nothing when invoked, so the phone warning's callback has no effect.
 */
package com.welsarix.bts.ui

object InitViewsAction7Nested : () -> Unit {
        override fun invoke() {
    
        }
}
