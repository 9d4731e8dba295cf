/*
 * Carries an error description that Gson fills from the error_message, error_case and error_code
 * JSON fields, and can be passed between Android components as a Parcelable.
 */
package com.welsarix.bts.data.remote.settings

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Error(
    @SerializedName("error_message")
    val errorMessage: String? = null,

    @SerializedName("error_case")
    val errorCase: String? = null,

    @SerializedName("error_code")
    val errorCode: String? = null

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The three strings are written in a fixed order that createFromParcel reads back by position,
     * so any change to the order must be made in both places.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.errorMessage)
        dest.writeString(this.errorCase)
        dest.writeString(this.errorCode)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Error> = object : Parcelable.Creator<Error> {
            override fun createFromParcel(source: Parcel): Error {
                return Error(source.readString(), source.readString(), source.readString())
            }

            override fun newArray(size: Int): Array<Error?> {
                return arrayOfNulls(size)
            }
        }
    }
}
