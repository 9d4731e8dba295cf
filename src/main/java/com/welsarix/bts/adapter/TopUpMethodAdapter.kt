/*
 * RecyclerView adapter that lists Method entries as icon-and-name rows, and tapping a row hands
 * that row's Method to the listener. Unlike TopUpAdapter, the callback carries no position, so the
 * data item itself identifies the choice.
 */
package com.welsarix.bts.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welsarix.bts.data.local.dummy.Method
import com.welsarix.bts.databinding.ItemTopUpMethodBinding

/**
 * The banks of a top-up way; a tap passes the chosen Method.
 */
class TopUpMethodAdapter(
    private val methodList: List<Method>,
    private val listener: (Method) -> Unit
) : RecyclerView.Adapter<TopUpMethodAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemTopUpMethodBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItem(methodList[position])
    }

    override fun getItemCount(): Int = methodList.size

    inner class ViewHolder(private val binding: ItemTopUpMethodBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindItem(data: Method) {
            binding.itemImageViewTopUpMethod.setImageResource(data.icon)
            binding.itemTextViewTopUpMethod.text = data.method
            // The click lambda captures data at bind time, and rebinding the holder replaces it
            // with a listener for the new item.
            binding.root.setOnClickListener { listener(data) }
        }
    }
}
