/*
 * Holds a lambda without parameters whose empty body only yields Unit.
 */
package com.welsarix.bts.ui.orderticket

val onPaymentSuccessLambda = {
}
