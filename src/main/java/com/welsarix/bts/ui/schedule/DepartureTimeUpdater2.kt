/*
 * Estimates a departure time by subtracting the travel time to a stop from the given time, then
 * shows it as "HH:mm" in the select-route bottom sheet. Travel time assumes 35 km/h over
 * stopDistance plus a fixed three minutes.
 */
package com.welsarix.bts.ui.schedule

import com.welsarix.bts.data.remote.checkpoint.DataItemCheckPoint
import com.welsarix.bts.utils.map.format
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private class DepartureTimeUpdater2(
    private val data: DataItemCheckPoint,
    private val activity: SelectRouteActivity
) : (Date) -> Unit {

    override fun invoke(it: Date) {

        val speed = 35 //km/h

        // stopDistance must be non-null; dividing by 1000 turns 7000 into 7.0.
        val distance = data.stopDistance!!.toFloat() / 1000
        val dividen = distance / speed
        // The split expects format(1) to use a comma separator, as in "0,2" for 0.2; without a
        // comma, index 1 is missing and the call throws.
        val hour = dividen.format(1).split(",")[0]
        val minute = dividen.format(1).split(",")[1]
        val sec =
            ((minute.toFloat() * 60) / 100).format(0)

        // With hour "0" and minute "2" (tenths of an hour): 2 × 360000 + 180000 = 900000 ms, or 15 minutes.
        val timeDiff =
            (hour.toLong() * 3600000) + (minute.toFloat().toLong() * 360000) + (3 * 60000)

        // Subtracting the travel time gives an earlier instant in epoch milliseconds.
        val finishCal = it.time - timeDiff

        val formatter = SimpleDateFormat("HH:mm", Locale.getDefault())
        activity.binding.bottomSheetSelectBus.itemTextViewRouteEstimateBusDeparting.text =
            "Berangkat:\n${formatter.format(finishCal)}"
    }
}
