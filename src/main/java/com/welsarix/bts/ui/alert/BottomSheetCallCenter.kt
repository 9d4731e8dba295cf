/*
 * Bottom sheet that lists call-center entries and forwards a picked entry's number to the
 * OnNumberSelected listener. setData must be called before the view is created, because
 * onViewCreated builds the adapter from the stored list once. Without data the list stays empty
 * and nothing is forwarded.
 */
package com.welsarix.bts.ui.alert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welsarix.bts.R
import com.welsarix.bts.adapter.CallCenterAdapter
import com.welsarix.bts.data.remote.callcenter.CallCenter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetCallCenter : BottomSheetDialogFragment() {

    private var callCenterList : List<CallCenter> = ArrayList()
    private var onNumberSelected : OnNumberSelected? = null

    fun setData(
        callCenterList : List<CallCenter>,
        onNumberSelected: OnNumberSelected
    ){
        this.callCenterList = callCenterList
        this.onNumberSelected = onNumberSelected
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_bottom_sheet_call_center, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The sheet stays open after a selection; closing it is left to the listener.
        this.view!!.findViewById<RecyclerView>(R.id.recycler_view_call_centers).adapter = CallCenterAdapter(callCenterList){
            onNumberSelected?.selected(it)
        }

    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    interface OnNumberSelected{
        fun selected(number: String)
    }
}
