/*
 * Binds item_select_route_gobis: a MaterialCardView root, also exposed as itemCardViewGobis, plus
 * two text views looked up beneath it. Both inflate overloads go through bind. bind casts the
 * root, looks up the two text ids in order, and either returns the binding or throws a
 * NullPointerException naming the first id that is absent.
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

public final class ItemSelectRouteGobisBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the root itself, the same object getRoot returns; bind gets it by casting, not by an
   * id lookup.
   */
  @NonNull
  public final MaterialCardView itemCardViewGobis;

  @NonNull
  public final AppCompatTextView itemTextViewRouteCodeGobis;

  @NonNull
  public final AppCompatTextView itemTextViewRouteNameGobis;

  /**
   * Private; only bind calls it, passing rootView as both the root and itemCardViewGobis.
   */
  private ItemSelectRouteGobisBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView itemCardViewGobis,
      @NonNull AppCompatTextView itemTextViewRouteCodeGobis,
      @NonNull AppCompatTextView itemTextViewRouteNameGobis) {
    this.rootView = rootView;
    this.itemCardViewGobis = itemCardViewGobis;
    this.itemTextViewRouteCodeGobis = itemTextViewRouteCodeGobis;
    this.itemTextViewRouteNameGobis = itemTextViewRouteNameGobis;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectRouteGobisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null if attachToParent is true, as addView is called on it directly.
   */
  @NonNull
  public static ItemSelectRouteGobisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the card root rather than parent, so bind gets the view
    // it expects.
    View root = inflater.inflate(R.layout.item_select_route_gobis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectRouteGobisBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a card fails first, with
      // ClassCastException.
      MaterialCardView itemCardViewGobis = (MaterialCardView) rootView;

      // If this lookup fails, id still holds item_text_view_route_code_gobis and the error names
      // it, even when the name view is also absent.
      id = R.id.item_text_view_route_code_gobis;
      AppCompatTextView itemTextViewRouteCodeGobis = ViewBindings.findChildViewById(rootView, id);
      if (itemTextViewRouteCodeGobis == null) {
        break missingId;
      }

      id = R.id.item_text_view_route_name_gobis;
      AppCompatTextView itemTextViewRouteNameGobis = ViewBindings.findChildViewById(rootView, id);
      if (itemTextViewRouteNameGobis == null) {
        break missingId;
      }

      return new ItemSelectRouteGobisBinding((MaterialCardView) rootView, itemCardViewGobis,
          itemTextViewRouteCodeGobis, itemTextViewRouteNameGobis);
    }
    // Turns the failed int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
