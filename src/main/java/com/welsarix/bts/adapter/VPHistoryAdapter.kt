package com.welsarix.bts.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * History pages in the order they are added; title holds each page's tab text.
 */
class VPHistoryAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    private val fragments: MutableList<Fragment> = mutableListOf()
    val title: MutableList<String> = mutableListOf()

    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        this.title.add(title)
    }

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
