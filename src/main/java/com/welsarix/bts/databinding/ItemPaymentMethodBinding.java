/*
 * Resolves the children of the item_payment_method layout: a card, a payment-method image and a
 * balance text, under a LinearLayoutCompat root. inflate produces the tree and passes its root to
 * bind. bind checks all three children and either returns a holder with every field set or throws
 * naming the first absent one.
 */
package com.welsarix.bts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsarix.bts.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCardView itemCardView;

  @NonNull
  public final AppCompatImageView itemImageViewPaymentMethod;

  @NonNull
  public final AppCompatTextView itemTextViewBalance;

  private ItemPaymentMethodBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCardView itemCardView,
      @NonNull AppCompatImageView itemImageViewPaymentMethod,
      @NonNull AppCompatTextView itemTextViewBalance) {
    this.rootView = rootView;
    this.itemCardView = itemCardView;
    this.itemImageViewPaymentMethod = itemImageViewPaymentMethod;
    this.itemTextViewBalance = itemTextViewBalance;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the inflater apply the parent's layout
    // params while still returning the row itself to bind. If attachToParent is true and the
    // parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentMethodBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The card is looked up as a child like the others. It is not the root, which is the
      // LinearLayoutCompat cast below.
      id = R.id.itemCardView;
      MaterialCardView itemCardView = ViewBindings.findChildViewById(rootView, id);
      if (itemCardView == null) {
        break missingId;
      }

      id = R.id.itemImageViewPaymentMethod;
      AppCompatImageView itemImageViewPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (itemImageViewPaymentMethod == null) {
        break missingId;
      }

      id = R.id.itemTextViewBalance;
      AppCompatTextView itemTextViewBalance = ViewBindings.findChildViewById(rootView, id);
      if (itemTextViewBalance == null) {
        break missingId;
      }

      return new ItemPaymentMethodBinding((LinearLayoutCompat) rootView, itemCardView,
          itemImageViewPaymentMethod, itemTextViewBalance);
    }
    // This line is reached only through a break, so id is always the ID whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
