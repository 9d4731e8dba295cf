/*
 * Checks the application's startup wiring: the TemanBus application that Robolectric creates
 * builds a Kodein container and points the shared preference helpers at the default preferences.
 * The first test asks the container for each screen's ViewModelProvider.Factory and has each one
 * create its own ViewModel class. A missing binding, or a factory dependency that cannot be
 * resolved, fails that test. The second test writes through the prefs helpers and Caches and reads
 * the values back.
 */
package com.welsarix.bts.app

import android.preference.PreferenceManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welsarix.bts.data.local.Caches
import com.welsarix.bts.data.local.sharedpreferences.getPrefs
import com.welsarix.bts.data.local.sharedpreferences.prefs
import com.welsarix.bts.data.local.sharedpreferences.putAny
import com.welsarix.bts.data.remote.auth.AuthViewModel
import com.welsarix.bts.data.remote.auth.AuthViewModelFactory
import com.welsarix.bts.data.remote.banner.BannerViewModel
import com.welsarix.bts.data.remote.banner.BannerViewModelFactory
import com.welsarix.bts.data.remote.checkpoint.CheckPointViewModel
import com.welsarix.bts.data.remote.checkpoint.CheckPointViewModelFactory
import com.welsarix.bts.data.remote.city.SelectCityViewModel
import com.welsarix.bts.data.remote.city.SelectCityViewModelFactory
import com.welsarix.bts.data.remote.findplace.POIVIewModel
import com.welsarix.bts.data.remote.findplace.POIViewModelFactory
import com.welsarix.bts.data.remote.gobis.GobisViewModel
import com.welsarix.bts.data.remote.gobis.GobisViewModelFactory
import com.welsarix.bts.data.remote.mapnetwork.MapNetworkViewModel
import com.welsarix.bts.data.remote.mapnetwork.MapNetworkViewModelFactory
import com.welsarix.bts.data.remote.menu.MenuViewModel
import com.welsarix.bts.data.remote.menu.MenuViewModelFactory
import com.welsarix.bts.data.remote.news.NewsViewModel
import com.welsarix.bts.data.remote.news.NewsViewModelFactory
import com.welsarix.bts.data.remote.point.PointViewModel
import com.welsarix.bts.data.remote.point.PointViewModelFactory
import com.welsarix.bts.data.remote.settings.DtrViewModel
import com.welsarix.bts.data.remote.settings.DtrViewModelFactory
import com.welsarix.bts.data.remote.settings.SettingViewModel
import com.welsarix.bts.data.remote.settings.SettingViewModelFactory
import com.welsarix.bts.data.remote.ticket.TicketViewModel
import com.welsarix.bts.data.remote.ticket.TicketViewModelFactory
import com.welsarix.bts.data.remote.user.UserViewModel
import com.welsarix.bts.data.remote.user.UserViewModelFactory
import com.welsarix.bts.data.remote.wallet.FinPayViewModel
import com.welsarix.bts.data.remote.wallet.FinPayViewModelFactory
import com.welsarix.bts.data.remote.wallet.kaspro.KasproViewModel
import com.welsarix.bts.data.remote.wallet.kaspro.KasproViewModelFactory
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TemanBusTest {

    @Test
    fun moduleGivesEveryScreenFactoryAndEachMakesItsViewModel() {
        // The cast relies on Robolectric creating TemanBus as the application; direct gives a
        // container that resolves instances at once instead of lazily.
        val di = (RuntimeEnvironment.getApplication() as TemanBus).kodein.direct
        // Each pair ties a factory to the class passed to its create; isInstance then accepts that
        // class or a subclass, so a factory returning a different model fails.
        listOf<Pair<ViewModelProvider.Factory, Class<out ViewModel>>>(
            di.instance<AuthViewModelFactory>() to AuthViewModel::class.java,
            di.instance<BannerViewModelFactory>() to BannerViewModel::class.java,
            di.instance<CheckPointViewModelFactory>() to CheckPointViewModel::class.java,
            di.instance<SelectCityViewModelFactory>() to SelectCityViewModel::class.java,
            di.instance<DtrViewModelFactory>() to DtrViewModel::class.java,
            di.instance<FinPayViewModelFactory>() to FinPayViewModel::class.java,
            di.instance<GobisViewModelFactory>() to GobisViewModel::class.java,
            di.instance<KasproViewModelFactory>() to KasproViewModel::class.java,
            di.instance<MapNetworkViewModelFactory>() to MapNetworkViewModel::class.java,
            di.instance<MenuViewModelFactory>() to MenuViewModel::class.java,
            di.instance<NewsViewModelFactory>() to NewsViewModel::class.java,
            di.instance<POIViewModelFactory>() to POIVIewModel::class.java,
            di.instance<PointViewModelFactory>() to PointViewModel::class.java,
            di.instance<SettingViewModelFactory>() to SettingViewModel::class.java,
            di.instance<TicketViewModelFactory>() to TicketViewModel::class.java,
            di.instance<UserViewModelFactory>() to UserViewModel::class.java
        ).forEach { (factory, model) -> assertTrue(model.isInstance(factory.create(model))) }
    }

    @Test
    fun startupPointsPrefsAtTheDefaultPreferences() {
        // putAny writes through the helper while the read below goes straight to the default
        // SharedPreferences, so the assertion holds only if both use the same file.
        getPrefs().putAny("token", "abc")
        // assertSame shows that getPrefs and prefs are the same object after startup.
        assertSame(getPrefs(), prefs)
        assertEquals("abc", PreferenceManager.getDefaultSharedPreferences(TemanBus.getContext()).getString("token", ""))

        // Saved and read back through Caches; the 1e-4 tolerance lets the stored longitude return
        // with small rounding instead of bit-for-bit equal.
        Caches.saveLatLng(LatLng(-7.25, 112.75))
        assertEquals(112.75, Caches.latLng.longitude, 1e-4)
    }
}
