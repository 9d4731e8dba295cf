/*
 * Gives typed access to the OK button and the title and message text views of the
 * layout_bottom_sheet_alert layout, with a plain LinearLayout as root. inflate turns the layout
 * resource into a view tree and passes it to bind, which finds the three children by ID and
 * constructs the binding only when all of them exist. Any absent child stops bind with an
 * exception naming that ID.
 */
package com.welsarix.bts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsarix.bts.R;
import com.google.android.material.button.MaterialButton;

public final class LayoutBottomSheetAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonOk;

  @NonNull
  public final AppCompatTextView textViewAlertMessage;

  @NonNull
  public final AppCompatTextView textViewAlertTitle;

  private LayoutBottomSheetAlertBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonOk, @NonNull AppCompatTextView textViewAlertMessage,
      @NonNull AppCompatTextView textViewAlertTitle) {
    this.rootView = rootView;
    this.buttonOk = buttonOk;
    this.textViewAlertMessage = textViewAlertMessage;
    this.textViewAlertTitle = textViewAlertTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build layout params from, so the layout_
    // attributes on the layout's root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bottom_sheet_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetAlertBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run button_ok, then the message view, then the title view, with id updated before
    // each. The exception below therefore reports the first of these that is absent, even if later
    // ones are absent too.
    missingId: {
      id = R.id.button_ok;
      MaterialButton buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.text_view_alert_message;
      AppCompatTextView textViewAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewAlertMessage == null) {
        break missingId;
      }

      id = R.id.text_view_alert_title;
      AppCompatTextView textViewAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAlertTitle == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; a root of another class throws ClassCastException
      // here.
      return new LayoutBottomSheetAlertBinding((LinearLayout) rootView, buttonOk,
          textViewAlertMessage, textViewAlertTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
