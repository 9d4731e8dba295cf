/*
 * Shows the user's trip ticket history as a paged list, reloading the first page on every resume
 * and fetching further pages when the list is scrolled to its bottom. The fragment registers
 * itself as the view model's history listener, so results arrive through the onHistoryLoaded,
 * onHistoryLoadedMore and onFailure callbacks. Tickets are grouped into one row per order before
 * reaching the adapter, which also keeps the raw ticket list; tapping a row filters that raw list
 * by order id and opens a detail screen. nextPageUrl and isLoadingMore are shared between the
 * scroll listener and the callbacks so that only one load-more request runs at a time.
 */
package com.welsarix.bts.ui.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.welsarix.bts.adapter.HistoryAdapter
import com.welsarix.bts.config.ServerUrl
import com.welsarix.bts.data.local.sharedpreferences.getPrefs
import com.welsarix.bts.data.remote.ticket.DataItemTripHistory
import com.welsarix.bts.data.remote.ticket.HistoryItemDetail
import com.welsarix.bts.data.remote.ticket.HistoryListener
import com.welsarix.bts.data.remote.ticket.HistoryTripItem
import com.welsarix.bts.data.remote.ticket.HistoryTripResponse
import com.welsarix.bts.data.remote.ticket.TicketViewModel
import com.welsarix.bts.data.remote.ticket.TicketViewModelFactory
import com.welsarix.bts.databinding.FragmentHistoryTripBinding
import com.welsarix.bts.ui.history.DetailHistoryActivity
import com.welsarix.bts.utils.createAtToNoTransaction
import com.welsarix.bts.utils.fadeIn
import com.welsarix.bts.utils.gone
import com.welsarix.bts.utils.visible
import org.jetbrains.anko.startActivity
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

class HistoryTripFragment : BaseFragment(), KodeinAware, HistoryListener {
    override val kodein: Kodein by kodein()
    private val ticketViewModelFactory: TicketViewModelFactory by instance()

