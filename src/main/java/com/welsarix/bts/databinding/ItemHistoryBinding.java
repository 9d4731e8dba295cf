/*
 * Binds item_history: a MaterialCardView root holding two images, five text views and three layout
 * groups. inflate builds the tree and passes it to bind. bind checks the children one at a time in
 * a fixed order and builds the holder only when all nine are found. The root card is also exposed
 * as itemCardView, so that field and getRoot return the same object. Any absent child ends binding
 * with a NullPointerException naming the first absent id.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsarix.bts.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemHistoryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView imageLineOrange;

  @NonNull
  public final AppCompatImageView imageViewLinesTimeline;

  /**
   * Same object as rootView: bind takes it from the root by cast and does no id lookup for it.
   */
  @NonNull
  public final MaterialCardView itemCardView;

  @NonNull
  public final AppCompatTextView itemTextViewDate;

  @NonNull
  public final AppCompatTextView itemTextViewStatus;

  @NonNull
  public final AppCompatTextView itemTextViewStopDepart;

  @NonNull
  public final AppCompatTextView itemTextViewStopDest;

  @NonNull
  public final AppCompatTextView itemTextViewTime;

  @NonNull
  public final LinearLayout layoutInfoSchedule;

  /**
   * Typed LinearLayoutCompat, unlike the two plain LinearLayout fields. The class in the layout
   * must match, or the assignment from findChildViewById fails with ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat layoutStatus;

  @NonNull
  public final LinearLayout layoutVehicleNo;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private ItemHistoryBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView imageLineOrange,
      @NonNull AppCompatImageView imageViewLinesTimeline,
      @NonNull MaterialCardView itemCardView, @NonNull AppCompatTextView itemTextViewDate,
      @NonNull AppCompatTextView itemTextViewStatus,
      @NonNull AppCompatTextView itemTextViewStopDepart,
      @NonNull AppCompatTextView itemTextViewStopDest,
      @NonNull AppCompatTextView itemTextViewTime, @NonNull LinearLayout layoutInfoSchedule,
      @NonNull LinearLayoutCompat layoutStatus, @NonNull LinearLayout layoutVehicleNo) {
    this.rootView = rootView;
    this.imageLineOrange = imageLineOrange;
    this.imageViewLinesTimeline = imageViewLinesTimeline;
    this.itemCardView = itemCardView;
    this.itemTextViewDate = itemTextViewDate;
    this.itemTextViewStatus = itemTextViewStatus;
    this.itemTextViewStopDepart = itemTextViewStopDepart;
    this.itemTextViewStopDest = itemTextViewStopDest;
    this.itemTextViewTime = itemTextViewTime;
    this.layoutInfoSchedule = layoutInfoSchedule;
    this.layoutStatus = layoutStatus;
    this.layoutVehicleNo = layoutVehicleNo;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. When attachToParent is true, the addView below does it
    // and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in this order: two images, the date, status, depart, destination and time
      // texts, then the three layouts. The first null decides the message.
      id = R.id.image_line_orange;
      AppCompatImageView imageLineOrange = ViewBindings.findChildViewById(rootView, id);
      if (imageLineOrange == null) {
        break missingId;
      }

      id = R.id.imageView_linesTimeline;
      AppCompatImageView imageViewLinesTimeline = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLinesTimeline == null) {
        break missingId;
      }

      // This cast sits after the two image lookups. A non-card root with a missing orange line
      // image therefore throws NullPointerException for the image, not ClassCastException.
      MaterialCardView itemCardView = (MaterialCardView) rootView;

      id = R.id.item_textView_date;
      AppCompatTextView itemTextViewDate = ViewBindings.findChildViewById(rootView, id);
      if (itemTextViewDate == null) {
        break missingId;
      }

      id = R.id.item_textView_status;
      AppCompatTextView itemTextViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemTextViewStatus == null) {
        break missingId;
      }

      id = R.id.item_textView_stopDepart;
      AppCompatTextView itemTextViewStopDepart = ViewBindings.findChildViewById(rootView, id);
      if (itemTextViewStopDepart == null) {
        break missingId;
      }

      id = R.id.item_textView_stopDest;
      AppCompatTextView itemTextViewStopDest = ViewBindings.findChildViewById(rootView, id);
      if (itemTextViewStopDest == null) {
        break missingId;
      }

      id = R.id.item_textView_time;
      AppCompatTextView itemTextViewTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTextViewTime == null) {
        break missingId;
      }

      id = R.id.layout_info_schedule;
      LinearLayout layoutInfoSchedule = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoSchedule == null) {
        break missingId;
      }

      // Example: if every earlier view exists but layout_status does not, id equals
      // R.id.layout_status at the break. The thrown message is then the fixed prefix followed by
      // that id's full resource name.
      id = R.id.layout_status;
      LinearLayoutCompat layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layout_vehicle_no;
      LinearLayout layoutVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVehicleNo == null) {
        break missingId;
      }

      // The root is cast a second time here. It is the same instance already held in itemCardView,
      // so rootView and itemCardView alias.
      return new ItemHistoryBinding((MaterialCardView) rootView, imageLineOrange,
          imageViewLinesTimeline, itemCardView, itemTextViewDate, itemTextViewStatus,
          itemTextViewStopDepart, itemTextViewStopDest, itemTextViewTime, layoutInfoSchedule,
          layoutStatus, layoutVehicleNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
