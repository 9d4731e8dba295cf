/*
 * Binds the promo banner dialog: a cancel button, a check promo button and the banner image. bind
 * resolves them by id in that order below the inflated root. The private constructor runs only
 * when all three lookups return non-null, so every public field of a returned instance is set.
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

public final class LayoutDialogBannerPromoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Public final fields are set once in the constructor and never reassigned, so a binding stays
   * tied to the views of one inflated tree.
   */
  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonCheckPromo;

  @NonNull
  public final AppCompatImageView imageViewBannerPromo;

  private LayoutDialogBannerPromoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonCheckPromo,
      @NonNull AppCompatImageView imageViewBannerPromo) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonCheckPromo = buttonCheckPromo;
    this.imageViewBannerPromo = imageViewBannerPromo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogBannerPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogBannerPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Each call inflates the layout anew, so every binding made through inflate owns its own view
    // tree.
    View root = inflater.inflate(R.layout.layout_dialog_banner_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogBannerPromoBinding bind(@NonNull View rootView) {
    int id;
    // Example: if button_check_promo is missing, buttonCancel is found and the second lookup
    // returns null. The throw then reports button_check_promo without trying
    // image_view_banner_promo.
    missingId: {
      id = R.id.button_cancel;
      MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_check_promo;
      MaterialButton buttonCheckPromo = ViewBindings.findChildViewById(rootView, id);
      if (buttonCheckPromo == null) {
        break missingId;
      }

      id = R.id.image_view_banner_promo;
      AppCompatImageView imageViewBannerPromo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBannerPromo == null) {
        break missingId;
      }

      return new LayoutDialogBannerPromoBinding((LinearLayoutCompat) rootView, buttonCancel,
          buttonCheckPromo, imageViewBannerPromo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
