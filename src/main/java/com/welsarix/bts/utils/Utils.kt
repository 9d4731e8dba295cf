/*
 * Shared top-level helpers for permissions, phone-number prefixes, Custom Tabs browsing, clickable
 * and bold text spans, bitmap capture, saving, blurring and sharing, number and relative-time
 * formatting, fade-in, store links, payment lookup and clipboard copy. Several helpers take no
 * context and read TemanBus.context instead, so they depend on that value being ready.
 * startBrowserTabs builds its intent through getDefaultCustomTabsIntentBuilder, which in turn
 * calls getBitmapFromVectorDrawable for the close icon. The Uri returned by saveBitmap(filename,
 * context) holds a bare file path, which is the form shareCacheDirBitmap reads back through
 * uri.path.
 */
package com.welsarix.bts.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.text.Spannable
import android.text.SpannableString
import android.text.format.DateUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.util.Linkify
import android.util.Log
import android.util.Patterns
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.welsarix.bts.R
import com.welsarix.bts.app.TemanBus
import com.welsarix.bts.data.remote.wallet.payment.PaymentResponse
import com.nabinbhandari.android.permissions.PermissionHandler
import com.nabinbhandari.android.permissions.Permissions
import com.uncopt.android.widget.text.justify.JustifiedTextView
import de.hdodenhof.circleimageview.CircleImageView
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.regex.Matcher
import java.util.regex.Pattern
import saschpe.android.customtabs.CustomTabsHelper
import saschpe.android.customtabs.WebViewFallback

/**
 * Turns the library's two handler callbacks into one boolean callback: true when granted, false
 * when any permission is denied; no rationale text is passed.
 */
fun checkPermission(context: Context, permission: Array<String>, listener: (Boolean) -> Unit){
    Permissions.check(context, permission, null, Permissions.Options().setSettingsDialogTitle("Aplikasi Membutuhkan Izin"), object : PermissionHandler(){
        override fun onGranted() {
            listener(true)
        }

        override fun onDenied(context: Context?, deniedPermissions: ArrayList<String>?) {
            listener(false)
        }
    })
}

/**
 * Rewrites the leading prefix to "0": "6281234" becomes "081234", "+6281234" becomes "081234" (its
 * first two characters "+6" fail the "62" test), and "08…" is returned as is. Any other prefix
 * returns an empty string, and input shorter than three characters that does not start with "08"
 * or "62" makes substring throw.
 */
fun String.getFinalNumber(): String {
    var final = ""
    if (this.substring(0, 2) != "08"){
        if (this.substring(0, 2) == "62"){
            final = this.replaceFirst(this.substring(0, 2), "0")
        } else if (this.substring(0, 3) == "+62"){
            final = this.replaceFirst(this.substring(0, 3), "0")
        }
    } else {
        final = this
    }
    return final
}

fun startBrowserTabs(url: String) {
    val customTabsIntent =
        getDefaultCustomTabsIntentBuilder()
            .setStartAnimations(
                TemanBus.context,
                android.R.anim.slide_in_left,
                android.R.anim.slide_out_right
            )
            .build()

    CustomTabsHelper.addKeepAliveExtra(
        TemanBus.context,
        customTabsIntent.intent
    )

    // Plain assignment replaces any flags already on the intent; NEW_TASK is needed because the
    // launch uses TemanBus.context, not an Activity.
    customTabsIntent.intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    val uri = Uri.parse(url)
    // WebViewFallback is handed over for the case where no Custom Tabs browser can open the Uri.
    CustomTabsHelper.openCustomTab(
        TemanBus.context, customTabsIntent, uri, WebViewFallback()
    )
}

/**
 * Starts from the app's primary colour, a share item and the page title; the close icon is only
 * set when the vector could be turned into a bitmap.
 */
private fun getDefaultCustomTabsIntentBuilder(): CustomTabsIntent.Builder {
    val toolbarColor: Int = ResourcesCompat.getColor(
        TemanBus.context.resources,
        R.color.colorPrimary, null
    )
    val customTabsIntentBuilder: CustomTabsIntent.Builder = CustomTabsIntent.Builder()
        .addDefaultShareMenuItem() // Add share button
        .setToolbarColor(toolbarColor)
        .setShowTitle(true)
    val bitmap: Bitmap? =
        getBitmapFromVectorDrawable(R.drawable.ic_action_arrow_back)
    if (bitmap != null) {
        customTabsIntentBuilder.setCloseButtonIcon(bitmap)
    }
    return customTabsIntentBuilder
}

