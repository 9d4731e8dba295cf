/*
 * Lists OtherMenu entries as rows with an icon and a title, and getMenuIcon picks the icon from
 * the entry's title. The editable flag is set at construction and decides for every row whether
 * the add marker shows. Taps on the icon button report the entry together with its surrounding
 * layout view.
 */
package com.welsarix.bts.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welsarix.bts.R
import com.welsarix.bts.data.local.db.model.OtherMenu
import com.welsarix.bts.utils.getMenuIcon
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_other_menu.*

class OtherMenuAdapter(
    private val otherMenuList: List<OtherMenu>,
    private val editable: Boolean,
    private val listener: (OtherMenu, View) -> Unit
) : RecyclerView.Adapter<OtherMenuAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_other_menu, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItem(otherMenuList[position])
    }

    override fun getItemCount(): Int {
        return otherMenuList.size
    }

    inner class ViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer {
        fun bindItem(otherMenu: OtherMenu) {
            itemFabMenu.setImageResource(otherMenu.title.getMenuIcon())
            itemTextViewTitleMenu.text = otherMenu.title
            // INVISIBLE, unlike GONE, keeps the marker's space, so rows have the same layout
            // whether editing is on or off.
            itemImageViewAddOtherMenu.visibility = if (editable) View.VISIBLE else View.INVISIBLE
            itemFabMenu.setOnClickListener {
                // The listener gets layoutFabMenu, not the button that was tapped, so callers
                // receive the view that encloses it.
                listener(otherMenu, layoutFabMenu)
            }
        }
    }
}
