/*
 * Shows the cancel-order screen: it sets its bound layout with a fade transition and wires the
 * back button. It then puts a string resource into the text view, passed through makeBold with the
 * hashtag "#kamiAdaUntukAnda" and the primary dark colour.
 */
package com.welsarix.bts.ui.orderticket

import android.os.Bundle
import com.welsarix.bts.R
import com.welsarix.bts.databinding.ActivityCancelOrderBinding
import com.welsarix.bts.ui.BaseActivity
import com.welsarix.bts.utils.makeBold

class CancelOrderActivity : BaseActivity() {

    //Binding
    private val binding: ActivityCancelOrderBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCancelOrderBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fadeAnimationTransition()
        setContentView(binding.root)

        initViews()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    private fun initViews() {
        //action
        binding.imageViewBack.setOnClickListener {
            onBackPressed()
        }

        val text = resources.getString(R.string.ayo_pesan_bus_lagi_temanku_nkarena_kamiadauntukanda)
        // makeBold gets the full text, the substring to style inside it and a colour resource. Its
        // result is assigned as the view's text.
        val spannableString = makeBold(text, "#kamiAdaUntukAnda", R.color.colorPrimaryDark)

        binding.textViewCancelOrder.text = spannableString
    }
}
