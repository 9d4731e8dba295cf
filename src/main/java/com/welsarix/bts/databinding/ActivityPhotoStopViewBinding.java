/*
 * Exposes the views of the activity_photo_stop_view layout as typed fields on one object rooted in
 * a RelativeLayout. inflate creates the view tree and hands it to bind. bind looks up ten required
 * children by id, in the order the fields are declared, and calls the private constructor only if
 * all of them are found. The first missing id stops the process with a NullPointerException that
 * carries its resource name.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsarix.bts.R;
import com.google.android.material.button.MaterialButton;

/**
 * Instances can only be obtained from inflate or bind, since the constructor is private.
 */
public final class ActivityPhotoStopViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton buttonSaveAsFavorite;

  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final AppCompatImageView imageViewBlank;

  @NonNull
  public final AppCompatImageView imageViewPhotoStop;

  @NonNull
  public final AppCompatImageView imageViewZoomPhoto;

  /**
   * This RelativeLayout is a descendant found by id, separate from the RelativeLayout root kept in
   * rootView.
   */
  @NonNull
  public final RelativeLayout layoutPhotoStop;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final AppCompatTextView textViewAddress;

  @NonNull
  public final AppCompatTextView textViewHalteName;

  @NonNull
  public final AppCompatTextView textViewStartOrDestinationHalte;

  /**
   * Stores the views that bind has already checked; it does no lookup or checking itself.
   */
  private ActivityPhotoStopViewBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton buttonSaveAsFavorite, @NonNull AppCompatImageView imageViewBack,
      @NonNull AppCompatImageView imageViewBlank, @NonNull AppCompatImageView imageViewPhotoStop,
      @NonNull AppCompatImageView imageViewZoomPhoto, @NonNull RelativeLayout layoutPhotoStop,
      @NonNull LinearLayout layoutToolbar, @NonNull AppCompatTextView textViewAddress,
      @NonNull AppCompatTextView textViewHalteName,
      @NonNull AppCompatTextView textViewStartOrDestinationHalte) {
    this.rootView = rootView;
    this.buttonSaveAsFavorite = buttonSaveAsFavorite;
    this.imageViewBack = imageViewBack;
    this.imageViewBlank = imageViewBlank;
    this.imageViewPhotoStop = imageViewPhotoStop;
    this.imageViewZoomPhoto = imageViewZoomPhoto;
    this.layoutPhotoStop = layoutPhotoStop;
    this.layoutToolbar = layoutToolbar;
    this.textViewAddress = textViewAddress;
    this.textViewHalteName = textViewHalteName;
    this.textViewStartOrDestinationHalte = textViewStartOrDestinationHalte;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view that bind received, cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivityPhotoStopViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoStopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root. Layout parameters still
    // come from parent when it is non-null.
    View root = inflater.inflate(R.layout.activity_photo_stop_view, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoStopViewBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor call and goes straight to the error
    // path, with id naming the view that was not found.
    missingId: {
      id = R.id.button_save_as_favorite;
      MaterialButton buttonSaveAsFavorite = ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveAsFavorite == null) {
        break missingId;
      }

      id = R.id.image_view_back;
      AppCompatImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.image_view_blank;
      AppCompatImageView imageViewBlank = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBlank == null) {
        break missingId;
      }

      id = R.id.image_view_photo_stop;
      AppCompatImageView imageViewPhotoStop = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPhotoStop == null) {
        break missingId;
      }

      id = R.id.image_view_zoom_photo;
      AppCompatImageView imageViewZoomPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageViewZoomPhoto == null) {
        break missingId;
      }

      id = R.id.layout_photo_stop;
      RelativeLayout layoutPhotoStop = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotoStop == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.text_view_address;
      AppCompatTextView textViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddress == null) {
        break missingId;
      }

      id = R.id.text_view_halte_name;
      AppCompatTextView textViewHalteName = ViewBindings.findChildViewById(rootView, id);
      if (textViewHalteName == null) {
        break missingId;
      }

      id = R.id.text_view_start_or_destination_halte;
      // The last lookup; reaching it means the previous nine views were all present.
      AppCompatTextView textViewStartOrDestinationHalte = ViewBindings.findChildViewById(rootView, id);
      if (textViewStartOrDestinationHalte == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout; any other root type
      // throws ClassCastException.
      return new ActivityPhotoStopViewBinding((RelativeLayout) rootView, buttonSaveAsFavorite,
          imageViewBack, imageViewBlank, imageViewPhotoStop, imageViewZoomPhoto, layoutPhotoStop,
          layoutToolbar, textViewAddress, textViewHalteName, textViewStartOrDestinationHalte);
    }
    // Converts the numeric id left in id back to its resource name, for example one ending in
    // id/text_view_address if that view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception stops binding entirely, so a partially filled object is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
