package com.welsarix.bts.ui.schedule

import com.welsarix.bts.data.remote.checkpoint.DataItemCheckPoint
import com.welsarix.bts.utils.map.format
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Shows the departure time: the given time minus travel time at 35 km/h and a fixed 3 minutes.
 */
class DepartureTimeUpdater1(
    private val data: DataItemCheckPoint,
    private val activity: SelectRouteActivity
) : (Date) -> Unit {

    override fun invoke(it: Date) {
        val speed = 35

        val distance = data.stopDistance!!.toFloat() / 1000
        val dividen = distance / speed
        // Expects format(2) to use a comma separator. E.g. 7000 gives 0.2 h, "0,20", hour "0",
        // minute "20" (hundredths of an hour), sec 12 (minutes).
        val hour = dividen.format(2).split(",")[0]
        val minute = dividen.format(2).split(",")[1]
        val sec =
            ((minute.toFloat() * 60) / 100).format(0)

        // With hour "0" and sec "12": 12 × 60000 + 180000 = 900000 ms, or 15 minutes.
        val timeDiff =
            (hour.toLong() * 3600000) + (sec.toLong() * 60000) + (3 * 60000)

        val finishCal = it.time - timeDiff

        val formatter = SimpleDateFormat("HH:mm", Locale.getDefault())
        activity.binding.bottomSheetSelectBus.itemTextViewRouteEstimateBusDeparting.text =
            "Berangkat:\n${formatter.format(finishCal)}"
    }
}
