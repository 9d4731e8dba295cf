/*
 * Binds the views of the layout_bottom_sheet_search_bus resource to typed final fields. The
 * inflate overloads inflate that layout and pass its root to bind, which looks up each of six
 * child views by ID in order and builds the instance only when all of them are found. A missing
 * view stops the lookups and throws a NullPointerException naming its resource. The instance keeps
 * no state beyond the view references, and getRoot returns the bound LinearLayout.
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

/**
 * All fields are final and are set only by the private constructor that bind calls, so every
 * public view field is non-null on any instance.
 */
public final class LayoutBottomSheetSearchBusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewDrag;

  @NonNull
  public final AppCompatImageView imageViewSwitch;

  @NonNull
  public final RecyclerView recyclerViewSchedule;

  @NonNull
  public final AppCompatTextView textViewBusNotOperation;

  @NonNull
  public final AppCompatTextView textViewRouteCode;

  @NonNull
  public final AppCompatTextView textViewRouteName;

  private LayoutBottomSheetSearchBusBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageViewDrag, @NonNull AppCompatImageView imageViewSwitch,
      @NonNull RecyclerView recyclerViewSchedule,
      @NonNull AppCompatTextView textViewBusNotOperation,
      @NonNull AppCompatTextView textViewRouteCode, @NonNull AppCompatTextView textViewRouteName) {
    this.rootView = rootView;
    this.imageViewDrag = imageViewDrag;
    this.imageViewSwitch = imageViewSwitch;
    this.recyclerViewSchedule = recyclerViewSchedule;
    this.textViewBusNotOperation = textViewBusNotOperation;
    this.textViewRouteCode = textViewRouteCode;
    this.textViewRouteName = textViewRouteName;
  }

  /**
   * Returns the LinearLayout type rather than View, so callers can use it without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetSearchBusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null. The layout is inflated unattached and then
   * added by hand, so bind gets the layout's root and not the parent.
   */
  @NonNull
  public static LayoutBottomSheetSearchBusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bottom_sheet_search_bus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, but this is checked only by the cast after all six lookups
   * succeed, so a missing ID is always reported before a wrong root type.
   */
  @NonNull
  public static LayoutBottomSheetSearchBusBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // Each break leaves id set to the ID that failed. For example, a missing
    // recycler_view_schedule skips the last three lookups and that ID is reported.
    missingId: {
      id = R.id.image_view_drag;
      AppCompatImageView imageViewDrag = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDrag == null) {
        break missingId;
      }

      id = R.id.image_view_switch;
      AppCompatImageView imageViewSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSwitch == null) {
        break missingId;
      }

      id = R.id.recycler_view_schedule;
      RecyclerView recyclerViewSchedule = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSchedule == null) {
        break missingId;
      }

      id = R.id.text_view_bus_not_operation;
      AppCompatTextView textViewBusNotOperation = ViewBindings.findChildViewById(rootView, id);
      if (textViewBusNotOperation == null) {
        break missingId;
      }

      id = R.id.text_view_route_code;
      AppCompatTextView textViewRouteCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewRouteCode == null) {
        break missingId;
      }

      id = R.id.text_view_route_name;
      AppCompatTextView textViewRouteName = ViewBindings.findChildViewById(rootView, id);
      if (textViewRouteName == null) {
        break missingId;
      }

      return new LayoutBottomSheetSearchBusBinding((LinearLayout) rootView, imageViewDrag,
          imageViewSwitch, recyclerViewSchedule, textViewBusNotOperation, textViewRouteCode,
          textViewRouteName);
    }
    // Reached only through a break, so id names the missing view, formatted as package:type/entry
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
