/*
 * Turns NestedScrollView scroll changes into three callbacks: a load-more signal when scrolled
 * down to the bottom, and one callback per scroll direction. Subclasses supply all three.
 */
package com.core.lib.utils.listener

import androidx.core.widget.NestedScrollView

abstract class EndlessOnNestedScrollListener : NestedScrollView.OnScrollChangeListener {

    override fun onScrollChange(
        v: NestedScrollView?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        v?.let { nestedScrollView ->
            val view = nestedScrollView.getChildAt(nestedScrollView.childCount - 1)

            view?.let {
                // True once the viewport reaches the last child's bottom; for example, with a 2000
                // px child and an 800 px viewport, any scrollY of 1200 or more.
                val yPosWithDiv =
                    scrollY >= (view.measuredHeight - nestedScrollView.measuredHeight)

                // Requiring scrollY to grow keeps onLoadMore from firing on upward scrolls near
                // the bottom.
                if (yPosWithDiv && (scrollY > oldScrollY)) onLoadMore()

                val diff = scrollY - oldScrollY

                // A growing scrollY calls onScrollUp and a shrinking one onScrollDown; an
                // unchanged scrollY calls neither.
                if (diff > 0) onScrollUp()
                else if (diff < 0) onScrollDown()
            }
        }
    }

    abstract fun onLoadMore()

    abstract fun onScrollDown()

    abstract fun onScrollUp()
}
