/*
 * Request model holding only a vehicle registration number, parcelled as a single string.
 */
package com.welsarix.bts.data.remote.settings

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class DtrRequest(

        @SerializedName("vehicle_reg_no")
        val vehicle_reg_no: String
):Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(vehicle_reg_no)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DtrRequest> {
        override fun createFromParcel(parcel: Parcel): DtrRequest {
            // The !! throws if the parcel holds a null string, but writeToParcel only writes this
            // non-null field.
            return DtrRequest(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DtrRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        // Returns JSON text through Gson, keyed by the serialized name, instead of the data
        // class's default form.
        return Gson().toJson(this)
    }
}
