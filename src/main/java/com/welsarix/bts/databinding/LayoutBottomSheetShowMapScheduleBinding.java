/*
 * Binds the map schedule bottom sheet layout, whose root is a LinearLayoutCompat, to six required
 * child views: two image views and four text views. inflate builds the tree from
 * R.layout.layout_bottom_sheet_show_map_schedule and hands it to bind. bind looks up each view and
 * passes them to the private constructor only when all are found. getRoot returns the root typed
 * as LinearLayoutCompat, matching the cast in bind.
 */
package com.welsarix.bts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsarix.bts.R;

/**
 * The root type here is LinearLayoutCompat, which does not extend LinearLayout, so the cast in
 * bind fails with ClassCastException if the layout root is a plain LinearLayout.
 */
public final class LayoutBottomSheetShowMapScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each field is non-null after construction because bind checks every lookup first; the names
   * are the camel-case forms of the layout IDs.
   */
  @NonNull
  public final AppCompatImageView imageViewLinesTimeline;

  @NonNull
  public final AppCompatImageView itemImageViewSelect;

  @NonNull
  public final AppCompatTextView itemTextViewRouteArrivedEta;

  @NonNull
  public final AppCompatTextView itemTextViewRouteEstimateBusDeparting;

  @NonNull
  public final AppCompatTextView itemTextViewRouteMessage;

  @NonNull
  public final AppCompatTextView itemTextViewVehicleRegNo;

  /**
   * Private constructor; arguments are stored as given, in the order bind looks them up.
   */
  private LayoutBottomSheetShowMapScheduleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imageViewLinesTimeline,
      @NonNull AppCompatImageView itemImageViewSelect,
      @NonNull AppCompatTextView itemTextViewRouteArrivedEta,
      @NonNull AppCompatTextView itemTextViewRouteEstimateBusDeparting,
      @NonNull AppCompatTextView itemTextViewRouteMessage,
      @NonNull AppCompatTextView itemTextViewVehicleRegNo) {
    this.rootView = rootView;
    this.imageViewLinesTimeline = imageViewLinesTimeline;
    this.itemImageViewSelect = itemImageViewSelect;
    this.itemTextViewRouteArrivedEta = itemTextViewRouteArrivedEta;
    this.itemTextViewRouteEstimateBusDeparting = itemTextViewRouteEstimateBusDeparting;
    this.itemTextViewRouteMessage = itemTextViewRouteMessage;
    this.itemTextViewVehicleRegNo = itemTextViewVehicleRegNo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetShowMapScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: no parent layout params, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetShowMapScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root itself and bind
    // receives that root rather than parent.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_show_map_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetShowMapScheduleBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first one missing is reported by name.
    int id;
    // If item_image_view_select and item_text_view_route_message are both absent, bind stops at
    // item_image_view_select, the second lookup, and reports only that ID.
    missingId: {
      id = R.id.image_view_lines_timeline;
      AppCompatImageView imageViewLinesTimeline = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLinesTimeline == null) {
        break missingId;
      }

      id = R.id.item_image_view_select;
      AppCompatImageView itemImageViewSelect = ViewBindings.findChildViewById(rootView, id);
      if (itemImageViewSelect == null) {
        break missingId;
      }

      id = R.id.item_text_view_route_arrived_eta;
      AppCompatTextView itemTextViewRouteArrivedEta = ViewBindings.findChildViewById(rootView, id);
      if (itemTextViewRouteArrivedEta == null) {
        break missingId;
      }

      id = R.id.item_text_view_route_estimate_bus_departing;
      AppCompatTextView itemTextViewRouteEstimateBusDeparting = ViewBindings.findChildViewById(rootView, id);
      if (itemTextViewRouteEstimateBusDeparting == null) {
        break missingId;
      }

      id = R.id.item_text_view_route_message;
      AppCompatTextView itemTextViewRouteMessage = ViewBindings.findChildViewById(rootView, id);
      if (itemTextViewRouteMessage == null) {
        break missingId;
      }

      id = R.id.item_text_view_vehicle_reg_no;
      AppCompatTextView itemTextViewVehicleRegNo = ViewBindings.findChildViewById(rootView, id);
      if (itemTextViewVehicleRegNo == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view.
      return new LayoutBottomSheetShowMapScheduleBinding((LinearLayoutCompat) rootView,
          imageViewLinesTimeline, itemImageViewSelect, itemTextViewRouteArrivedEta,
          itemTextViewRouteEstimateBusDeparting, itemTextViewRouteMessage, itemTextViewVehicleRegNo);
    }
    // For example, "com.welsarix.bts:id/item_text_view_route_message" for a missing message view.
    // Resources.NotFoundException is thrown instead if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding is ever returned with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
