/*
 * Holds an empty lambda typed as () -> Unit, which does nothing when called.
 */
package com.welsarix.bts.ui.orderticket

val initBottomSheet4Lambda: () -> Unit = {
}
