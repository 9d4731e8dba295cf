/*
 * Gives typed access to the two text views of the item_other_halte row, the distance and the stop
 * name, under a LinearLayoutCompat root. Both inflate overloads end in bind, which can also be
 * called on a view inflated elsewhere. Each reference is looked up once and kept in a final field.
 */
package com.welsarix.bts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsarix.bts.R;

public final class ItemOtherHalteBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView itemTextViewDistance;

  @NonNull
  public final AppCompatTextView itemTextViewStopName;

  private ItemOtherHalteBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView itemTextViewDistance,
      @NonNull AppCompatTextView itemTextViewStopName) {
    this.rootView = rootView;
    this.itemTextViewDistance = itemTextViewDistance;
    this.itemTextViewStopName = itemTextViewStopName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtherHalteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtherHalteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so this call returns the row itself. The row
    // is added to the parent by hand only when asked.
    View root = inflater.inflate(R.layout.item_other_halte, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherHalteBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Distance is checked before stop name. If both are missing, the message names only the
      // distance ID.
      id = R.id.itemTextViewDistance;
      AppCompatTextView itemTextViewDistance = ViewBindings.findChildViewById(rootView, id);
      if (itemTextViewDistance == null) {
        break missingId;
      }

      id = R.id.itemTextViewStopName;
      AppCompatTextView itemTextViewStopName = ViewBindings.findChildViewById(rootView, id);
      if (itemTextViewStopName == null) {
        break missingId;
      }

      // A root of any type other than LinearLayoutCompat fails here with ClassCastException rather
      // than with the missing-view message.
      return new ItemOtherHalteBinding((LinearLayoutCompat) rootView, itemTextViewDistance,
          itemTextViewStopName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
