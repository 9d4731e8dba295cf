/*
 * Binds the activity_privacy_policy layout, whose fields are a back image, a toolbar and a
 * JustifiedTextView for the policy text. inflate creates the view tree, optionally adds it to a
 * parent, and passes it to bind. bind looks up the three children in order and builds the binding
 * only when all three are found. Otherwise it throws, naming the first missing id, and the root
 * must be a RelativeLayout for the final cast to succeed.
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

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final JustifiedTextView textViewPrivacyPolicy;

  /**
   * The only constructor, reachable solely through bind, so every field is filled from a found
   * view.
   */
  private ActivityPrivacyPolicyBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageViewBack, @NonNull LinearLayout layoutToolbar,
      @NonNull JustifiedTextView textViewPrivacyPolicy) {
    this.rootView = rootView;
    this.imageViewBack = imageViewBack;
    this.layoutToolbar = layoutToolbar;
    this.textViewPrivacyPolicy = textViewPrivacyPolicy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, and attaching happens by hand afterwards. A true
    // attachToParent with a null parent therefore fails at the addView call.
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    int id;
    // Each step first stores the id it is about to search. A break then leaves this block with id
    // naming the view that was absent, and the throw below reports it.
    missingId: {
      id = R.id.image_view_back;
      AppCompatImageView imageViewBack = ViewBindings.findChildViewById(rootView, R.id.image_view_back);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, R.id.layout_toolbar);
      if (layoutToolbar == null) {
        break missingId;
      }

      // This is the last of the three lookups, so reaching it means the back image and toolbar
      // were already found.
      id = R.id.text_view_privacy_policy;
      JustifiedTextView textViewPrivacyPolicy = ViewBindings.findChildViewById(rootView, R.id.text_view_privacy_policy);
      if (textViewPrivacyPolicy == null) {
        break missingId;
      }

      // Casting to RelativeLayout fails with ClassCastException if bind was given a root of
      // another type.
      return new ActivityPrivacyPolicyBinding((RelativeLayout) rootView, imageViewBack,
          layoutToolbar, textViewPrivacyPolicy);
    }
    // getResourceName gives the readable package:type/entry name of the missing id for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
