/*
 * Android Application that sets up shared app state when the process starts. It keeps a static
 * handle to itself with a context accessor, holds flags for whether the process is in the
 * foreground or background, and holds a lazily built Kodein container of data sources,
 * repositories and view-model factories. onCreate runs the one-time setup: the instance, the
 * lifecycle observer, default preferences, the Facebook SDK, the image viewer loader and one
 * ExoPlayer media cache. The companion fields are written only by onCreate and the lifecycle
 * callbacks, so readers see null until those have run.
 */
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
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication
import com.welsarix.bts.data.local.sharedpreferences.setPrefs
import com.welsarix.bts.data.remote.auth.AuthRepository
import com.welsarix.bts.data.remote.auth.AuthSource
import com.welsarix.bts.data.remote.auth.AuthViewModelFactory
import com.welsarix.bts.data.remote.banner.BannerRepository
import com.welsarix.bts.data.remote.banner.BannerSource
import com.welsarix.bts.data.remote.banner.BannerViewModelFactory
import com.welsarix.bts.data.remote.checkpoint.CheckPointRepository
import com.welsarix.bts.data.remote.checkpoint.CheckPointSource
import com.welsarix.bts.data.remote.checkpoint.CheckPointViewModelFactory
import com.welsarix.bts.data.remote.city.CityRepository
import com.welsarix.bts.data.remote.city.CitySource
import com.welsarix.bts.data.remote.city.SelectCityViewModelFactory
import com.welsarix.bts.data.remote.findplace.POIRepository
import com.welsarix.bts.data.remote.findplace.POISource
import com.welsarix.bts.data.remote.findplace.POIViewModelFactory
import com.welsarix.bts.data.remote.gobis.GobisRepository
import com.welsarix.bts.data.remote.gobis.GobisSource
import com.welsarix.bts.data.remote.gobis.GobisViewModelFactory
import com.welsarix.bts.data.remote.mapnetwork.MapNetworkRepository
import com.welsarix.bts.data.remote.mapnetwork.MapNetworkSource
import com.welsarix.bts.data.remote.mapnetwork.MapNetworkViewModelFactory
import com.welsarix.bts.data.remote.menu.MenuRepository
import com.welsarix.bts.data.remote.menu.MenuSource
import com.welsarix.bts.data.remote.menu.MenuViewModelFactory
import com.welsarix.bts.data.remote.news.NewsRepository
import com.welsarix.bts.data.remote.news.NewsSource
import com.welsarix.bts.data.remote.news.NewsViewModelFactory
import com.welsarix.bts.data.remote.point.PointRepository
import com.welsarix.bts.data.remote.point.PointSource
import com.welsarix.bts.data.remote.point.PointViewModelFactory
import com.welsarix.bts.data.remote.settings.DtrRepository
import com.welsarix.bts.data.remote.settings.DtrSource
import com.welsarix.bts.data.remote.settings.DtrViewModelFactory
import com.welsarix.bts.data.remote.settings.SettingRepository
import com.welsarix.bts.data.remote.settings.SettingSource
import com.welsarix.bts.data.remote.settings.SettingViewModelFactory
import com.welsarix.bts.data.remote.ticket.TicketRepository
import com.welsarix.bts.data.remote.ticket.TicketSource
import com.welsarix.bts.data.remote.ticket.TicketViewModelFactory
import com.welsarix.bts.data.remote.user.UserRepository
import com.welsarix.bts.data.remote.user.UserSource
import com.welsarix.bts.data.remote.user.UserViewModelFactory
import com.welsarix.bts.data.remote.wallet.FinPayRepository
import com.welsarix.bts.data.remote.wallet.FinPaySource
import com.welsarix.bts.data.remote.wallet.FinPayViewModelFactory
import com.welsarix.bts.data.remote.wallet.kaspro.KasproRepository
import com.welsarix.bts.data.remote.wallet.kaspro.KasproSource
import com.welsarix.bts.data.remote.wallet.kaspro.KasproViewModelFactory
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
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton
import java.io.File

/**
 * Being a LifecycleObserver lets onCreate register this object with ProcessLifecycleOwner, which
 * then calls the annotated ON_START and ON_STOP methods for the whole process rather than for
 * single activities.
 */
class TemanBus : MultiDexApplication(), KodeinAware, LifecycleObserver {

    companion object {

        /**
         * Process-wide media cache, assigned at most once in onCreate. It stays null before
         * onCreate and is never released here, so it lives as long as the process.
         */
        var simpleCache: SimpleCache? = null
        /**
         * Assigned only in onCreate. The setter is private, so no outside code can replace it, and
         * the getter is synchronized.
         */
        @get:Synchronized var instance: TemanBus? = null
            private set
        /**
         * Both flags are null until the first process ON_START or ON_STOP. After that they are
         * always opposites, because each callback sets both.
         */
        var isInBackground: Boolean? = null
        var isInForeground: Boolean? = null
        /**
         * The getter casts instance?.applicationContext to non-null Context. Before onCreate sets
         * instance, the value is null and the cast throws instead of returning null.
         */
        val context: Context
            get() = instance?.applicationContext as Context

        // Function form of context; the JVM name keeps it apart from context's own getter.
        @JvmName("getAppContext")
        fun getContext(): Context = context
    }

