/*
 * Runs the home screen. On create it inflates the binding, registers this activity as listener on
 * each remote view model, seeds and draws the bottom menu, and then checks GPS and remote config.
 * On each resume it refreshes the profile, the wallet and the history badge. Remote results come
 * back through the listener callbacks, which fill the sliders, the wallet texts and the badge or
 * open other screens. The bottom menu keeps four slots in Caches and the remaining menus in Room
 * through OtherMenuViewModel, and the editable and emptySlot fields decide which taps move a menu
 * between them.
 */
package com.welsarix.bts.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.welsarix.bts.R
import com.welsarix.bts.adapter.BannerSliderAdapter
import com.welsarix.bts.adapter.NewsSliderAdapter
import com.welsarix.bts.adapter.OtherMenuAdapter
import com.welsarix.bts.config.AppConfig
import com.welsarix.bts.data.local.Caches
import com.welsarix.bts.data.local.db.model.OtherMenu
import com.welsarix.bts.data.local.sharedpreferences.getPrefs
import com.welsarix.bts.data.local.sharedpreferences.putAny
import com.welsarix.bts.data.remote.banner.BannerListener
import com.welsarix.bts.data.remote.banner.BannerResponse
import com.welsarix.bts.data.remote.banner.BannerViewModel
import com.welsarix.bts.data.remote.callcenter.CallCenter
import com.welsarix.bts.data.remote.mapnetwork.MapNetworkListener
import com.welsarix.bts.data.remote.mapnetwork.MapNetworkResponse
import com.welsarix.bts.data.remote.mapnetwork.MapNetworkViewModel
import com.welsarix.bts.data.remote.news.NewsListener
import com.welsarix.bts.data.remote.news.NewsResponse
import com.welsarix.bts.data.remote.news.NewsViewModel
import com.welsarix.bts.data.remote.point.PointRegisterResponse
import com.welsarix.bts.data.remote.point.PointViewModel
import com.welsarix.bts.data.remote.point.RegisterPointListener
import com.welsarix.bts.data.remote.ticket.HistoryTransactionListener
import com.welsarix.bts.data.remote.ticket.HistoryTransactionResponse
import com.welsarix.bts.data.remote.ticket.ReadHistoryResponse
import com.welsarix.bts.data.remote.ticket.TicketViewModel
import com.welsarix.bts.data.remote.user.User
import com.welsarix.bts.data.remote.wallet.FinPayGetBalanceResponse
import com.welsarix.bts.data.remote.wallet.FinPayListener
import com.welsarix.bts.data.remote.wallet.FinPayViewModel
import com.welsarix.bts.data.remote.wallet.kaspro.ActivateKasproResponse
import com.welsarix.bts.data.remote.wallet.kaspro.DetailKasproResponse
import com.welsarix.bts.data.remote.wallet.kaspro.KasproListener
import com.welsarix.bts.data.remote.wallet.kaspro.KasproViewModel
import com.welsarix.bts.config.ServerUrl
import com.welsarix.bts.databinding.ActivityMainBinding
import com.welsarix.bts.databinding.LayoutDialogNewFeatureQrBinding
import com.welsarix.bts.ui.alert.BottomSheetCallCenter
import com.welsarix.bts.ui.alert.DialogShowActivatePoinTeman
import com.welsarix.bts.ui.auth.signin.SignInActivity
import com.welsarix.bts.ui.banner.BannerViewActivity
import com.welsarix.bts.ui.city.SelectCityActivity
import com.welsarix.bts.ui.findplace.SearchPlaceActivity
import com.welsarix.bts.ui.history.HistoryActivity
import com.welsarix.bts.ui.mapnetwork.ShowMapNetworkActivity
import com.welsarix.bts.ui.news.DetailNewsActivity
import com.welsarix.bts.ui.news.NewsActivity
import com.welsarix.bts.ui.orderticket.OrderPaymentMethodActivity
import com.welsarix.bts.ui.pointeman.PoinTemanMainActivity
import com.welsarix.bts.ui.schedule.SelectRouteActivity
import com.welsarix.bts.ui.settings.SettingsActivity
import com.welsarix.bts.ui.wallet.ActivationFinPayActivity
import com.welsarix.bts.ui.wallet.TopUpFinpayActivity
import com.welsarix.bts.utils.currencyFormat
import com.welsarix.bts.utils.getMenuIcon
import com.welsarix.bts.utils.gone
import com.welsarix.bts.utils.loadProfile
import com.welsarix.bts.utils.visible
import com.core.lib.utils.map.MapUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.Instance
import org.kodein.di.TT
import org.kodein.di.android.kodein

