/*
 * Shows point levels as cards and highlights the level whose range contains the point total given
 * at construction. RecyclerView gets views from onCreateViewHolder, and onBindViewHolder passes
 * each DataItemPointLevel to ViewHolder.bindItem, which sets the name and picks one of two styles
 * using colors resolved through TemanBus.context.
 */
package com.welsarix.bts.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welsarix.bts.R
import com.welsarix.bts.app.TemanBus
import com.welsarix.bts.data.remote.point.DataItemPointLevel
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_rating.*

class RatingAdapter(private val myPoint: Int, private val listRating: List<DataItemPointLevel>) :
    RecyclerView.Adapter<RatingAdapter.ViewHolder>() {

    // Inflates with attachToRoot false so the parent's layout params apply while RecyclerView adds
    // the view itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_rating,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItem(listRating[position])
    }

    override fun getItemCount() = listRating.size

    // Implements LayoutContainer so the synthetic item_rating view ids below are looked up on
    // containerView.
    inner class ViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {

        fun bindItem(data: DataItemPointLevel) {
            itemTextViewRatingName.text = data.plName
            // The range includes both ends, so myPoint 150 matches a level of 100..199 and also
            // one ending at 150; a null plStart or plEnd throws here.
            if (myPoint in data.plStart!!..data.plEnd!!) {
                itemImageViewRatingStatus.setImageResource(R.drawable.ic_checklist_blue)
                itemCardView.setCardBackgroundColor(
                    ContextCompat.getColor(
                        TemanBus.context,
                        R.color.colorPrimaryDark
                    )
                )
                itemTextViewRatingName.setTextColor(
                    ContextCompat.getColor(
                        TemanBus.context,
                        R.color.white
                    )
                )
            } else {
                // Both branches set the icon, card color and text color, because a recycled holder
                // would otherwise keep the previous row's style.
                itemImageViewRatingStatus.setImageResource(R.drawable.ic_rating_lock)
                itemCardView.setCardBackgroundColor(
                    ContextCompat.getColor(
                        TemanBus.context,
                        R.color.white
                    )
                )
                itemTextViewRatingName.setTextColor(
                    Color.parseColor("#BBBBBB")
                )
            }
        }
    }
}
