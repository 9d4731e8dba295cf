/*
 * Binds activity_cancel_order: inflate produces the view tree, unattached unless asked, and bind
 * checks for the two required children before returning a binding with final fields; a missing
 * child throws instead.
 */
package com.welsarix.bts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsarix.bts.R;

/**
 * Binds activity_cancel_order: the back button and the message text under a LinearLayout root.
 */
public final class ActivityCancelOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final AppCompatTextView textViewCancelOrder;

  private ActivityCancelOrderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageViewBack, @NonNull AppCompatTextView textViewCancelOrder) {
    this.rootView = rootView;
    this.imageViewBack = imageViewBack;
    this.textViewCancelOrder = textViewCancelOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cancel_order, parent, false);
    // Added after inflation, not during, so inflate still returns the layout root rather than the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelOrderBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found breaks out with its id.
    missingId: {
      // The back button is checked first, so if both views are missing the error names
      // image_view_back.
      id = R.id.image_view_back;
      AppCompatImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.text_view_cancel_order;
      AppCompatTextView textViewCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancelOrder == null) {
        break missingId;
      }

      // Casting requires the root to be a LinearLayout.
      return new ActivityCancelOrderBinding((LinearLayout) rootView, imageViewBack,
          textViewCancelOrder);
    }
    // Turns the failing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
