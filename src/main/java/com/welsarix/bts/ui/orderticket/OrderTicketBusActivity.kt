package com.welsarix.bts.ui.orderticket

/**
 * Results under this code must not clash with other request codes.
 */
const val REQUEST_SELECT_PAYMENT = 221
