/*
 * Shows call-center entries as rows with a number and an area, and hands the tapped entry's number
 * string to a callback. The RecyclerView inflates item_call_center for each row. bindItem fills
 * both texts and attaches the click listener to the row's card view.
 */
package com.welsarix.bts.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.welsarix.bts.R
import com.welsarix.bts.data.remote.callcenter.CallCenter
import com.google.android.material.card.MaterialCardView
import kotlinx.android.extensions.LayoutContainer

/**
 * The listener receives only the phone number string, not the whole CallCenter entry.
 */
class CallCenterAdapter(private val callCenterList: List<CallCenter>,
                        private val listener: (String) -> Unit): RecyclerView.Adapter<CallCenterAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_call_center, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: CallCenterAdapter.ViewHolder, position: Int) {
        holder.bindItem(callCenterList[position])
    }

    override fun getItemCount(): Int {
        return callCenterList.size
    }

    inner class ViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {

        fun bindItem(data: CallCenter) {
            containerView.findViewById<AppCompatTextView>(R.id.item_textView_number).text = data.number
            containerView.findViewById<AppCompatTextView>(R.id.item_textView_area).text = data.area
            // Selecting the area text is what lets a marquee-ellipsized TextView scroll a long
            // area name; a TextView not set up for marquee shows no change.
            containerView.findViewById<AppCompatTextView>(R.id.item_textView_area).isSelected = true
            containerView.findViewById<MaterialCardView>(R.id.item_card_view).run {
                setOnClickListener {
                    // number is only checked on tap, so a null number binds fine but throws
                    // NullPointerException when the card is clicked.
                    listener.invoke(data.number!!)
                }
            }
        }
    }

}
