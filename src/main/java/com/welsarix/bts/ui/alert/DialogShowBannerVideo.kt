/*
 * Shows a dialog that plays a promo video in a PlayerView and offers two buttons, each of which
 * tells a caller-supplied listener about the choice and then closes the dialog. getPlayer builds
 * the player lazily. On that first build it also creates a caching HTTP data source backed by the
 * shared SimpleCache, and prepareMedia depends on that data source, so it must run after
 * getPlayer. The fragment lifecycle drives playback: onPause pauses, onResume resumes, and
 * onDestroy stops and releases the player. The event listener logs state changes and errors, and
 * it rewinds and pauses when playback ends.
 */
package com.welsarix.bts.ui.alert

import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.welsarix.bts.R
import com.welsarix.bts.app.TemanBus
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util
import com.google.android.material.button.MaterialButton
import com.welsarix.bts.config.ServerUrl

class DialogShowBannerVideo : DialogFragment() {
    private var onButtonClickListener: OnButtonClickListener? = null
    private var simplePlayer: SimpleExoPlayer? = null
    private lateinit var cacheDataSource: CacheDataSourceFactory
    /**
     * This is read when the fragment instance is constructed, and the !! makes construction throw
     * a NullPointerException if the app-wide cache is still null at that moment.
     */
    private val simpleCache: SimpleCache = TemanBus.simpleCache!!
    private val mediaUrl =
        ServerUrl.of("https://media.example/promo/banner_video.mp4")
    /**
     * prepareMedia registers this listener. On STATE_ENDED it seeks back to the default position
     * and clears playWhenReady, so the video rests at its start instead of on its last frame.
     */
    private val playerCallback = object : Player.EventListener {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            super.onPlayerStateChanged(playWhenReady, playbackState)
            if (playbackState == Player.STATE_ENDED){
                simplePlayer?.seekToDefaultPosition()
                simplePlayer?.playWhenReady = false
            }
            Log.d("DEBUG", "$playbackState")
        }

        override fun onPlayerError(error: ExoPlaybackException) {
            super.onPlayerError(error)
            Log.d("DEBUG", "$error")
        }
    }

    /**
     * The host implements this, and both callbacks fire just before the dialog dismisses itself.
     */
    interface OnButtonClickListener {
        fun onButtonCheckNow()
        fun onCancel()
    }

    /**
     * Set this before a button can be pressed, because with no listener the buttons only dismiss
     * the dialog.
     */
    fun setOnButtonClickListener(onButtonClickListener: OnButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener
    }

    /**
     * This clears the window background to transparent (colour 0) and drops the title bar.
     * requestFeature has to run before the dialog's content is set, which is why it is called
     * here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.layout_dialog_banner_video, container, false)
        val dialog = dialog
        if (dialog != null) {
            dialog.window?.setBackgroundDrawable(ColorDrawable(0))
            dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
        return view
    }

    /**
     * Order matters here: getPlayer initialises both simplePlayer and the lateinit
     * cacheDataSource, and prepareMedia reads the latter, so swapping the two calls would throw an
     * uninitialized-property exception.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val player = getPlayer()
        requireView().findViewById<PlayerView>(R.id.player_view).player = player

        // prepareMedia already sets playWhenReady to true, so playVideo only repeats that setting.
        prepareMedia(mediaUrl, true)
        playVideo()
        requireView().findViewById<MaterialButton>(R.id.button_check_promo)
            .setOnClickListener {
                onButtonClickListener?.onButtonCheckNow()
                dismiss()
            }

        requireView().findViewById<MaterialButton>(R.id.button_cancel)
            .setOnClickListener {
                onButtonClickListener?.onCancel()
                dismiss()
            }
    }

    /**
     * Pausing only clears playWhenReady, so the prepared media and the position stay in place for
     * onResume to continue from.
     */
    override fun onPause() {
        pauseVideo()
        super.onPause()
    }

    override fun onResume() {
        resumeVideo()
        super.onResume()
    }

    override fun onDestroy() {
        releasePlayer()
        super.onDestroy()
    }

    /**
     * Wrapping the HTTP factory in CacheDataSourceFactory makes reads go through the shared
     * SimpleCache first, and the network is used only for data the cache doesn't hold.
     */
    private fun prepareVideoPlayer() {
        simplePlayer = SimpleExoPlayer.Builder(requireContext()).build()
        cacheDataSource = CacheDataSourceFactory(
            simpleCache,
            DefaultHttpDataSourceFactory(
                Util.getUserAgent(requireContext(), "tb")
            )
        )
    }

    /**
     * The player is built on the first call only; later calls return the same instance.
     */
    private fun getPlayer(): SimpleExoPlayer? {
        if (simplePlayer == null) prepareVideoPlayer()
        return simplePlayer
    }

    /**
     * This builds a single-file progressive source over the cached data source, loops it with
     * REPEAT_MODE_ONE, applies the requested playWhenReady and attaches playerCallback.
     */
    private fun prepareMedia(url: String, playWhenReady: Boolean) {
        val uri = Uri.parse(url)
        val mediaSource = ProgressiveMediaSource
            .Factory(cacheDataSource)
            .createMediaSource(uri)

        simplePlayer?.prepare(mediaSource)
        simplePlayer?.repeatMode = Player.REPEAT_MODE_ONE
        simplePlayer?.playWhenReady = playWhenReady
        simplePlayer?.addListener(playerCallback)
    }

    private fun playVideo() {
        simplePlayer?.playWhenReady = true
    }

    fun pauseVideo() {
        simplePlayer?.playWhenReady = false
    }

    private fun resumeVideo() {
        simplePlayer?.playWhenReady = true
    }

    /**
     * stop is called before release so that playback halts before the player frees its resources.
     */
    private fun releasePlayer() {
        simplePlayer?.stop()
        simplePlayer?.release()
    }

}
