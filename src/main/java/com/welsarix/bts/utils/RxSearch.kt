/*
 * Turns edits of an AppCompatEditText into an Observable of the field's current text.
 */
package com.welsarix.bts.utils

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class RxSearch {
    companion object {
        fun fromEditText(editText: AppCompatEditText): Observable<String> {
            // A BehaviorSubject hands its latest value to each new subscriber, so late subscribers
            // still get the current query.
            val subject = BehaviorSubject.create<String>()
            editText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                    // Clearing the field emits nothing, so subscribers keep the last non-empty
                    // text.
                    if (text.toString().isNotEmpty()) {
                        subject.onNext(text.toString())
                    }
                }
            })
            return subject
        }
    }
}
