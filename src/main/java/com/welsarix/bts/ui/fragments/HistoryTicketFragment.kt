/*
 * Shows the user's order history as a paged list that is driven by callbacks from the ticket
 * ViewModel, which this fragment receives by implementing the history listener. Each resume and
 * each successful read request fetches the first page again, which replaces the rows. Scrolling to
 * the bottom fetches the page at the stored next-page URL and appends it. The nextPageUrl and
 * isLoadingMore fields carry the paging state between the scroll listener and the callbacks.
 * Tapping a row marks it read and then opens either a QR payment screen or the ticket list screen.
 * initViews must run before any callback arrives, because the adapter and the ViewModel are
 * lateinit.
 */
package com.welsarix.bts.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.welsarix.bts.adapter.HistoryTransactionAdapter
import com.welsarix.bts.config.ServerUrl
import com.welsarix.bts.data.local.sharedpreferences.getPrefs
import com.welsarix.bts.data.remote.ticket.HistoryTransactionListener
import com.welsarix.bts.data.remote.ticket.HistoryTransactionResponse
import com.welsarix.bts.data.remote.ticket.ReadHistoryResponse
import com.welsarix.bts.data.remote.ticket.TicketItem
import com.welsarix.bts.data.remote.ticket.TicketViewModel
import com.welsarix.bts.data.remote.ticket.TicketViewModelFactory
import com.welsarix.bts.databinding.FragmentHistoryTicketBinding
import com.welsarix.bts.ui.orderticket.ListTicketActivity
import com.welsarix.bts.ui.orderticket.ShowQRISActivity
import com.welsarix.bts.utils.fadeIn
import com.welsarix.bts.utils.gone
import com.welsarix.bts.utils.visible
import org.jetbrains.anko.internals.AnkoInternals
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

class HistoryTicketFragment : BaseFragment(), KodeinAware, HistoryTransactionListener {

    override val kodein by kodein()
    private val ticketViewModelFactory: TicketViewModelFactory by instance()
    /**
     * Holds the view binding only while the view exists; it is cleared in onDestroyView.
     */
    private var _binding: FragmentHistoryTicketBinding? = null
    /**
     * Throws once _binding is null, which is why the listener callbacks check _binding rather than
     * reading binding.
     */
    private val binding get() = _binding!!
    private lateinit var ticketViewModel: TicketViewModel
    private lateinit var historyTransactionAdapter: HistoryTransactionAdapter
    /**
     * Comes from the last response that returned rows; null means no further page is known, so the
     * scroll listener won't request one.
     */
    private var nextPageUrl: String? = null
    /**
     * True from the moment a load-more request is sent until its response or a failure arrives, so
     * repeated scroll events at the bottom send only one request.
     */
    private var isLoadingMore = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHistoryTicketBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onResume() {
        super.onResume()
        setupAnim()
        // Runs on every resume, so coming back from a detail screen reloads the list from page
        // one.
        getHistoryTransaction(ServerUrl.of("https://api.example/api/history/order"))
    }

    override fun onStartProgress() {
        _binding?.cardViewLoading?.visible()
    }

    override fun onStopProgress() {
        _binding?.cardViewLoading?.gone()
    }

    override fun onHistoryTransactionLoaded(response: HistoryTransactionResponse) {
        // A response can arrive after the view is destroyed; returning early keeps the binding
        // getter from throwing.
        if (_binding == null) return
        if (!response.data.isNullOrEmpty()) {
            hideEmptyHistory()
            // Replaces the rows rather than appending them, and the pagination restarts from this
            // page's next URL.
            historyTransactionAdapter.setData(response.data)
            nextPageUrl = response.nextPageUrl
        } else {
            showEmptyHistory()
        }
    }

    override fun onHistoryTransactionLoadMore(response: HistoryTransactionResponse) {
        // Cleared before the binding check, so a response that arrives after the view is gone
        // still allows later load-more requests.
        isLoadingMore = false
        if (_binding == null) return
        if (!response.data.isNullOrEmpty()) {
            hideEmptyHistory()
            historyTransactionAdapter.addRange(response.data)
            nextPageUrl = response.nextPageUrl
        } else {
            // An empty later page switches to the empty view only when no rows are shown.
            if (historyTransactionAdapter.itemCount == 0) showEmptyHistory()
        }
    }

    override fun onRead(response: ReadHistoryResponse) {
        // Any successful read, whether of one row or all of them, reloads the first page so the
        // read state is refreshed.
        getHistoryTransaction(ServerUrl.of("https://api.example/api/history/order"))
    }