/**
 * Rasterises the drawable at its intrinsic size by drawing it onto a canvas backed by a new
 * ARGB_8888 bitmap; returns null only when the resource cannot be loaded.
 */
private fun getBitmapFromVectorDrawable(@DrawableRes drawableId: Int): Bitmap? {
    var drawable: Drawable = AppCompatResources.getDrawable(TemanBus.context,
        drawableId) ?: return null
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
        drawable = DrawableCompat.wrap(drawable).mutate()
    }
    val bitmap = Bitmap.createBitmap(
        drawable.intrinsicWidth,
        drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return bitmap
}

fun linkify(content: String, textView: JustifiedTextView) {
    val webURLPattern: Pattern = Patterns.WEB_URL
    val atTagPattern: Pattern = Pattern.compile("(@[A-Za-z0-9_-]+)")
    // Matches "#" followed by either a run of word characters or a run of non-word characters.
    val hashTagPattern: Pattern = Pattern.compile("#(\\w+|\\W+)")
    val hasTag = hashTagPattern.matcher(content)
    val mention = atTagPattern.matcher(content)
    val webLink: Matcher = webURLPattern.matcher(content)

    val spannableContent = SpannableString(content)

    // The three passes run independently, so text matched by more than one pattern, such as a "#"
    // inside a URL, gets overlapping spans; each span receives 0, 1 or 2 and the matched text.
    while (hasTag.find()){
        val click = NonUnderlinedClickableSpan(TemanBus.context, 0, hasTag.group())
        spannableContent.setSpan(click, hasTag.start(), hasTag.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    while (mention.find()){
        val click = NonUnderlinedClickableSpan(TemanBus.context, 1, mention.group())
        spannableContent.setSpan(click, mention.start(), mention.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    while (webLink.find()){
        val click = NonUnderlinedClickableSpan(TemanBus.context, 2, webLink.group())
        spannableContent.setSpan(click, webLink.start(), webLink.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    textView.autoLinkMask = Linkify.WEB_URLS
    textView.text = spannableContent
    // LinkMovementMethod is what routes taps to the ClickableSpans; without it the spans are drawn
    // but do not respond.
    textView.movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Labels outside the six listed fall back to the home icon, as does "Beranda" itself.
 */
fun String.getMenuIcon(): Int{
    var icon = R.drawable.ic_home
    when(this){
        "Beranda" -> icon = R.drawable.ic_home
        "Berita" -> icon = R.drawable.ic_news
        "Jadwal" -> icon = R.drawable.ic_schedule
        "Riwayat" -> icon = R.drawable.ic_history
        "Setelan" -> icon = R.drawable.ic_settings
        "Bantuan" -> icon = R.drawable.ic_help
    }
    return icon
}

fun CircleImageView.loadProfile(url: String){
    // Both memory and disk caching are turned off, so every call fetches the URL again; on failure
    // the default profile drawable is shown.
    Glide.with(this)
        .asBitmap()
        .load(url)
        .error(R.drawable.ic_profile)
        .skipMemoryCache(true)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .into(this)
}

/**
 * Only the first occurrence of toBold is styled, and color is a colour resource id. Example: words
 * "Total Rp 5.000" and toBold "Rp 5.000" give indexOf 6 and a span of 6 to 14. If toBold is
 * absent, indexOf is -1 and setSpan throws.
 */
fun makeBold(words: String, toBold: String, color: Int): SpannableString{
    val spannable =  SpannableString(words)
    spannable.setSpan(StyleSpan(Typeface.BOLD), words.indexOf(toBold), words.indexOf(toBold) + toBold.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(TemanBus.context, color)), words.indexOf(toBold), words.indexOf(
        toBold) + toBold.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannable
}

/**
 * The view must already be laid out, because a zero width or height makes Bitmap.createBitmap
 * throw. The background, or an accent fill when there is none, goes on first and the view is drawn
 * over it.
 */
fun View.createBitmap(): Bitmap {
    val bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val drawable = this.background
    if (drawable != null) {
        drawable.draw(canvas)
    } else {
        canvas.drawColor(ContextCompat.getColor(this.context, R.color.colorAccent))
    }
    this.draw(canvas)
    return bitmap
}

/**
 * Extension function to capture screenshot of view and return the screenshot as bitmap
 * @return Bitmap - the screenshot in bitmap format of view
 */
fun View.takeScreenShoot(): Bitmap {
    this.isDrawingCacheEnabled = true
    this.buildDrawingCache(true)
    // drawingCache can be null when the cache cannot be built, for example before layout, so
    // createBitmap would fail here; the copy is taken before caching is switched off.
    val bitmap: Bitmap = Bitmap.createBitmap(this.drawingCache)
    this.isDrawingCacheEnabled = false
    return bitmap
}

/**
 * Extension function to save bitmap as jpg image in internal storage
 * @param filename - the filename with extension jpg
 * @param context - used to get the app's private images directory
 * @return the file path in uri format
 */
fun Bitmap.saveBitmap(filename: String, context: Context): Uri {
    val cw = ContextWrapper(context)

    // getDir creates the directory when needed, inside app-private storage.
    val directory = cw.getDir("images", Context.MODE_PRIVATE)

    val file = File(directory, filename)
    try {
        val fos = FileOutputStream(file)
        // JPEG at quality 100; an IOException is only printed, and the Uri is returned whether or
        // not the write succeeded.
        this.compress(Bitmap.CompressFormat.JPEG, 100, fos)
        fos.flush()
        fos.close()
    } catch (e: IOException) {
        e.printStackTrace()
    }
    // The Uri carries no scheme, only the absolute path, so uri.path returns the same path.
    return Uri.parse(file.absolutePath)
}

/**
 * Extension function to save bitmap as jpg image in external storage public directory
 * @return the file path in string format, or null when writing failed
 */
fun Bitmap.saveBitmap(): String? {
    // The millisecond timestamp in the name gives each call its own file at the root of external
    // storage.
    val file = File(Environment.getExternalStorageDirectory().toString(), "teman_bus_ticket_${System.currentTimeMillis()}.jpg")
    try {
        val fos = FileOutputStream(file)
        this.compress(Bitmap.CompressFormat.JPEG, 100, fos)
        fos.flush()
        fos.close()
    } catch (e: IOException) {
        e.printStackTrace()
        Log.d("DEBUG", e.message.toString())
        return null
    }
    return file.absolutePath
}

fun Bitmap.blurEffect(
    context: Context, radius: Float = 10.0f
): Bitmap {
    // The blur is written into a mutable copy, and the receiver bitmap is left unchanged.
    val outputBitmap = this.copy(this.config, true)

    val rs = RenderScript.create(context)
    val input = Allocation.createFromBitmap(rs, this)
    val output = Allocation.createFromBitmap(rs, this)
    // U8_4 is four 8-bit channels, matching ARGB_8888 input.
    val script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
    script.setInput(input)
    // ScriptIntrinsicBlur accepts radii above 0 and up to 25 only; other values throw.
    script.setRadius(radius)
    script.forEach(output)
    output.copyTo(outputBitmap)
    // Every RenderScript object is destroyed once the result has been copied out.
    script.destroy()
    input.destroy()
    output.destroy()
    rs.destroy()
    return outputBitmap
}


fun Activity.shareCacheDirBitmap(uri: Uri, message: String) {
    // Expects a Uri whose path is a plain file path, as produced by saveBitmap(filename, context);
    // this open sits outside the try, so a missing file propagates.
    val input = FileInputStream(uri.path)
    val bitmap = BitmapFactory.decodeStream(input)
    input.close()
    try {
        // Re-encodes into one fixed cache file that each share overwrites, so that FileProvider
        // can expose it.
        val f = File(cacheDir.toString() + "/qr_code_ticket.jpg")
        FileOutputStream(f).use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
        }

        // getUriForFile throws unless a provider with the authority "<package>.provider" is
        // declared with a path covering the cache directory.
        val outputFileUri =
            FileProvider.getUriForFile(this, "$packageName.provider", f)

        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_TEXT, message)
        shareIntent.putExtra(Intent.EXTRA_STREAM, outputFileUri)
        shareIntent.type = "image/*"
        startActivity(Intent.createChooser(shareIntent, "Share"))
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
    }
}

fun Int.currencyFormat(): String {
    // Grouping uses the default locale: 1500000 becomes "1,500,000" with comma grouping or
    // "1.500.000" where the locale groups with dots.
    return DecimalFormat("#,###").format(this.toDouble())
}

// Plain-call form; the JVM name keeps it apart from the extension.
@JvmName("currencyFormatOf")
fun currencyFormat(value: Int) = value.currencyFormat()

/**
 * The receiver must hold a date and a time separated by one space, or datetime[1] throws. For
 * orderId "15" and a "yyyy-MM-dd HH:mm:ss" value, the result is "No.TB15" followed by the eight
 * date digits, "-" and the six time digits.
 */
fun String.createAtToNoTransaction(orderId: String): String {
    val datetime = this.split(" ")

    return "No.TB$orderId${datetime[0].replace("-", "")}-${datetime[1].replace(":", "")}"
}

fun String.getTimeAgo(): String{
    // Get msec from each, and subtract.
    val currtime: Long = Date().time
    // Parsed in the default time zone; text not in this pattern throws ParseException.
    val then = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(this).time
    val diff = currtime - then

    val min = DateUtils.MINUTE_IN_MILLIS
    val hour = DateUtils.HOUR_IN_MILLIS
    val day = DateUtils.DAY_IN_MILLIS
    val week = DateUtils.WEEK_IN_MILLIS
    // 30 days
    val month = 30 * DateUtils.DAY_IN_MILLIS
    // 52 weeks
    val year = DateUtils.YEAR_IN_MILLIS
    val time: Long

    // Up to one week, DateUtils builds the text with the chosen resolution; a future time gives a
    // negative diff and lands in the first branch.
    if (diff <= min){
        time = DateUtils.SECOND_IN_MILLIS
    } else if (diff <= hour){
        time = DateUtils.MINUTE_IN_MILLIS
    } else if (diff <= day){
        time = DateUtils.HOUR_IN_MILLIS
    } else if (diff <= week){
        time = DateUtils.DAY_IN_MILLIS
    } else if (diff <= month){
        // Longer spans are floored to whole units: 10 days is 10/7 = 1 week, and 45 days is 45/30
        // = 1 month, since a year here is 364 days.
        val interval = (diff / week).toInt().toString()
        return "$interval minggu yang lalu"
    } else if (diff <= year){
        val interval = (diff / month).toInt().toString()
        return "$interval bulan yang lalu"
    } else {
        val interval = (diff / year).toInt().toString()
        return "$interval tahun yang lalu"
    }

    return DateUtils.getRelativeTimeSpanString(then, currtime, time).toString()
}

/** This fades the visibility of a view from INVISIBLE to VISIBLE, over 1 second by default. */
fun View.fadeIn(haltTime: Long = 0, fadeDuration: Long = 1000) {
    // Before starting, make sure the View is invisible;
    // the Handler is used for a controlled delay.
    this.visibility = View.INVISIBLE
    // The no-argument Handler binds to the calling thread's Looper, so this must run on a thread
    // that has one, normally the main thread.
    val handler = Handler()
    handler.postDelayed( {
        // Set up and initiate the animation
        val alphaAnimation = AlphaAnimation(0f, 1f)
        alphaAnimation.duration = fadeDuration
        // fillAfter keeps the view at full alpha once the animation ends.
        alphaAnimation.fillAfter = true
        this.startAnimation(alphaAnimation)
        this.visibility = View.VISIBLE
    }, haltTime)
}

fun Context.openGooglePlay(packageName: String){
    // Tries the store app's market scheme first, and falls back to the web URL when no app handles
    // it.
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (e: ActivityNotFoundException) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
    }
}

fun Context.openPlayStore(packageName: String){
    val i = Intent(Intent.ACTION_VIEW)
    i.data = Uri.parse("https://play.google.com/store/apps/details?id=${packageName}")
    // Restricting the intent to the store package means startActivity throws
    // ActivityNotFoundException when that app is not installed; nothing here catches it.
    i.setPackage("com.android.vending")
    startActivity(i)
}

fun checkActivate(response: PaymentResponse, payment: String): Boolean{
    // Picks the first entry whose slug matches; a null list, no match or any payActive other than
    // "yes" all give false.
    val data = response.data?.firstOrNull { it.paySlug == payment }
    return data?.payActive == "yes"
}

fun Context.copy(content: String){
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The label is only the clip's description; the copied text is content.
    val clip = ClipData.newPlainText("Virtual Account", content)
    clipboard.setPrimaryClip(clip)
}