    /**
     * The block runs only on the first read of kodein, so no binding exists until something asks
     * for one. The suppression covers the unchecked casts of the binding context below.
     */
    @Suppress("UNCHECKED_CAST")
    override val kodein: LazyKodein = Kodein.lazy {
        import(androidXModule(this@TemanBus))

        // The bindings' context type is Any?; pieces typed <Any> get a cast, as they read only dkodein.
        bind<AuthSource>() with singleton { AuthSourceBinding(this) }
        // A singleton binding builds its value the first time it is requested and returns that
        // same object afterwards. Each feature's Source and Repository therefore exist once per
        // container.
        bind<AuthRepository>() with singleton { AuthRepositoryBinding(this) }
        // A provider binding runs its block on every retrieval, so each caller gets a fresh
        // view-model factory while the singletons above are shared.
        bind<AuthViewModelFactory>() with provider { AuthViewModelFactoryProvider(this as NoArgBindingKodein<Any>) }
        // Casts here and below follow the same pattern. Singleton blocks get
        // NoArgSimpleBindingKodein<Any> and provider blocks get NoArgBindingKodein<Any>, matching
        // the receiver each builder is given.
        bind<BannerSource>() with singleton { BannerSourceBinding(this as NoArgSimpleBindingKodein<Any>) }
        bind<BannerRepository>() with singleton { BannerRepositoryBinding(this as NoArgSimpleBindingKodein<Any>) }
        bind<BannerViewModelFactory>() with provider { BannerViewModelFactoryBinding(this as NoArgBindingKodein<Any>) }
        bind<CheckPointSource>() with singleton { CheckPointSourceSingleton(this as NoArgSimpleBindingKodein<Any>) }
        bind<CheckPointRepository>() with singleton { CheckPointRepositorySingleton(this as NoArgSimpleBindingKodein<Any>) }
        bind<CheckPointViewModelFactory>() with provider { CheckPointViewModelFactoryProvider(this as NoArgBindingKodein<Any>) }
        bind<CitySource>() with singleton { CitySourceBinding(this) }
        bind<CityRepository>() with singleton { CityRepositoryBinding(this) }
        bind<SelectCityViewModelFactory>() with provider { SelectCityViewModelFactoryProvider(this as NoArgBindingKodein<Any>) }
        bind<DtrSource>() with singleton { DtrSourceSingleton(this as NoArgSimpleBindingKodein<Any>) }
        bind<DtrRepository>() with singleton { DtrRepositorySingleton(this as NoArgSimpleBindingKodein<Any>) }
        bind<DtrViewModelFactory>() with provider { DtrViewModelFactoryProvider(this as NoArgBindingKodein<Any>) }
        bind<FinPaySource>() with singleton { FinPaySourceSingleton(this as NoArgSimpleBindingKodein<Any>) }
        bind<FinPayRepository>() with singleton { FinPayRepositorySingleton(this as NoArgSimpleBindingKodein<Any>) }
        bind<FinPayViewModelFactory>() with provider { FinPayViewModelFactoryProvider(this as NoArgBindingKodein<Any>) }
        bind<GobisSource>() with singleton { GobisSourceBinding(this as NoArgSimpleBindingKodein<Any>) }
        bind<GobisRepository>() with singleton { GobisRepositoryBinding(this as NoArgSimpleBindingKodein<Any>) }
        bind<GobisViewModelFactory>() with provider { GobisViewModelFactoryBinding(this as NoArgBindingKodein<Any>) }
        bind<KasproSource>() with singleton { KasproSourceBinding(this as NoArgSimpleBindingKodein<Any>) }
        bind<KasproRepository>() with singleton { KasproRepositoryBinding(this as NoArgSimpleBindingKodein<Any>) }
        bind<KasproViewModelFactory>() with provider { KasproViewModelFactoryBinding(this as NoArgBindingKodein<Any>) }
        bind<MapNetworkSource>() with singleton { MapNetworkSourceBinding(this) }
        bind<MapNetworkRepository>() with singleton { MapNetworkRepositoryBinding(this) }
        // Unlike most provider entries, this one and the Menu, Setting and User factories pass the
        // receiver without a cast.
        bind<MapNetworkViewModelFactory>() with provider { MapNetworkViewModelFactoryBinding(this) }
        bind<MenuSource>() with singleton { MenuSourceBinding(this) }
        bind<MenuRepository>() with singleton { MenuRepositoryBinding(this) }
        bind<MenuViewModelFactory>() with provider { MenuViewModelFactoryBinding(this) }
        bind<NewsSource>() with singleton { NewsSourceBinding(this as NoArgSimpleBindingKodein<Any>) }
        bind<NewsRepository>() with singleton { NewsRepositoryBinding(this as NoArgSimpleBindingKodein<Any>) }
        bind<NewsViewModelFactory>() with provider { NewsViewModelFactoryBinding(this as NoArgBindingKodein<Any>) }
        bind<POISource>() with singleton { PoiSourceSingleton(this as NoArgSimpleBindingKodein<Any>) }
        bind<POIRepository>() with singleton { PoiRepositorySingleton(this as NoArgSimpleBindingKodein<Any>) }
        bind<POIViewModelFactory>() with provider { PoiViewModelFactoryProvider(this as NoArgBindingKodein<Any>) }
        bind<PointSource>() with singleton { PointSourceBinding(this as NoArgSimpleBindingKodein<Any>) }
        bind<PointRepository>() with singleton { PointRepositoryBinding(this as NoArgSimpleBindingKodein<Any>) }
        bind<PointViewModelFactory>() with provider { PointViewModelFactoryBinding(this as NoArgBindingKodein<Any>) }
        bind<SettingSource>() with singleton { SettingSourceBinding(this) }
        bind<SettingRepository>() with singleton { SettingRepositoryBinding(this) }
        bind<SettingViewModelFactory>() with provider { SettingViewModelFactoryBinding(this) }
        bind<TicketSource>() with singleton { TicketSourceSingleton(this as NoArgSimpleBindingKodein<Any>) }
        bind<TicketRepository>() with singleton { TicketRepositorySingleton(this as NoArgSimpleBindingKodein<Any>) }
        bind<TicketViewModelFactory>() with provider { TicketViewModelFactoryBinding(this as NoArgBindingKodein<Any>) }
        bind<UserSource>() with singleton { UserSourceBinding(this) }
        bind<UserRepository>() with singleton { UserRepositoryBinding(this) }
        bind<UserViewModelFactory>() with provider { UserViewModelFactoryBinding(this) }
    }

