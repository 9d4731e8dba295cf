/*
 * Holds a lambda that takes no arguments and does nothing when invoked.
 */
package com.welsarix.bts.ui.orderticket

val checkEnableLambda = {}
