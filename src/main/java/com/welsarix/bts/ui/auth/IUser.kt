/*
 * Declares the one validation check a request object must offer.
 */
package com.welsarix.bts.ui.auth

interface IUser {
    fun isValidate(): Int
}
