/*
 * Binds the item_place_route row: a start and a destination, each with a name and an ETA text,
 * plus two image views, under a LinearLayout root. inflate creates the tree and calls bind, which
 * requires all six children and packs them into final fields. A missing child stops construction
 * with an exception naming its ID. The constructor takes the views in the same order as the
 * lookups, and nothing else sets the fields.
 */
package com.welsarix.bts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsarix.bts.R;

public final class ItemPlaceRouteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView bullet2;

  @NonNull
  public final AppCompatImageView itemImageViewStrip;

  @NonNull
  public final AppCompatTextView itemTextViewRouteDestinationEta;

  @NonNull
  public final AppCompatTextView itemTextViewRouteNameDestination;

  @NonNull
  public final AppCompatTextView itemTextViewRouteNameStart;

  @NonNull
  public final AppCompatTextView itemTextViewRouteStartEta;

  /**
   * The six view arguments must arrive in exactly this order. The four text parameters share one
   * type, so swapping two would compile but wire the wrong text views.
   */
  private ItemPlaceRouteBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView bullet2,
      @NonNull AppCompatImageView itemImageViewStrip,
      @NonNull AppCompatTextView itemTextViewRouteDestinationEta,
      @NonNull AppCompatTextView itemTextViewRouteNameDestination,
      @NonNull AppCompatTextView itemTextViewRouteNameStart,
      @NonNull AppCompatTextView itemTextViewRouteStartEta) {
    this.rootView = rootView;
    this.bullet2 = bullet2;
    this.itemImageViewStrip = itemImageViewStrip;
    this.itemTextViewRouteDestinationEta = itemTextViewRouteDestinationEta;
    this.itemTextViewRouteNameDestination = itemTextViewRouteNameDestination;
    this.itemTextViewRouteNameStart = itemTextViewRouteNameStart;
    this.itemTextViewRouteStartEta = itemTextViewRouteStartEta;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaceRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaceRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so the inflated root is always the row. A
    // true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_place_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaceRouteBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // bullet2 is looked up first, so a layout lacking both images reports R.id.bullet2.
      id = R.id.bullet2;
      AppCompatImageView bullet2 = ViewBindings.findChildViewById(rootView, id);
      if (bullet2 == null) {
        break missingId;
      }

      id = R.id.itemImageViewStrip;
      AppCompatImageView itemImageViewStrip = ViewBindings.findChildViewById(rootView, id);
      if (itemImageViewStrip == null) {
        break missingId;
      }

      // The four texts each have a distinct ID even though they share a type. Example: if only
      // itemTextViewRouteStartEta is missing, five lookups pass and the sixth reports its name.
      id = R.id.itemTextViewRouteDestinationEta;
      AppCompatTextView itemTextViewRouteDestinationEta = ViewBindings.findChildViewById(rootView, id);
      if (itemTextViewRouteDestinationEta == null) {
        break missingId;
      }

      id = R.id.itemTextViewRouteNameDestination;
      AppCompatTextView itemTextViewRouteNameDestination = ViewBindings.findChildViewById(rootView, id);
      if (itemTextViewRouteNameDestination == null) {
        break missingId;
      }

      id = R.id.itemTextViewRouteNameStart;
      AppCompatTextView itemTextViewRouteNameStart = ViewBindings.findChildViewById(rootView, id);
      if (itemTextViewRouteNameStart == null) {
        break missingId;
      }

      id = R.id.itemTextViewRouteStartEta;
      AppCompatTextView itemTextViewRouteStartEta = ViewBindings.findChildViewById(rootView, id);
      if (itemTextViewRouteStartEta == null) {
        break missingId;
      }

      // The root cast is the last check, made only after all six lookups have succeeded.
      return new ItemPlaceRouteBinding((LinearLayout) rootView, bullet2, itemImageViewStrip,
          itemTextViewRouteDestinationEta, itemTextViewRouteNameDestination,
          itemTextViewRouteNameStart, itemTextViewRouteStartEta);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
