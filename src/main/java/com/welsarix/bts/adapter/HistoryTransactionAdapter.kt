/*
 * Lists payment transactions as notification rows, each with a status sentence that names a
 * transaction number, a relative time, and an indicator tinted green when notifRead is false and
 * grey otherwise. setData replaces the list and redraws all rows, and addRange appends and signals
 * only the new rows. A tap on the card hands the row position and the whole transaction to the
 * listener.
 */
package com.welsarix.bts.adapter

import android.content.res.ColorStateList
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welsarix.bts.R
import com.welsarix.bts.data.remote.ticket.DataItemHistoryTransaction
import com.welsarix.bts.utils.createAtToNoTransaction
import com.welsarix.bts.utils.getTimeAgo
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_history_transaction.view.*

class HistoryTransactionAdapter(private val listener: (Int, DataItemHistoryTransaction) -> Unit) :
    RecyclerView.Adapter<HistoryTransactionAdapter.ViewHolder>() {

    private val historyTransactionList: MutableList<DataItemHistoryTransaction> = mutableListOf()

    fun setData(list: List<DataItemHistoryTransaction>) {
        historyTransactionList.clear()
        historyTransactionList.addAll(list)
        notifyDataSetChanged()
    }

    fun addRange(list: List<DataItemHistoryTransaction>) {
        // Inserting at the old size appends, so only the new range is announced.
        val start = historyTransactionList.size
        historyTransactionList.addAll(start, list)
        notifyItemRangeInserted(start, list.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_history_transaction,
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItem(historyTransactionList[position])
    }

    override fun getItemCount(): Int = historyTransactionList.size

    inner class ViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer {
        fun bindItem(data: DataItemHistoryTransaction) {
            // Fallback values used when a transaction carries no tickets.
            var noTransaction = "TB000"
            var time = "---"

            if (data.ticketData.isNullOrEmpty()) {
                // The row still binds with the fallbacks; this log line is the only other effect.
                Log.d("DEBUG", "NULL")
            } else {
                // The first ticket's creation time feeds both the transaction number, combined
                // with the transaction id, and the relative time; createdAt must be non-null here
                // or the assertion throws.
                val createdTime = data.ticketData!![0].createdAt!!
                noTransaction = createdTime.createAtToNoTransaction(data.id.toString())
                time = createdTime.getTimeAgo()
            }

            // Statuses 1 to 4 map to pending, completed, completed and used, and expired; any
            // other value, including 0 or a negative number, reads as failed.
            val itemText = when (data.orderStatus) {
                1 -> "Pembayaran Pending untuk transaksi $noTransaction"
                2 -> "Pembayaran Selesai untuk Transaksi $noTransaction"
                3 -> "Pembayaran Selesai, tiket telah digunakan untuk transaksi $noTransaction"
                4 -> "Status Pembayaran Expired untuk transaksi $noTransaction"
                else -> "Pembayaran Failed/Error untuk transaksi $noTransaction"
            }

            containerView.item_textView_notificationName.text = itemText
            containerView.item_textView_notificationDate.text = time

            containerView.item_cardView_history.setOnClickListener {
                listener.invoke(adapterPosition, data)
            }

            // unread notifications are highlighted
            containerView.item_fab_indicatorOrder.backgroundTintList =
                ColorStateList.valueOf(
                    containerView.item_fab_indicatorOrder.resources.getColor(
                        if (!data.notifRead!!) R.color.green_200 else android.R.color.darker_gray
                    )
                )
        }

    }
}
