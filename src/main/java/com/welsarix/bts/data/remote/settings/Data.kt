/*
 * Holds the cities, beritas and banners lists from one Gson-parsed response and makes them
 * Parcelable. It writes each element with that element's own writeToParcel and reads it back with
 * that class's CREATOR, so this layout depends on theirs. The lists go out and come back in a
 * fixed order: cities, beritas, banners.
 */
package com.welsarix.bts.data.remote.settings

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Data(

	@field:SerializedName("cities")
	val cities: ArrayList<City>? = null,

	@field:SerializedName("beritas")
	val beritas: ArrayList<Berita>? = null,

	@field:SerializedName("banners")
	val banners: ArrayList<Banners>? = null
) : Parcelable {

	// Each list is written as a presence flag (0 or 1), then its size and its elements
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (cities == null) {
			parcel.writeInt(0)
		} else {
			// A flag of 1 followed by size 0 restores an empty list, while a flag of 0 restores
			// null, so the two stay distinct.
			parcel.writeInt(1)
			parcel.writeInt(cities.size)
			for (city in cities) {
				// Each element is written inline with no marker of its own, so the reader relies
				// on City.CREATOR consuming exactly what this call wrote.
				city.writeToParcel(parcel, flags)
			}
		}
		if (beritas == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(beritas.size)
			for (berita in beritas) {
				berita.writeToParcel(parcel, flags)
			}
		}
		if (banners == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(banners.size)
			for (banner in banners) {
				banner.writeToParcel(parcel, flags)
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Data> {
		override fun createFromParcel(parcel: Parcel): Data {
			// For example, the ints 1 and 2 followed by two City records become a list of two, and
			// a single 0 becomes null.
			val cities: ArrayList<City>? = if (parcel.readInt() == 0) {
				null
			} else {
				val size = parcel.readInt()
				// The capacity is set from the stored size, so adding elements does not grow the
				// list.
				val list = ArrayList<City>(size)
				repeat(size) {
					list.add(City.CREATOR.createFromParcel(parcel))
				}
				list
			}
			val beritas: ArrayList<Berita>? = if (parcel.readInt() == 0) {
				null
			} else {
				val size = parcel.readInt()
				val list = ArrayList<Berita>(size)
				repeat(size) {
					list.add(Berita.CREATOR.createFromParcel(parcel))
				}
				list
			}
			val banners: ArrayList<Banners>? = if (parcel.readInt() == 0) {
				null
			} else {
				val size = parcel.readInt()
				val list = ArrayList<Banners>(size)
				repeat(size) {
					list.add(Banners.CREATOR.createFromParcel(parcel))
				}
				list
			}
			// Reading beritas before cities, or in any order other than the write order, would
			// misinterpret the parcel.
			return Data(cities, beritas, banners)
		}

		override fun newArray(size: Int): Array<Data?> {
			return arrayOfNulls(size)
		}
	}
}
