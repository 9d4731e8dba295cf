package com.welsarix.bts.utils.map.directionhelpers

import android.content.Context
import android.os.AsyncTask
import androidx.core.content.ContextCompat
import com.welsarix.bts.R
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolylineOptions
import java.net.URL
import org.json.JSONObject

/**
 * Fetches a Directions JSON in the background; execute(url, mode). The callback gets, for the
 * first route, [0] the path as PolylineOptions, [1] the distance text and [2] the duration text.
 * Nothing is called back when the request or the parsing fails.
 */
class FetchURL(private val context: Context, private val callback: (Array<Any>) -> Unit) :
    AsyncTask<String, Void, Array<Any>?>() {

    override fun doInBackground(vararg params: String): Array<Any>? = try {
        val leg = JSONObject(URL(params[0]).readText()).getJSONArray("routes").getJSONObject(0)
            .getJSONArray("legs").getJSONObject(0)
        val steps = leg.getJSONArray("steps")
        val path = (0 until steps.length()).flatMap {
            decodePoly(steps.getJSONObject(it).getJSONObject("polyline").getString("points"))
        }
        val options = PolylineOptions().addAll(path)
            .width(if (params[1] == "walking") 10f else 20f)
            .color(ContextCompat.getColor(context, R.color.colorPrimary))
        arrayOf(options, leg.getJSONObject("distance").getString("text"), leg.getJSONObject("duration").getString("text"))
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    override fun onPostExecute(result: Array<Any>?) {
        result?.let(callback)
    }

    /**
     * Encoded polyline: per point, latitude then longitude deltas in 1e-5 degrees, zig-zag signed,
     * in 5-bit chunks offset by 63 with 0x20 marking a following chunk.
     */
    private fun decodePoly(encoded: String): List<LatLng> {
        val poly = ArrayList<LatLng>()
        var index = 0
        var lat = 0
        var lng = 0
        fun next(): Int {
            var shift = 0
            var result = 0
            var b: Int
            do {
                b = encoded[index++].code - 63
                result = result or ((b and 0x1f) shl shift)
                shift += 5
            } while (b >= 0x20)
            return if (result and 1 != 0) (result shr 1).inv() else result shr 1
        }
        while (index < encoded.length) {
            lat += next()
            lng += next()
            poly.add(LatLng(lat / 1E5, lng / 1E5))
        }
        return poly
    }
}
