/*
 * Binds the activity_search_bus layout, whose root is a CoordinatorLayout. Besides direct views,
 * it holds a nested binding for the bottom sheet. inflate creates the tree and calls bind. bind
 * finds the bottom_sheet view, wraps it with LayoutBottomSheetSelectBusBinding.bind, and then
 * looks up the remaining four children. Any missing id ends the process with an exception naming
 * it, so an instance always has every field set.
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

public final class ActivitySearchBusBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A binding object rather than a view: it is built from the view with id bottom_sheet and gives
   * access to that included layout's own children.
   */
  @NonNull
  public final LayoutBottomSheetSelectBusBinding bottomSheet;

  @NonNull
  public final MaterialCardView cardViewLoadBusInformation;

  /**
   * A separate CoordinatorLayout found by id under the root. It is distinct from rootView, which
   * is the layout's top-level view and is not looked up.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final LinearLayout layoutToolbar;

  /**
   * Private, so instances come only from bind after all lookups have succeeded.
   */
  private ActivitySearchBusBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutBottomSheetSelectBusBinding bottomSheet,
      @NonNull MaterialCardView cardViewLoadBusInformation,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull AppCompatImageView imageViewBack,
      @NonNull LinearLayout layoutToolbar) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.cardViewLoadBusInformation = cardViewLoadBusInformation;
    this.coordinatorLayout = coordinatorLayout;
    this.imageViewBack = imageViewBack;
    this.layoutToolbar = layoutToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. When attachToParent is true, the
    // root is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_bus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBusBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the constructor call and reaches the throw, with id set to
    // whichever lookup came back null.
    missingId: {
      id = R.id.bottom_sheet;
      // The bottom sheet is looked up as a plain View because its fields are reached through the
      // nested binding built next.
      View bottomSheet = ViewBindings.findChildViewById(rootView, R.id.bottom_sheet);
      if (bottomSheet == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Whatever it does with the bottom
      // sheet's own children therefore happens even if a later view in this layout turns out to be
      // missing.
      LayoutBottomSheetSelectBusBinding bindingBottomSheet = LayoutBottomSheetSelectBusBinding.bind(bottomSheet);

      id = R.id.card_view_load_bus_information;
      MaterialCardView cardViewLoadBusInformation = ViewBindings.findChildViewById(rootView, R.id.card_view_load_bus_information);
      if (cardViewLoadBusInformation == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, R.id.coordinator_layout);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.image_view_back;
      AppCompatImageView imageViewBack = ViewBindings.findChildViewById(rootView, R.id.image_view_back);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, R.id.layout_toolbar);
      if (layoutToolbar == null) {
        break missingId;
      }

      // The cast requires the passed root to be a CoordinatorLayout, and the nested binding, not
      // the raw bottom sheet view, goes into the constructor.
      return new ActivitySearchBusBinding((CoordinatorLayout) rootView, bindingBottomSheet,
          cardViewLoadBusInformation, coordinatorLayout, imageViewBack, layoutToolbar);
    }
    // Converts the saved numeric id to its package:type/entry name so the exception identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
