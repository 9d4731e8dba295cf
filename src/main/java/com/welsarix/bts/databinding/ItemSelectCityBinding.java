/*
 * Binds the item_select_city layout: a MaterialCardView root with one image view and one text view
 * beneath it. Both inflate overloads inflate the layout and then call bind, which finds the two
 * children by id and builds the instance. A missing child ends in a NullPointerException naming
 * its id, so a returned binding always has both fields set.
 */
package com.welsarix.bts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsarix.bts.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemSelectCityBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView itemImageViewImageCity;

  @NonNull
  public final AppCompatTextView itemTextViewCityName;

  /**
   * Private; it is reached only from bind, once both lookups have returned non-null.
   */
  private ItemSelectCityBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView itemImageViewImageCity,
      @NonNull AppCompatTextView itemTextViewCityName) {
    this.rootView = rootView;
    this.itemImageViewImageCity = itemImageViewImageCity;
    this.itemTextViewCityName = itemTextViewCityName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static ItemSelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes inflate return the layout root, not parent, so bind receives the card that
    // it casts.
    View root = inflater.inflate(R.layout.item_select_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCityBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // When this block is left early, id still holds the failed lookup's id; for example,
    // item_text_view_city_name if only the text view is absent.
    missingId: {
      id = R.id.item_image_view_image_city;
      AppCompatImageView itemImageViewImageCity = ViewBindings.findChildViewById(rootView, id);
      if (itemImageViewImageCity == null) {
        break missingId;
      }

      id = R.id.item_text_view_city_name;
      AppCompatTextView itemTextViewCityName = ViewBindings.findChildViewById(rootView, id);
      if (itemTextViewCityName == null) {
        break missingId;
      }

      // rootView must be a MaterialCardView, or this cast throws ClassCastException.
      return new ItemSelectCityBinding((MaterialCardView) rootView, itemImageViewImageCity,
          itemTextViewCityName);
    }
    // Turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
