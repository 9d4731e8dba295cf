/*
 * Gives typed access to the item_rating row: a card, a rating-status image and a rating-name text
 * inside a LinearLayoutCompat root. inflate creates the views and passes the root to bind. bind
 * checks the children in a fixed order and either returns a fully filled holder or throws naming
 * the first missing ID.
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

public final class ItemRatingBinding implements ViewBinding {
  /**
   * The row container returned by getRoot. It is private, so callers reach it only through that
   * method.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCardView itemCardView;

  @NonNull
  public final AppCompatImageView itemImageViewRatingStatus;

  @NonNull
  public final AppCompatTextView itemTextViewRatingName;

  private ItemRatingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCardView itemCardView,
      @NonNull AppCompatImageView itemImageViewRatingStatus,
      @NonNull AppCompatTextView itemTextViewRatingName) {
    this.rootView = rootView;
    this.itemCardView = itemCardView;
    this.itemImageViewRatingStatus = itemImageViewRatingStatus;
    this.itemTextViewRatingName = itemTextViewRatingName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while the false flag keeps the returned view the row.
    // With attachToParent true, a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.itemCardView;
      // The card is a child found by ID, separate from the LinearLayoutCompat root, so both must
      // exist in the layout.
      MaterialCardView itemCardView = ViewBindings.findChildViewById(rootView, id);
      if (itemCardView == null) {
        break missingId;
      }

      id = R.id.itemImageViewRatingStatus;
      AppCompatImageView itemImageViewRatingStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemImageViewRatingStatus == null) {
        break missingId;
      }

      id = R.id.itemTextViewRatingName;
      AppCompatTextView itemTextViewRatingName = ViewBindings.findChildViewById(rootView, id);
      if (itemTextViewRatingName == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null, which the @NonNull fields depend on.
      return new ItemRatingBinding((LinearLayoutCompat) rootView, itemCardView,
          itemImageViewRatingStatus, itemTextViewRatingName);
    }
    // Example: if only the status image is missing, the card lookup passes and the break leaves id
    // at R.id.itemImageViewRatingStatus. The message then ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
