/*
 * Fills a RecyclerView with a mixed list of DataItemCheckPoint schedule entries and GobisBusItem
 * bus entries, each drawn by its own holder and layout. setData replaces the backing list,
 * getItemViewType picks TYPE_TB or TYPE_GOBIS by the item's class, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder casts the holder and calls its bindItem. Both holders read
 * the shared Caches.latLng position to show a distance from it, and both report taps on their
 * select image through the constructor's listener.
 */
package com.welsarix.bts.adapter

import android.graphics.Color
import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.core.lib.utils.map.MapUtils
import com.welsarix.bts.R
import com.welsarix.bts.app.TemanBus
import com.welsarix.bts.data.local.Caches
import com.welsarix.bts.data.remote.checkpoint.DataItemCheckPoint
import com.welsarix.bts.data.remote.gobis.GobisBusItem
import com.welsarix.bts.utils.gone
import com.welsarix.bts.utils.invisible
import com.welsarix.bts.utils.visible
import com.welsarix.bts.utils.map.format
import com.google.android.gms.maps.model.LatLng

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.android.extensions.LayoutContainer

/**
 * In the shown calls the first Boolean is always false, the second is false for a schedule tap and
 * true for a Gobis tap, and exactly one of the two item arguments is non-null.
 */
class ScheduleAdapter(private val listener: (Boolean, Boolean, Int, DataItemCheckPoint?, GobisBusItem?) -> Unit)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds both item classes as Any; only setData changes it, so view types are decided by
     * runtime class checks.
     */
    private val scheduleList = mutableListOf<Any>()

    companion object {
        const val TYPE_TB   = 1
        const val TYPE_GOBIS = 2
    }

    inner class ViewHolder(override val containerView: View)
        : RecyclerView.ViewHolder(containerView), LayoutContainer {

        /**
         * Throws a NullPointerException from the !! operators if vehicleRegNo or isArrival is
         * null, or if stopLatitude or stopLongitude is null while a cached position exists.
         */
        fun bindItem(schedule: DataItemCheckPoint) {
            itemView.findViewById<AppCompatTextView>(R.id.item_text_view_vehicle_reg_no).text = schedule.vehicleRegNo

            if (schedule.vehicleRegNo!!.contains("-")) {
                itemView.findViewById<RelativeLayout>(R.id.layout_background).setBackgroundColor(Color.parseColor("#FDFFBF"))
                itemView.findViewById<View>(R.id.item_image_view_disability).visible()
            } else {
                itemView.findViewById<RelativeLayout>(R.id.layout_background).setBackgroundColor(Color.parseColor("#EBFBFF"))
                itemView.findViewById<View>(R.id.item_image_view_disability).gone()
            }

            val latLng = Caches.latLng

            // When both cached coordinates equal zero as floats, no distance or address lookup
            // happens and "---" is shown.
            if (latLng.latitude.toFloat() == 0.0f && latLng.longitude.toFloat() == 0.0f) {
                itemView.findViewById<AppCompatTextView>(R.id.item_text_view_distance).text = "---"
            } else {
                // The Location constructor takes a provider string, which here carries the
                // looked-up address; distanceTo uses only the coordinates set below.
                val origin = Location(MapUtils.latLngToAddress(TemanBus.context, latLng)["full_address"])
                origin.latitude = latLng.latitude
                origin.longitude = latLng.longitude

                val dest = Location(schedule.stopName)
                dest.latitude = schedule.stopLatitude!!
                dest.longitude = schedule.stopLongitude!!

                // distanceTo returns metres, so 1000 is the switch point between the "m" and "KM"
                // labels.
                val distance = origin.distanceTo(dest)

                // For example 2500 m becomes 2.5 before format(1) and is shown with " KM"; 800 m
                // is shown as the raw float with " m".
                if (distance > 1000) {
                    val roundedDistance = (distance / 1000).format(1)
                    itemView.findViewById<AppCompatTextView>(R.id.item_text_view_distance).text =
                        "$roundedDistance KM"
                } else {
                    itemView.findViewById<AppCompatTextView>(R.id.item_text_view_distance).text =
                        "$distance m"
                }
            }

            // The departure calculation runs inside parseTime's try block. Any exception there,
            // such as a null stopDistance or a formatted value without a comma, makes parseTime
            // return "", so the arrival shows "---" and the departure keeps the "---" set here.
            itemView.findViewById<AppCompatTextView>(R.id.item_text_view_route_estimate_bus_departing).text = "Berangkat:\n---"
            // parseTime calls the lambda with the parsed arrival Date before it formats the
            // arrival as HH:mm, so the departure text is written first.
            val estimateBusArrival = if (schedule.nextStopArrivedEta != null) {
                parseTime(schedule.nextStopArrivedEta!!) { date ->
                    // Departure time: arrival time minus travel time at 35 km/h and a 3 minute delay
                    val estimateBusSpeed = (((schedule.stopDistance!!.toFloat() / 1000) / 35)).format(2)
                    val temp     = estimateBusSpeed.split(",")
                    val hour     = temp[0].toLong()
                    // The two decimal digits are hundredths of an hour, so 57 * 60 / 100 = 34.2,
                    // formatted to 34 minutes.
                    val minute   = (temp[1].toFloat() * 60 / 100).format(0).toLong()
                    val delay    = 3 * 60 * 1000
                    // Arrival minus travel time and the 3 minute delay in milliseconds; in the
                    // example the departure shows 37 minutes before arrival.
                    val estimate = (date.time) - ((hour * 60 * 60 * 1000) + (minute * 60 * 1000) + delay)
                    itemView.findViewById<AppCompatTextView>(R.id.item_text_view_route_estimate_bus_departing).text =
                        "Berangkat:\n${SimpleDateFormat("HH:mm", Locale.getDefault()).format(estimate)}"
                }
            } else {
                ""
            }
            itemView.findViewById<AppCompatTextView>(R.id.item_text_view_route_estimate_bus_arrival).text =
                if (estimateBusArrival.isNotEmpty()) estimateBusArrival else "---"

            // An arrival hides the destination and timeline; a departure without a next stop does
            // the same; only a departure with a next stop shows both stop names.
            if (schedule.isArrival!!) {
                itemView.findViewById<AppCompatTextView>(R.id.item_text_view_stop_depart).text = "Tiba di ${schedule.stopName?.toLowerCase()}"
                itemView.findViewById<View>(R.id.image_view_lines_timeline).invisible()
                itemView.findViewById<View>(R.id.item_text_view_stop_dest).invisible()
            } else {
                if (schedule.nextStopName.isNullOrEmpty()) {
                    itemView.findViewById<AppCompatTextView>(R.id.item_text_view_stop_depart).text = "Berangkat dari ${schedule.stopName?.toLowerCase()}"
                    itemView.findViewById<View>(R.id.image_view_lines_timeline).invisible()
                    itemView.findViewById<View>(R.id.item_text_view_stop_dest).invisible()
                } else {
                    itemView.findViewById<AppCompatTextView>(R.id.item_text_view_stop_depart).text = "Dari :\n${schedule.stopName?.toLowerCase()}"
                    itemView.findViewById<AppCompatTextView>(R.id.item_text_view_stop_dest).text = "Menuju :\n${schedule.nextStopName?.toLowerCase()}"
                    itemView.findViewById<View>(R.id.item_text_view_stop_dest).visible()
                    itemView.findViewById<View>(R.id.image_view_lines_timeline).visible()
                }
            }

            with(itemView.findViewById<AppCompatImageView>(R.id.item_image_view_select)) {
                setOnClickListener {
                    // adapterPosition is read when the tap happens, so it reflects the holder's
                    // current position rather than the one at bind time.
                    listener.invoke(false, false, adapterPosition, schedule, null)
                }
            }
        }

        /**
         * Replacing "T" with a space lets a value with a "T" separator match the pattern; any
         * parse failure, or any exception from the callback, returns "".
         */
        private fun parseTime(date: String, listener: ((Date) -> Unit)): String {
            val dateFormat = SimpleDateFormat("yyyy-dd-MM HH:mm:ss", Locale.getDefault())
            return try {
                val parsedDate = dateFormat.parse(date.replace("T", " "))
                val sdf        = SimpleDateFormat("HH:mm", Locale.getDefault())
                listener.invoke(parsedDate)
                sdf.format(parsedDate)
            } catch (ex: Exception) {
                ""
            }
        }
    }

    inner class ViewHolderGobis(override val containerView: View)
        : RecyclerView.ViewHolder(containerView), LayoutContainer {

        fun bindItem(gobisBusItem: GobisBusItem) {
            // Same layout of steps as the schedule holder, but without the arrival and departure
            // estimates.
            itemView.findViewById<AppCompatTextView>(R.id.item_text_view_gobis_no).text = gobisBusItem.kodeBus

            val latLng = Caches.latLng

            if (latLng.latitude.toFloat() == 0.0f && latLng.longitude.toFloat() == 0.0f) {
                itemView.findViewById<AppCompatTextView>(R.id.item_text_view_gobis_distance).text = "---"
            } else {
                val origin = Location(MapUtils.latLngToAddress(TemanBus.context, latLng)["full_address"])
                origin.latitude = latLng.latitude
                origin.longitude = latLng.longitude

                val dest = Location(
                    MapUtils.latLngToAddress(TemanBus.context, LatLng(gobisBusItem.lat!!.toDouble(), gobisBusItem.lon!!.toDouble()))["full_address"]
                )
                dest.latitude = LatLng(gobisBusItem.lat!!.toDouble(), gobisBusItem.lon!!.toDouble()).latitude
                dest.longitude = LatLng(gobisBusItem.lon!!.toDouble(), gobisBusItem.lon!!.toDouble()).longitude

                // Metres again; the same 1000 m threshold and labels as the schedule holder.
                val distance = origin.distanceTo(dest)

                if (distance > 1000) {
                    val roundedDistance = (distance / 1000).format(1)
                    itemView.findViewById<AppCompatTextView>(R.id.item_text_view_gobis_distance).text =
                        "$roundedDistance KM"
                } else {
                    itemView.findViewById<AppCompatTextView>(R.id.item_text_view_gobis_distance).text =
                        "$distance m"
                }
            }

            // Speed and GPS time are shown as stored, with no formatting.
            itemView.findViewById<AppCompatTextView>(R.id.item_text_view_bus_speed).text = "Speed :\n${gobisBusItem.speed}"
            itemView.findViewById<AppCompatTextView>(R.id.item_text_view_bus_gps_time).text = "GPS Time :\n${gobisBusItem.gpsTime}"

            with(itemView.findViewById<AppCompatImageView>(R.id.item_image_view_select_gobis)) {
                setOnClickListener {
                    // Passes true as the second argument so the listener can tell a Gobis tap from
                    // a schedule tap.
                    listener.invoke(false, true, adapterPosition, null, gobisBusItem)
                }
            }
        }
    }

    /**
     * Copies the given list into the adapter's own list, so later changes to the caller's list are
     * not seen until setData runs again; notifyDataSetChanged rebinds every row.
     */
    fun setData(list: List<Any>) {
        scheduleList.clear()
        scheduleList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Any item that is not a DataItemCheckPoint gets TYPE_GOBIS, whatever its class.
     */
    override fun getItemViewType(position: Int): Int {
        return when (scheduleList[position]) {
            is DataItemCheckPoint -> TYPE_TB
            else                  -> TYPE_GOBIS
        }
    }

    /**
     * getItemViewType returns only TYPE_TB or TYPE_GOBIS, so the else branch is not reached from
     * the adapter's own view types.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_TB -> ViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_schedule, parent, false))
            TYPE_GOBIS -> ViewHolderGobis(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_schedule_gobis, parent, false))
            else -> throw Exception("Unknown type")
        }
    }

    /**
     * An item of an unexpected class gets a ViewHolderGobis but matches neither branch here, so
     * its row stays unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = scheduleList[position]
        when (item) {
            is DataItemCheckPoint -> (holder as ViewHolder).bindItem(item)
            is GobisBusItem       -> (holder as ViewHolderGobis).bindItem(item)
        }
    }

    /**
     * The row count follows the list last given to setData.
     */
    override fun getItemCount() = scheduleList.size
}
