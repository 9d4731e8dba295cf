/*
 * RecyclerView adapter that shows each TopUpData as an icon-and-title row. Taps go to the listener
 * with the row's current adapter position and its data.
 */
package com.welsarix.bts.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welsarix.bts.data.remote.topup.TopUpData
import com.welsarix.bts.databinding.ItemTopUpMethodStepBinding

/**
 * The top-up ways; a tap passes the row position and its data.
 */
class TopUpAdapter(
    private val topUpList: List<TopUpData>,
    private val listener: (Int, TopUpData) -> Unit
) : RecyclerView.Adapter<TopUpAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemTopUpMethodStepBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItem(topUpList[position])
    }

    override fun getItemCount(): Int = topUpList.size

    inner class ViewHolder(private val binding: ItemTopUpMethodStepBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindItem(data: TopUpData) {
            binding.itemImageViewTopUpIcon.setImageResource(data.icon)
            binding.itemTextViewTitle.text = data.name
            // adapterPosition is read at tap time, so it reflects moves since binding, and it is
            // -1 (NO_POSITION) if the row was removed.
            binding.root.setOnClickListener { listener(adapterPosition, data) }
        }
    }
}
