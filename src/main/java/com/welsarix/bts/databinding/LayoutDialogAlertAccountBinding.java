/*
 * Binds the alert account dialog layout, whose only required child is a close image. bind looks
 * the image up by id below the root, casts the root to LinearLayout, and throws naming the id if
 * the image is absent.
 */
package com.welsarix.bts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsarix.bts.R;

public final class LayoutDialogAlertAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewClose;

  private LayoutDialogAlertAccountBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageViewClose) {
    this.rootView = rootView;
    this.imageViewClose = imageViewClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogAlertAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogAlertAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView gives the same tree as attaching during
    // inflation. It also makes root the layout's own top view rather than the parent.
    View root = inflater.inflate(R.layout.layout_dialog_alert_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogAlertAccountBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a break here always reports image_view_close.
    missingId: {
      id = R.id.image_view_close;
      AppCompatImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a LinearLayout, for example
      // when bind is handed a child instead of the inflated root.
      return new LayoutDialogAlertAccountBinding((LinearLayout) rootView, imageViewClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
