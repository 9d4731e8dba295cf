/*
 * Works back from an arrival time to a departure time by subtracting a travel estimate based on
 * the checkpoint's stop distance. The result is written into the bottom sheet of the given
 * SearchBusActivity. The stop distance must be non-null when invoke runs.
 */
package com.welsarix.bts.ui.findplace

import android.text.format.DateUtils
import com.welsarix.bts.data.remote.checkpoint.DataItemCheckPoint
import com.welsarix.bts.utils.map.format
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CheckPointDepartureTimeCallback(
    private val data: DataItemCheckPoint,
    private val activity: SearchBusActivity
) : (Date) -> Unit {
    override fun invoke(time: Date) {
        // Travel time in hours at 35 km/h, formatted as "hours,fraction"
        val estimateDistance = (data.stopDistance!!.toFloat() / 1000 / 35).format(2)
        val estimateHour = estimateDistance.split(",")[0]
        val estimateMinute = estimateDistance.split(",")[1].toFloat()
        // The digits after the comma are read as hundredths of an hour, so 50 becomes 50 * 60 /
        // 100 = 30 minutes.
        val minutes = (estimateMinute * 60 / 100).format(0)

        // Whole hours plus the hundredths as minutes plus a fixed 3: "1,50" gives 60 + 30 + 3 = 93 minutes.
        val totalDurasion =
            estimateHour.toLong() * DateUtils.HOUR_IN_MILLIS + minutes.toLong() * DateUtils.MINUTE_IN_MILLIS + 3 * DateUtils.MINUTE_IN_MILLIS

        val format = "HH:mm"
        // Subtracts the duration from the given time's epoch millis and shows the result as hours
        // and minutes in the default locale.
        val departureTime = SimpleDateFormat(format, Locale.getDefault()).format(time.time - totalDurasion)
        activity.binding.bottomSheet.itemTextViewRouteEstimateBusDeparting.text = "Berangkat:\n$departureTime"
    }
}
