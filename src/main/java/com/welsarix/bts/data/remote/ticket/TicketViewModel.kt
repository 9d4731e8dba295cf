/*
 * Runs ticket-related network requests (order, payment, check-in, prices, trip and transaction
 * history, payment status, read marking) and reports each outcome to listener objects held as
 * fields. Each public method first checks connectivity through NetworkUtil. When online, it
 * signals start of progress, subscribes to the matching repository Observable and forwards the
 * emitted response. Completion or error ends the progress signal, and an error also sends a
 * failure message. The view layer must assign the relevant listener before calling a method, or
 * that method's notifications are dropped by the safe calls.
 */
package com.welsarix.bts.data.remote.ticket

import androidx.lifecycle.ViewModel
import com.welsarix.bts.R
import com.welsarix.bts.app.TemanBus
import com.welsarix.bts.utils.NetworkUtil
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Holds no request state of its own; all results leave through the nullable listener fields, so
 * one instance can serve several screens that each set only the listener they need.
 */
class TicketViewModel(private val repository: TicketRepository) : ViewModel(){

    /**
     * Shared by order and payment, which use separate start and stop progress callbacks on it so
     * the two flows can be shown independently.
     */
    var orderTicketListener: OrderTicketListener? = null
    var checkInListener: CheckInListener? = null
    var ticketPriceListener: TicketPriceListener? = null
    var historyListener: HistoryListener? = null
    /**
     * Receives transaction pages, both load-more pages and readHistory results, so one listener
     * sees paging and read acknowledgements alike.
     */
    var historyTransactionListener: HistoryTransactionListener? = null
    var paymentStatusListener: PaymentStatusListener? = null

    /**
     * Sends the order parameters with the token and reports an OrderTicketResponse through
     * onOrderSuccess; offline calls skip the repository and report the connection message as an
     * order failure.
     */
    fun order(token: String, params: HashMap<String, String>) {
        // The !! means a null NetworkUtil instance throws here, before any listener is notified.
        if (NetworkUtil.getInstance()!!.isNetworkAvailable(TemanBus.context)){
            // Progress starts before subscribing, and every path after this calls a matching stop:
            // onComplete after a normal emission, or onError before the failure message.
            orderTicketListener?.onStartProgressOrder()
            repository.order(token, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<OrderTicketResponse> {
                    // The listener is read when the callback runs, not when the request starts, so
                    // a listener swapped or cleared mid-request gets or loses this stop signal.
                    override fun onComplete() {
                        orderTicketListener?.onStopProgressOrder()
                    }

                    // The Disposable is not kept, so this class has no way to cancel the request
                    // once it is started.
                    override fun onSubscribe(d: Disposable) { }

                    override fun onNext(t: OrderTicketResponse) { orderTicketListener?.onOrderSuccess(t) }

                    override fun onError(e: Throwable) {
                        orderTicketListener?.onStopProgressOrder()
                        // A Throwable with a null message, such as a bare exception, falls back to
                        // the fixed text "Something wrong" so the listener always receives a
                        // non-null string.
                        orderTicketListener?.onOrderFailure(e.message ?: "Something wrong")
                    }

                })
        } else {
            // Reports only failure here, with no start or stop progress call, because no request
            // was made.
            orderTicketListener?.onOrderFailure(TemanBus.context.resources.getString(R.string.no_connection_internet_message))
        }
    }

    /**
     * Uses checkInListener's generic onStartProgress/onStopProgress/onFailure names, unlike the
     * order-specific callbacks above.
     */
    fun checkIn(token: String, params: HashMap<String, String>) {
        if (NetworkUtil.getInstance()!!.isNetworkAvailable(TemanBus.context)){
            checkInListener?.onStartProgress()
            // Only observeOn is applied here, so results reach the listener on the main thread,
            // and subscription happens on whatever thread the repository Observable uses.
            repository.checkIn(token, params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<CheckInResponse> {
                    override fun onComplete() {
                        checkInListener?.onStopProgress()
                    }

                    override fun onSubscribe(d: Disposable) { }

                    override fun onNext(t: CheckInResponse) { checkInListener?.onCheckInSuccess(t) }

                    override fun onError(e: Throwable) {
                        checkInListener?.onStopProgress()
                        checkInListener?.onFailure(e.message ?: "Something wrong")
                    }

                })
        } else {
            checkInListener?.onFailure(TemanBus.context.resources.getString(R.string.no_connection_internet_message))
        }
    }