/**
 * Home: greeting, city, wallet, Poin Teman, sliders and the editable bottom menu of four slots
 * plus the "more menu" kept in Room.
 */
class MainActivity : BaseActivity(), KodeinAware, BannerListener, NewsListener, MapNetworkListener,
    KasproListener, FinPayListener, RegisterPointListener, HistoryTransactionListener {

    /**
     * This is the container that the Instance delegates below resolve their factories from, each
     * on first use.
     */
    override val kodein: Kodein by kodein()

    /**
     * Lazy, so the layout is inflated on first access in onCreate; content and menu read through
     * it on every access.
     */
    val binding by lazy { ActivityMainBindingFactory(this)() as ActivityMainBinding }
    private val content get() = binding.contentMain
    private val menu get() = binding.contentBottomSheet

    /**
     * The TypeReference subclasses give TT the exact factory type to look up in the container.
     */
    private val bannerViewModelFactory by Instance(TT(BannerViewModelFactoryType()))
    private val newsViewModelFactory by Instance(TT(NewsViewModelFactoryType()))
    private val mapNetworkViewModelFactory by Instance(TT(MapNetworkViewModelFactoryType()))
    private val kasproViewModelFactory by Instance(TT(KasproViewModelFactoryType()))
    private val finPayViewModelFactory by Instance(TT(FinPayViewModelFactoryType()))
    private val pointViewModelFactory by Instance(TT(PointViewModelFactoryType()))
    private val ticketViewModelFactory by Instance(TT(TicketViewModelFactoryType()))

    /**
     * Assigned in initViews, which runs from onCreate; loadWallet in onResume calls into these
     * models, so that order must hold.
     */
    lateinit var kasproViewModel: KasproViewModel
    lateinit var pointViewModel: PointViewModel
    private lateinit var finPayViewModel: FinPayViewModel
    private lateinit var otherMenuViewModel: OtherMenuViewModel

    /**
     * Read from preferences on every access, so a sign-in or sign-out made in another activity is
     * seen at the next resume; null or empty means signed out.
     */
    private val token: String? get() = getPrefs().getString("token", "")
    private var otherMenus: List<OtherMenu> = listOf()

    /**
     * Order matters: the content view is set before initViews touches binding views, and initViews
     * assigns the lateinit view models that onResume then uses.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fadeAnimationTransition()
        setContentView(binding.root)
        initViews()
        checkGps()
        checkUpdate()
    }

    /**
     * Runs after onCreate and on every return, refreshing the profile, the wallet and the
     * unread-history badge; the history request is skipped when signed out.
     */
    override fun onResume() {
        super.onResume()
        setProfile()
        loadWallet()
        if (!token.isNullOrEmpty())
            ViewModelProvider(this, ticketViewModelFactory).get(TicketViewModel::class.java).apply {
                historyTransactionListener = this@MainActivity
                getHistoryTransaction(ServerUrl.of("https://api.example/api/history/order"), token!!)
            }
    }

    /**
     * A successful city pick rewrites the city label from the name the picker saved to
     * preferences.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SelectCityActivity.REQUEST_SELECT_CITY && resultCode == Activity.RESULT_OK)
            content.textViewSelectCity.text = getPrefs().getString("selected_city_name", "")
        // MapUtils asks for GPS through this activity (request 23); its fragment handles the answer.
        if (requestCode == 23) supportFragmentManager.fragments.lastOrNull { it is MapUtils }?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Registers this activity as listener on each view model before the first banner and news
     * requests, so their results have somewhere to land. kasproViewModel, finPayViewModel and
     * pointViewModel only get listeners here; their requests come later from loadWallet and the
     * dialog actions.
     */
    private fun initViews() {
        ViewModelProvider(this, bannerViewModelFactory).get(BannerViewModel::class.java).apply {
            bannerListener = this@MainActivity
            getBanners()
        }
        ViewModelProvider(this, newsViewModelFactory).get(NewsViewModel::class.java).apply {
            newsListener = this@MainActivity
            getNews()
        }
        kasproViewModel = ViewModelProvider(this, kasproViewModelFactory).get(KasproViewModel::class.java)
        kasproViewModel.kasproListener = this
        finPayViewModel = ViewModelProvider(this, finPayViewModelFactory).get(FinPayViewModel::class.java)
        finPayViewModel.finPayListener = this
        pointViewModel = ViewModelProvider(this, pointViewModelFactory).get(PointViewModel::class.java)
        pointViewModel.registerPointListener = this
        val mapNetworkViewModel = ViewModelProvider(this, mapNetworkViewModelFactory).get(MapNetworkViewModel::class.java)
        mapNetworkViewModel.mapNetworkListener = this

        // Uses a placeholder label when no city was ever chosen; onActivityResult uses an empty
        // default instead.
        content.textViewSelectCity.text = getPrefs().getString("selected_city_name", "Pilih Kota")
        content.layoutSelectCity.setOnClickListener {
            startActivityForResult<SelectCityActivity>(SelectCityActivity.REQUEST_SELECT_CITY)
        }
        content.imageViewProfilePhoto.setOnClickListener {
            if (token.isNullOrEmpty()) startActivity<SignInActivity>() else startActivity<SettingsActivity>()
        }
        content.textViewGreetingUser.setOnClickListener { content.imageViewProfilePhoto.performClick() }
        content.layoutFindPlace.setOnClickListener {
            // Passes -1 as the city id when no city is selected.
            startActivity<SearchPlaceActivity>(SearchPlaceActivity.CITY_ID to getPrefs().getInt("selected_city_id", -1))
        }
        content.layoutMapNetwork.setOnClickListener {
            val cityName = getPrefs().getString("selected_city_name", "")
            // Without a selected city the picker opens first; otherwise the map request runs and
            // onMapNetworkLoaded handles its result.
            if (cityName.isNullOrEmpty()) startActivityForResult<SelectCityActivity>(SelectCityActivity.REQUEST_SELECT_CITY)
            else mapNetworkViewModel.getMapNetwork(cityName)
        }
        content.layoutHistory.setOnClickListener { openHistory() }
        content.imageBadgeHistory.setOnClickListener { openHistory() }
        content.layoutPointTeman.setOnClickListener { openPoinTeman() }
        content.imageViewRefresh.setOnClickListener { loadWallet() }
        content.layoutWallet.setOnClickListener {
            if (token.isNullOrEmpty()) startActivity<SignInActivity>() else startActivity<ActivationFinPayActivity>()
        }
        content.textViewAddBalance.setOnClickListener { onAddBalanceClick() }
        menu.imageViewQrCode.setOnClickListener {
            // Signed-out users go to sign-in, and the intro dialog appears only until Caches
            // records it as shown; after that the tap goes straight to ordering.
            when {
                token.isNullOrEmpty() -> startActivity<SignInActivity>()
                Caches.isIntroNewFeatureQRShowed() -> startActivity<OrderPaymentMethodActivity>()
                else -> showNewFeatureQr()
            }
        }
        initBottomMenu()
    }

    private fun setProfile() {
        // Gson returns null for the empty default, so a missing stored user falls into the
        // signed-out greeting just as a missing token does. The photo is replaced only when the
        // user has one.
        val user = Gson().fromJson(getPrefs().getString("user_response", ""), User::class.java)
        if (token.isNullOrEmpty() || user == null) {
            content.textViewGreetingUser.text = "Hai Temanku, silahkan masuk"
            content.imageViewProfilePhoto.setImageResource(R.drawable.ic_profile)
            return
        }
        content.textViewGreetingUser.text = "Hai ${user.firstname ?: ""}"
        user.photo?.let { content.imageViewProfilePhoto.loadProfile(it) }
    }

    private fun checkGps() {
        // Only the first callback receives a result; the other two just show the alert. When GPS
        // is on, its location is saved to Caches. If checkGpsEnable returns null, no check runs.
        MapUtils.checkGpsEnable(this, { result ->
            if (result.enable) {
                binding.layoutGpsSettingAlert.root.gone()
                Caches.saveLatLng(result.latLng)
            } else binding.layoutGpsSettingAlert.root.visible()
        }, {
            binding.layoutGpsSettingAlert.root.visible()
        }, {
            binding.layoutGpsSettingAlert.root.visible()
        })?.check(this)
        // The retry button reruns the whole check and registers the callbacks again.
        binding.layoutGpsSettingAlert.buttonTryCheckGps.setOnClickListener { checkGps() }
    }

    private fun checkUpdate() {
        // The version code is boxed in an IntRef and passed to ConfigResultCallback together with
        // the remote-config defaults built from the installed version code and name.
        val versionCode = Ref.IntRef()
        @Suppress("DEPRECATION")
        versionCode.element = packageManager.getPackageInfo(packageName, 0).versionCode
        val defaults = hashMapOf<String, Any>(
            AppConfig.APP_VERSION_CODE to versionCode.element.toString(),
            AppConfig.APP_VERSION_NAME to packageManager.getPackageInfo(packageName, 0).versionName
        )
        AppConfig.getFirebaseRemoteConfig(this, defaults, ConfigResultCallback(versionCode, this))
    }

    // Wallet: a stored FinPay activation wins, otherwise the Kaspro account is shown.
    private fun loadWallet() {
        // When signed out there is no request, only a prompt text. Otherwise exactly one of the
        // two balance requests runs, and its callback fills textViewSaldo.
        if (token.isNullOrEmpty()) {
            content.textViewSaldo.text = "Masuk untuk melihat saldo"
            return
        }
        if (Caches.getFinpayEnabled()) {
            val user = Gson().fromJson(getPrefs().getString("user_response", ""), User::class.java)
            // An unknown user or phone sends an empty phone string.
            finPayViewModel.getBalance(token!!, user?.phone ?: "")
        } else kasproViewModel.detail(token!!)
    }

    private fun onAddBalanceClick() {
        // Routing depends on state: signed out goes to sign-in, a false kaspro_activated flag
        // starts activation, and only an activated wallet opens top-up. The kasproViewModel
        // callbacks below write that flag.
        when {
            token.isNullOrEmpty() -> startActivity<SignInActivity>()
            !getPrefs().getBoolean("kaspro_activated", false) -> KasproActivationAction(this, token)()
            else -> startActivity<TopUpFinpayActivity>()
        }
    }

    private fun showNewFeatureQr() {
        // The flag is saved before the dialog shows, so even a plain dismiss counts as seen. The
        // floating button forwards to the order button and shares its dismiss-then-open path.
        Caches.setIntroNewFeatureQRShow()
        val dialogBinding = LayoutDialogNewFeatureQrBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this).setView(dialogBinding.root).create()
        dialogBinding.buttonOrderNow.setOnClickListener {
            dialog.dismiss()
            startActivity<OrderPaymentMethodActivity>()
        }
        dialogBinding.fabQrCodeOrderNow.setOnClickListener { dialogBinding.buttonOrderNow.performClick() }
        dialogBinding.buttonExitFeature.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun openHistory() {
        if (token.isNullOrEmpty()) startActivity<SignInActivity>() else startActivity<HistoryActivity>()
    }

    private fun openPoinTeman() {
        if (token.isNullOrEmpty()) {
            startActivity<SignInActivity>()
            return
        }
        // A stored user_point_id opens the main points screen directly; otherwise the activation
        // dialog is shown with a listener that holds the token, the user and the dialog.
        if (!getPrefs().getString("user_point_id", "").isNullOrEmpty()) {
            startActivity<PoinTemanMainActivity>()
            return
        }
        val user = Gson().fromJson(getPrefs().getString("user_response", ""), User::class.java)
        val dialog = DialogShowActivatePoinTeman()
        dialog.setOnButtonListener(PoinTemanListener(this, token, user, dialog))
        dialog.show(supportFragmentManager, dialog::class.java.simpleName)
    }

    private fun goToMenu(title: String) {
        // Titles are matched exactly; any other title, such as the seeded first slot's "Beranda",
        // does nothing.
        when (title) {
            "Berita" -> startActivity<NewsActivity>()
            "Jadwal" -> startActivity<SelectRouteActivity>()
            "Riwayat" -> openHistory()
            "Setelan" -> if (token.isNullOrEmpty()) startActivity<SignInActivity>() else startActivity<SettingsActivity>()
            "Bantuan" -> BottomSheetCallCenter().apply {
                setData(
                    listOf(CallCenter("112", "Darurat"), CallCenter("1500-000", "Layanan Pelanggan")),
                    object : BottomSheetCallCenter.OnNumberSelected {
                        override fun selected(number: String) {
                            // ACTION_DIAL only opens the dialer with the number filled in; nothing
                            // is called automatically.
                            startActivity(Intent(Intent.ACTION_DIAL, android.net.Uri.parse("tel:$number")))
                        }
                    })
            }.show(supportFragmentManager, "call_center")
        }
    }

    // The four slots keep an OtherMenu as JSON; the rest of the menus live in Room.
    private val slots by lazy {
        // The list index is the slot number used by emptySlot and by the seeding in
        // initBottomMenu.
        listOf(
            Slot(menu.fabMenu1, menu.textViewTitleMenu1, menu.imageViewMenuBlank1, menu.imageViewMinimize1,
                { Caches.getMenuFab1() }, { Caches.saveMenuFab1(it) }, { Caches.saveTempMenu1(it) }, { Caches.saveFabMenu1Edited(it) }),
            Slot(menu.fabMenu2, menu.textViewTitleMenu2, menu.imageViewMenuBlank2, menu.imageViewMinimize2,
                { Caches.getMenuFab2() }, { Caches.saveMenuFab2(it) }, { Caches.saveTempMenu2(it) }, { Caches.saveFabMenu2Edited(it) }),
            Slot(menu.fabMenu3, menu.textViewTitleMenu3, menu.imageViewMenuBlank3, menu.imageViewMinimize3,
                { Caches.getMenuFab3() }, { Caches.saveMenuFab3(it) }, { Caches.saveTempMenu3(it) }, { Caches.saveFabMenu3Edited(it) }),
            Slot(menu.fabMenu4, menu.textViewTitleMenu4, menu.imageViewMenuBlank4, menu.imageViewMinimize4,
                { Caches.getMenuFab4() }, { Caches.saveMenuFab4(it) }, { Caches.saveTempMenu4(it) }, { Caches.saveFabMenu4Edited(it) })
        )
    }

    /**
     * Bundles one slot's views and Caches accessors so all four slots share one code path: get
     * reads the stored OtherMenu, save stores its string form, and temp and edited record per-slot
     * flags.
     */
    private class Slot(
        val fab: View, val title: androidx.appcompat.widget.AppCompatTextView, val blank: View, val minimize: View,
        val get: () -> OtherMenu, val save: (String) -> Unit, val temp: (Boolean) -> Unit, val edited: (Boolean) -> Unit
    )

    /**
     * Edit mode, toggled by buttonChangeSaveMenu; slot taps navigate only while it is false.
     */
    private var editable = false
    /**
     * Index of the slot released in edit mode, or -1 when no slot is empty; at most one slot is
     * empty at a time.
     */
    private var emptySlot = -1

    private fun initBottomMenu() {
        otherMenuViewModel = ViewModelProvider(this).get(OtherMenuViewModel::class.java)
        // The other_menu_inserted flag makes the seeding run once: four titles go into slots 0 to
        // 3 and two more go into Room as the more menu.
        if (!getPrefs().getBoolean("other_menu_inserted", false)) {
            listOf("Beranda", "Jadwal", "Riwayat", "Setelan").forEachIndexed { i, title ->
                slots[i].save(OtherMenu(null, title, "menu", title.getMenuIcon()).toString())
            }
            listOf("Berita", "Bantuan").forEach { otherMenuViewModel.insertOtherMenu(OtherMenu(null, it, "menu", it.getMenuIcon())) }
            getPrefs().putAny("other_menu_inserted", true)
        }
        slots.forEachIndexed { i, slot ->
            slot.fab.setOnClickListener { if (!editable) goToMenu(slot.get().title) }
            slot.minimize.setOnClickListener {
                // Ignored while another slot is still empty, which keeps at most one empty slot.
                // Otherwise the slot's menu is inserted into the Room list, the slot is marked
                // empty and the row is redrawn.
                if (emptySlot != -1) return@setOnClickListener
                otherMenuViewModel.insertOtherMenu(slot.get().copy(id = null))
                emptySlot = i
                Caches.saveEditableMenu(i)
                slot.temp(true)
                showSlots()
            }
        }
        menu.recyclerViewMoreMenu.layoutManager = GridLayoutManager(this, 4)
        // The observer copies each emitted list into otherMenus and rebuilds the grid, so slot
        // edits that insert or delete rows show up in it.
        otherMenuViewModel.getOtherMenu().observe(this) {
            otherMenus = it
            showMoreMenu()
        }
        menu.buttonChangeSaveMenu.setOnClickListener {
            // Leaving edit mode is refused while a slot is empty. After releasing slot 2, for
            // example, this button shows a warning until a more-menu item fills that slot.
            // Otherwise the mode flips and the labels, slots and grid are redrawn.
            if (editable && emptySlot != -1) {
                showAlert("warning", "Pilih menu untuk mengisi tempat yang kosong", InitViewsAction3Warning)
                return@setOnClickListener
            }
            editable = !editable
            Caches.saveEditableMenu(editable)
            menu.buttonChangeSaveMenu.text = if (editable) "Simpan Menu" else "Ubah Menu"
            menu.textViewEditableMessageMenu.text =
                if (editable) "Tekan - untuk melepas menu, lalu pilih menu pengganti" else "Menu lainnya"
            menu.textViewEditableMessageMenu.visibility = if (editable) View.VISIBLE else View.GONE
            showSlots()
            showMoreMenu()
        }
        showSlots()
    }

    private fun showSlots() {
        slots.forEachIndexed { i, slot ->
            val blank = i == emptySlot
            // The empty slot's fab is INVISIBLE rather than GONE, so it keeps its place in the row
            // while the blank placeholder shows. Minimize buttons appear only on filled slots in
            // edit mode.
            slot.fab.visibility = if (blank) View.INVISIBLE else View.VISIBLE
            slot.blank.visibility = if (blank) View.VISIBLE else View.GONE
            slot.minimize.visibility = if (editable && !blank) View.VISIBLE else View.GONE
            if (!blank) {
                val item = slot.get()
                slot.title.text = item.title
                (slot.fab as com.google.android.material.floatingactionbutton.FloatingActionButton).setImageResource(item.title.getMenuIcon())
            } else slot.title.text = ""
        }
    }

    private fun showMoreMenu() {
        // The adapter is rebuilt on each call so that it captures the current editable value. In
        // edit mode a tap acts only when a slot is empty: the item is stored in that slot, its
        // flags are set and it is deleted from Room. With no empty slot the tap does nothing.
        menu.recyclerViewMoreMenu.adapter = OtherMenuAdapter(otherMenus, editable) { otherMenu, _ ->
            when {
                !editable -> goToMenu(otherMenu.title)
                emptySlot != -1 -> {
                    val slot = slots[emptySlot]
                    slot.save(otherMenu.copy(id = null).toString())
                    slot.temp(false)
                    slot.edited(true)
                    Caches.setHasEdited(true)
                    otherMenuViewModel.deleteOtherMenu(otherMenu)
                    emptySlot = -1
                    showSlots()
                }
            }
        }
    }

    override fun onBannersLoaded(response: BannerResponse) {
        // A null banner list shows an empty slider.
        val banners = response.banners ?: listOf()
        content.viewPagerSliderBanner.adapter = BannerSliderAdapter(banners) {
            startActivity<BannerViewActivity>(
                BannerViewActivity.BANNER_IMAGE_URL to it.img,
                BannerViewActivity.BANNER_DESCRIPTION to it.description
            )
        }
        // The empty configurator just links the dot indicator to the pager's pages.
        TabLayoutMediator(content.indicatorBannerSlider.dotIndicator, content.viewPagerSliderBanner) { _, _ -> }.attach()
    }

    override fun onNewsLoaded(response: NewsResponse) {
        content.viewPagerSliderNews.adapter = NewsSliderAdapter(response.news ?: listOf()) {
            startActivity<DetailNewsActivity>(DetailNewsActivity.NEWS_ID to it.id)
        }
        TabLayoutMediator(content.indicatorNewsSlider.dotIndicator, content.viewPagerSliderNews) { _, _ -> }.attach()
    }

    override fun onMapNetworkLoaded(mapNetworkResponse: MapNetworkResponse) {
        val cityName = getPrefs().getString("selected_city_name", "")
        // Prefers the entry for the selected city and falls back to the first entry, so the
        // warning shows only for a null or empty list.
        val item = mapNetworkResponse.petaJaringan?.firstOrNull { it.cityName == cityName }
            ?: mapNetworkResponse.petaJaringan?.firstOrNull()
        if (item == null) {
            showAlert("warning", "Peta jaringan belum tersedia", GetResultMapNetworkAction)
            return
        }
        startActivity<ShowMapNetworkActivity>(ShowMapNetworkActivity.MAP_NETWORK_IMG_URL to item.petaJaringan)
    }

    override fun onDetailLoaded(response: DetailKasproResponse) {
        // Any successful detail marks the wallet activated, which onAddBalanceClick reads; a null
        // balance shows as 0.
        getPrefs().putAny("kaspro_activated", true)
        content.imageViewLogoKaspro.setImageResource(R.drawable.kaspro)
        content.textViewSaldo.text = "Rp ${(response.data?.balance ?: 0).currencyFormat()}"
        content.textViewAddBalance.text = "Isi Saldo"
    }

    override fun onActivate(response: ActivateKasproResponse) {
        getPrefs().putAny("kaspro_activated", true)
        showAlert("success", response.message ?: "Aktivasi berhasil", OnActivateAction1)
        // Reloads the detail so the balance appears after activation.
        kasproViewModel.detail(token!!)
    }

    override fun onKasproFailure(message: String) {
        // A failure marks the wallet not activated, so the next add-balance tap starts activation.
        getPrefs().putAny("kaspro_activated", false)
        content.textViewSaldo.text = "Dompet belum aktif"
        content.textViewAddBalance.text = "Aktivasi"
    }

    override fun onActivated(response: FinPayGetBalanceResponse) {
        content.imageViewLogoKaspro.setImageResource(R.drawable.ic_finpay)
        // custBalance arrives as a string and is parsed to Int before formatting; a null value
        // shows 0.
        content.textViewSaldo.text = "Rp ${(response.data?.custBalance ?: "0").toInt().currencyFormat()}"
        content.textViewAddBalance.text = "Isi Saldo"
    }

    override fun onUnregister() {
        // Clearing the flag makes loadWallet take the kasproViewModel branch on this reload.
        Caches.setFinPayEnabled(false)
        loadWallet()
    }

    override fun onSuccess(response: PointRegisterResponse) {
        // The returned point id is cached only when the response has one.
        response.data?.userPointId?.let { Caches.saveUserPointId(it) }
        showAlert("success", response.message ?: "Poin Teman aktif", PoinTemanAction2)
    }

    override fun onHistoryTransactionLoaded(response: HistoryTransactionResponse) {
        // Counts entries whose notifRead is exactly false; null entries and null flags are not
        // counted, and null data gives 0. For [false, true, null] the badge shows 1.
        content.imageBadgeHistory.badgeValue = response.data?.count { it?.notifRead == false } ?: 0
    }

    /**
     * History paging and read events are not used on this screen.
     */
    override fun onHistoryTransactionLoadMore(response: HistoryTransactionResponse) {}

    override fun onRead(response: ReadHistoryResponse) {}

    /**
     * Shows an error alert with the failure message from the view model.
     */
    override fun onFailure(message: String) {
        showAlert("error", message, OnFailureAction)
    }

    override fun onStartProgress() {
        // Progress from any listened view model drives the same home shimmer.
        content.shimmerHome.startShimmer()
    }

    override fun onStopProgress() {
        content.shimmerHome.stopShimmer()
    }
}

const val MY_REQUEST_UPDATE_APP = 530
