/*
 * Binds item_call_center: a MaterialCardView root with one text view for the area and one for the
 * number. inflate creates the view tree and hands it to bind. bind resolves the two children by id
 * in a fixed order, stops at the first one missing, and reports its resource name. The root card
 * is reachable twice, through getRoot and through itemCardView, and both refer to the same object.
 */
package com.welsarix.bts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsarix.bts.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemCallCenterBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView. It gets no id lookup because the card is the layout's own root.
   */
  @NonNull
  public final MaterialCardView itemCardView;

  @NonNull
  public final AppCompatTextView itemTextViewArea;

  @NonNull
  public final AppCompatTextView itemTextViewNumber;

  private ItemCallCenterBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView itemCardView, @NonNull AppCompatTextView itemTextViewArea,
      @NonNull AppCompatTextView itemTextViewNumber) {
    this.rootView = rootView;
    this.itemCardView = itemCardView;
    this.itemTextViewArea = itemTextViewArea;
    this.itemTextViewNumber = itemTextViewNumber;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attachToRoot false builds layout parameters from it
    // without adding the view. The addView below attaches it only on request, and a null parent at
    // that point fails with NullPointerException.
    View root = inflater.inflate(R.layout.item_call_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallCenterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // even when both text views exist.
      MaterialCardView itemCardView = (MaterialCardView) rootView;

      id = R.id.item_textView_area;
      AppCompatTextView itemTextViewArea = ViewBindings.findChildViewById(rootView, id);
      if (itemTextViewArea == null) {
        break missingId;
      }

      // Suppose the area view is found but the number view is not. id then still holds
      // item_textView_number when the block breaks, so the thrown message names the number view.
      id = R.id.item_textView_number;
      AppCompatTextView itemTextViewNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemTextViewNumber == null) {
        break missingId;
      }

      return new ItemCallCenterBinding((MaterialCardView) rootView, itemCardView, itemTextViewArea,
          itemTextViewNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
