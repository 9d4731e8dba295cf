// Replacement for otptextview (not served by any registry): a numeric code field (app:length digits, 4 if unset) that reports each change and the complete code.
package `in`.aabhasjindal.otptextview

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class OtpTextView(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    var otpListener: OTPListener? = null
    private val otpLength = attrs?.let { a -> (0 until a.attributeCount).firstOrNull { a.getAttributeName(it) == "length" }?.let { a.getAttributeIntValue(it, 4) } } ?: 4

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(otpLength))
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        otpListener?.onInteractionListener()
        if (text?.length == otpLength) otpListener?.onOTPComplete(text.toString())
    }
}
