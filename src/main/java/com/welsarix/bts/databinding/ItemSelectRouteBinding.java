/*
 * Binds item_select_route, whose MaterialCardView root also serves as the itemCardView field. A
 * FloatingActionButton and two text views are found beneath that root. The inflate overloads build
 * the view tree and pass it to bind, and bind can also take a view inflated elsewhere. Only the
 * three child views are looked up by id; the first one missing causes a NullPointerException that
 * names it.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ItemSelectRouteBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The same object as rootView and getRoot(); bind takes it from the root by a cast rather than
   * an id lookup, so it has no id check.
   */
  @NonNull
  public final MaterialCardView itemCardView;

  @NonNull
  public final FloatingActionButton itemFabRouteColor;

  @NonNull
  public final AppCompatTextView itemTextViewRouteCode;

  @NonNull
  public final AppCompatTextView itemTextViewRouteName;

  /**
   * Private; bind passes the root twice, once as rootView and once as itemCardView.
   */
  private ItemSelectRouteBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView itemCardView,
      @NonNull FloatingActionButton itemFabRouteColor,
      @NonNull AppCompatTextView itemTextViewRouteCode,
      @NonNull AppCompatTextView itemTextViewRouteName) {
    this.rootView = rootView;
    this.itemCardView = itemCardView;
    this.itemFabRouteColor = itemFabRouteColor;
    this.itemTextViewRouteCode = itemTextViewRouteCode;
    this.itemTextViewRouteName = itemTextViewRouteName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ItemSelectRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the card itself rather than parent, and that card is what bind
    // casts and searches.
    View root = inflater.inflate(R.layout.item_select_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectRouteBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Casting first means a root of any other type throws ClassCastException before any id is
      // looked up.
      MaterialCardView itemCardView = (MaterialCardView) rootView;

      // From here, id tracks each lookup, so a break leaves it at the first missing id; for
      // example, item_text_view_route_code if the button is found but the code text is absent.
      id = R.id.item_fab_route_color;
      FloatingActionButton itemFabRouteColor = ViewBindings.findChildViewById(rootView, id);
      if (itemFabRouteColor == null) {
        break missingId;
      }

      id = R.id.item_text_view_route_code;
      AppCompatTextView itemTextViewRouteCode = ViewBindings.findChildViewById(rootView, id);
      if (itemTextViewRouteCode == null) {
        break missingId;
      }

      id = R.id.item_text_view_route_name;
      AppCompatTextView itemTextViewRouteName = ViewBindings.findChildViewById(rootView, id);
      if (itemTextViewRouteName == null) {
        break missingId;
      }

      return new ItemSelectRouteBinding((MaterialCardView) rootView, itemCardView, itemFabRouteColor,
          itemTextViewRouteCode, itemTextViewRouteName);
    }
    // getResourceName gives the full package:type/entry name of that id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
