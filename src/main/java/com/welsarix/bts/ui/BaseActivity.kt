/*
 * Gives activities that extend it shared UI helpers: window and transition setup, a reusable
 * progress dialog, snackbars and alerts coloured or titled by a type string, a share intent, and
 * bottom sheets for choosing and reading top-up instructions. The progress dialog is the only
 * state kept across calls. initProgressDialog must run before showProgress or hideProgress, whose
 * try blocks otherwise catch the unset lateinit field's access error and only print it. The four
 * method sheets hand a type tag and the tapped item's key to the caller's callback.
 * showBottomSheetTopUpInstruction takes a type and bank string and picks the instruction list,
 * virtual account text and title from them. Each sheet call builds a new dialog, and none is
 * reused.
 */
package com.welsarix.bts.ui

import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welsarix.bts.R
import com.welsarix.bts.adapter.TopUpInstructionAdapter
import com.welsarix.bts.adapter.TopUpMethodAdapter
import com.welsarix.bts.data.local.dummy.TopUpInstruction
import com.welsarix.bts.ui.alert.BottomSheetAlert
import com.welsarix.bts.utils.copy
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar

@Suppress("DEPRECATION")
open class BaseActivity : AppCompatActivity() {

    /**
     * Set only by initProgressDialog, so repeated showProgress calls reuse this one dialog
     * instance.
     */
    private lateinit var progressDialog: Dialog

