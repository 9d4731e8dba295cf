package com.welsarix.bts.ui.auth.signin

/**
 * Request code for the Google sign-in result; it must differ from other request codes this
 * activity handles.
 */
private const val REQUEST_GOOGLE_SIGN_IN = 221
