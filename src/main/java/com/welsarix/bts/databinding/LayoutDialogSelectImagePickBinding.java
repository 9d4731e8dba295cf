/*
 * Binds the R.layout.layout_dialog_select_image_pick layout to a holder with three MaterialButton
 * views and a LinearLayout root. Both inflate overloads build the tree and pass its root to bind.
 * bind checks the three ids in a fixed order (cancel, camera, gallery) and builds the holder only
 * when all three are found. Otherwise it throws, naming the first id that is missing. The fields
 * are final, so a binding keeps the views that were found when bind ran.
 */
package com.welsarix.bts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsarix.bts.R;
import com.google.android.material.button.MaterialButton;

public final class LayoutDialogSelectImagePickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonPickImageFromCamera;

  @NonNull
  public final MaterialButton buttonPickImageFromGallery;

  private LayoutDialogSelectImagePickBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonPickImageFromCamera,
      @NonNull MaterialButton buttonPickImageFromGallery) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonPickImageFromCamera = buttonPickImageFromCamera;
    this.buttonPickImageFromGallery = buttonPickImageFromGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogSelectImagePickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogSelectImagePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root. When a parent is
    // given, it only supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_dialog_select_image_pick, parent, false);
    if (attachToParent) {
      // A true flag needs a non-null parent. addView appends the root as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogSelectImagePickBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button_cancel;
      MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_pick_image_from_camera;
      // Order only matters for the error. If both the camera and gallery buttons are missing, the
      // message names button_pick_image_from_camera, because the block exits before the gallery
      // lookup.
      MaterialButton buttonPickImageFromCamera = ViewBindings.findChildViewById(rootView, id);
      if (buttonPickImageFromCamera == null) {
        break missingId;
      }

      id = R.id.button_pick_image_from_gallery;
      MaterialButton buttonPickImageFromGallery = ViewBindings.findChildViewById(rootView, id);
      if (buttonPickImageFromGallery == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root. Any other root type throws ClassCastException here,
      // after all three lookups have passed.
      return new LayoutDialogSelectImagePickBinding((LinearLayout) rootView, buttonCancel,
          buttonPickImageFromCamera, buttonPickImageFromGallery);
    }
    // getResourceName gives the package-qualified name of id, so the exception names the missing
    // view instead of its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
