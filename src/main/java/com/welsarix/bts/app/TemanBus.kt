package com.welsarix.bts.app

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.preference.PreferenceManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.multidex.MultiDexApplication
import com.welsarix.bts.data.local.sharedpreferences.setPrefs
import com.welsarix.bts.ui.MainActivity
import com.facebook.FacebookSdk
import com.github.piasy.biv.BigImageViewer
import com.github.piasy.biv.loader.glide.GlideImageLoader
import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import io.karn.notify.Notify
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.LazyKodein
import org.kodein.di.android.x.androidXModule
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

class TemanBus : MultiDexApplication(), KodeinAware, LifecycleObserver {

    companion object {

        var simpleCache: SimpleCache? = null
        /**
         * Set only in onCreate, so it stays null until the application object has been created.
         */
        @get:Synchronized var instance: TemanBus? = null
            private set
        /**
         * Null until the first ON_START or ON_STOP event, and then always the opposite of
         * isInForeground.
         */
        var isInBackground: Boolean? = null
        var isInForeground: Boolean? = null
        /**
         * The non-null cast throws if read before onCreate has set instance, so nothing may use
         * this earlier in process start-up.
         */
        val context: Context
            get() = instance?.applicationContext as Context
    }

    /**
     * Bindings are built on first access to kodein, not at start-up; singleton gives one shared
     * instance, provider a new one per retrieval.
     */
    override val kodein: LazyKodein = Kodein.lazy {
        import(androidXModule(this@TemanBus))

        bind<LocationManager>() with singleton { LocationManager(instance()) }
        bind<ResourceProvider>() with singleton { ResourceProvider() }
        bind<CustomResourceProvider>() with provider { CustomResourceProvider(instance()) }

        bind<GoogleMapRepository>() with singleton { GoogleMapRepository() }
        bind<RoutesRepository>() with singleton { RoutesRepository() }
        bind<StopsRepository>() with provider { StopsRepository() }
        bind<RouteBusesRepository>() with singleton { RouteBusesRepository() }
        bind<LiveBusesRepository>() with singleton { LiveBusesRepository() }

        bind<SchoolRepository>() with provider { SchoolRepository() }
        bind<ApproveEmailRepository>() with singleton { ApproveEmailRepository() }
        bind<BannerRepository>() with singleton { BannerRepository() }
        bind<UserRepository>() with provider { UserRepository() }
        bind<PayTmRepository>() with singleton { PayTmRepository() }
        bind<BookTicketRepository>() with singleton { BookTicketRepository() }
        bind<AddNameRepository>() with provider { AddNameRepository() }
        bind<RegisterSchoolRepository>() with singleton { RegisterSchoolRepository() }
        bind<VendorRoutesRepositoryRepository>() with singleton { VendorRoutesRepositoryRepository() }
        bind<RegisterVendorRepository>() with provider { RegisterVendorRepository() }
        bind<LoginRepository>() with singleton { LoginRepository() }
        bind<NotificationRepository>() with singleton { NotificationRepository() }
        bind<TicketRepository>() with provider { TicketRepository() }
        bind<SubscriptionRepository>() with singleton { SubscriptionRepository() }
        bind<UserSubscriptionRepository>() with singleton { UserSubscriptionRepository() }
        bind<UserBudgetReminderRepository>() with provider { UserBudgetReminderRepository() }
        bind<PromoRepository>() with singleton { PromoRepository() }
        bind<InAppPurchaseRepository>() with singleton { InAppPurchaseRepository() }
        bind<StudentRepository>() with provider { StudentRepository() }
        bind<ListRegisterSchoolRepository>() with singleton { ListRegisterSchoolRepository() }
        bind<ListVendorRoutesRepository>() with singleton { ListVendorRoutesRepository() }
        bind<ListEnrollmentRepository>() with provider { ListEnrollmentRepository() }
        bind<LeaveRepository>() with singleton { LeaveRepository() }
        bind<LeaveListRepository>() with singleton { LeaveListRepository() }
        bind<WalletRepository>() with provider { WalletRepository() }
        bind<TransactionHistoryRepository>() with singleton { TransactionHistoryRepository() }
        bind<ScannerHistoryRepository>() with singleton { ScannerHistoryRepository() }
        bind<BookRouteRepository>() with provider { BookRouteRepository() }
        bind<RegisterBookRouteRepository>() with singleton { RegisterBookRouteRepository() }
        bind<ListBookRouteRepository>() with singleton { ListBookRouteRepository() }
        bind<NotificationPagingSource>() with provider { NotificationPagingSource() }

        bind<CreatePassword>() with singleton { CreatePassword() }
        bind<LoginViewModel>() with singleton { LoginViewModel() }
        bind<RegisterViewModel>() with provider { RegisterViewModel() }

        bind<RouteViewModel>() with singleton { RouteViewModel() }
        bind<BusStopViewModel>() with singleton { BusStopViewModel() }
        bind<ProfileViewModel>() with provider { ProfileViewModel() }
        bind<TimelineViewModel>() with singleton { TimelineViewModel() }
        bind<BookRouteViewModel>() with singleton { BookRouteViewModel() }
        bind<BookTicketViewModel>() with provider { BookTicketViewModel() }
    }

    override fun onCreate() {
        super.onCreate()

        // Assigned first, so the code below and the notification code can reach context.
        instance = this
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        preferences.setPrefs()
        FacebookSdk.getClientToken()

        FacebookSdk.sdkInitialize(this.applicationContext)

        BigImageViewer.initialize(GlideImageLoader.with(applicationContext))

        // 90 MB media cache
        val cacheEvictor = LeastRecentlyUsedCacheEvictor(94371840L)
        // The evictor's limit is 90 × 1024 × 1024 = 94371840 bytes; least recently used entries
        // are dropped once it is passed.
        val exoPlayerDatabaseProvider: DatabaseProvider = ExoDatabaseProvider(this)
        // The guard keeps one cache per process; ExoPlayer's SimpleCache locks its folder, so a
        // second instance on cacheDir would throw.
        if (simpleCache == null)
            simpleCache = SimpleCache(cacheDir, cacheEvictor, exoPlayerDatabaseProvider)
    }

    /**
     * ON_STOP marks the app as in the background.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppInBackground() {
        isInBackground = true
        isInForeground = false
    }

    /**
     * ON_START marks the app as in the foreground, undoing what ON_STOP set.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppInForeground() {
        isInBackground = false
        isInForeground = true
    }

    private fun showNotificationPromo(titleNotification: String, bodyNotification: String){
        val intent : Intent = Intent(TemanBus.context, MainActivity::class.java)

        // FLAG_IMMUTABLE exists only from API 23 (M); older devices use FLAG_CANCEL_CURRENT, which
        // replaces any earlier PendingIntent with the same target and request code.
        val flag : Int = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_CANCEL_CURRENT)

        Notify.with(TemanBus.context)
            .meta {
                // Request code 0 and the same target intent mean every promo notification shares
                // one PendingIntent.
                clickIntent = PendingIntent.getActivity(TemanBus.context, 0, intent, flag)
            }
            .asBigPicture {
                title = titleNotification
                expandedText = bodyNotification
            }
            .show()
    }

    private fun initCubeacon() {
    }

    private fun connectCubeacon() {
    }
}
