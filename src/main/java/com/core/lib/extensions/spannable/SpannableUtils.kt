/*
 * Chainable helpers that each attach one span (color, bold, underline, italic or strikethrough)
 * over start until end. Each returns the same SpannableString, so calls can be chained.
 */
package com.core.lib.extensions.spannable

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan

fun SpannableString.color(color: Int, start: Int, end: Int): SpannableString {
    // End is exclusive, so (0, 5) styles the first five characters. SPAN_EXCLUSIVE_EXCLUSIVE keeps
    // text inserted at either edge unstyled, and indices outside the text make setSpan throw.
    setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

fun SpannableString.bold(start: Int, end: Int): SpannableString {
    setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

fun SpannableString.underline(start: Int, end: Int): SpannableString {
    setSpan(UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

fun SpannableString.italic(start: Int, end: Int): SpannableString {
    setSpan(StyleSpan(Typeface.ITALIC), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

fun SpannableString.strike(start: Int, end: Int): SpannableString {
    setSpan(StrikethroughSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}