    private var _binding: FragmentHistoryTripBinding? = null
    /**
     * Throws if read outside the view's lifetime, which is why the asynchronous callbacks test
     * _binding instead.
     */
    private val binding get() = _binding!!
    private lateinit var historyTripAdapter: HistoryAdapter
    private lateinit var ticketViewModel: TicketViewModel
    /**
     * Taken from the latest response; while it is null the scroll listener requests nothing.
     */
    private var nextPageUrl: String? = null
    /**
     * Set by the scroll listener and cleared in onHistoryLoadedMore and onFailure.
     */
    private var isLoadingMore = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHistoryTripBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so that callbacks arriving after destruction return early
        // instead of touching dead views.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        setupAnim()
        // Runs on each resume, so coming back from the detail screen reloads page one and replaces
        // the adapter's rows.
        getHistory(ServerUrl.of("https://bus.example/api/ticket/history"))
    }

    override fun onStartProgress() {
        _binding?.cardViewLoading?.visible()
    }

    override fun onStopProgress() {
        _binding?.cardViewLoading?.gone()
    }

    override fun onHistoryLoaded(response: HistoryTripResponse) {
        // A response can arrive after onDestroyView has run.
        if (_binding == null) return
        val list = response.data
        if (list != null && list.isNotEmpty()) {
            Log.d("DEBUG", "DATA TRIP ORI ${list.size}")
            hideEmptyHistory()
            // One entry per order, keeping the order in which tickets arrived
            val orderedDataHistoryMap = list.groupByTo(LinkedHashMap()) {
                // Every ticket must carry orderId, createdAt and ticketStatusName, or the !!
                // throws; missing place names become "---".
                HistoryTripItem(
                    it.orderId!!,
                    it.createdAt!!, it.fromName ?: "---",
                    it.destinationName ?: "---",
                    it.ticketStatusName!!
                )
            }

            val historyList = orderedDataHistoryMap.keys.toMutableList()
            Log.d("DEBUG", "DATA TRIP FILTER: ${historyList.size}")
            // The raw tickets go along with the rows so a tap can later find every ticket of its
            // order.
            historyTripAdapter.setData(historyList, response.data)
            nextPageUrl = response.nextPageUrl

        } else {
            showEmptyHistory()
        }
    }

    override fun onHistoryLoadedMore(response: HistoryTripResponse) {
        // Cleared before the binding check so that a response arriving after the view is gone
        // cannot leave the flag set.
        isLoadingMore = false
        if (_binding == null) return
        val list = response.data
        if (list != null && list.isNotEmpty()) {
            Log.d("DEBUG", "DATA TRIP MORE ORI ${list.size}")
            hideEmptyHistory()
            val orderedDataHistoryMap = list.groupByTo(LinkedHashMap()) {
                HistoryTripItem(
                    it.orderId!!,
                    it.createdAt!!, it.fromName ?: "---",
                    it.destinationName ?: "---",
                    it.ticketStatusName!!
                )
            }

            val historyList = orderedDataHistoryMap.keys.toMutableList()
            Log.d("DEBUG", "DATA TRIP MORE FILTER: ${historyList.size}")
            // Appends to the rows already shown; grouping only covers the tickets in this page.
            historyTripAdapter.addRange(historyList, response.data)
            nextPageUrl = response.nextPageUrl

        } else if (historyTripAdapter.getData().isEmpty()) {
            showEmptyHistory()
        }
    }

    override fun onFailure(message: String) {
        // Any failure, first page or later, clears the load-more guard so scrolling can request
        // again.
        isLoadingMore = false
        showAlert(childFragmentManager, "failed", message) {}
    }

    private fun initViews() {
        ticketViewModel =
            ViewModelProvider(this, ticketViewModelFactory).get(TicketViewModel::class.java)
        ticketViewModel.historyListener = this

        // Reads the adapter's data at tap time, so rows added by later pages are found too.
        historyTripAdapter = HistoryAdapter { _, orderId ->
            getDetailHistory(orderId, historyTripAdapter.getData())
        }

        binding.recyclerViewHistory.apply {
            adapter = historyTripAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val url = nextPageUrl
                    // canScrollVertically(1) is false once the list cannot move further down,
                    // meaning the last row is in view.
                    if (!recyclerView.canScrollVertically(1) && url != null && !isLoadingMore) {
                        isLoadingMore = true
                        getHistoryLoadMore(url)
                    }
                }
            })
        }
    }

    /**
     * Builds the detail summary from the first ticket of the order, e.g. three tickets priced
     * 50000 give a count of 3 and a total of "150000".
     */
    private fun getDetailHistory(orderId: Int, historyList: List<DataItemTripHistory>) {
        val detailHistoryList = historyList.filter {
            it.orderId == orderId
        }

        try {
            if (detailHistoryList.isNotEmpty()) {
                val createdAt = detailHistoryList[0].createdAt
                val orderIdData = detailHistoryList[0].orderId
                // Passes the order id as text to createAtToNoTransaction together with createdAt;
                // a null createdAt leaves "--" as the transaction number.
                val transactionNo = createdAt?.createAtToNoTransaction("$orderIdData")
                val totalPrice: Int = detailHistoryList.size * detailHistoryList[0].ticketPrice!!

                val historyItemDetail = HistoryItemDetail(
                    createdAt ?: "---",
                    transactionNo ?: "--",
                    detailHistoryList[0].fromName ?: "---",
                    detailHistoryList[0].destinationName ?: "---",
                    "---",
                    "---",
                    detailHistoryList.size,
                    totalPrice.toString(),
                    detailHistoryList[0].paymentMethod!!
                )
                requireActivity().startActivity<DetailHistoryActivity>(
                    "history_item_detail" to historyItemDetail,
                    "ticket_data_history" to detailHistoryList,
                    "ticket_type" to detailHistoryList[0].ticketType
                )
            }
        } catch (e: Exception) {
            // A missing ticketPrice or paymentMethod throws inside the try block, so the tap only
            // logs the error and opens nothing.
            Log.e("ERROR", "$e")
        }
    }

    private fun getHistory(url: String) {
        // Falls back to an empty token when none is stored.
        val token = getPrefs().getString("token", "")!!
        ticketViewModel.getHistory(url, token)
    }

    private fun getHistoryLoadMore(url: String) {
        val token = getPrefs().getString("token", "")!!
        ticketViewModel.getHistoryLoadMore(url, token)
    }

    private fun showEmptyHistory() {
        binding.recyclerViewHistory.gone()
        binding.textViewEmptyHistoryTrip.visible()
    }

    private fun hideEmptyHistory() {
        binding.recyclerViewHistory.visible()
        binding.textViewEmptyHistoryTrip.gone()
    }

    /**
     * Played on every resume, before the first page is requested again.
     */
    private fun setupAnim() {
        binding.recyclerViewHistory.fadeIn(3)
    }
}
