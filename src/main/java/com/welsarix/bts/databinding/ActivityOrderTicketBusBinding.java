/*
 * Wraps the activity_order_ticket_bus layout, whose root is a CoordinatorLayout, in one object
 * that exposes its child views. inflate builds the tree and delegates to bind, which looks up each
 * required view by id and passes them to the private constructor. The bottom sheet is a nested
 * layout and is exposed as its own LayoutBottomSheetOrderTicketBinding rather than as a plain
 * view. A missing id ends binding with a NullPointerException that names it.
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

public final class ActivityOrderTicketBusBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the nested binding for the bottom sheet, so its inner views are reached through this
   * field rather than directly on this class.
   */
  @NonNull
  public final LayoutBottomSheetOrderTicketBinding bottomSheetOrderTicket;

  @NonNull
  public final MaterialCardView cardViewLoading;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final LinearLayout layoutToolbar;

  private ActivityOrderTicketBusBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutBottomSheetOrderTicketBinding bottomSheetOrderTicket,
      @NonNull MaterialCardView cardViewLoading, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull AppCompatImageView imageViewBack, @NonNull LinearLayout layoutToolbar) {
    this.rootView = rootView;
    this.bottomSheetOrderTicket = bottomSheetOrderTicket;
    this.cardViewLoading = cardViewLoading;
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
  public static ActivityOrderTicketBusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderTicketBusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so that the layout root, not parent, is returned. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_order_ticket_bus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderTicketBusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_sheet_order_ticket;
      // The bottom sheet is first found as a plain View and checked for null; only then is it
      // handed to the nested binding's bind.
      View bottomSheetOrderTicket = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetOrderTicket == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups, so whatever it does with its own
      // children happens before card_view_loading is checked.
      LayoutBottomSheetOrderTicketBinding bindingBottomSheetOrderTicket = LayoutBottomSheetOrderTicketBinding.bind(bottomSheetOrderTicket);

      id = R.id.card_view_loading;
      MaterialCardView cardViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLoading == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      // Found among rootView's descendants like every other field, so this CoordinatorLayout is a
      // separate view from the root returned by getRoot.
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.image_view_back;
      AppCompatImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      return new ActivityOrderTicketBusBinding((CoordinatorLayout) rootView,
          bindingBottomSheetOrderTicket, cardViewLoading, coordinatorLayout, imageViewBack,
          layoutToolbar);
    }
    // id still holds the id of the failed lookup, so the message names the view that broke the
    // chain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
