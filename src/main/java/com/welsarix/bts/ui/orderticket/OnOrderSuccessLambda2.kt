/*
 * Holds a no-argument lambda with an empty body that returns Unit.
 */
package com.welsarix.bts.ui.orderticket

val onOrderSuccessLambda2 = {
}
