/*
 * Binds the item_point_levels layout, a MaterialCardView holding name, range and description
 * texts. Unlike the text views, cardViewTemanBiasa is not found by ID: bind casts the root itself,
 * so that field and getRoot return the same card. All three texts must be present, or bind throws
 * with the first missing ID.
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

public final class ItemPointLevelsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the same object as rootView, so a change made through either one affects the single
   * root card.
   */
  @NonNull
  public final MaterialCardView cardViewTemanBiasa;

  @NonNull
  public final AppCompatTextView itemTextViewPointLevelDescription;

  @NonNull
  public final AppCompatTextView itemTextViewPointLevelName;

  @NonNull
  public final AppCompatTextView itemTextViewPointLevelRange;

  private ItemPointLevelsBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardViewTemanBiasa,
      @NonNull AppCompatTextView itemTextViewPointLevelDescription,
      @NonNull AppCompatTextView itemTextViewPointLevelName,
      @NonNull AppCompatTextView itemTextViewPointLevelRange) {
    this.rootView = rootView;
    this.cardViewTemanBiasa = cardViewTemanBiasa;
    this.itemTextViewPointLevelDescription = itemTextViewPointLevelDescription;
    this.itemTextViewPointLevelName = itemTextViewPointLevelName;
    this.itemTextViewPointLevelRange = itemTextViewPointLevelRange;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointLevelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointLevelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the card itself rather than the parent, because any attaching happens below by hand.
    // With attachToParent true, a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_point_levels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointLevelsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The root serves as this view, so there is no lookup or null check. A root that is not a
      // MaterialCardView throws ClassCastException here, before any child is checked. No break can
      // happen before id is first set on the next line, so the error path always has an ID to
      // report.
      MaterialCardView cardViewTemanBiasa = (MaterialCardView) rootView;

      id = R.id.itemTextViewPointLevelDescription;
      AppCompatTextView itemTextViewPointLevelDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemTextViewPointLevelDescription == null) {
        break missingId;
      }

      // Example: if the description is found but the name is not, id holds
      // R.id.itemTextViewPointLevelName when the break fires, and the range is never looked up.
      id = R.id.itemTextViewPointLevelName;
      AppCompatTextView itemTextViewPointLevelName = ViewBindings.findChildViewById(rootView, id);
      if (itemTextViewPointLevelName == null) {
        break missingId;
      }

      id = R.id.itemTextViewPointLevelRange;
      AppCompatTextView itemTextViewPointLevelRange = ViewBindings.findChildViewById(rootView, id);
      if (itemTextViewPointLevelRange == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, and both casts yield the same card.
      return new ItemPointLevelsBinding((MaterialCardView) rootView, cardViewTemanBiasa,
          itemTextViewPointLevelDescription, itemTextViewPointLevelName,
          itemTextViewPointLevelRange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
