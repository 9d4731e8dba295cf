/*
 * Wraps the inflated activity_photo_zoom layout and keeps direct references to its back image, its
 * BigImageView and its toolbar, so callers need no repeated findViewById calls. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up the three children in a fixed
 * order and only then calls the private constructor. If any child is missing, construction stops
 * with an exception naming that id, and the root must be a LinearLayout because bind casts it.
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
import com.github.piasy.biv.view.BigImageView;

public final class ActivityPhotoZoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final BigImageView imageViewZoomedPhoto;

  @NonNull
  public final LinearLayout layoutToolbar;

  /**
   * Private, so the only way to get an instance is bind, which has already checked that every
   * argument is non-null.
   */
  private ActivityPhotoZoomBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageViewBack, @NonNull BigImageView imageViewZoomedPhoto,
      @NonNull LinearLayout layoutToolbar) {
    this.rootView = rootView;
    this.imageViewBack = imageViewBack;
    this.imageViewZoomedPhoto = imageViewZoomedPhoto;
    this.layoutToolbar = layoutToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no parent-derived layout params and stays detached.
   */
  @NonNull
  public static ActivityPhotoZoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can work out layout params, but attaching waits for the
    // check below. When attachToParent is true, parent must be non-null because addView is called
    // on it.
    View root = inflater.inflate(R.layout.activity_photo_zoom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoZoomBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a break leaves this block it still holds the first id
    // that was not found. For example, with image_view_back present and image_view_zoomed_photo
    // absent, the message names image_view_zoomed_photo. Only that one id is reported, even if
    // later views are missing too.
    missingId: {
      id = R.id.image_view_back;
      AppCompatImageView imageViewBack = ViewBindings.findChildViewById(rootView, R.id.image_view_back);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.image_view_zoomed_photo;
      BigImageView imageViewZoomedPhoto = ViewBindings.findChildViewById(rootView, R.id.image_view_zoomed_photo);
      if (imageViewZoomedPhoto == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, R.id.layout_toolbar);
      if (layoutToolbar == null) {
        break missingId;
      }

      return new ActivityPhotoZoomBinding((LinearLayout) rootView, imageViewBack,
          imageViewZoomedPhoto, layoutToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
