/*
 * Holds typed references to the views of the activity_detail_history layout, so callers reach them
 * as fields instead of repeating id lookups. A caller either calls inflate, which inflates the
 * layout and passes the new root to bind, or calls bind on a root that is already inflated. bind
 * fetches each of the seventeen required children by its R.id in a fixed order and builds the
 * object only when every one is present. The first absent child stops it with a
 * NullPointerException naming that id. After that the instance only hands back what it was given,
 * and getRoot exposes the top-level LinearLayoutCompat.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Immutable once built: every field is final and set only in the private constructor, so the
 * references stay tied to the root that was passed to bind.
 */
public final class ActivityDetailHistoryBinding implements ViewBinding {
  /**
   * Top-level view of the layout, kept private and reached through getRoot. bind casts the passed
   * root to LinearLayoutCompat, so a root of another type fails with ClassCastException before
   * this is set.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each public view field holds the child that bind found under the id with the same snake_case
   * name, such as button_print_ticket for this one. Only bind calls the private constructor, and
   * only after a null check on each view, so none of these fields is null in a built binding.
   */
  @NonNull
  public final MaterialButton buttonPrintTicket;

  @NonNull
  public final MaterialCardView cardViewDetailHistory;

  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final AppCompatImageView imageViewPaymentMethod;

  @NonNull
  public final AppCompatImageView imageViewTimelineDestination;

  @NonNull
  public final LinearLayoutCompat layoutPaymentMethod;

  @NonNull
  public final LinearLayout layoutStopDeparture;

  @NonNull
  public final LinearLayout layoutStopDestination;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final AppCompatTextView textViewDateOrder;

  @NonNull
  public final AppCompatTextView textViewDestinationStop;

  @NonNull
  public final AppCompatTextView textViewEstimateArrivedToDestinationHalte;

  @NonNull
  public final AppCompatTextView textViewEstimateTimeBusDeparting;

  @NonNull
  public final AppCompatTextView textViewFee;

  @NonNull
  public final AppCompatTextView textViewNoOrder;

  @NonNull
  public final AppCompatTextView textViewPassenger;