    protected fun transparentStatusBar() {
        // The flag is applied only on API levels above KITKAT. FLAG_LAYOUT_NO_LIMITS lets the
        // window extend past the screen decorations, so content draws beneath the status bar.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
        }
    }

    /**
     * Calling this again replaces the field, and a dialog from an earlier call that is still
     * showing is then out of reach of hideProgress.
     */
    protected fun initProgressDialog() {
        progressDialog = Dialog(this)
        // The no-title feature has to be requested before setContentView, or the dialog throws.
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        progressDialog.setContentView(R.layout.dialog_progress)

        // A transparent background and wrap-content size leave only the layout's own drawing
        // visible, centred on screen.
        progressDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        progressDialog.window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        progressDialog.window?.setGravity(Gravity.CENTER)

        // Back press or an outside tap can dismiss it, so hideProgress checks isShowing before
        // dismissing.
        progressDialog.setCancelable(true)
    }

    /**
     * Takes effect only when called right after startActivity or finish, for that transition.
     */
    protected fun fadeAnimationTransition() {
        overridePendingTransition(
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
    }

    protected fun slideAnimationTransitionEnter() {
        overridePendingTransition(
            android.R.anim.slide_in_left,
            android.R.anim.slide_out_right
        )
    }

    protected fun slideAnimationTransitionExit() {
        overridePendingTransition(
            android.R.anim.slide_in_left,
            android.R.anim.slide_out_right
        )
    }

    /**
     * The isShowing check makes repeated calls harmless: a second call while the dialog is visible
     * does nothing.
     */
    protected fun showProgress() {
        try {
            if (progressDialog.isShowing) {
                return
            }
            progressDialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Dismisses only when visible, so calling it with nothing shown does nothing.
     */
    protected fun hideProgress() {
        try {
            if (progressDialog.isShowing) {
                progressDialog.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a plain-text ACTION_SEND intent and lets the user pick the target app from a chooser.
     */
    protected fun shareThisApp(message: String, packageName: String) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND

        val stringBuilder = StringBuilder()
        // Text is the message, a space, the store details address, and the package name. For
        // example, message "Try" and package "a.b" give "Try " followed by the address ending in
        // "id=a.b".
        stringBuilder.append("$message ")
        stringBuilder.append("https://play.google.com/store/apps/details?id=")
        stringBuilder.append(packageName)

        intent.putExtra(Intent.EXTRA_TEXT, stringBuilder.toString())
        intent.type = "text/plain"
        startActivity(Intent.createChooser(intent, "Download Teman Bus"))
    }

    /**
     * Short snackbar whose OK action runs listener and then dismisses it. The listener does not
     * run if the snackbar times out untouched.
     */
    protected fun showSnackBar(view: View, type: String, message: String, listener: () -> Unit) {
        val snackView = Snackbar.make(view, message, Snackbar.LENGTH_SHORT)
        snackView.setAction(resources.getString(android.R.string.ok)) {
            listener.invoke()
            snackView.dismiss()
        }

        // type picks the background: "failed" is red, "success" light green, "warning" the app
        // accent colour, and anything else, such as "info", dark green. Text and action are white
        // on every one.
        val color: Int = when (type) {
            "failed" -> ContextCompat.getColor(this, android.R.color.holo_red_light)
            "success" -> ContextCompat.getColor(this, android.R.color.holo_green_light)
            "warning" -> ContextCompat.getColor(this, R.color.colorAccent)
            else -> ContextCompat.getColor(this, android.R.color.holo_green_dark)
        }

        snackView.setBackgroundTint(color)
        snackView.setActionTextColor(ContextCompat.getColor(this, android.R.color.white))
        snackView.setTextColor(ContextCompat.getColor(this, android.R.color.white))
        snackView.show()
    }

    /**
     * Public, unlike the protected helpers around it, so code holding the activity can call it.
     */
    fun showAlert(type: String, message: String, listener: () -> Unit) {
        // Unknown types fall back to the generic title. The type itself is also handed to the
        // alert along with title and message.
        val title: String = when (type) {
            "success" -> "OK.. TemanKu"
            "failed" -> "Oops.. TemanKu"
            "warning" -> "Oops... TemanKu"
            else -> "Oops..."
        }

        val alert = BottomSheetAlert()
        alert.setType(type, title, message)
        // OK runs the caller's listener before dismissing the alert.
        alert.setOnButtonOkCallback(object : BottomSheetAlert.OnButtonOkClick {
            override fun onOkClick() {
                listener.invoke()
                alert.dismiss()
            }

        })

        // Showing a fragment can throw, for example once the activity state is saved. The error is
        // printed and no alert appears.
        try {
            alert.show(supportFragmentManager, alert.javaClass.simpleName)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Passes tag "mobile" and the tapped item's key to callback. Nothing here dismisses the sheet,
     * so it stays open after the tap.
     */
    protected fun showBottomSheetMobileBanking(callback: (type: String, methodKey: String) -> Unit) {

        val sheetDialog = BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme)
        sheetDialog.setContentView(R.layout.layout_bottom_sheet_top_up_method)

        val name = sheetDialog.findViewById<AppCompatTextView>(R.id.text_view_title)
        // Title and list use one layout shared with the other method sheets. A view missing from
        // it is skipped by the safe calls.
        name?.text = "Mobile Banking"

        val recyclerView =
            sheetDialog.findViewById<RecyclerView>(R.id.recycler_view_top_up_method)
        recyclerView?.adapter = TopUpMethodAdapter(
            TopUpInstruction.getMethodTopUp(),
            { callback.invoke("mobile", it.key) })

        sheetDialog.show()
    }

    /**
     * Same as the mobile sheet except for the title and the "internet" tag.
     */
    protected fun showBottomSheetInternetBanking(callback: (type: String, methodKey: String) -> Unit) {

        val sheetDialog = BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme)
        sheetDialog.setContentView(R.layout.layout_bottom_sheet_top_up_method)

        val name = sheetDialog.findViewById<AppCompatTextView>(R.id.text_view_title)
        name?.text = "Internet Banking"

        val recyclerView =
            sheetDialog.findViewById<RecyclerView>(R.id.recycler_view_top_up_method)
        recyclerView?.adapter = TopUpMethodAdapter(
            TopUpInstruction.getMethodTopUp(),
            { callback.invoke("internet", it.key) })

        sheetDialog.show()
    }

    /**
     * Unlike the other three sheets, this one lists getMethodSMSTopUp items and reports tag "sms".
     */
    protected fun showBottomSheetSMSBanking(callback: (type: String, methodKey: String) -> Unit) {

        val sheetDialog = BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme)
        sheetDialog.setContentView(R.layout.layout_bottom_sheet_top_up_method)

        val name = sheetDialog.findViewById<AppCompatTextView>(R.id.text_view_title)
        name?.text = "SMS Banking"

        val recyclerView =
            sheetDialog.findViewById<RecyclerView>(R.id.recycler_view_top_up_method)
        recyclerView?.adapter = TopUpMethodAdapter(
            TopUpInstruction.getMethodSMSTopUp(),
            { callback.invoke("sms", it.key) })

        sheetDialog.show()
    }

    /**
     * Uses the same list as the mobile and internet sheets, reported with tag "atm".
     */
    protected fun showBottomSheetATM(callback: (type: String, methodKey: String) -> Unit) {

        val sheetDialog = BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme)
        sheetDialog.setContentView(R.layout.layout_bottom_sheet_top_up_method)

        val name = sheetDialog.findViewById<AppCompatTextView>(R.id.text_view_title)
        name?.text = "ATM"

        val recyclerView =
            sheetDialog.findViewById<RecyclerView>(R.id.recycler_view_top_up_method)
        recyclerView?.adapter = TopUpMethodAdapter(
            TopUpInstruction.getMethodTopUp(),
            { callback.invoke("atm", it.key) })

        sheetDialog.show()
    }

    /**
     * The type checks below use the same four tags the method sheets pass to their callbacks, and
     * bank is compared against "bni", "cimb", "bca" and "other".
     */
    fun showBottomSheetTopUpInstruction(
        type: String,
        bank: String,
        number: String
    ) {

        // Each listed type and bank pair maps to one instruction builder given number. Unlisted
        // pairs, such as "sms" with "bca", or any unknown string, give an empty list, so the sheet
        // shows no steps.
        val instructionSnap = if (type == "mobile" && bank == "bni") {
            TopUpInstruction.getInstructionMobileBni(number)
        } else if (type == "mobile" && bank == "cimb") {
            TopUpInstruction.getInstructionMobileCimb(number)
        } else if (type == "mobile" && bank == "bca") {
            TopUpInstruction.getInstructionMobileBCA(number)
        } else if (type == "mobile" && bank == "other") {
            TopUpInstruction.getInstructionMobileOther(number)
        } else if (type == "internet" && bank == "bni") {
            TopUpInstruction.getInstructionInternetBni(number)
        } else if (type == "internet" && bank == "cimb") {
            TopUpInstruction.getInstructionInternetCimb(number)
        } else if (type == "internet" && bank == "bca") {
            TopUpInstruction.getInstructionInternetBCA(number)
        } else if (type == "internet" && bank == "other") {
            TopUpInstruction.getInstructionInternetOther(number)
        } else if (type == "sms" && bank == "bni") {
            TopUpInstruction.getInstructionSMSBNI(number)
        } else if (type == "atm" && bank == "bni") {
            TopUpInstruction.getInstructionAtmBNI(number)
        } else if (type == "atm" && bank == "cimb") {
            TopUpInstruction.getInstructionAtmCIMB(number)
        } else if (type == "atm" && bank == "bca") {
            TopUpInstruction.getInstructionAtmBCA(number)
        } else if (type == "atm" && bank == "other") {
            TopUpInstruction.getInstructionAtmOther(number)
        } else emptyList()

        val sheetDialog = BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme)
        sheetDialog.setContentView(R.layout.layout_bottom_sheet_top_up_instruction)

        val virtualAccountText =
            sheetDialog.findViewById<AppCompatTextView>(R.id.text_view_virtual_account)
        // Virtual account number is the bank's prefix code followed by the user's number
        virtualAccountText?.let { textView ->
            when (bank) {
                "bca" -> {
                    textView.text = "10901 $number"
                }
                "bni" -> {
                    textView.text = "8693 $number"
                }
                "cimb" -> {
                    textView.text = "3929 $number"
                }
                "other" -> {
                    textView.text = "3929 $number"
                }
            }
        }

        val buttonCopy = sheetDialog.findViewById<MaterialButton>(R.id.button_copy)
        buttonCopy?.setOnClickListener {
            // Copies the displayed text trimmed of outer whitespace. The space between prefix and
            // number is kept, so "8693 123" is copied as is.
            copy(virtualAccountText?.text.toString().trim())
            Toast.makeText(this, "Copied", Toast.LENGTH_SHORT).show()
        }

        val name = sheetDialog.findViewById<AppCompatTextView>(R.id.text_view_title)
        // Uses the same four keys as the virtual account text. Any other bank keeps the layout's
        // title.
        name?.let { textView ->
            when (bank) {
                "bca" -> {
                    textView.text = "BCA"
                }
                "bni" -> {
                    textView.text = "BNI"
                }
                "cimb" -> {
                    textView.text = "CIMB"
                }
                "other" -> {
                    textView.text = "Bank Lain"
                }
            }
        }

        val recyclerView =
            sheetDialog.findViewById<RecyclerView>(R.id.recycler_view_top_up_method_instruction)
        // The adapter gets the list picked at the top, which may be empty.
        recyclerView?.adapter = TopUpInstructionAdapter(instructionSnap)

        sheetDialog.show()
    }

}
