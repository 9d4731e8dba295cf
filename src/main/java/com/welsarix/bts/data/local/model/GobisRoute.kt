/*
 * Holds one route entry (icon, id, name, code, colour) and makes it Parcelable so it can be passed
 * through a Parcel. writeToParcel and CREATOR.createFromParcel must handle the fields in the same
 * order: the two nullable ints first, each as a flag then the value, followed by the three
 * strings.
 */
package com.welsarix.bts.data.local.model

import android.os.Parcel
import android.os.Parcelable

data class GobisRoute(
    val icon: Int? = null,
    val id: Int? = null,
    val routeName: String? = null,
    val routeCode: String? = null,
    val routeColor: String? = null,
): Parcelable {

    // Nullable ints are written as a presence flag (0 = null, 1 = value) followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (icon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(icon)
        }
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        // The strings need no presence flag, because writeString and readString carry null
        // themselves.
        parcel.writeString(routeName)
        parcel.writeString(routeCode)
        parcel.writeString(routeColor)
    }

    /**
     * Zero means the parcel holds no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GobisRoute> {
        override fun createFromParcel(parcel: Parcel): GobisRoute {
            // Arguments are read in constructor order. Each readInt() == 0 check uses up the flag,
            // so the next readInt() runs only when a value is present. For example, icon = null
            // and id = 7 write 0, 1, 7, which read back as null, then 7.
            return GobisRoute(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<GobisRoute?> {
            return arrayOfNulls(size)
        }
    }
}
