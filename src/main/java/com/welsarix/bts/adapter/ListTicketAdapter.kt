/*
 * Shows one card per passenger ticket, taken either from current tickets or from trip history.
 * fromHistory picks which list supplies both the row count and the bind method. Both bind paths
 * ignore the item's contents and label each card only by its position, and a tap passes that
 * position to the listener.
 */
package com.welsarix.bts.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welsarix.bts.R
import com.welsarix.bts.data.remote.ticket.DataItemTripHistory
import com.welsarix.bts.data.remote.ticket.TicketItem
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_list_ticket.view.*

class ListTicketAdapter(
    private val fromHistory: Boolean,
    private val listTickets: List<TicketItem>,
    private val listTicketHistory: List<DataItemTripHistory>,
    private val listener: (Int) -> Unit,
) :
    RecyclerView.Adapter<ListTicketAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_list_ticket,
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (fromHistory) {
            holder.bindItemHistory(listTicketHistory[position])
        } else {
            holder.bindItem(listTickets[position])
        }
    }

    // The list that fromHistory does not select is never read, so it may be empty.
    override fun getItemCount(): Int = if (fromHistory) listTicketHistory.size else listTickets.size

    inner class ViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {

        fun bindItem(data: TicketItem) {
            // adapterPosition is zero-based, so the first row reads Untuk Penumpang 1 and the
            // third reads Untuk Penumpang 3.
            containerView.item_textView_ticketFor.text = "Untuk Penumpang ${adapterPosition + 1}"
            containerView.card_view.setOnClickListener {
                listener.invoke(adapterPosition)
            }
        }

        fun bindItemHistory(data: DataItemTripHistory) {
            containerView.item_textView_ticketFor.text = "Untuk Penumpang ${adapterPosition + 1}"
            containerView.card_view.setOnClickListener {
                listener.invoke(adapterPosition)
            }
        }

    }
}
