/*
 * Binds the route-selection bottom sheet layout to a drag image, a RecyclerView and a "not
 * available" text view. inflate builds the tree from R.layout.layout_bottom_sheet_select_route and
 * hands it to bind, which requires all three child views and a LinearLayout root before it calls
 * the private constructor. Both entry points end in bind, so no instance exists with a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsarix.bts.R;

public final class LayoutBottomSheetSelectRouteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewDrag;

  @NonNull
  public final RecyclerView recyclerViewSelectRoute;

  @NonNull
  public final AppCompatTextView textViewRouteNotAvailable;

  /**
   * Private; only bind builds instances, after each argument has been checked against null.
   */
  private LayoutBottomSheetSelectRouteBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageViewDrag, @NonNull RecyclerView recyclerViewSelectRoute,
      @NonNull AppCompatTextView textViewRouteNotAvailable) {
    this.rootView = rootView;
    this.imageViewDrag = imageViewDrag;
    this.recyclerViewSelectRoute = recyclerViewSelectRoute;
    this.textViewRouteNotAvailable = textViewRouteNotAvailable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetSelectRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is created without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetSelectRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the layout root; attaching happens separately
    // when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_select_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetSelectRouteBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first one missing is reported by name.
    int id;
    // Lookups run image_view_drag, recycler_view_select_route, text_view_route_not_available; when
    // several are missing, the first in that order is named.
    missingId: {
      id = R.id.image_view_drag;
      AppCompatImageView imageViewDrag = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDrag == null) {
        break missingId;
      }

      id = R.id.recycler_view_select_route;
      RecyclerView recyclerViewSelectRoute = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSelectRoute == null) {
        break missingId;
      }

      id = R.id.text_view_route_not_available;
      AppCompatTextView textViewRouteNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (textViewRouteNotAvailable == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new LayoutBottomSheetSelectRouteBinding((LinearLayout) rootView, imageViewDrag,
          recyclerViewSelectRoute, textViewRouteNotAvailable);
    }
    // For example, "com.welsarix.bts:id/image_view_drag" when the drag image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
