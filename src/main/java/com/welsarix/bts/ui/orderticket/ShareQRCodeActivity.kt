/*
 * Shows the ticket QR code passed in the launching intent, with the ticket number above it, then
 * half a second later renders the card to a JPEG and opens a share flow for it.
 */
package com.welsarix.bts.ui.orderticket

import android.os.Bundle
import android.os.Handler
import com.welsarix.bts.R
import com.welsarix.bts.databinding.ActivityShareQrcodeBinding
import com.welsarix.bts.ui.BaseActivity
import com.welsarix.bts.utils.createBitmap
import com.welsarix.bts.utils.saveBitmap
import com.welsarix.bts.utils.shareCacheDirBitmap
import com.velmetia.core.utils.createQrCode
import kotlin.LazyThreadSafetyMode

class ShareQRCodeActivity : BaseActivity() {

    companion object {
        /**
         * Intent extra key for the QR payload; the text before its first "#" is shown as the
         * ticket number.
         */
        const val QR_CODE = "qr_code"
    }

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityShareQrcodeBinding.inflate(layoutInflater)
    }

    private val qrCode by lazy {
        intent.getStringExtra(QR_CODE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Width and height read the same dimension, so the QR bitmap is square.
        val width = resources.getDimensionPixelSize(R.dimen._210sdp)
        val height = resources.getDimensionPixelSize(R.dimen._210sdp)
        val bitmap = qrCode?.createQrCode(this, width, height)

        // Example: "A12#xyz" gives "A12"; a value without "#" is shown whole.
        val ticketNumber = qrCode!!.split("#")[0]
        binding.textViewTicketNumberLast.text = ticketNumber

        binding.imageViewQr.setImageBitmap(bitmap)

        // Snapshot the QR card after layout, then share it from the cache dir
        Handler().postDelayed({
            val bmp = binding.cardViewQrCode.createBitmap()
            val uri = bmp.saveBitmap("qr_code_ticket.jpg", this)
            shareCacheDirBitmap(uri, "Bagikan Tiket ini untuk di scan")
        }, 500)

    }

}
