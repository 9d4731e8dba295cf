/*
 * Wraps the profile under the JSON key "user"; user stays null when that key is absent, so callers
 * must check it.
 */
package com.welsarix.bts.data.remote.user

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class UserResponse(
        @SerializedName("user")
        val user: User ?= null
) : Parcelable {
    override fun toString(): String = Gson().toJson(this)
}
