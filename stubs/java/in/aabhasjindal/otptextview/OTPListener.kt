// Replacement for otptextview (not served by any registry): told about typing and about a complete code.
package `in`.aabhasjindal.otptextview

interface OTPListener {
    fun onInteractionListener()

    fun onOTPComplete(otp: String)
}
