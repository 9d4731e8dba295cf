/*
 * Holds a no-argument lambda whose body is empty, so calling it returns Unit.
 */
package com.welsarix.bts.ui.orderticket

val initBottomSheet6Lambda2 = {}
