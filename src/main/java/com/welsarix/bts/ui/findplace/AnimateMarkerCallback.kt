/*
 * An object implementing a no-argument callback whose invoke does nothing.
 */
package com.welsarix.bts.ui.findplace

private object AnimateMarkerCallback : () -> Unit {
    override fun invoke() {
    }
}
