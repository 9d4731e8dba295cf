/*
 * Binds the bus-selection bottom sheet layout to typed view references. inflate builds the tree
 * from R.layout.layout_bottom_sheet_select_bus and hands it to bind, which looks up twenty-two
 * required child views by ID. Only when every lookup succeeds does bind pass them, with the root
 * LinearLayout, to the private constructor. Both entry points end in bind, so every instance has
 * passed the same missing-view check. After construction the object never changes, and each public
 * field points to a view inside the tree returned by getRoot.
 */
package com.welsarix.bts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsarix.bts.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds one final reference per required view, so a binding stays tied to the single view tree it
 * was built from.
 */
public final class LayoutBottomSheetSelectBusBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; bind casts the
   * view it receives to LinearLayout, so a layout whose root is another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardViewBusSelected;

  @NonNull
  public final AppCompatImageView imageLineGrey;

  @NonNull
  public final AppCompatImageView imageLineOrange;

  @NonNull
  public final AppCompatImageView imageViewDrag;

  @NonNull
  public final AppCompatImageView imageViewLinesTimeline;

  @NonNull
  public final AppCompatImageView imageViewSwitch;

  @NonNull
  public final AppCompatImageView itemImageViewDisability;

  @NonNull
  public final AppCompatImageView itemImageViewSelect;

  @NonNull
  public final AppCompatTextView itemTextViewDistance;

  @NonNull
  public final AppCompatTextView itemTextViewRouteEstimateBusArrival;

  @NonNull
  public final AppCompatTextView itemTextViewRouteEstimateBusDeparting;

  @NonNull
  public final AppCompatTextView itemTextViewStopDepart;

  @NonNull
  public final AppCompatTextView itemTextViewStopDest;

  @NonNull
  public final AppCompatTextView itemTextViewVehicleRegNo;

  @NonNull
  public final RelativeLayout layoutBackground;

  @NonNull
  public final LinearLayoutCompat layoutEta;

  @NonNull
  public final LinearLayout layoutInfoSchedule;

  @NonNull
  public final LinearLayout layoutVehicleNo;

  /**
   * Only the view itself is bound; this class attaches no adapter or layout manager to it.
   */
  @NonNull
  public final RecyclerView recyclerViewSchedule;

  @NonNull
  public final AppCompatTextView textViewBusNotOperation;

  @NonNull
  public final AppCompatTextView textViewRouteCode;

  @NonNull
  public final AppCompatTextView textViewRouteName;

  /**
   * Private, so bind is the only way to create an instance; the arguments come in the same order
   * as the lookups in bind.
   */
  private LayoutBottomSheetSelectBusBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardViewBusSelected, @NonNull AppCompatImageView imageLineGrey,
      @NonNull AppCompatImageView imageLineOrange, @NonNull AppCompatImageView imageViewDrag,
      @NonNull AppCompatImageView imageViewLinesTimeline,
      @NonNull AppCompatImageView imageViewSwitch,
      @NonNull AppCompatImageView itemImageViewDisability,
      @NonNull AppCompatImageView itemImageViewSelect,
      @NonNull AppCompatTextView itemTextViewDistance,
      @NonNull AppCompatTextView itemTextViewRouteEstimateBusArrival,
      @NonNull AppCompatTextView itemTextViewRouteEstimateBusDeparting,
      @NonNull AppCompatTextView itemTextViewStopDepart,
      @NonNull AppCompatTextView itemTextViewStopDest,
      @NonNull AppCompatTextView itemTextViewVehicleRegNo,
      @NonNull RelativeLayout layoutBackground, @NonNull LinearLayoutCompat layoutEta,
      @NonNull LinearLayout layoutInfoSchedule, @NonNull LinearLayout layoutVehicleNo,
      @NonNull RecyclerView recyclerViewSchedule,
      @NonNull AppCompatTextView textViewBusNotOperation,
      @NonNull AppCompatTextView textViewRouteCode, @NonNull AppCompatTextView textViewRouteName) {
    // The stored references are the view objects found in the tree, so changes made through them
    // show in the displayed layout.
    this.rootView = rootView;
    this.cardViewBusSelected = cardViewBusSelected;
    this.imageLineGrey = imageLineGrey;
    this.imageLineOrange = imageLineOrange;
    this.imageViewDrag = imageViewDrag;
    this.imageViewLinesTimeline = imageViewLinesTimeline;
    this.imageViewSwitch = imageViewSwitch;
    this.itemImageViewDisability = itemImageViewDisability;
    this.itemImageViewSelect = itemImageViewSelect;
    this.itemTextViewDistance = itemTextViewDistance;
    this.itemTextViewRouteEstimateBusArrival = itemTextViewRouteEstimateBusArrival;
    this.itemTextViewRouteEstimateBusDeparting = itemTextViewRouteEstimateBusDeparting;
    this.itemTextViewStopDepart = itemTextViewStopDepart;
    this.itemTextViewStopDest = itemTextViewStopDest;
    this.itemTextViewVehicleRegNo = itemTextViewVehicleRegNo;
    this.layoutBackground = layoutBackground;
    this.layoutEta = layoutEta;
    this.layoutInfoSchedule = layoutInfoSchedule;
    this.layoutVehicleNo = layoutVehicleNo;
    this.recyclerViewSchedule = recyclerViewSchedule;
    this.textViewBusNotOperation = textViewBusNotOperation;
    this.textViewRouteCode = textViewRouteCode;
    this.textViewRouteName = textViewRouteName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetSelectBusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetSelectBusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent, and bind always receives that root.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_select_bus, parent, false);
    // Checked after inflating, so the view is added with the LayoutParams the inflater built from
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetSelectBusBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first one missing is reported by name.
    int id;
    // Every break missingId skips the return and reaches the throw below, with id still holding
    // the ID that failed. The lookups run in alphabetical field order, so if both image_view_drag
    // and layout_eta are absent, bind stops at image_view_drag and reports only that one.
    missingId: {
      id = R.id.card_view_bus_selected;
      MaterialCardView cardViewBusSelected = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBusSelected == null) {
        break missingId;
      }

      id = R.id.image_line_grey;
      AppCompatImageView imageLineGrey = ViewBindings.findChildViewById(rootView, id);
      if (imageLineGrey == null) {
        break missingId;
      }

      id = R.id.image_line_orange;
      AppCompatImageView imageLineOrange = ViewBindings.findChildViewById(rootView, id);
      if (imageLineOrange == null) {
        break missingId;
      }

      id = R.id.image_view_drag;
      AppCompatImageView imageViewDrag = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDrag == null) {
        break missingId;
      }

      id = R.id.image_view_lines_timeline;
      AppCompatImageView imageViewLinesTimeline = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLinesTimeline == null) {
        break missingId;
      }

      id = R.id.image_view_switch;
      AppCompatImageView imageViewSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSwitch == null) {
        break missingId;
      }

      id = R.id.item_image_view_disability;
      AppCompatImageView itemImageViewDisability = ViewBindings.findChildViewById(rootView, id);
      if (itemImageViewDisability == null) {
        break missingId;
      }

      id = R.id.item_image_view_select;
      AppCompatImageView itemImageViewSelect = ViewBindings.findChildViewById(rootView, id);
      if (itemImageViewSelect == null) {
        break missingId;
      }

      id = R.id.item_text_view_distance;
      AppCompatTextView itemTextViewDistance = ViewBindings.findChildViewById(rootView, id);
      if (itemTextViewDistance == null) {
        break missingId;
      }

      id = R.id.item_text_view_route_estimate_bus_arrival;
      AppCompatTextView itemTextViewRouteEstimateBusArrival = ViewBindings.findChildViewById(rootView, id);
      if (itemTextViewRouteEstimateBusArrival == null) {
        break missingId;
      }

      id = R.id.item_text_view_route_estimate_bus_departing;
      AppCompatTextView itemTextViewRouteEstimateBusDeparting = ViewBindings.findChildViewById(rootView, id);
      if (itemTextViewRouteEstimateBusDeparting == null) {
        break missingId;
      }

      id = R.id.item_text_view_stop_depart;
      AppCompatTextView itemTextViewStopDepart = ViewBindings.findChildViewById(rootView, id);
      if (itemTextViewStopDepart == null) {
        break missingId;
      }

      id = R.id.item_text_view_stop_dest;
      AppCompatTextView itemTextViewStopDest = ViewBindings.findChildViewById(rootView, id);
      if (itemTextViewStopDest == null) {
        break missingId;
      }

      id = R.id.item_text_view_vehicle_reg_no;
      AppCompatTextView itemTextViewVehicleRegNo = ViewBindings.findChildViewById(rootView, id);
      if (itemTextViewVehicleRegNo == null) {
        break missingId;
      }

      id = R.id.layout_background;
      RelativeLayout layoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackground == null) {
        break missingId;
      }

      id = R.id.layout_eta;
      LinearLayoutCompat layoutEta = ViewBindings.findChildViewById(rootView, id);
      if (layoutEta == null) {
        break missingId;
      }

      id = R.id.layout_info_schedule;
      LinearLayout layoutInfoSchedule = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoSchedule == null) {
        break missingId;
      }

      id = R.id.layout_vehicle_no;
      LinearLayout layoutVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVehicleNo == null) {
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

      // Reached only after all twenty-two lookups succeeded; the cast assumes the layout's root
      // element is a LinearLayout.
      return new LayoutBottomSheetSelectBusBinding((LinearLayout) rootView, cardViewBusSelected,
          imageLineGrey, imageLineOrange, imageViewDrag, imageViewLinesTimeline, imageViewSwitch,
          itemImageViewDisability, itemImageViewSelect, itemTextViewDistance,
          itemTextViewRouteEstimateBusArrival, itemTextViewRouteEstimateBusDeparting,
          itemTextViewStopDepart, itemTextViewStopDest, itemTextViewVehicleRegNo, layoutBackground,
          layoutEta, layoutInfoSchedule, layoutVehicleNo, recyclerViewSchedule,
          textViewBusNotOperation, textViewRouteCode, textViewRouteName);
    }
    // Produces the full resource name, for example "com.welsarix.bts:id/layout_eta" for
    // R.id.layout_eta. If the ID is unknown to rootView's resources, Resources.NotFoundException
    // is thrown instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means inflate and bind never hand back a binding with
    // missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