    override fun onFailure(message: String) {
        // Resetting the flag here lets the next scroll to the bottom retry a load-more request
        // that failed.
        isLoadingMore = false
        showAlert(childFragmentManager, "failed", message) {

        }
    }

    private fun initViews() {
        // The ViewModel is scoped to this fragment and built by the injected factory; registering
        // this fragment as its listener is what routes the responses to the callbacks above.
        ticketViewModel = ViewModelProvider(this, ticketViewModelFactory).get(TicketViewModel::class.java)
        ticketViewModel.historyTransactionListener = this
        historyTransactionAdapter = HistoryTransactionAdapter { _, data ->
            setReadHistory(data.id!!, false)
            if (data.paymentMethod == "qris") {
                AnkoInternals.internalStartActivity(
                    requireActivity(),
                    ShowQRISActivity::class.java,
                    arrayOf("order_id" to data.id)
                )
            } else {
                AnkoInternals.internalStartActivity(
                    requireActivity(),
                    ListTicketActivity::class.java,
                    arrayOf(
                        "total_ticket" to data.ticketCount,
                        "ticket_type" to data.ticketData!![0].ticketType,
                        "ticket_data" to data.ticketData.map {
                            // Each ticket is copied field by field into a TicketItem, which is the
                            // type passed to the ticket list screen.
                            TicketItem(
                                ticketType = it.ticketType,
                                fromId = it.fromId,
                                ticketPrice = it.ticketPrice,
                                ticketStatusId = it.ticketStatusId,
                                destinationId = it.destinationId,
                                ticketStatusName = it.ticketStatusName,
                                destinationName = it.destinationName,
                                fromName = it.fromName,
                                ticketNumber = it.ticketNumber,
                                cityName = it.cityName,
                                userId = it.userId,
                                phoneNumber = it.phoneNumber,
                                ticketExpired = it.ticketExpired,
                                id = it.id,
                                orderId = it.orderId,
                                vehicleId = it.vehicleId,
                                email = it.email,
                                cityId = it.cityId,
                                vehicleName = it.vehicleName
                            )
                        }
                    )
                )
            }
        }
        with(binding.recyclerViewHistoryTransaction) {
            fadeIn(3)
            setHasFixedSize(true)
            adapter = historyTransactionAdapter

            // Loads the next page once the list is scrolled to the bottom
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // canScrollVertically(1) is false only at the bottom edge. For example, at the
                    // bottom with nextPageUrl set and no request running, one request is sent;
                    // further scroll events are then ignored until the flag clears.
                    if (!recyclerView.canScrollVertically(1) && nextPageUrl != null && !isLoadingMore) {
                        isLoadingMore = true
                        // The flag is raised before the request, so scroll events fired while the
                        // request is pending don't send it again.
                        getHistoryTransactionLoadMore(nextPageUrl!!)
                    }
                }
            })
        }
        binding.buttonSetAllRead.setOnClickListener {
            // An id of 0 together with readAll true asks for all history entries to be marked
            // read.
            setReadHistory(0, true)
        }
    }

    private fun getHistoryTransaction(url: String) {
        // The stored token, or an empty string if none is saved, is sent with the request.
        val token = getPrefs().getString("token", "")!!
        ticketViewModel.getHistoryTransaction(url, token)
    }

    private fun getHistoryTransactionLoadMore(url: String) {
        val token = getPrefs().getString("token", "")!!
        ticketViewModel.getHistoryTransactionLoadMore(url, token)
    }

    private fun showEmptyHistory() {
        // The empty state also hides the mark-all-read button, because there is nothing to mark.
        binding.recyclerViewHistoryTransaction.gone()
        binding.textViewEmptyHistoryTransaction.visible()
        binding.buttonSetAllRead.gone()
    }

    private fun hideEmptyHistory() {
        binding.recyclerViewHistoryTransaction.visible()
        binding.textViewEmptyHistoryTransaction.gone()
        binding.buttonSetAllRead.visible()
    }

    private fun setReadHistory(id: Int, readAll: Boolean) {
        val token = getPrefs().getString("token", "")!!
        ticketViewModel.readHistory(id, readAll, token)
    }

    private fun setupAnim() {
        // Replays the list's fade-in animation each time the fragment resumes, in addition to the
        // one started in initViews.
        binding.recyclerViewHistoryTransaction.fadeIn(3)
    }

}
