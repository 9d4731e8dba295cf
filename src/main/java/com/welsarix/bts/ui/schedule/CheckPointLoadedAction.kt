/*
 * Private no-argument action object whose invoke does nothing when called.
 */
package com.welsarix.bts.ui.schedule

private object CheckPointLoadedAction : () -> Unit {
    override operator fun invoke() {

    }

}
