/*
 * Shows two kinds of route entry, DataItem rows and every other item, in one RecyclerView and
 * keeps a single highlighted row. setData replaces the whole list, and getItemViewType picks
 * TYPE_TB for a DataItem and TYPE_GOBIS otherwise, which decides the layout and holder class.
 * Tapping a card stores its position in routeItemSelected, calls the listener with a flag for the
 * kind, the matching route object and the position, and then redraws every row so only the stored
 * position is highlighted.
 */
package com.welsarix.bts.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.welsarix.bts.R
import com.welsarix.bts.data.local.model.GobisRoute
import com.welsarix.bts.data.remote.settings.DataItem
import com.welsarix.bts.data.remote.settings.Route
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.android.extensions.LayoutContainer

class SelectRouteAdapter(private val listener: (IsGobis: Boolean, selectedRoute: Route?, selectedRouteGobis: GobisRoute?, position: Int) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

   companion object{
       const val TYPE_TB = 1
       const val TYPE_GOBIS = 2
   }

    /**
     * Typed as Any so both kinds share one list, and their order here sets each row's position.
     */
    private val routeList = mutableListOf<Any>()
    /**
     * Holds a position, not an item, and -1 matches no row, so every row starts unhighlighted;
     * after setData the highlight stays on the same index even if a different item now sits there.
     */
    private var routeItemSelected: Int = -1

    /**
     * Items are copied into routeList, so later changes to the caller's list do not show until
     * setData is called again.
     */
    fun setData(list: List<Any>) {
        routeList.clear()
        routeList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Anything that is not a DataItem gets TYPE_GOBIS, so onCreateViewHolder builds a
     * ViewHolderGobis for it.
     */
    override fun getItemViewType(position: Int) = when (routeList[position]) {
        is DataItem -> TYPE_TB
        else -> TYPE_GOBIS
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TYPE_TB -> ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_select_route, parent, false)
        )
        TYPE_GOBIS -> ViewHolderGobis(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_select_route_gobis, parent, false)
        )
        else -> throw Exception("Unknown type")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = routeList[position]

        when (data) {
            is DataItem -> {
                (holder as ViewHolder).bindItem(data)

            }
            is GobisRoute -> {
                (holder as ViewHolderGobis).bindItem(data)
            }
        }


    }


    override fun getItemCount() = routeList.size


    inner class ViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {

        fun bindItem(data: DataItem) {

            // Grey is used when the route or its colour code is null; Color.parseColor accepts
            // #RRGGBB or #AARRGGBB and throws IllegalArgumentException for any other string.
            val colorCode = data.route?.colorCode ?: "#a9a9a9"
            containerView.findViewById<FloatingActionButton>(R.id.item_fab_route_color).let {
                it.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor(colorCode))
            }

            // Only direction "in_out" appends "(PP)", so code "1" and name "Ring" give "1 Ring
            // (PP)"; string templates print a null route's fields as "null".
            val textFilter = if (data.route?.direction == "in_out") "(PP)" else ""
            val text =  "${data.route?.routeCode} ${data.route?.routeName} $textFilter"

            containerView.findViewById<AppCompatTextView>(R.id.item_text_view_route_code).let {
                it.text = "${data.route?.routeCode} |"
                it.setTextColor(Color.parseColor(colorCode))
            }

            containerView.findViewById<AppCompatTextView>(R.id.item_text_view_route_name).let {
                it.text = text
                // Marks the view selected; a TextView set to marquee ellipsis only scrolls while
                // it is selected.
                it.isSelected = true
            }


            containerView.findViewById<MaterialCardView>(R.id.item_card_view).let {
                // adapterPosition is read when the tap happens, not at bind time, so it matches
                // the row's current place, and notifyDataSetChanged redraws both the old and the
                // new highlighted row after the listener has run.
                it.setOnClickListener { view ->
                    routeItemSelected = adapterPosition
                    listener.invoke( false,data.route,null, adapterPosition)
                    notifyDataSetChanged()
                }

                // Both branches set a colour because a recycled card would otherwise keep the
                // highlight from the row it showed before.
                if (routeItemSelected == adapterPosition) {
                    it.setBackgroundColor(Color.parseColor("#74B3E6FF"))
                } else {
                    it.setBackgroundColor(Color.parseColor("#FFFFFF"))
                }
            }


        }
    }

    inner class ViewHolderGobis(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {
        /**
         * Works like ViewHolder but uses no route colour, and its tap passes true with the
         * GobisRoute and a null Route.
         */
        fun bindItem(gobisRoute: GobisRoute) {

            containerView.findViewById<AppCompatTextView>(R.id.item_text_view_route_name_gobis).let {
                it.text = gobisRoute.routeName
                it.isSelected = true
            }
            containerView.findViewById<AppCompatTextView>(R.id.item_text_view_route_code_gobis).let {
                it.text = "${gobisRoute.routeCode} |"
            }

            if (routeItemSelected == adapterPosition) {
                containerView.findViewById<MaterialCardView>(R.id.item_card_view_gobis)
                    .setBackgroundColor(Color.parseColor("#74B3E6FF"))
            } else {
                containerView.findViewById<MaterialCardView>(R.id.item_card_view_gobis)
                    .setBackgroundColor(Color.parseColor("#FFFFFF"))
            }

            // Same tap path as ViewHolder: store the position, notify the listener, then redraw
            // every row.
            containerView.findViewById<MaterialCardView>(R.id.item_card_view_gobis)
                .setOnClickListener {
                routeItemSelected = adapterPosition
            listener.invoke(true,null,gobisRoute, adapterPosition)
            notifyDataSetChanged()
        }
        }
    }


}
