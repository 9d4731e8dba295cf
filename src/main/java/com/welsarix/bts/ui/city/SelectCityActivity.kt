/*
 * Lets the user pick a city from a list fetched by SelectCityViewModel. The view model reports
 * progress, the loaded cities or a failure through the SelectCityListener methods, which show a
 * spinner, fill the list or show a snackbar. Tapping a city stores its name, id and coordinates in
 * Caches, sets RESULT_OK and closes the screen, so the caller reads the choice from Caches and not
 * from result data.
 */
package com.welsarix.bts.ui.city

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.welsarix.bts.adapter.SelectCityAdapter
import com.welsarix.bts.data.local.Caches
import com.welsarix.bts.data.remote.city.SelectCityListener
import com.welsarix.bts.data.remote.city.SelectCityResponse
import com.welsarix.bts.data.remote.city.SelectCityViewModel
import com.welsarix.bts.data.remote.city.SelectCityViewModelFactory
import com.welsarix.bts.databinding.ActivitySelectCityBinding
import com.welsarix.bts.ui.BaseActivity
import com.google.android.gms.maps.model.LatLng
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class SelectCityActivity : BaseActivity(), KodeinAware,
    SelectCityListener {

    companion object {
        /**
         * Request code that callers can use when starting this screen for a result.
         */
        const val REQUEST_SELECT_CITY = 12
    }

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivitySelectCityBinding.inflate(layoutInflater) }
    private lateinit var selectCityViewModel: SelectCityViewModel
    private val selectCityViewModelFactory by instance<SelectCityViewModelFactory>()

    override val kodein: Kodein by kodein()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fadeAnimationTransition()
        setContentView(binding.root)
        initViews()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        fadeAnimationTransition()
    }

    override fun onStartProgress() {
        showProgress()
    }

    override fun onStopProgress() {
        hideProgress()
    }

    override fun onCityLoaded(response: SelectCityResponse) {
        initRecyclerViewSelectCity(response)
    }

    override fun onFailure(message: String) {
        showSnackBar(binding.root, "failed", message) {}
    }

    private fun initViews() {
        initProgressDialog()
        selectCityViewModel =
            ViewModelProvider(this, selectCityViewModelFactory).get(SelectCityViewModel::class.java)
        // The listener is attached before getCity, so the fetch's callbacks reach this activity.
        selectCityViewModel.selectCityListener = this

        selectCityViewModel.getCity()

        binding.imageViewBack.setOnClickListener {
            onBackPressed()
        }
    }

    private fun initRecyclerViewSelectCity(response: SelectCityResponse) {
        binding.recyclerViewSelectCity.apply {
            setHasFixedSize(true)
            this.adapter = SelectCityAdapter(
                response.cities?: listOf() ) {
                // The chosen city must have a name, id, latitude and longitude; if any is null,
                // the !! throws before anything is cached or a result is set.
                Caches.saveSelectedCity(it.cityName!!)
                Caches.saveSelectedCityId(it.id!!)
                Caches.saveSelectedCityLatLng(LatLng(it.latitude!!, it.longitude!!))
                // The result is set before the back press finishes the activity, so the caller
                // receives RESULT_OK.
                setResult(Activity.RESULT_OK)
                onBackPressed()
            }
        }


    }
}
