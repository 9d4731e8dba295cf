/*
 * Lists the tickets that the caller passes in as intent extras: a count, a type code, a history
 * flag and a TicketItem list or a DataItemTripHistory list. The extras are read lazily when
 * initViews first uses them. ListTicketAdapter receives the flag and both lists. Selecting a
 * ticket starts ViewQRCodeActivity and forwards the same flag, lists and type together with the
 * chosen ticket.
 */
package com.welsarix.bts.ui.orderticket

import android.os.Bundle
import com.welsarix.bts.adapter.ListTicketAdapter
import com.welsarix.bts.data.remote.ticket.DataItemTripHistory
import com.welsarix.bts.data.remote.ticket.TicketItem
import com.welsarix.bts.databinding.ActivityListTicketBinding
import com.welsarix.bts.ui.BaseActivity
import com.welsarix.bts.utils.fadeIn
import org.jetbrains.anko.internals.AnkoInternals

class ListTicketActivity : BaseActivity() {

    //Binding
    private val binding: ActivityListTicketBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityListTicketBinding.inflate(layoutInflater)
    }

    //Data
    private val totalTicket: Int by lazy { intent.getIntExtra(TOTAL_TICKET, 0) }
    private val ticketType: String? by lazy { intent.getStringExtra(TICKET_TYPE) }
    private val fromHistory: Boolean by lazy { intent.getBooleanExtra(FROM_HISTORY, false) }
    /**
     * Null when the caller put no such extra; initViews turns null into an empty list.
     */
    private val ticketData: ArrayList<TicketItem>? by lazy {
        intent.getParcelableArrayListExtra(TICKET_DATA)
    }
    private val ticketDataHistory: ArrayList<DataItemTripHistory>? by lazy {
        intent.getParcelableArrayListExtra(TICKET_DATA_HISTORY)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        initViews()
    }

    override fun onResume() {
        super.onResume()
        setupAnim()
    }

    private fun initViews() {
        //action
        binding.imageViewBack.setOnClickListener {
            onBackPressed()
        }

        // Only the exact code "p" selects the personal-ticket label. Any other value, including a
        // missing extra (null), shows the label for another person.
        binding.textViewTicketType.text = if (ticketType == "p") "Tiket Untuk Pribadi" else "Tiket Untuk Orang Lain"
        binding.textViewTotalTicket.text = "Total $totalTicket Tiket"
        // Both lists are passed whatever fromHistory is, as new copies made by toMutableList. The
        // click handler forwards the original ArrayLists, not the copies. Its keys are literals
        // equal to the FROM_HISTORY, TICKET_DATA, TICKET_DATA_HISTORY and TICKET_TYPE values
        // below.
        binding.recyclerViewListTicket.adapter = ListTicketAdapter(
            fromHistory,
            ticketData?.toMutableList() ?: emptyList(),
            ticketDataHistory?.toMutableList() ?: emptyList()
        ) { ticketItem ->
            AnkoInternals.internalStartActivity(
                this,
                ViewQRCodeActivity::class.java,
                arrayOf(
                    "from_history" to fromHistory,
                    "ticket_data" to ticketData,
                    "ticket_data_history" to ticketDataHistory,
                    "selected_ticket" to ticketItem,
                    "ticket_type" to ticketType
                )
            )
        }
    }

    private fun setupAnim() {
        // Called from onResume, so the list runs the fade again each time the screen comes back to
        // the foreground.
        binding.recyclerViewListTicket.fadeIn(3)
    }

    private fun initPelreNoSDK() {

    }

    /**
     * Keys under which the lazy properties above read their intent extras.
     */
    companion object {
        const val FROM_HISTORY = "from_history"

        const val TICKET_DATA = "ticket_data"
        const val TICKET_DATA_HISTORY = "ticket_data_history"

        const val TOTAL_TICKET = "total_ticket"
        const val TICKET_TYPE = "ticket_type"
    }
}
