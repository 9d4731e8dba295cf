/*
 * Reads the bundled raw country JSON array and turns each element into a Country holding name,
 * dial code and code, in file order.
 */
package com.core.lib.utils

import android.content.Context
import com.core.lib.R
import com.core.lib.widget.spinner.model.Country
import org.json.JSONArray

fun Context.getCountry(): List<Country> {
    val inputStream = resources.openRawResource(R.raw.country)
    // use closes the stream even if reading fails.
    val countryData = inputStream.bufferedReader().use { it.readText() }
    val country: MutableList<Country> = ArrayList()

    val jsonArray = JSONArray(countryData)
    for (i in 0 until jsonArray.length()) {
        val jo = jsonArray.getJSONObject(i)
        // getString throws JSONException when a key is missing, so one bad entry aborts the whole
        // list.
        country.add(Country(
            jo.getString("name"),
            jo.getString("dial_code"),
            jo.getString("code")
        ))
    }

    return country
}
