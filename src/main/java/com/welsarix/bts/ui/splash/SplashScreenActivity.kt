/*
 * Shows the splash layout, waits three seconds, then routes the user. A saved "token" or an
 * already seen intro leads to the main screen; otherwise the intro is marked as seen and the intro
 * pages open. finishAffinity then clears this task.
 */
package com.welsarix.bts.ui.splash

import android.os.Bundle
import android.os.Handler
import com.welsarix.bts.R
import com.welsarix.bts.data.local.Caches
import com.welsarix.bts.data.local.sharedpreferences.prefs
import com.welsarix.bts.ui.BaseActivity
import com.welsarix.bts.ui.MainActivity
import com.welsarix.bts.ui.splash.intro.IntroActivity
import org.jetbrains.anko.startActivity

class SplashScreenActivity : BaseActivity() {

    private val handler = Handler()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)
        initViews()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        // Drops the pending redirect so it cannot start another activity after this one is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun initViews(){
        handler.postDelayed({
            val token = prefs.getString("token","")
            // A null or empty token counts as not logged in.
            if (token.isNullOrEmpty()){
                if (Caches.isIntroShowed()){
                    startActivity<MainActivity>()
                    finishAffinity()
                }else{
                    Caches.setIntroShow()
                    startActivity<IntroActivity>()
                    finishAffinity()
                }
            }else{
                startActivity<MainActivity>()
                finishAffinity()
            }
        }, 3000L)
    }
}
