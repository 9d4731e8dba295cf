/*
 * Holds typed references to the eleven child views of the item_schedule_gobis card layout, plus
 * its MaterialCardView root. The two inflate overloads create the view tree and pass it to bind;
 * bind can also be called on a view inflated elsewhere. bind is the only path to the private
 * constructor. It looks up each id in a fixed order and throws a NullPointerException naming the
 * first id it cannot find, so a returned instance has every public field set. getRoot gives back
 * the card itself for a parent or list to show.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsarix.bts.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemScheduleGobisBinding implements ViewBinding {
  /**
   * Private root, the same view bind received, returned unchanged by getRoot.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Each public final field is set only once, in the constructor, from a lookup that bind has
   * checked, so none is null on an instance.
   */
  @NonNull
  public final AppCompatImageView imageLineOrange;

  @NonNull
  public final AppCompatImageView itemImageViewDisability;

  @NonNull
  public final AppCompatImageView itemImageViewSelectGobis;

  @NonNull
  public final AppCompatTextView itemTextViewBusGpsTime;

  @NonNull
  public final AppCompatTextView itemTextViewBusSpeed;

  @NonNull
  public final AppCompatTextView itemTextViewGobis;

  @NonNull
  public final AppCompatTextView itemTextViewGobisDistance;

  @NonNull
  public final AppCompatTextView itemTextViewGobisNo;

  @NonNull
  public final RelativeLayout layoutBackground;

  @NonNull
  public final LinearLayout layoutInfoSchedule;

  @NonNull
  public final LinearLayout layoutVehicleNo;

  /**
   * Only bind calls this, after all eleven null checks pass; the argument order must follow the
   * call in bind, because several parameters share a type and a swap would still compile.
   */
  private ItemScheduleGobisBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView imageLineOrange,
      @NonNull AppCompatImageView itemImageViewDisability,
      @NonNull AppCompatImageView itemImageViewSelectGobis,
      @NonNull AppCompatTextView itemTextViewBusGpsTime,
      @NonNull AppCompatTextView itemTextViewBusSpeed, @NonNull AppCompatTextView itemTextViewGobis,
      @NonNull AppCompatTextView itemTextViewGobisDistance,
      @NonNull AppCompatTextView itemTextViewGobisNo, @NonNull RelativeLayout layoutBackground,
      @NonNull LinearLayout layoutInfoSchedule, @NonNull LinearLayout layoutVehicleNo) {
    this.rootView = rootView;
    this.imageLineOrange = imageLineOrange;
    this.itemImageViewDisability = itemImageViewDisability;
    this.itemImageViewSelectGobis = itemImageViewSelectGobis;
    this.itemTextViewBusGpsTime = itemTextViewBusGpsTime;
    this.itemTextViewBusSpeed = itemTextViewBusSpeed;
    this.itemTextViewGobis = itemTextViewGobis;
    this.itemTextViewGobisDistance = itemTextViewGobisDistance;
    this.itemTextViewGobisNo = itemTextViewGobisNo;
    this.layoutBackground = layoutBackground;
    this.layoutInfoSchedule = layoutInfoSchedule;
    this.layoutVehicleNo = layoutVehicleNo;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * A null parent means the layout_ attributes on the root element are ignored and the result is
   * attached to nothing.
   */
  @NonNull
  public static ItemScheduleGobisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since addView is called on it without a
   * check.
   */
  @NonNull
  public static ItemScheduleGobisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes inflate return the layout root instead of parent, which is the
    // view bind must receive; parent still supplies the layout params.
    View root = inflater.inflate(R.layout.item_schedule_gobis, parent, false);
    // Attaching by hand keeps that return value while still placing the card as the last child of
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a MaterialCardView with all eleven ids beneath it; the lookups run in field
   * order and stop at the first miss.
   */
  @NonNull
  public static ItemScheduleGobisBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id keeps the last attempted lookup, so leaving this block leaves it equal to the missing id;
    // if item_text_view_bus_speed is the first one absent, that id is reported even when later
    // ones are also absent.
    missingId: {
      id = R.id.image_line_orange;
      AppCompatImageView imageLineOrange = ViewBindings.findChildViewById(rootView, id);
      if (imageLineOrange == null) {
        break missingId;
      }

      id = R.id.item_image_view_disability;
      AppCompatImageView itemImageViewDisability = ViewBindings.findChildViewById(rootView, id);
      if (itemImageViewDisability == null) {
        break missingId;
      }

      id = R.id.item_image_view_select_gobis;
      AppCompatImageView itemImageViewSelectGobis = ViewBindings.findChildViewById(rootView, id);
      if (itemImageViewSelectGobis == null) {
        break missingId;
      }

      id = R.id.item_text_view_bus_gps_time;
      AppCompatTextView itemTextViewBusGpsTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTextViewBusGpsTime == null) {
        break missingId;
      }

      id = R.id.item_text_view_bus_speed;
      AppCompatTextView itemTextViewBusSpeed = ViewBindings.findChildViewById(rootView, id);
      if (itemTextViewBusSpeed == null) {
        break missingId;
      }

      id = R.id.item_text_view_gobis;
      AppCompatTextView itemTextViewGobis = ViewBindings.findChildViewById(rootView, id);
      if (itemTextViewGobis == null) {
        break missingId;
      }

      id = R.id.item_text_view_gobis_distance;
      AppCompatTextView itemTextViewGobisDistance = ViewBindings.findChildViewById(rootView, id);
      if (itemTextViewGobisDistance == null) {
        break missingId;
      }

      id = R.id.item_text_view_gobis_no;
      AppCompatTextView itemTextViewGobisNo = ViewBindings.findChildViewById(rootView, id);
      if (itemTextViewGobisNo == null) {
        break missingId;
      }

      id = R.id.layout_background;
      RelativeLayout layoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackground == null) {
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

      // The cast to MaterialCardView throws ClassCastException for any other root type, but only
      // after all the lookups have succeeded.
      return new ItemScheduleGobisBinding((MaterialCardView) rootView, imageLineOrange,
          itemImageViewDisability, itemImageViewSelectGobis, itemTextViewBusGpsTime,
          itemTextViewBusSpeed, itemTextViewGobis, itemTextViewGobisDistance, itemTextViewGobisNo,
          layoutBackground, layoutInfoSchedule, layoutVehicleNo);
    }
    // Converts the int id to its full package:type/entry name so the exception text can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