    /**
     * Order matters here: instance is set before anything else, so TemanBus.context is usable by
     * every later step and by code they trigger.
     */
    override fun onCreate() {
        super.onCreate()

        instance = this
        // After this call, ON_START and ON_STOP for the process reach onAppInForeground and
        // onAppInBackground. Until the first event, both flags remain null.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // The default shared preferences for this context are handed to the setPrefs extension
        // once at start-up.
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        preferences.setPrefs()
        FacebookSdk.getClientToken()

        // The Facebook SDK is initialized with the application context, not the Application object
        // itself.
        FacebookSdk.sdkInitialize(this.applicationContext)

        // BigImageViewer gets a Glide-backed loader once for the process, and its views depend on
        // that loader being in place.
        BigImageViewer.initialize(GlideImageLoader.with(applicationContext))

        // 90 MB media cache
        val cacheEvictor = LeastRecentlyUsedCacheEvictor(94371840L)
        // The database provider stores the cache's index in the app database, while the media
        // itself goes under cacheDir/media. The evictor's limit of 94371840 bytes is 90 × 1024 ×
        // 1024, and least recently used content is removed once that size is passed.
        val exoPlayerDatabaseProvider: DatabaseProvider = ExoDatabaseProvider(this)
        // The guard keeps one cache per process; ExoPlayer's SimpleCache locks its folder, so a
        // second instance on its folder would throw.
        if (simpleCache == null)
            simpleCache = SimpleCache(File(cacheDir, "media"), cacheEvictor, exoPlayerDatabaseProvider)
    }

    /**
     * ProcessLifecycleOwner sends ON_STOP after the last activity of the process has stopped, with
     * a short delay so that configuration changes do not count as leaving the app.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppInBackground() {
        // Both flags are written together, so readers never see them agree.
        isInBackground = true
        isInForeground = false
    }

    /**
     * ON_START arrives when the first activity of the process starts, including on return from the
     * background.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppInForeground() {
        // This mirrors onAppInBackground, so the two flags stay complementary.
        isInBackground = false
        isInForeground = true
    }

    /**
     * Builds a big-picture notification with the given title and expanded text; tapping it
     * launches MainActivity through a PendingIntent. It uses TemanBus.context, so it needs
     * onCreate to have set instance.
     */
    private fun showNotificationPromo(titleNotification: String, bodyNotification: String){
        val intent : Intent = Intent(TemanBus.context, MainActivity::class.java)

        // FLAG_IMMUTABLE exists only from API 23 (M), so older devices fall back to
        // FLAG_CANCEL_CURRENT. Newer Android versions require a mutability flag on a
        // PendingIntent, which the API 23+ branch supplies.
        val flag : Int = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_CANCEL_CURRENT)

        Notify.with(TemanBus.context)
            .meta {
                // The request code is fixed at 0. A second call with an equal MainActivity intent
                // on API 23+ gets back the existing matching PendingIntent, while below API 23
                // FLAG_CANCEL_CURRENT cancels it and creates a new one.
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
