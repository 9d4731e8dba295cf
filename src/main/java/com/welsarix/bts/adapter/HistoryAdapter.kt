/*
 * Shows trip history rows with a formatted date, origin, destination and status, and reports a tap
 * as the row position plus the trip's order id. Trip items and a parallel list of data items are
 * stored together: setData replaces both and redraws everything, addRange appends to both and
 * signals only the new rows, and getData hands the data list to callers. Only the trip list sets
 * the row count and feeds binding.
 */
package com.welsarix.bts.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welsarix.bts.R
import com.welsarix.bts.data.remote.ticket.DataItemTripHistory
import com.welsarix.bts.data.remote.ticket.HistoryTripItem
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_history.view.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class HistoryAdapter(private val listener: (Int, Int) -> Unit) : RecyclerView.Adapter<HistoryAdapter.ViewHolder>() {

    private val historyTripList: MutableList<HistoryTripItem> = mutableListOf()
    /**
     * Never read during binding; it only backs getData.
     */
    private val historyData: MutableList<DataItemTripHistory> = mutableListOf()

    fun setData(list: List<HistoryTripItem>, listData: List<DataItemTripHistory>) {
        historyTripList.clear()
        historyData.clear()
        historyTripList.addAll(list)
        historyData.addAll(listData)
        notifyDataSetChanged()
    }

    fun addRange(list: List<HistoryTripItem>, listData: List<DataItemTripHistory>) {
        // Inserting at the old size appends, so with 10 rows and 5 new items positions 10 to 14
        // are announced.
        val start = historyTripList.size
        historyTripList.addAll(start, list)
        historyData.addAll(listData)
        notifyItemRangeInserted(start, list.size)
    }

    fun getData(): List<DataItemTripHistory> = historyData

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_history,
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItem(historyTripList[position])
    }

    override fun getItemCount(): Int = historyTripList.size

    inner class ViewHolder(override val containerView: View): RecyclerView.ViewHolder(containerView), LayoutContainer {
        fun bindItem(dataItem: HistoryTripItem) {
            val calendar = Calendar.getInstance()
            // Today in the same day-month-year layout that parseTime produces, so the first three
            // parts can be compared as text; no locale is passed, so the default one is used.
            val dayNum = SimpleDateFormat("dd MM yyyy")
            val day: String = dayNum.format(calendar.time)

            // parts: day, month, year, time
            val date = parseTime(dataItem.date).split(" ")

            // A parsed date splits into five parts, the last one empty because of the trailing
            // space; a failed parse gives a single empty part that never matches today and falls
            // through to the size check.
            if (date.take(3).joinToString(" ") == day) {
                containerView.item_textView_date.text = "Hari ini"
                containerView.item_textView_time.text = date[3]
            }
            else if (date.size < 4) {
                containerView.item_textView_date.text = "---"
                containerView.item_textView_time.text = ""
            }
            else {
                containerView.item_textView_date.text = "${date[0]} ${date[1]},"
                containerView.item_textView_time.text = date[3]
            }

            containerView.item_textView_stopDepart.text = "Dari:\n${dataItem.fromName ?: "---"}"
            containerView.item_textView_stopDest.text = "Menuju:\n${dataItem.destName ?: "---"}"

            // Only check_out has its own text; every other status shows ---.
            containerView.item_textView_status.text = when (dataItem.statusName) {
                "paid" -> "---"
                "check_in" -> "---"
                "check_out" -> "Telah sampai tujuan"
                else -> "---"
            }

            itemView.setOnClickListener {
                listener.invoke(adapterPosition, dataItem.orderId)
            }
        }
    }

    private fun parseTime(date: String): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return try {
            // Swapping T for a space lets one pattern read ISO-style timestamps; any exception
            // while parsing or formatting yields an empty string.
            val mDate = sdf.parse(date.replace("T", " "))
            val sdf2 = SimpleDateFormat("dd MM yyyy HH:mm ", Locale.getDefault())
            sdf2.format(mDate)
        } catch (e: Exception) {
            ""
        }
    }
}
