package com.welsarix.bts.data.remote.auth.signup

/**
 * Profile read from a Facebook or Google account; id doubles as the password for social sign-in.
 */
data class DataLogin(
    val id: String,
    val name: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val phone: String,
    val photo: String
)
