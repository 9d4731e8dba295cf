/*
 * Gives typed, non-null references to the back image, the toolbar layout and the JustifiedTextView
 * of the activity_terms_of_service layout, whose root is a RelativeLayout. Both inflate overloads
 * build the tree and hand its root to bind, which resolves the three ids in a fixed order before
 * calling the private constructor.
 */
package com.welsarix.bts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsarix.bts.R;
import com.uncopt.android.widget.text.justify.JustifiedTextView;

public final class ActivityTermsOfServiceBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the root to RelativeLayout, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final JustifiedTextView textViewPrivacyTermsOfService;

  private ActivityTermsOfServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageViewBack, @NonNull LinearLayout layoutToolbar,
      @NonNull JustifiedTextView textViewPrivacyTermsOfService) {
    this.rootView = rootView;
    this.imageViewBack = imageViewBack;
    this.layoutToolbar = layoutToolbar;
    this.textViewPrivacyTermsOfService = textViewPrivacyTermsOfService;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermsOfServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsOfServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, not the parent. A given parent
    // still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_terms_of_service, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsOfServiceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception below.
    int id;
    missingId: {
      id = R.id.image_view_back;
      // Because the first failed check breaks out, only one id is reported. If both
      // image_view_back and layout_toolbar are missing, the message names image_view_back.
      AppCompatImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.text_view_privacy_terms_of_service;
      JustifiedTextView textViewPrivacyTermsOfService = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrivacyTermsOfService == null) {
        break missingId;
      }

      // Reached only once all three views were found under the root.
      return new ActivityTermsOfServiceBinding((RelativeLayout) rootView, imageViewBack,
          layoutToolbar, textViewPrivacyTermsOfService);
    }
    // Resolves id to its full package:id/entry name, e.g. ending in
    // id/text_view_privacy_terms_of_service when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
