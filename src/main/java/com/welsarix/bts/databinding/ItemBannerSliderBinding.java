/*
 * Gives typed access to the item_banner_slider layout, a MaterialCardView root wrapping one
 * ShapeableImageView. inflate builds the layout and passes its root to bind, which finds the image
 * beneath the card or throws naming its id.
 */
package com.welsarix.bts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsarix.bts.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemBannerSliderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView itemImageViewBannerSlider;

  /**
   * Private, so instances come only from bind, after the image view was found.
   */
  private ItemBannerSliderBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView itemImageViewBannerSlider) {
    this.rootView = rootView;
    this.itemImageViewBannerSlider = itemImageViewBannerSlider;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent the card gets layout params from it, while attaching is left to the
    // flag below so bind always receives the card itself.
    View root = inflater.inflate(R.layout.item_banner_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerSliderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // There is only one lookup, so when this block is left by its break, id always holds
    // item_image_view_banner_slider.
    missingId: {
      id = R.id.item_image_view_banner_slider;
      ShapeableImageView itemImageViewBannerSlider = ViewBindings.findChildViewById(rootView, id);
      if (itemImageViewBannerSlider == null) {
        break missingId;
      }

      // The root must be a MaterialCardView or this cast throws ClassCastException.
      return new ItemBannerSliderBinding((MaterialCardView) rootView, itemImageViewBannerSlider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
