package com.welsarix.bts.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welsarix.bts.R
import com.welsarix.bts.data.remote.ticket.DataItemTripHistory
import com.welsarix.bts.data.remote.ticket.TicketItem
import com.welsarix.bts.databinding.ItemViewQrBinding
import com.velmetia.core.utils.createQrCode

/**
 * Pages of ViewQRCodeActivity: one QR code per ticket number, from the history list when
 * isFromHistoryTicket, else from the order list.
 */
class TicketsAdapter(
    private val isFromHistoryTicket: Boolean,
    private val ticketList: List<TicketItem>,
    private val ticketHistoryList: List<DataItemTripHistory>,
    private val onCloseClicked: (Boolean) -> Unit
) : RecyclerView.Adapter<TicketsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemViewQrBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItem(
            if (isFromHistoryTicket) ticketHistoryList[position].ticketNumber else ticketList[position].ticketNumber
        )
    }

    override fun getItemCount(): Int = if (isFromHistoryTicket) ticketHistoryList.size else ticketList.size

    inner class ViewHolder(private val binding: ItemViewQrBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindItem(ticketNumber: String?) {
            val size = binding.root.resources.getDimensionPixelSize(R.dimen._210sdp)
            // As on the share screen: the code holds the whole number, the text only the part before "#".
            binding.imageViewQrCode.setImageBitmap(ticketNumber?.createQrCode(binding.root.context, size, size))
            binding.textViewTicketNumberLast.text = ticketNumber?.split("#")?.get(0)
            binding.imageViewClose.setOnClickListener { onCloseClicked(true) }
        }
    }
}
