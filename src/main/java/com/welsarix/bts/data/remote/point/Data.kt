/*
 * Carries a user point id and its expiry time, filled by Gson from the keys user_point_id and
 * expired_at, and flattened to an Android Parcel.
 */
package com.welsarix.bts.data.remote.point

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Data (

	@SerializedName("user_point_id") val userPointId : String ?=null,
	@SerializedName("expired_at") val expiredAt : String ?=null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(userPointId)
		parcel.writeString(expiredAt)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Data> {
		override fun createFromParcel(parcel: Parcel): Data {
			// Reads both strings back in the order writeToParcel wrote them.
			return Data(
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<Data?> {
			return arrayOfNulls(size)
		}
	}
}
