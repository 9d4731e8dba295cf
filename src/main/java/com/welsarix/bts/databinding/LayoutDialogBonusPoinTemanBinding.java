/*
 * Binds the layout_dialog_bonus_poin_teman dialog: two buttons and a banner image. inflate turns
 * the layout into views and delegates to bind. bind returns a binding only when each of the three
 * ids is found below the root. A missing id ends in a NullPointerException naming that id.
 */
package com.welsarix.bts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsarix.bts.R;
import com.google.android.material.button.MaterialButton;

public final class LayoutDialogBonusPoinTemanBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton buttonActivateActivate;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final AppCompatImageView imageViewGreenPointBanner;

  /**
   * Private, so instances come only from bind, after all of its lookups have passed.
   */
  private LayoutDialogBonusPoinTemanBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton buttonActivateActivate, @NonNull MaterialButton buttonSave,
      @NonNull AppCompatImageView imageViewGreenPointBanner) {
    this.rootView = rootView;
    this.buttonActivateActivate = buttonActivateActivate;
    this.buttonSave = buttonSave;
    this.imageViewGreenPointBanner = imageViewGreenPointBanner;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogBonusPoinTemanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogBonusPoinTemanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_bonus_poin_teman, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogBonusPoinTemanBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field declaration order, and the first null one decides the reported id.
    // Later views are not checked, so restoring one missing id can expose the next.
    missingId: {
      id = R.id.button_activate_activate;
      MaterialButton buttonActivateActivate = ViewBindings.findChildViewById(rootView, id);
      if (buttonActivateActivate == null) {
        break missingId;
      }

      id = R.id.button_save;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.image_view_green_point_banner;
      AppCompatImageView imageViewGreenPointBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGreenPointBanner == null) {
        break missingId;
      }

      return new LayoutDialogBonusPoinTemanBinding((LinearLayoutCompat) rootView,
          buttonActivateActivate, buttonSave, imageViewGreenPointBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers never receive a binding with absent
    // views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
