/*
 * Binds the activity_select_payment_method layout, whose LinearLayoutCompat root holds a loading
 * card, a back image, a toolbar and the payment-method list. Either inflate overload ends in bind,
 * which requires all four children. The private constructor runs only once they are all found;
 * otherwise a NullPointerException names the first missing ID in lookup order.
 */
package com.welsarix.bts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsarix.bts.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivitySelectPaymentMethodBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat while layoutToolbar is a plain LinearLayout; getRoot returns this
   * narrower root type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCardView cardViewLoading;

  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final RecyclerView recyclerViewPaymentMethod;

  private ActivitySelectPaymentMethodBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCardView cardViewLoading, @NonNull AppCompatImageView imageViewBack,
      @NonNull LinearLayout layoutToolbar, @NonNull RecyclerView recyclerViewPaymentMethod) {
    this.rootView = rootView;
    this.cardViewLoading = cardViewLoading;
    this.imageViewBack = imageViewBack;
    this.layoutToolbar = layoutToolbar;
    this.recyclerViewPaymentMethod = recyclerViewPaymentMethod;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_payment_method, parent, false);
    // Only when attachToParent is true is parent used beyond layout params, and it must then be
    // non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPaymentMethodBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is loading card, back image, toolbar, then list; if the loading card and the
    // list are both missing, card_view_loading is the one reported.
    missingId: {
      id = R.id.card_view_loading;
      MaterialCardView cardViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLoading == null) {
        break missingId;
      }

      id = R.id.image_view_back;
      AppCompatImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.recycler_view_payment_method;
      RecyclerView recyclerViewPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPaymentMethod == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayoutCompat, even with
      // every child present.
      return new ActivitySelectPaymentMethodBinding((LinearLayoutCompat) rootView, cardViewLoading,
          imageViewBack, layoutToolbar, recyclerViewPaymentMethod);
    }
    // A missing payment list gives "Missing required view with ID:
    // com.welsarix.bts:id/recycler_view_payment_method".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
