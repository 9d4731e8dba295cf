/*
 * Room row for the otherMenu table holding a title, a type and an integer icon. It can also be
 * written to a Parcel, and it prints itself as JSON.
 */
package com.welsarix.bts.data.local.db.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.Gson

@Entity(tableName = "otherMenu")
data class OtherMenu(
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null,
    @ColumnInfo(name = "title")
    var title: String,
    @ColumnInfo(name = "type")
    var type: String,
    @ColumnInfo(name = "icon")
    var icon: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order must match the reads in createFromParcel. For example, id null writes 0 then
     * title, type and icon, while id 5 writes 1 and 5 first.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether the id is present
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(title)
        parcel.writeString(type)
        parcel.writeInt(icon)
    }

    override fun toString(): String {
        val gson = Gson()
        return gson.toJson(this)
    }

    companion object CREATOR : Parcelable.Creator<OtherMenu> {
        override fun createFromParcel(parcel: Parcel): OtherMenu {
            // Reads in the order writeToParcel wrote: the presence flag, then the id only when the
            // flag is nonzero, then title, type and icon. A null string throws at the !!, since
            // both string fields are non-null.
            return OtherMenu(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<OtherMenu?> {
            return arrayOfNulls(size)
        }
    }
}
