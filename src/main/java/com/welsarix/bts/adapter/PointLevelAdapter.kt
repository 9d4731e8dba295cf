/*
 * Shows point levels as read-only rows with a name, a point range and a benefit text. The rows
 * have no click handling.
 */
package com.welsarix.bts.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welsarix.bts.R
import com.welsarix.bts.data.remote.point.DataItemPointLevel
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_point_levels.view.*

class PointLevelAdapter(
    private val pointLevelList: List<DataItemPointLevel>
) : RecyclerView.Adapter<PointLevelAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_point_levels,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItem(pointLevelList[position])
    }

    override fun getItemCount() = pointLevelList.size

    inner class ViewHolder(override val containerView: View): RecyclerView.ViewHolder(containerView),
        LayoutContainer {
        fun bindItem(data: DataItemPointLevel){
            containerView.itemTextViewPointLevelName.text = data.plName
            // The range is built from plStart and plEnd, so 100 and 499 give (100 - 499 Poin
            // Teman). A null value would print as the word null.
            containerView.itemTextViewPointLevelRange.text = "(${data.plStart} - ${data.plEnd} Poin Teman)"
            containerView.itemTextViewPointLevelDescription.text = data.plBenefit
        }
    }
}
