/*
 * Shows the detail of one past order, taken from intent extras that are read lazily on first use
 * and written into the layout once by initViews. The order date is reformatted by parseTime and
 * getDayName, and the payment fields depend on the payment method. The print button passes the
 * stored tickets on to ListTicketActivity.
 */
package com.welsarix.bts.ui.history

import android.content.res.ColorStateList
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.welsarix.bts.R
import com.welsarix.bts.data.remote.ticket.DataItemTripHistory
import com.welsarix.bts.data.remote.ticket.HistoryItemDetail
import com.welsarix.bts.databinding.ActivityDetailHistoryBinding
import com.welsarix.bts.ui.BaseActivity
import com.welsarix.bts.ui.orderticket.ListTicketActivity
import com.welsarix.bts.utils.currencyFormat
import com.welsarix.bts.utils.fadeIn
import com.welsarix.bts.utils.gone
import com.welsarix.bts.utils.visible
import org.jetbrains.anko.startActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.LazyThreadSafetyMode
import kotlin.Unit

class DetailHistoryActivity : BaseActivity() {

    /**
     * NONE skips locking; the binding is first built in onCreate and reused by initViews.
     */
    private val binding: ActivityDetailHistoryBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityDetailHistoryBinding.inflate(layoutInflater)
    }
    /**
     * Each extra is read from the starting intent on first access and is null if its key is
     * absent.
     */
    private val historyItemDetail: HistoryItemDetail? by lazy {
        intent.getParcelableExtra(HISTORY_ITEM_DETAIL)
    }

    private val ticketDataHistory: ArrayList<DataItemTripHistory>? by lazy {
        intent.getParcelableArrayListExtra(TICKET_DATA_HISTORY)
    }

    private val ticketType: String? by lazy {
        intent.getStringExtra(TICKET_TYPE)
    }

    /**
     * Keys a caller uses to fill the starting intent; they must match the names read above.
     */
    companion object {
        const val HISTORY_ITEM_DETAIL = "history_item_detail"
        const val TICKET_DATA_HISTORY = "ticket_data_history"
        const val TICKET_TYPE = "ticket_type"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        initViews()
    }

    private fun initViews() {
        binding.imageViewBack.setOnClickListener {
            onBackPressed()
        }

        binding.cardViewDetailHistory.fadeIn(3)

        binding.textViewDateOrder.text = parseTime(historyItemDetail?.date!!)
        binding.textViewNoOrder.text = historyItemDetail?.noTransaction
        binding.textViewStartStop.text = historyItemDetail?.fromName ?: "---"
        binding.textViewDestinationStop.text = historyItemDetail?.destName ?: "---"
        binding.textViewPassenger.text = "${historyItemDetail?.totalTicket} Penumpang"

        // The icon is set before the fee branch, and any unlisted method, including null or free,
        // gets the finpay drawable; the free branch below then hides its row.
        binding.imageViewPaymentMethod.setImageResource(
            when (historyItemDetail!!.paymentMethod) {
                "kaspro" -> R.drawable.kaspro
                "qris" -> R.drawable.ic_qris
                "point" -> R.drawable.ic_point_teman
                else -> R.drawable.ic_finpay
            }
        )

        // A null, empty or free method shows Gratis and hides the payment row; any other method
        // shows the row and picks the fee text below.
        if (historyItemDetail?.paymentMethod.isNullOrEmpty() || historyItemDetail?.paymentMethod == "free") {
            binding.textViewFee.text = "Gratis"
            binding.layoutPaymentMethod.gone()
        } else {
            binding.layoutPaymentMethod.visible()
            // Points show the raw totalPrice with a gray icon tint, while other methods format
            // totalPrice as an integer rupiah amount.
            if (historyItemDetail!!.paymentMethod == "point") {
                binding.imageViewPaymentMethod.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this, android.R.color.darker_gray))
                binding.textViewFee.text = "${historyItemDetail?.totalPrice} Poin Teman"
            } else {
                binding.textViewFee.text = "Rp ${currencyFormat(historyItemDetail?.totalPrice!!.toInt())}"
            }
        }

        binding.buttonPrintTicket.setOnClickListener {
            startActivity<ListTicketActivity>(
                "total_ticket" to historyItemDetail?.totalTicket,
                "ticket_type" to ticketType,
                "from_history" to true,
                "ticket_data_history" to ticketDataHistory
            )
        }
    }

    /**
     * Turns a yyyy-MM-dd HH:mm:ss timestamp into the weekday name, a comma, and dd MMMM yyyy in
     * the default locale; on any parse failure it prints the stack trace and returns
     * Unit.toString().
     */
    private fun parseTime(date: String): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return try {
            val dateTime = inputFormat.parse(date)

            val calendar = Calendar.getInstance() // creates calendar
            calendar.time = dateTime // sets calendar time/date

            "${getDayName(calendar.get(Calendar.DAY_OF_WEEK) - 1)}, ${SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(dateTime)}"
        } catch (e: Exception) {
            e.printStackTrace()
            Unit.toString()
        }
    }

    /**
     * The caller subtracts one from Calendar.DAY_OF_WEEK, which runs from 1 for Sunday to 7, so
     * Monday gives 2 - 1 = 1 and returns Senin.
     */
    private fun getDayName(day: Int): String {
        return listOf(
            "Minggu",
            "Senin",
            "Selasa",
            "Rabu",
            "Kamis",
            "Jum'at",
            "Sabtu")[day]
    }
}
