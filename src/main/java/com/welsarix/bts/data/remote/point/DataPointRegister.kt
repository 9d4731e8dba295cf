/*
 * Holds a user record parsed by Gson, with two string ids, a name, an email, an active flag and a
 * numeric id, all optional. writeToParcel and createFromParcel share one fixed order: three
 * strings, the active group, the id group, then email.
 */
package com.welsarix.bts.data.remote.point

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DataPointRegister (

	@SerializedName("user_id") val userId : String ?=null,
	@SerializedName("user_point_id") val userPointId : String ?=null,
	@SerializedName("name") val name : String ?=null,
	@SerializedName("active") val active : Boolean ?=null,
	@SerializedName("id") val id : Int ?=null,
	@SerializedName("email") val email : String ?=null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(userId)
		parcel.writeString(userPointId)
		parcel.writeString(name)
		// The Boolean active takes two Ints, a presence flag and then 1 for true or 0 for false,
		// so true writes 1,1, false writes 1,0 and null writes only 0.
		if (active == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (active!!) 1 else 0)
		}
		// The id uses the same flag scheme, writing 1 and then the value, or only 0.
		if (id == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(id)
		}
		parcel.writeString(email)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<DataPointRegister> {
		override fun createFromParcel(parcel: Parcel): DataPointRegister {
			// each nullable value is preceded by a flag, 0 meaning null
			return DataPointRegister(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<DataPointRegister?> {
			return arrayOfNulls(size)
		}
	}
}
