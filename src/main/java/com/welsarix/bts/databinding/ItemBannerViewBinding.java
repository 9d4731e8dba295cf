/*
 * Binds the item_banner_view layout: a MaterialCardView root that holds one AppCompatImageView.
 * Both inflate overloads build the view tree and pass it to bind. bind can also be called directly
 * on a root that is already inflated. It looks the image up by id and returns a holder whose
 * fields never change, or throws if the image is absent.
 */
package com.welsarix.bts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsarix.bts.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemBannerViewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView imageViewBannerView;

  /**
   * Private, so bind is the only way to get an instance, and both views are checked as non-null
   * before it runs.
   */
  private ItemBannerViewBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView imageViewBannerView) {
    this.rootView = rootView;
    this.imageViewBannerView = imageViewBannerView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only supplies layout parameters and the view is
    // not added to it. The manual addView below does the attaching, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.image_view_banner_view;
      AppCompatImageView imageViewBannerView = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBannerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is some other view type, even though the
      // image was found.
      return new ItemBannerViewBinding((MaterialCardView) rootView, imageViewBannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
