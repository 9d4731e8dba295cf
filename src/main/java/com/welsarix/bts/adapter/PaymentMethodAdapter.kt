/*
 * Shows payment methods as cards in a RecyclerView and keeps one highlighted card, tracked by its
 * adapter position in itemPositionSelected. Each bind styles the card by the method's name and
 * activation flag, and calls changeSelected to draw the outline for the cases that ask for it.
 * Tapping an active card stores its position, passes the method's name to the listener and rebinds
 * every row so the highlight moves. Taps on inactive cards do nothing.
 */
package com.welsarix.bts.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welsarix.bts.R
import com.welsarix.bts.data.remote.wallet.payment.PaymentData
import com.welsarix.bts.utils.gone
import com.google.android.material.card.MaterialCardView
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_payment_method.view.*

class PaymentMethodAdapter(
    private val listPayment: List<PaymentData>,
    private val fromSelectPayment: Boolean,
    private val defaultSelected: Int,
    private val listener: (String) -> Unit
): RecyclerView.Adapter<PaymentMethodAdapter.ViewHolder>(){

    // Adapter position of the highlighted card. It starts at 0, so the first row is highlighted
    // unless the init block replaces it.
    private var itemPositionSelected = 0

    init {
        // When fromSelectPayment is true, the selection starts at defaultSelected.
        if(fromSelectPayment) itemPositionSelected = defaultSelected
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_payment_method,
                parent,
                false
            )
        )

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItem(listPayment[position])
    }

    override fun getItemCount() = listPayment.size

    inner class ViewHolder(override val containerView: View): RecyclerView.ViewHolder(containerView), LayoutContainer {
        @SuppressLint("SetTextI18n")
        fun bindItem(data: PaymentData){
            // The icon resource id and isActivated are force-unwrapped, so a PaymentData with
            // either one null throws here.
            containerView.itemImageViewPaymentMethod.setImageResource(data.icon!!)

            val card = containerView.itemCardView

            if(data.isActivated!!){
                // Only the names point, qris and kaspro get styled. Any other name keeps just its
                // icon and click handler. Point shows its balance as plain text, while kaspro adds
                // Rp: a balance of 5000 gives Saldo : Rp 5000.
                when(data.name){
                    "point" -> {
                        containerView.itemImageViewPaymentMethod.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(card.context, R.color.colorPrimaryDark))
                        containerView.itemTextViewBalance.visibility = View.VISIBLE
                        containerView.itemTextViewBalance.text = "Saldo : ${data.balance}"

                        changeSelected(card, card.context)
                    }
                    "qris" -> {
                        containerView.itemTextViewBalance.gone()

                        changeSelected(card, card.context)
                    }
                    "kaspro" -> {
                        containerView.itemTextViewBalance.visibility = View.VISIBLE
                        containerView.itemTextViewBalance.text = "Saldo : Rp ${data.balance}"

                        changeSelected(card, card.context)
                    }
                }
            }else{
                // Inactive point and kaspro cards turn grey and read Belum Aktif. Inactive qris
                // turns grey with its balance hidden and still goes through changeSelected.
                when(data.name){
                    "point" -> {
                        containerView.itemImageViewPaymentMethod.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(card.context, android.R.color.darker_gray))
                        containerView.itemTextViewBalance.visibility = View.VISIBLE
                        containerView.itemTextViewBalance.text = "Belum Aktif"
                    }
                    "qris" -> {
                        containerView.itemTextViewBalance.gone()
                        containerView.itemImageViewPaymentMethod.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(card.context, android.R.color.darker_gray))

                        changeSelected(card, card.context)
                    }
                    "kaspro" -> {
                        containerView.itemImageViewPaymentMethod.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(card.context, android.R.color.darker_gray))
                        containerView.itemTextViewBalance.visibility = View.VISIBLE
                        containerView.itemTextViewBalance.text = "Belum Aktif"
                    }
                }
            }

            card.setOnClickListener {
                if(data.isActivated!!){
                    // The tapped row's position is stored before the rebind, because
                    // changeSelected compares against it when notifyDataSetChanged rebinds every
                    // visible row.
                    itemPositionSelected = adapterPosition
                    listener(data.name!!)
                    notifyDataSetChanged()
                }

            }
        }

        private fun changeSelected(
            card: MaterialCardView,
            context: Context
        ) {
            // The matching row gets a colorPrimaryDark stroke of _1sdp width. Any other row only
            // has its stroke colour set to white, and its width is left as it was.
            if (itemPositionSelected == adapterPosition) {
                card.strokeColor = ContextCompat.getColor(context, R.color.colorPrimaryDark)
                card.strokeWidth = context.resources.getDimensionPixelOffset(R.dimen._1sdp)
            } else
                card.strokeColor = ContextCompat.getColor(context, R.color.white)
        }
    }
}
