/*
 * Binds the activity_select_route layout: a CoordinatorLayout root with two bottom sheets, two
 * cards, a search text, a back image and a toolbar. The two bottom sheets are included layouts.
 * bind finds each sheet's container view and passes it to that sheet's own binding class, so those
 * fields hold nested bindings rather than views. The other children are looked up and null-checked
 * in order, and the constructor runs only after every lookup succeeds. The first failure throws
 * with that ID's resource name.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsarix.bts.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivitySelectRouteBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding for the bus-selection sheet; views inside the sheet are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final LayoutBottomSheetSelectBusBinding bottomSheetSelectBus;

  @NonNull
  public final LayoutBottomSheetSelectRouteBinding bottomSheetSelectRoute;

  @NonNull
  public final MaterialCardView cardViewFindCorridor;

  @NonNull
  public final MaterialCardView cardViewLoadBusInformation;

  /**
   * Declared as AppCompatTextView, unlike the editable field of the same name in the search-place
   * binding; each layout's ID resolves to that layout's own widget type.
   */
  @NonNull
  public final AppCompatTextView editTextSearchPlace;

  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final LinearLayout layoutToolbar;

  private ActivitySelectRouteBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutBottomSheetSelectBusBinding bottomSheetSelectBus,
      @NonNull LayoutBottomSheetSelectRouteBinding bottomSheetSelectRoute,
      @NonNull MaterialCardView cardViewFindCorridor,
      @NonNull MaterialCardView cardViewLoadBusInformation,
      @NonNull AppCompatTextView editTextSearchPlace, @NonNull AppCompatImageView imageViewBack,
      @NonNull LinearLayout layoutToolbar) {
    this.rootView = rootView;
    this.bottomSheetSelectBus = bottomSheetSelectBus;
    this.bottomSheetSelectRoute = bottomSheetSelectRoute;
    this.cardViewFindCorridor = cardViewFindCorridor;
    this.cardViewLoadBusInformation = cardViewLoadBusInformation;
    this.editTextSearchPlace = editTextSearchPlace;
    this.imageViewBack = imageViewBack;
    this.layoutToolbar = layoutToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectRouteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_sheet_select_bus;
      // Looked up as a plain View because only its subtree matters to the nested bind that
      // follows.
      View bottomSheetSelectBus = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetSelectBus == null) {
        break missingId;
      }
      // The nested bind runs as soon as its container is found, before the later lookups; if a
      // later ID is missing, this nested binding is simply dropped when the throw is reached.
      LayoutBottomSheetSelectBusBinding bindingBottomSheetSelectBus = LayoutBottomSheetSelectBusBinding.bind(bottomSheetSelectBus);

      id = R.id.bottom_sheet_select_route;
      View bottomSheetSelectRoute = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetSelectRoute == null) {
        break missingId;
      }
      // Handled like the bus sheet; a missing bottom_sheet_select_route container breaks out
      // before either card is searched.
      LayoutBottomSheetSelectRouteBinding bindingBottomSheetSelectRoute = LayoutBottomSheetSelectRouteBinding.bind(bottomSheetSelectRoute);

      id = R.id.card_view_find_corridor;
      MaterialCardView cardViewFindCorridor = ViewBindings.findChildViewById(rootView, id);
      if (cardViewFindCorridor == null) {
        break missingId;
      }

      id = R.id.card_view_load_bus_information;
      MaterialCardView cardViewLoadBusInformation = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLoadBusInformation == null) {
        break missingId;
      }

      id = R.id.edit_text_search_place;
      // Cast to AppCompatTextView; a different widget class under this ID raises
      // ClassCastException rather than reaching the null check.
      AppCompatTextView editTextSearchPlace = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearchPlace == null) {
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

      // Requires a CoordinatorLayout root; the two nested bindings are stored exactly as built
      // above, not bound again.
      return new ActivitySelectRouteBinding((CoordinatorLayout) rootView, bindingBottomSheetSelectBus,
          bindingBottomSheetSelectRoute, cardViewFindCorridor, cardViewLoadBusInformation,
          editTextSearchPlace, imageViewBack, layoutToolbar);
    }
    // id still holds the last ID tried, so a missing toolbar gives "Missing required view with ID:
    // com.welsarix.bts:id/layout_toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
