package com.welsarix.bts.ui

/**
 * Request code for the app update request. It must not clash with other request codes handled by
 * the same activity.
 */
const val MY_REQUEST_UPDATE_APP = 530