  @NonNull
  public final AppCompatTextView textViewStartStop;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; it just stores the references.
   */
  private ActivityDetailHistoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton buttonPrintTicket, @NonNull MaterialCardView cardViewDetailHistory,
      @NonNull AppCompatImageView imageViewBack,
      @NonNull AppCompatImageView imageViewPaymentMethod,
      @NonNull AppCompatImageView imageViewTimelineDestination,
      @NonNull LinearLayoutCompat layoutPaymentMethod, @NonNull LinearLayout layoutStopDeparture,
      @NonNull LinearLayout layoutStopDestination, @NonNull LinearLayout layoutToolbar,
      @NonNull AppCompatTextView textViewDateOrder,
      @NonNull AppCompatTextView textViewDestinationStop,
      @NonNull AppCompatTextView textViewEstimateArrivedToDestinationHalte,
      @NonNull AppCompatTextView textViewEstimateTimeBusDeparting,
      @NonNull AppCompatTextView textViewFee, @NonNull AppCompatTextView textViewNoOrder,
      @NonNull AppCompatTextView textViewPassenger, @NonNull AppCompatTextView textViewStartStop) {
    this.rootView = rootView;
    this.buttonPrintTicket = buttonPrintTicket;
    this.cardViewDetailHistory = cardViewDetailHistory;
    this.imageViewBack = imageViewBack;
    this.imageViewPaymentMethod = imageViewPaymentMethod;
    this.imageViewTimelineDestination = imageViewTimelineDestination;
    this.layoutPaymentMethod = layoutPaymentMethod;
    this.layoutStopDeparture = layoutStopDeparture;
    this.layoutStopDestination = layoutStopDestination;
    this.layoutToolbar = layoutToolbar;
    this.textViewDateOrder = textViewDateOrder;
    this.textViewDestinationStop = textViewDestinationStop;
    this.textViewEstimateArrivedToDestinationHalte = textViewEstimateArrivedToDestinationHalte;
    this.textViewEstimateTimeBusDeparting = textViewEstimateTimeBusDeparting;
    this.textViewFee = textViewFee;
    this.textViewNoOrder = textViewNoOrder;
    this.textViewPassenger = textViewPassenger;
    this.textViewStartStop = textViewStartStop;
  }

  /**
   * Returns the same root that bind was given, narrowed to LinearLayoutCompat through the
   * covariant return so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the root gets no layout params
   * from a parent.
   */
  @NonNull
  public static ActivityDetailHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_detail_history and binds it. attachToParent true requires a non-null parent,
   * because parent.addView is then called on it.
   */
  @NonNull
  public static ActivityDetailHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Passing
    // false keeps the root detached here, so it is added below on its own and bind always receives
    // the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.activity_detail_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child makes bind throw, so inflate throws too; if attachToParent was true, the
    // root has already been added to parent by then.
    return bind(root);
  }

  /**
   * Wraps a view tree that is already inflated. rootView must be the layout's root
   * LinearLayoutCompat and must contain every required id, otherwise bind throws.
   */
  @NonNull
  public static ActivityDetailHistoryBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported in the exception.
    int id;
    // Labeled block that ends in a return, so execution can never run off its end; reaching the
    // code after it means some lookup returned null.
    missingId: {
      // id is reassigned before each lookup, so at a break it holds the view that failed. For
      // example, if button_print_ticket is found but card_view_detail_history is not, id holds
      // R.id.card_view_detail_history when the block is left.
      id = R.id.button_print_ticket;
      MaterialButton buttonPrintTicket = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrintTicket == null) {
        break missingId;
      }

      id = R.id.card_view_detail_history;
      MaterialCardView cardViewDetailHistory = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDetailHistory == null) {
        break missingId;
      }

      id = R.id.image_view_back;
      AppCompatImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.image_view_payment_method;
      AppCompatImageView imageViewPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPaymentMethod == null) {
        break missingId;
      }

      id = R.id.image_view_timeline_destination;
      AppCompatImageView imageViewTimelineDestination = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTimelineDestination == null) {
        break missingId;
      }

      id = R.id.layout_payment_method;
      LinearLayoutCompat layoutPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentMethod == null) {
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

      id = R.id.layout_toolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.text_view_date_order;
      AppCompatTextView textViewDateOrder = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateOrder == null) {
        break missingId;
      }

      id = R.id.text_view_destination_stop;
      AppCompatTextView textViewDestinationStop = ViewBindings.findChildViewById(rootView, id);
      if (textViewDestinationStop == null) {
        break missingId;
      }

      id = R.id.text_view_estimate_arrived_to_destination_halte;
      AppCompatTextView textViewEstimateArrivedToDestinationHalte = ViewBindings.findChildViewById(rootView, id);
      if (textViewEstimateArrivedToDestinationHalte == null) {
        break missingId;
      }

      id = R.id.text_view_estimate_time_bus_departing;
      AppCompatTextView textViewEstimateTimeBusDeparting = ViewBindings.findChildViewById(rootView, id);
      if (textViewEstimateTimeBusDeparting == null) {
        break missingId;
      }

      id = R.id.text_view_fee;
      AppCompatTextView textViewFee = ViewBindings.findChildViewById(rootView, id);
      if (textViewFee == null) {
        break missingId;
      }

      id = R.id.text_view_no_order;
      AppCompatTextView textViewNoOrder = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoOrder == null) {
        break missingId;
      }

      id = R.id.text_view_passenger;
      AppCompatTextView textViewPassenger = ViewBindings.findChildViewById(rootView, id);
      if (textViewPassenger == null) {
        break missingId;
      }

      id = R.id.text_view_start_stop;
      AppCompatTextView textViewStartStop = ViewBindings.findChildViewById(rootView, id);
      if (textViewStartStop == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many share a type, such as the
      // eight AppCompatTextViews, so a swap would still compile but bind the wrong views.
      return new ActivityDetailHistoryBinding((LinearLayoutCompat) rootView, buttonPrintTicket,
          cardViewDetailHistory, imageViewBack, imageViewPaymentMethod,
          imageViewTimelineDestination, layoutPaymentMethod, layoutStopDeparture,
          layoutStopDestination, layoutToolbar, textViewDateOrder, textViewDestinationStop,
          textViewEstimateArrivedToDestinationHalte, textViewEstimateTimeBusDeparting, textViewFee,
          textViewNoOrder, textViewPassenger, textViewStartStop);
    }
    // getResourceName turns the numeric id into its package:type/name form so that the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding is never partly built: throwing here leaves no object behind for the views found
    // earlier.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
