/*
 * Binds a layout whose root is a LinearLayoutCompat holding one text view, giving typed access to
 * both. The inflate overloads inflate the layout resource and pass its root to bind. bind checks
 * that the text view exists before building the binding, or throws NullPointerException naming the
 * missing id.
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

public final class LayoutBottomSheetNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Refers to the same view object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayoutCompat bottomSheetNotification;

  @NonNull
  public final AppCompatTextView textViewNotification;

  private LayoutBottomSheetNotificationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat bottomSheetNotification,
      @NonNull AppCompatTextView textViewNotification) {
    this.rootView = rootView;
    this.bottomSheetNotification = bottomSheetNotification;
    this.textViewNotification = textViewNotification;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only so the root gets matching layout params. Attaching happens in
    // the next step and needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The root itself fills this field, so it needs no lookup and can never be reported missing.
      // A root of another type fails here with ClassCastException.
      LinearLayoutCompat bottomSheetNotification = (LinearLayoutCompat) rootView;

      id = R.id.text_view_notification;
      AppCompatTextView textViewNotification = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotification == null) {
        break missingId;
      }

      return new LayoutBottomSheetNotificationBinding((LinearLayoutCompat) rootView,
          bottomSheetNotification, textViewNotification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
