/*
 * RecyclerView adapter that renders each Instruction as a row of its number and text, in list
 * order, with no click handling. getItemCount follows the list size, so the list given at
 * construction is the only source of rows.
 */
package com.welsarix.bts.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welsarix.bts.data.local.dummy.Instruction
import com.welsarix.bts.databinding.ItemTopUpMethodInstructionBinding

/**
 * The numbered steps of one top-up instruction.
 */
class TopUpInstructionAdapter(
    private val instructionList: List<Instruction>
) : RecyclerView.Adapter<TopUpInstructionAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemTopUpMethodInstructionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItem(instructionList[position])
    }

    override fun getItemCount(): Int = instructionList.size

    inner class ViewHolder(private val binding: ItemTopUpMethodInstructionBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindItem(data: Instruction) {
            // The step label comes from data.number, not from the row position, so list order and
            // the shown numbers can differ.
            binding.itemTextViewNumber.text = data.number
            binding.itemTextViewTitle.text = data.instruction
        }
    }
}
