/*
 * Gives typed, non-null access to the views of a layout rooted in a LinearLayout: a button, image
 * views, five row containers, a RecyclerView and many text views. Callers either inflate the
 * layout through one of the two inflate overloads or hand an already-inflated root to bind. Both
 * paths end in bind. bind looks up every child by id in a fixed order and either builds the
 * binding or throws NullPointerException naming the first id it could not find.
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
import com.google.android.material.button.MaterialButton;

/**
 * The constructor is private, so instances exist only through bind. Every public field therefore
 * points at a view that bind has already found under the same root.
 */
public final class LayoutBottomSheetMapRouteBinding implements ViewBinding {
  /**
   * Returned by getRoot and cast from the view passed to bind. Every view held in the fields below
   * was found as a descendant of it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All fields are final and set once by the constructor. If views are later swapped out of the
   * hierarchy, these references keep pointing at the old view objects.
   */
  @NonNull
  public final MaterialButton buttonFindBus;

  @NonNull
  public final AppCompatImageView imageViewBulletTransit;

  @NonNull
  public final AppCompatImageView imageViewBulletTransitDeparture;

  /**
   * Held like the others; the binding attaches no touch or drag behaviour to this view.
   */
  @NonNull
  public final AppCompatImageView imageViewDrag;

  @NonNull
  public final AppCompatImageView imageViewPhotoHalteDestination;

  @NonNull
  public final AppCompatImageView imageViewPhotoHalteStart;

  @NonNull
  public final AppCompatImageView imageViewPhotoTransitDepartureHalte;

  @NonNull
  public final AppCompatImageView imageViewPhotoTransitHalte;

  @NonNull
  public final AppCompatImageView imageViewTimelineDestination;

  @NonNull
  public final AppCompatImageView imageViewTimelineTransit;

  @NonNull
  public final LinearLayout layoutOtherStop;

  @NonNull
  public final LinearLayout layoutStopDeparture;

  @NonNull
  public final LinearLayout layoutStopDestination;

  @NonNull
  public final LinearLayout layoutStopTransit;

  @NonNull
  public final LinearLayout layoutStopTransitDeparture;

  /**
   * The binding sets no adapter or layout manager on this list, so callers must supply them before
   * it can show items.
   */
  @NonNull
  public final RecyclerView recyclerViewOtherStop;

  @NonNull
  public final AppCompatTextView textViewCorridorDeparture;

  @NonNull
  public final AppCompatTextView textViewCorridorDestination;

  @NonNull
  public final AppCompatTextView textViewCorridorTransit;

  @NonNull
  public final AppCompatTextView textViewCorridorTransitDeparture;

  @NonNull
  public final AppCompatTextView textViewDestinationHalte;

  /**
   * This and the other estimate text views are only held. Nothing in this class writes to them, so
   * any text they show before callers set it comes from the layout.
   */
  @NonNull
  public final AppCompatTextView textViewEstimateArrivedToDestinationHalte;

  @NonNull
  public final AppCompatTextView textViewEstimateArrivedToTransitDepartureHalte;

  @NonNull
  public final AppCompatTextView textViewEstimateArrivedToTransitHalte;

  @NonNull
  public final AppCompatTextView textViewEstimateTimeBusDeparting;

  @NonNull
  public final AppCompatTextView textViewOtherHalte;

  @NonNull
  public final AppCompatTextView textViewStartHalte;

  @NonNull
  public final AppCompatTextView textViewTransitDepartureHalte;

  @NonNull
  public final AppCompatTextView textViewTransitHalte;

  @NonNull
  public final AppCompatTextView textViewWalkDistanceToHalte;