    /**
     * Pays for an existing order by id and phone number, reporting through the payment callbacks
     * of orderTicketListener rather than a separate listener.
     */
    fun payment(token: String, order_id: String, phone_number: String) {
        if (NetworkUtil.getInstance()!!.isNetworkAvailable(TemanBus.context)){
            orderTicketListener?.onStartProgressPayment()
            repository.payment(token, order_id, phone_number)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<TicketPaymentResponse> {
                    override fun onComplete() {
                        orderTicketListener?.onStopProgressPayment()
                    }

                    override fun onSubscribe(d: Disposable) { }

                    override fun onNext(t: TicketPaymentResponse) { orderTicketListener?.onPaymentSuccess(t) }

                    override fun onError(e: Throwable) {
                        orderTicketListener?.onStopProgressPayment()
                        orderTicketListener?.onPaymentFailure(e.message ?: "Something wrong")
                    }

                })
        } else {
            orderTicketListener?.onPaymentFailure(TemanBus.context.resources.getString(R.string.no_connection_internet_message))
        }
    }

    /**
     * Loads ticket prices for the token and hands the whole TicketPriceResponse to
     * onTicketPricesLoaded.
     */
    fun getPrice(token: String) {
        if (NetworkUtil.getInstance()!!.isNetworkAvailable(TemanBus.context)){
            ticketPriceListener?.onStartProgress()
            repository.getPrice(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<TicketPriceResponse> {
                    override fun onComplete() {
                        ticketPriceListener?.onStopProgress()
                    }

                    override fun onSubscribe(d: Disposable) { }

                    override fun onNext(t: TicketPriceResponse) { ticketPriceListener?.onTicketPricesLoaded(t) }

                    override fun onError(e: Throwable) {
                        ticketPriceListener?.onStopProgress()
                        ticketPriceListener?.onFailure(e.message ?: "Something wrong")
                    }

                })
        } else {
            ticketPriceListener?.onFailure(TemanBus.context.resources.getString(R.string.no_connection_internet_message))
        }
    }

    /**
     * Loads the first page of trip history from the given url; the caller chooses the url, so
     * paging is decided outside this class.
     */
    fun getHistory(url: String, token: String) {
        if (NetworkUtil.getInstance()!!.isNetworkAvailable(TemanBus.context)){
            historyListener?.onStartProgress()
            repository.getHistory(url, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<HistoryTripResponse> {
                    override fun onComplete() {
                        historyListener?.onStopProgress()
                    }

                    override fun onSubscribe(d: Disposable) { }

                    override fun onNext(t: HistoryTripResponse) { historyListener?.onHistoryLoaded(t) }

                    override fun onError(e: Throwable) {
                        historyListener?.onStopProgress()
                        historyListener?.onFailure(e.message ?: "Something wrong")
                    }

                })
        } else {
            historyListener?.onFailure(TemanBus.context.resources.getString(R.string.no_connection_internet_message))
        }
    }

    /**
     * Same request as getHistory but delivers through onHistoryLoadedMore, letting the listener
     * append instead of replace.
     */
    fun getHistoryLoadMore(url: String, token: String) {
        if (NetworkUtil.getInstance()!!.isNetworkAvailable(TemanBus.context)){
            historyListener?.onStartProgress()
            // subscribeOn after observeOn still moves the upstream work to the io scheduler, while
            // observeOn keeps delivery on the main thread.
            repository.getHistory(url, token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Observer<HistoryTripResponse> {
                    override fun onComplete() {
                        historyListener?.onStopProgress()
                    }

                    override fun onSubscribe(d: Disposable) { }

                    override fun onNext(t: HistoryTripResponse) { historyListener?.onHistoryLoadedMore(t) }

                    override fun onError(e: Throwable) {
                        historyListener?.onStopProgress()
                        historyListener?.onFailure(e.message ?: "Something wrong")
                    }

                })
        }
    }

    /**
     * Fetches a transaction history page from the caller-supplied url and passes it to
     * onHistoryTransactionLoaded.
     */
    fun getHistoryTransaction(url: String, token: String) {
        if (NetworkUtil.getInstance()!!.isNetworkAvailable(TemanBus.context)){
            historyTransactionListener?.onStartProgress()
            repository.getHistoryTransaction(url, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<HistoryTransactionResponse> {
                    override fun onComplete() {
                        historyTransactionListener?.onStopProgress()
                    }

                    override fun onSubscribe(d: Disposable) { }

                    override fun onNext(t: HistoryTransactionResponse) { historyTransactionListener?.onHistoryTransactionLoaded(t) }

                    override fun onError(e: Throwable) {
                        historyTransactionListener?.onStopProgress()
                        historyTransactionListener?.onFailure(e.message ?: "Something wrong")
                    }

                })
        }
    }

    /**
     * Differs from getHistoryTransaction only in the success callback,
     * onHistoryTransactionLoadMore, so the listener can tell a first page from an extra page.
     */
    fun getHistoryTransactionLoadMore(url: String, token: String) {
        if (NetworkUtil.getInstance()!!.isNetworkAvailable(TemanBus.context)){
            historyTransactionListener?.onStartProgress()
            repository.getHistoryTransaction(url, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<HistoryTransactionResponse> {
                    override fun onComplete() {
                        historyTransactionListener?.onStopProgress()
                    }

                    override fun onSubscribe(d: Disposable) { }

                    override fun onNext(t: HistoryTransactionResponse) { historyTransactionListener?.onHistoryTransactionLoadMore(t) }

                    override fun onError(e: Throwable) {
                        historyTransactionListener?.onStopProgress()
                        historyTransactionListener?.onFailure(e.message ?: "Something wrong")
                    }

                })
        }
    }

    /**
     * Looks up one payment's status by id and reports it to paymentStatusListener, with start and
     * stop progress around the request.
     */
    fun paymentStatus(id: String, token: String) {
        if (NetworkUtil.getInstance()!!.isNetworkAvailable(TemanBus.context)){
            paymentStatusListener?.onStartProgress()
            repository.paymentStatus(id, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<PaymentStatusResponse> {
                    override fun onComplete() {
                        paymentStatusListener?.onStopProgress()
                    }

                    override fun onSubscribe(d: Disposable) { }

                    override fun onNext(t: PaymentStatusResponse) { paymentStatusListener?.onPaymentStatusLoaded(t) }

                    override fun onError(e: Throwable) {
                        paymentStatusListener?.onStopProgress()
                        paymentStatusListener?.onFailure(e.message ?: "Something wrong")
                    }

                })
        }
    }

    /**
     * Marks history as read, either the entry with this id or everything when readAll is true, as
     * passed to the repository; it sends no progress signals.
     */
    fun readHistory(id: Int, readAll: Boolean, token: String) {
        if (NetworkUtil.getInstance()!!.isNetworkAvailable(TemanBus.context)){
            repository.readHistory(id, readAll, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ReadHistoryResponse> {
                    // Left empty because no progress indicator was started for this request.
                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) { }

                    override fun onNext(t: ReadHistoryResponse) {
                        // The read acknowledgement goes to historyTransactionListener, not
                        // historyListener, so a screen showing only trip history will not receive
                        // it.
                        historyTransactionListener?.onRead(t)
                    }

                    override fun onError(e: Throwable) {
                        // Failures share onFailure with transaction loading, so the listener
                        // cannot tell a failed read mark from a failed page load by callback
                        // alone.
                        historyTransactionListener?.onFailure(e.message ?: "Something wrong")
                    }

                })
        }
    }
}
