package com.welsarix.bts.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Bottom sheet with an anchor: the half-expanded state sits at anchorOffset of the parent height.
 * States are BottomSheetBehavior's (1 dragging, 2 settling, 3 expanded, 4 collapsed).
 */
class AnchorSheetBehaviour<V : View> : BottomSheetBehavior<V> {

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    var anchorOffset: Float
        get() = halfExpandedRatio
        set(value) {
            halfExpandedRatio = value
        }

    fun setAnchorSheetCallback(callback: AnchorSheetCallback) {
        addBottomSheetCallback(object : BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) = callback.onStateChanged(bottomSheet, newState)

            override fun onSlide(bottomSheet: View, slideOffset: Float) = callback.onSlide(bottomSheet, slideOffset)
        })
    }

    interface AnchorSheetCallback {
        fun onSlide(bottomSheet: View, slideOffset: Float)

        fun onStateChanged(bottomSheet: View, newState: Int)
    }

    companion object {
        /**
         * The view must be a child of a CoordinatorLayout; it gets this behaviour if it has none.
         */
        @Suppress("UNCHECKED_CAST")
        fun <V : View> from(view: V): AnchorSheetBehaviour<V> {
            val params = view.layoutParams as CoordinatorLayout.LayoutParams
            if (params.behavior !is AnchorSheetBehaviour<*>) params.behavior = AnchorSheetBehaviour<V>()
            return params.behavior as AnchorSheetBehaviour<V>
        }
    }
}
