/*
 * Holds typed references to the name, address and distance texts of the item_place row, whose root
 * is a plain LinearLayout. bind is the single path that builds an instance, whether reached from
 * inflate or called directly on an existing view. It succeeds only when all three texts are found.
 */
package com.welsarix.bts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsarix.bts.R;

public final class ItemPlaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView itemTextViewPlaceAddress;

  @NonNull
  public final AppCompatTextView itemTextViewPlaceDistance;

  @NonNull
  public final AppCompatTextView itemTextViewPlaceName;

  private ItemPlaceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView itemTextViewPlaceAddress,
      @NonNull AppCompatTextView itemTextViewPlaceDistance,
      @NonNull AppCompatTextView itemTextViewPlaceName) {
    this.rootView = rootView;
    this.itemTextViewPlaceAddress = itemTextViewPlaceAddress;
    this.itemTextViewPlaceDistance = itemTextViewPlaceDistance;
    this.itemTextViewPlaceName = itemTextViewPlaceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form is the no-parent case of the three-argument form and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaceBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The checks run address, then distance, then name, and this order decides which ID is
      // reported. Example: with distance and name both absent, the message names distance.
      id = R.id.itemTextViewPlaceAddress;
      AppCompatTextView itemTextViewPlaceAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemTextViewPlaceAddress == null) {
        break missingId;
      }

      id = R.id.itemTextViewPlaceDistance;
      AppCompatTextView itemTextViewPlaceDistance = ViewBindings.findChildViewById(rootView, id);
      if (itemTextViewPlaceDistance == null) {
        break missingId;
      }

      id = R.id.itemTextViewPlaceName;
      AppCompatTextView itemTextViewPlaceName = ViewBindings.findChildViewById(rootView, id);
      if (itemTextViewPlaceName == null) {
        break missingId;
      }

      // A view whose root is not a LinearLayout fails this cast even if all three IDs were found.
      return new ItemPlaceBinding((LinearLayout) rootView, itemTextViewPlaceAddress,
          itemTextViewPlaceDistance, itemTextViewPlaceName);
    }
    // getResourceName turns the integer ID back into its package-qualified resource name so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
