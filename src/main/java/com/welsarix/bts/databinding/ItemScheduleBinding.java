/*
 * Holds typed references to the views of the item_schedule layout: a MaterialCardView root with
 * fifteen child views beneath it. Callers either inflate the layout through one of the two inflate
 * overloads or pass an already inflated view to bind. Both paths end in bind, which finds every
 * child id under the root and builds the instance through the private constructor. The fields are
 * public and final, so a holder reads them directly, and getRoot returns the card to hand to a
 * parent or list. If any id cannot be found, binding stops with a NullPointerException that names
 * that id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsarix.bts.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemScheduleBinding implements ViewBinding {
  /**
   * The layout's root, cast to MaterialCardView in bind, kept private and exposed only through
   * getRoot.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Each public field below is set once in the constructor from a lookup that bind has already
   * checked, so none is null on a constructed instance.
   */
  @NonNull
  public final AppCompatImageView imageLineGrey;

  @NonNull
  public final AppCompatImageView imageLineOrange;

  @NonNull
  public final AppCompatImageView imageViewLinesTimeline;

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
   * Private so that instances come only from bind, which has null-checked every argument first;
   * many parameters share a type, so a swapped argument in bind would still compile.
   */
  private ItemScheduleBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView imageLineGrey, @NonNull AppCompatImageView imageLineOrange,
      @NonNull AppCompatImageView imageViewLinesTimeline,
      @NonNull AppCompatImageView itemImageViewDisability,
      @NonNull AppCompatImageView itemImageViewSelect,
      @NonNull AppCompatTextView itemTextViewDistance,
      @NonNull AppCompatTextView itemTextViewRouteEstimateBusArrival,
      @NonNull AppCompatTextView itemTextViewRouteEstimateBusDeparting,
      @NonNull AppCompatTextView itemTextViewStopDepart,
      @NonNull AppCompatTextView itemTextViewStopDest,
      @NonNull AppCompatTextView itemTextViewVehicleRegNo,
      @NonNull RelativeLayout layoutBackground, @NonNull LinearLayoutCompat layoutEta,
      @NonNull LinearLayout layoutInfoSchedule, @NonNull LinearLayout layoutVehicleNo) {
    this.rootView = rootView;
    this.imageLineGrey = imageLineGrey;
    this.imageLineOrange = imageLineOrange;
    this.imageViewLinesTimeline = imageViewLinesTimeline;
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
  }

  /**
   * Returns the same card view that bind received, which is what a caller adds to a parent or
   * hands to a list holder.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the layout_ attributes on the root element are not applied and the view is
   * not attached anywhere; a list adapter usually wants the three-argument overload with its
   * parent.
   */
  @NonNull
  public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it directly.
   */
  @NonNull
  public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; false keeps
    // inflate from returning the parent, so bind gets the layout's own root.
    View root = inflater.inflate(R.layout.item_schedule, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the layout root as the value to bind, and adds the card as
      // the last child of parent.
      parent.addView(root);
    }
    // Both inflate paths finish here, so a layout missing a required id fails at inflation time
    // rather than at first use of a field.
    return bind(root);
  }

  /**
   * Looks up the fifteen child ids in a fixed order and returns a binding only if all are found;
   * rootView must be a MaterialCardView, or the cast before construction throws
   * ClassCastException.
   */
  @NonNull
  public static ItemScheduleBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Leaving this labeled block early skips the return and leaves id set to the lookup that
    // failed, so the code after the block knows what to report.
    missingId: {
      // id is overwritten before each lookup, so a break leaves it at the first missing id in this
      // order; if both image_line_grey and layout_eta are absent, only image_line_grey is
      // reported.
      id = R.id.image_line_grey;
      // findChildViewById searches beneath rootView and returns null when the id is not there,
      // which is the only failure these checks test for.
      AppCompatImageView imageLineGrey = ViewBindings.findChildViewById(rootView, id);
      if (imageLineGrey == null) {
        break missingId;
      }

      id = R.id.image_line_orange;
      AppCompatImageView imageLineOrange = ViewBindings.findChildViewById(rootView, id);
      if (imageLineOrange == null) {
        break missingId;
      }

      id = R.id.image_view_lines_timeline;
      AppCompatImageView imageViewLinesTimeline = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLinesTimeline == null) {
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

      // Reached only when all fifteen lookups returned non-null; the root cast happens here, so a
      // wrong root type shows up only after every child was found.
      return new ItemScheduleBinding((MaterialCardView) rootView, imageLineGrey, imageLineOrange,
          imageViewLinesTimeline, itemImageViewDisability, itemImageViewSelect,
          itemTextViewDistance, itemTextViewRouteEstimateBusArrival,
          itemTextViewRouteEstimateBusDeparting, itemTextViewStopDepart, itemTextViewStopDest,
          itemTextViewVehicleRegNo, layoutBackground, layoutEta, layoutInfoSchedule,
          layoutVehicleNo);
    }
    // getResourceName turns the failed int id back into its package:type/entry name, so the
    // message names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps the @NonNull contract that bind declares.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