  /**
   * Takes the root and the thirty views in the same order as the fields are declared and as bind
   * passes them. Many neighbouring parameters share a type, so a swapped pair still compiles and
   * silently binds the wrong view; any added view must go in matching positions everywhere.
   */
  private LayoutBottomSheetMapRouteBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonFindBus, @NonNull AppCompatImageView imageViewBulletTransit,
      @NonNull AppCompatImageView imageViewBulletTransitDeparture,
      @NonNull AppCompatImageView imageViewDrag,
      @NonNull AppCompatImageView imageViewPhotoHalteDestination,
      @NonNull AppCompatImageView imageViewPhotoHalteStart,
      @NonNull AppCompatImageView imageViewPhotoTransitDepartureHalte,
      @NonNull AppCompatImageView imageViewPhotoTransitHalte,
      @NonNull AppCompatImageView imageViewTimelineDestination,
      @NonNull AppCompatImageView imageViewTimelineTransit, @NonNull LinearLayout layoutOtherStop,
      @NonNull LinearLayout layoutStopDeparture, @NonNull LinearLayout layoutStopDestination,
      @NonNull LinearLayout layoutStopTransit, @NonNull LinearLayout layoutStopTransitDeparture,
      @NonNull RecyclerView recyclerViewOtherStop,
      @NonNull AppCompatTextView textViewCorridorDeparture,
      @NonNull AppCompatTextView textViewCorridorDestination,
      @NonNull AppCompatTextView textViewCorridorTransit,
      @NonNull AppCompatTextView textViewCorridorTransitDeparture,
      @NonNull AppCompatTextView textViewDestinationHalte,
      @NonNull AppCompatTextView textViewEstimateArrivedToDestinationHalte,
      @NonNull AppCompatTextView textViewEstimateArrivedToTransitDepartureHalte,
      @NonNull AppCompatTextView textViewEstimateArrivedToTransitHalte,
      @NonNull AppCompatTextView textViewEstimateTimeBusDeparting,
      @NonNull AppCompatTextView textViewOtherHalte, @NonNull AppCompatTextView textViewStartHalte,
      @NonNull AppCompatTextView textViewTransitDepartureHalte,
      @NonNull AppCompatTextView textViewTransitHalte,
      @NonNull AppCompatTextView textViewWalkDistanceToHalte) {
    // Assignments only. The constructor checks nothing and relies on bind having rejected missing
    // views before calling it.
    this.rootView = rootView;
    this.buttonFindBus = buttonFindBus;
    this.imageViewBulletTransit = imageViewBulletTransit;
    this.imageViewBulletTransitDeparture = imageViewBulletTransitDeparture;
    this.imageViewDrag = imageViewDrag;
    this.imageViewPhotoHalteDestination = imageViewPhotoHalteDestination;
    this.imageViewPhotoHalteStart = imageViewPhotoHalteStart;
    this.imageViewPhotoTransitDepartureHalte = imageViewPhotoTransitDepartureHalte;
    this.imageViewPhotoTransitHalte = imageViewPhotoTransitHalte;
    this.imageViewTimelineDestination = imageViewTimelineDestination;
    this.imageViewTimelineTransit = imageViewTimelineTransit;
    this.layoutOtherStop = layoutOtherStop;
    this.layoutStopDeparture = layoutStopDeparture;
    this.layoutStopDestination = layoutStopDestination;
    this.layoutStopTransit = layoutStopTransit;
    this.layoutStopTransitDeparture = layoutStopTransitDeparture;
    this.recyclerViewOtherStop = recyclerViewOtherStop;
    this.textViewCorridorDeparture = textViewCorridorDeparture;
    this.textViewCorridorDestination = textViewCorridorDestination;
    this.textViewCorridorTransit = textViewCorridorTransit;
    this.textViewCorridorTransitDeparture = textViewCorridorTransitDeparture;
    this.textViewDestinationHalte = textViewDestinationHalte;
    this.textViewEstimateArrivedToDestinationHalte = textViewEstimateArrivedToDestinationHalte;
    this.textViewEstimateArrivedToTransitDepartureHalte = textViewEstimateArrivedToTransitDepartureHalte;
    this.textViewEstimateArrivedToTransitHalte = textViewEstimateArrivedToTransitHalte;
    this.textViewEstimateTimeBusDeparting = textViewEstimateTimeBusDeparting;
    this.textViewOtherHalte = textViewOtherHalte;
    this.textViewStartHalte = textViewStartHalte;
    this.textViewTransitDepartureHalte = textViewTransitDepartureHalte;
    this.textViewTransitHalte = textViewTransitHalte;
    this.textViewWalkDistanceToHalte = textViewWalkDistanceToHalte;
  }

  /**
   * Returns the same LinearLayout object that was given to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetMapRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no parent-generated layout params
    // during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetMapRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. This makes inflate return the
    // layout's own root rather than parent, and that root is what bind must cast to LinearLayout.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_map_route, parent, false);
    // Attaching is done by hand after inflation. Passing attachToParent true with a null parent
    // throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Accepts a root from any source, as long as it is a LinearLayout containing every id looked up
   * below. The views are found, not created.
   */
  @NonNull
  public static LayoutBottomSheetMapRouteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step sets id before its lookup, so when a break leaves the block, id holds exactly the
    // id whose lookup returned null. The checks stop at the first miss, so when several views are
    // absent only the earliest one in this order is reported.
    missingId: {
      // Example: if button_find_bus is present but image_view_bullet_transit is absent, the second
      // lookup returns null. id stays R.id.image_view_bullet_transit, and the exception names that
      // id even if later views are also absent.
      id = R.id.button_find_bus;
      MaterialButton buttonFindBus = ViewBindings.findChildViewById(rootView, id);
      if (buttonFindBus == null) {
        break missingId;
      }

      id = R.id.image_view_bullet_transit;
      AppCompatImageView imageViewBulletTransit = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBulletTransit == null) {
        break missingId;
      }

      id = R.id.image_view_bullet_transit_departure;
      AppCompatImageView imageViewBulletTransitDeparture = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBulletTransitDeparture == null) {
        break missingId;
      }

      id = R.id.image_view_drag;
      AppCompatImageView imageViewDrag = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDrag == null) {
        break missingId;
      }

      id = R.id.image_view_photo_halte_destination;
      AppCompatImageView imageViewPhotoHalteDestination = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPhotoHalteDestination == null) {
        break missingId;
      }

      id = R.id.image_view_photo_halte_start;
      AppCompatImageView imageViewPhotoHalteStart = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPhotoHalteStart == null) {
        break missingId;
      }

      id = R.id.image_view_photo_transit_departure_halte;
      AppCompatImageView imageViewPhotoTransitDepartureHalte = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPhotoTransitDepartureHalte == null) {
        break missingId;
      }

      id = R.id.image_view_photo_transit_halte;
      AppCompatImageView imageViewPhotoTransitHalte = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPhotoTransitHalte == null) {
        break missingId;
      }

      id = R.id.image_view_timeline_destination;
      AppCompatImageView imageViewTimelineDestination = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTimelineDestination == null) {
        break missingId;
      }

      id = R.id.image_view_timeline_transit;
      AppCompatImageView imageViewTimelineTransit = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTimelineTransit == null) {
        break missingId;
      }

      id = R.id.layout_other_stop;
      // A view found under this id but of a class other than LinearLayout fails at this assignment
      // with ClassCastException, rather than reaching the null check.
      LinearLayout layoutOtherStop = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherStop == null) {
        break missingId;
      }

      id = R.id.layout_stop_departure;
      LinearLayout layoutStopDeparture = ViewBindings.findChildViewById(rootView, id);
      if (layoutStopDeparture == null) {
        break missingId;
      }

      id = R.id.layout_stop_destination;
      LinearLayout layoutStopDestination = ViewBindings.findChildViewById(rootView, id);
      if (layoutStopDestination == null) {
        break missingId;
      }

      id = R.id.layout_stop_transit;
      LinearLayout layoutStopTransit = ViewBindings.findChildViewById(rootView, id);
      if (layoutStopTransit == null) {
        break missingId;
      }

      id = R.id.layout_stop_transit_departure;
      LinearLayout layoutStopTransitDeparture = ViewBindings.findChildViewById(rootView, id);
      if (layoutStopTransitDeparture == null) {
        break missingId;
      }

      id = R.id.recycler_view_other_stop;
      RecyclerView recyclerViewOtherStop = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOtherStop == null) {
        break missingId;
      }

      id = R.id.text_view_corridor_departure;
      AppCompatTextView textViewCorridorDeparture = ViewBindings.findChildViewById(rootView, id);
      if (textViewCorridorDeparture == null) {
        break missingId;
      }

      id = R.id.text_view_corridor_destination;
      AppCompatTextView textViewCorridorDestination = ViewBindings.findChildViewById(rootView, id);
      if (textViewCorridorDestination == null) {
        break missingId;
      }

      id = R.id.text_view_corridor_transit;
      AppCompatTextView textViewCorridorTransit = ViewBindings.findChildViewById(rootView, id);
      if (textViewCorridorTransit == null) {
        break missingId;
      }

      id = R.id.text_view_corridor_transit_departure;
      AppCompatTextView textViewCorridorTransitDeparture = ViewBindings.findChildViewById(rootView, id);
      if (textViewCorridorTransitDeparture == null) {
        break missingId;
      }

      // The lookups do not depend on each other. Reordering them changes only which id is reported
      // first when several are absent.
      id = R.id.text_view_destination_halte;
      AppCompatTextView textViewDestinationHalte = ViewBindings.findChildViewById(rootView, id);
      if (textViewDestinationHalte == null) {
        break missingId;
      }

      id = R.id.text_view_estimate_arrived_to_destination_halte;
      AppCompatTextView textViewEstimateArrivedToDestinationHalte = ViewBindings.findChildViewById(rootView, id);
      if (textViewEstimateArrivedToDestinationHalte == null) {
        break missingId;
      }

      id = R.id.text_view_estimate_arrived_to_transit_departure_halte;
      AppCompatTextView textViewEstimateArrivedToTransitDepartureHalte = ViewBindings.findChildViewById(rootView, id);
      if (textViewEstimateArrivedToTransitDepartureHalte == null) {
        break missingId;
      }

      id = R.id.text_view_estimate_arrived_to_transit_halte;
      AppCompatTextView textViewEstimateArrivedToTransitHalte = ViewBindings.findChildViewById(rootView, id);
      if (textViewEstimateArrivedToTransitHalte == null) {
        break missingId;
      }

      id = R.id.text_view_estimate_time_bus_departing;
      AppCompatTextView textViewEstimateTimeBusDeparting = ViewBindings.findChildViewById(rootView, id);
      if (textViewEstimateTimeBusDeparting == null) {
        break missingId;
      }

      id = R.id.text_view_other_halte;
      AppCompatTextView textViewOtherHalte = ViewBindings.findChildViewById(rootView, id);
      if (textViewOtherHalte == null) {
        break missingId;
      }

      id = R.id.text_view_start_halte;
      AppCompatTextView textViewStartHalte = ViewBindings.findChildViewById(rootView, id);
      if (textViewStartHalte == null) {
        break missingId;
      }

      id = R.id.text_view_transit_departure_halte;
      AppCompatTextView textViewTransitDepartureHalte = ViewBindings.findChildViewById(rootView, id);
      if (textViewTransitDepartureHalte == null) {
        break missingId;
      }

      id = R.id.text_view_transit_halte;
      AppCompatTextView textViewTransitHalte = ViewBindings.findChildViewById(rootView, id);
      if (textViewTransitHalte == null) {
        break missingId;
      }

      // This is the last check. Reaching the constructor below means all thirty lookups returned
      // non-null, which is what lets every field carry NonNull.
      id = R.id.text_view_walk_distance_to_halte;
      AppCompatTextView textViewWalkDistanceToHalte = ViewBindings.findChildViewById(rootView, id);
      if (textViewWalkDistanceToHalte == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. A root of another class throws
      // ClassCastException here, after all lookups have already succeeded.
      return new LayoutBottomSheetMapRouteBinding((LinearLayout) rootView, buttonFindBus,
          imageViewBulletTransit, imageViewBulletTransitDeparture, imageViewDrag,
          imageViewPhotoHalteDestination, imageViewPhotoHalteStart,
          imageViewPhotoTransitDepartureHalte, imageViewPhotoTransitHalte,
          imageViewTimelineDestination, imageViewTimelineTransit, layoutOtherStop,
          layoutStopDeparture, layoutStopDestination, layoutStopTransit,
          layoutStopTransitDeparture, recyclerViewOtherStop, textViewCorridorDeparture,
          textViewCorridorDestination, textViewCorridorTransit, textViewCorridorTransitDeparture,
          textViewDestinationHalte, textViewEstimateArrivedToDestinationHalte,
          textViewEstimateArrivedToTransitDepartureHalte, textViewEstimateArrivedToTransitHalte,
          textViewEstimateTimeBusDeparting, textViewOtherHalte, textViewStartHalte,
          textViewTransitDepartureHalte, textViewTransitHalte, textViewWalkDistanceToHalte);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // message names the view rather than a bare number. It throws Resources.NotFoundException if
    // the id is not in the resources of rootView.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
