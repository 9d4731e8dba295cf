/*
 * Binds activity_banner_view's LinearLayout root and its three required children to typed fields.
 * Both inflate forms inflate unattached and then go through bind, which finds each child by id in
 * order and either returns a complete binding or throws naming the first missing id.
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
 * Binding for activity_banner_view: back button, banner image and its description.
 */
public final class ActivityBannerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final AppCompatImageView imageViewBannerView;

  @NonNull
  public final AppCompatTextView textViewBannerDescription;

  private ActivityBannerViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageViewBack, @NonNull AppCompatImageView imageViewBannerView,
      @NonNull AppCompatTextView textViewBannerDescription) {
    this.rootView = rootView;
    this.imageViewBack = imageViewBack;
    this.imageViewBannerView = imageViewBannerView;
    this.textViewBannerDescription = textViewBannerDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so the returned view is the layout root; the parent
    // gets it through addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBannerViewBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps past the return to the throw below, with id still holding the view
    // that failed.
    missingId: {
      id = R.id.image_view_back;
      AppCompatImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.image_view_banner_view;
      AppCompatImageView imageViewBannerView = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBannerView == null) {
        break missingId;
      }

      id = R.id.text_view_banner_description;
      AppCompatTextView textViewBannerDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewBannerDescription == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityBannerViewBinding((LinearLayout) rootView, imageViewBack,
          imageViewBannerView, textViewBannerDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in NullPointerException, so callers never get a partial binding; a
    // layout without image_view_banner_view fails on that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
