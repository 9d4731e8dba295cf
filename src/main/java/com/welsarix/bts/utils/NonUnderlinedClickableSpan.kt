/*
 * Draws a clickable span in the accent color with no underline; on tap, types other than 0 and 1
 * pass its text as a web address to startBrowserTabs.
 */
package com.welsarix.bts.utils

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.welsarix.bts.R

@Suppress("ConstantConditionIf")
@SuppressLint("ParcelCreator")
internal class NonUnderlinedClickableSpan internal constructor(private val context: Context, private val type: Int,
                                                               private val text: String) : ClickableSpan() {
    /**
     * Only type 2 also sets linkColor; a type outside 0 to 2 keeps the paint's existing color.
     */
    override fun updateDrawState(ds: TextPaint) {
        when (type) {
            0 -> ds.color = ContextCompat.getColor(context, R.color.colorAccent)
            1 -> ds.color = ContextCompat.getColor(context, R.color.colorAccent)
            2 -> {
                ds.color = ContextCompat.getColor(context, R.color.colorAccent)
                ds.linkColor = ContextCompat.getColor(context, R.color.colorAccent)
            }
        }
        // Runs for every type, so no span is underlined.
        ds.isUnderlineText = false
    }

    override fun onClick(view: View) {
        // Types other than 0 and 1 are opened as web links
        if (type != 0 && type != 1) {
            if (!text.startsWith("http") && !text.startsWith("https")) {
                startBrowserTabs("http://$text")
            } else {
                startBrowserTabs(text)
            }
        }
    }
}
