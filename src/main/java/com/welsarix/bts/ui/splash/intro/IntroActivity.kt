/*
 * Shows four onboarding pages in a ViewPager2 with a tab indicator, a skip button and a next
 * button. The page list built in initViews is shared by the adapter, the scroll callback and both
 * click listeners. The selected field tracks the current page and is set by onPageSelected and by
 * the buttons. On the last page next opens the main screen, stores intro_showed as true and
 * finishes.
 */
package com.welsarix.bts.ui.splash.intro

import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.welsarix.bts.R
import com.welsarix.bts.adapter.IntroAdapter
import com.welsarix.bts.data.local.sharedpreferences.putAny
import com.welsarix.bts.data.local.sharedpreferences.prefs
import com.welsarix.bts.databinding.ActivityIntroBinding
import com.welsarix.bts.ui.BaseActivity
import com.welsarix.bts.ui.MainActivity
import com.google.android.material.tabs.TabLayoutMediator
import kotlin.LazyThreadSafetyMode
import org.jetbrains.anko.startActivity

class IntroActivity : BaseActivity() {

    /**
     * Inflated on first access in onCreate on the main thread, so no synchronization is used.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityIntroBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fadeAnimationTransition()
        setContentView(binding.root)
        initViews()
    }

    /**
     * Index of the current page, 0 to list.size - 1 after any page change; the next button
     * compares it with the last index.
     */
    var selected: Int =0

    private fun initViews(){
        val list : ArrayList<DataIntro> = ArrayList()
        list.add(DataIntro(R.drawable.intro_1,"Aplikasi Teman Bus\nDapat Digunakan Tanpa Login","Hi Temanku, dengan pembaharuan aplikasi Teman Bus, kini kamu bisa menggunakan fitur-fitur yang ada tanpa harus login terlebih dahulu."))
        list.add(DataIntro(R.drawable.intro_2,"Naik #TemanBusMasihGratis","Nikmati tarif Rp 0,- bagi Temanku yang sudah registrasi atau login ke aplikasi Teman Bus. Saat naik Teman Bus, pastikan Temanku menempelkan QR Code yang ada di dalam aplikasi ke perangkat scan yang ada di pintu depan."))
        list.add(DataIntro(R.drawable.intro_3,"Mencari Tujuan Perjalanan Kamu Sekarang Lebih Mudah","Yuk rencanakan bersama perjalananmu dengan cara klik “Mau pergi kemana hari ini?” Teman Bus siap mengantar Temanku. Setelah melakukan pencarian lokasi, kamu akan diarahkan ke halte terdekat dengan posisi kamu."))
        list.add(DataIntro(R.drawable.intro_4,"Bayar Teman Bus Bisa Pakai Uang Elektronik atau Kartu Nontunai","Selain menggunakan kartu non tunai seperti TapCash BNI, e-Money Mandiri, Brizzi BRI dan Flazz BCA, Teman Bus kini juga melayani pembayaran menggunakan uang elektronik seperti Gopay, Ovo, LinkAja dan juga menerima pembayaran QRIS."))

        binding.viewPagerSliderIntro.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Runs repeatedly during a scroll, and position is the leftmost visible page. With
            // four pages, a swipe from index 2 keeps skip enabled and next labelled "lanjut" until
            // index 3 is reached.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                if (position!=(list.size-1)){
                    binding.buttonSkip.isEnabled = true
                    binding.buttonSkip.isClickable = true
                    binding.buttonSkip.setTextColor(binding.viewPagerSliderIntro.resources.getColor(R.color.colorPrimary))
                }else{
                    binding.buttonSkip.isEnabled = false
                    binding.buttonSkip.isClickable = false
                    binding.buttonSkip.setTextColor(binding.viewPagerSliderIntro.resources.getColor(android.R.color.darker_gray))

                }
                if (position==(list.size-1)){
                    binding.buttonNext.text = "selesai"
                }else{
                    binding.buttonNext.text = "lanjut"
                }
            }

            override fun onPageSelected(position: Int) {
                selected = position
            }
        })

        val introAdapter = IntroAdapter(list)
        binding.viewPagerSliderIntro.adapter = introAdapter
        // The configure lambda is empty, so the tabs carry no text, and the mediator keeps their
        // count and selection matched to the pager.
        TabLayoutMediator(binding.indicatorBannerSlider.root, binding.viewPagerSliderIntro){ tab, position -> }.attach()

        binding.buttonSkip.setOnClickListener {
            // With four pages this asks for index 4, which ViewPager2 clamps to the last page,
            // index 3. onPageSelected then sets selected back to 3.
            selected = list.size
            binding.viewPagerSliderIntro.setCurrentItem(selected,true)
        }

        binding.buttonNext.setOnClickListener {
            // On index 3 of four pages this finishes only this activity; otherwise it advances one
            // page with smooth scrolling.
            if (selected==(list.size-1)){
                startActivity<MainActivity>()
                prefs.putAny("intro_showed",true)
                finish()
            }else{
                selected += 1
                binding.viewPagerSliderIntro.setCurrentItem(selected,true)
            }
        }
    }
}
