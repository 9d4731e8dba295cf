/*
 * Holds an account record with a point balance, decoded by Gson from the JSON keys named in
 * SerializedName and carried between Android components as a Parcel. A Parcel stores no field
 * names, so writeToParcel and CREATOR.createFromParcel must visit the twelve fields in the same
 * order with the same encoding. Strings use writeString/readString, the untyped Any? fields use
 * writeValue/readValue, and the nullable Int and Boolean each get a presence int before their
 * value.
 */
package com.welsarix.bts.data.remote.point

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Point(

    @field:SerializedName("confirmationDate")
    val confirmationDate: String? = null,

    @field:SerializedName("phoneNumber")
    val phoneNumber: String? = null,

    @field:SerializedName("role")
    val role: String? = null,

    @field:SerializedName("temanBusId")
    val temanBusId: Any? = null,

    @field:SerializedName("gender")
    val gender: Any? = null,

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("availablePoint")
    val availablePoint: Int? = null,

    @field:SerializedName("temanBusKey")
    val temanBusKey: Any? = null,

    @field:SerializedName("isActive")
    val isActive: Boolean? = null,

    @field:SerializedName("birthDate")
    val birthDate: Any? = null,

    @field:SerializedName("email")
    val email: String? = null,

    @field:SerializedName("username")
    val username: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any change to the order or encoding of a field here must be made in createFromParcel as
     * well, or every later field will be read from the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeString(confirmationDate)
            writeString(phoneNumber)
            writeString(role)
            writeValue(temanBusId)
            writeValue(gender)
            writeString(name)
            // A Parcel int cannot be null, so a flag comes first: null is written as a single 0,
            // and 250 is written as 1 then 250.
            if (availablePoint == null){
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(availablePoint)
            }
            writeValue(temanBusKey)
            // The Boolean takes the same flag plus an int value: null gives 0, true gives 1, 1,
            // and false gives 1, 0.
            if (isActive == null){
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isActive) 1 else 0)
            }
            writeValue(birthDate)
            writeString(email)
            writeString(username)
        }
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<Point> {
            override fun createFromParcel(parcel: Parcel): Point {
                // Arguments follow the constructor order, which is the write order. Each untyped
                // field is read with this class's class loader.
                return Point(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readValue(Point::class.java.classLoader),
                    parcel.readValue(Point::class.java.classLoader),
                    parcel.readString(),
                    if (parcel.readInt()!=0){
                        // This read runs only after a nonzero presence flag, so it consumes
                        // exactly the value that writeToParcel wrote after its 1.
                        parcel.readInt()
                    } else {
                        null
                    },
                    parcel.readValue(Point::class.java.classLoader),
                    if (parcel.readInt()!=0){
                        // A stored int of 0 becomes false and any other value becomes true.
                        parcel.readInt() != 0
                    } else {
                        null
                    },
                    parcel.readValue(Point::class.java.classLoader),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            // Returns an array of the requested size filled with nulls, as Parcelable.Creator
            // requires.
            override fun newArray(size: Int): Array<Point?> {
                return arrayOfNulls(size)
            }
        }
    }

}
