/*
 * Binds the point exchange dialog: dismiss and exchange buttons plus error, message and title
 * texts. bind checks the five ids in that order below the root and calls the constructor only
 * after all are found, which is what lets every field be non-null. Callers get the same binding
 * type whether they start from inflate or call bind on a view they inflated themselves, as long as
 * that root is a LinearLayoutCompat.
 */
package com.welsarix.bts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsarix.bts.R;
import com.google.android.material.button.MaterialButton;

public final class LayoutDialogExchangeMyPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton buttonDismiss;

  @NonNull
  public final MaterialButton buttonExchangeMyPoint;

  @NonNull
  public final AppCompatTextView textViewError;

  @NonNull
  public final AppCompatTextView textViewMessage;

  @NonNull
  public final AppCompatTextView textViewTitle;

  /**
   * Only reached from bind, so the non-null guarantee on these fields rests on the checks made
   * there.
   */
  private LayoutDialogExchangeMyPointBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton buttonDismiss, @NonNull MaterialButton buttonExchangeMyPoint,
      @NonNull AppCompatTextView textViewError, @NonNull AppCompatTextView textViewMessage,
      @NonNull AppCompatTextView textViewTitle) {
    this.rootView = rootView;
    this.buttonDismiss = buttonDismiss;
    this.buttonExchangeMyPoint = buttonExchangeMyPoint;
    this.textViewError = textViewError;
    this.textViewMessage = textViewMessage;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogExchangeMyPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogExchangeMyPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This is the only layout the class inflates. bind does not check which layout a root came
    // from, only that the five ids exist below it.
    View root = inflater.inflate(R.layout.layout_dialog_exchange_my_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogExchangeMyPointBinding bind(@NonNull View rootView) {
    int id;
    // id is declared outside the labeled block so it is still in scope at the throw after a break.
    missingId: {
      id = R.id.button_dismiss;
      MaterialButton buttonDismiss = ViewBindings.findChildViewById(rootView, id);
      if (buttonDismiss == null) {
        break missingId;
      }

      id = R.id.button_exchange_my_point;
      MaterialButton buttonExchangeMyPoint = ViewBindings.findChildViewById(rootView, id);
      if (buttonExchangeMyPoint == null) {
        break missingId;
      }

      id = R.id.text_view_error;
      AppCompatTextView textViewError = ViewBindings.findChildViewById(rootView, id);
      if (textViewError == null) {
        break missingId;
      }

      id = R.id.text_view_message;
      AppCompatTextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      // text_view_title is also bound by the top-up method bottom sheet. Lookups are relative to
      // this root, so the same id in another layout does not clash.
      id = R.id.text_view_title;
      AppCompatTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new LayoutDialogExchangeMyPointBinding((LinearLayoutCompat) rootView, buttonDismiss,
          buttonExchangeMyPoint, textViewError, textViewMessage, textViewTitle);
    }
    // The message uses the readable resource name rather than the raw integer, so the failing view
    // can be found in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
