/*
 * Gives the map route screen typed access to its views: a nested binding for the bottom sheet, a
 * loading card, a back image and a toolbar row. inflate builds the tree and passes it to bind.
 * bind looks up each view in a fixed order and wraps the bottom sheet in its own binding. It
 * either returns a complete instance or throws a NullPointerException naming the first missing id.
 */
package com.welsarix.bts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsarix.bts.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityMapRouteBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Binding of the included bottom sheet layout; its own views are reached through this object.
   */
  @NonNull
  public final LayoutBottomSheetMapRouteBinding bottomSheet;

  @NonNull
  public final MaterialCardView cardViewLoading;

  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final LinearLayout layoutToolbar;

  private ActivityMapRouteBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutBottomSheetMapRouteBinding bottomSheet,
      @NonNull MaterialCardView cardViewLoading, @NonNull AppCompatImageView imageViewBack,
      @NonNull LinearLayout layoutToolbar) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.cardViewLoading = cardViewLoading;
    this.imageViewBack = imageViewBack;
    this.layoutToolbar = layoutToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_map_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapRouteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The bottom sheet is checked first, so its absence is reported even if other views are also
      // missing.
      id = R.id.bottom_sheet;
      View bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }
      // Only the bottom sheet is wrapped in a nested binding; the remaining views are stored as
      // found.
      LayoutBottomSheetMapRouteBinding binding_bottomSheet = LayoutBottomSheetMapRouteBinding.bind(bottomSheet);

      id = R.id.card_view_loading;
      MaterialCardView cardViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLoading == null) {
        break missingId;
      }

      id = R.id.imageViewBack;
      AppCompatImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      // rootView must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new ActivityMapRouteBinding((CoordinatorLayout) rootView, binding_bottomSheet,
          cardViewLoading, imageViewBack, layoutToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
