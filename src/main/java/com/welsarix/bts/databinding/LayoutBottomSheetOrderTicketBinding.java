/*
 * Binds the views of the layout_bottom_sheet_order_ticket resource to typed final fields, so
 * callers can reach them without their own ID lookups. Both inflate overloads inflate that layout
 * and hand its root to bind. bind finds each child view by resource ID in a fixed order and builds
 * the instance only when all of them are found. A missing view ends the lookups with a
 * NullPointerException naming that ID. The instance keeps no state beyond the view references, and
 * getRoot returns the bound LinearLayout, which is the view to place on screen.
 */
package com.welsarix.bts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsarix.bts.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * All fields are final and set once by the private constructor, which only bind calls, so an
 * instance always refers to one fully resolved view tree.
 */
public final class LayoutBottomSheetOrderTicketBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; it is typed LinearLayout
   * because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and the public view fields below are all non-null once construction succeeds,
   * because bind stops before the constructor if any lookup returns null, so callers need no null
   * checks.
   */
  @NonNull
  public final MaterialButton buttonOrderBus;

  @NonNull
  public final MaterialButton buttonScanQr;

  @NonNull
  public final MaterialCardView cardViewSelectPaymentMethod;

  @NonNull
  public final AppCompatEditText editTextCountPassenger;

  @NonNull
  public final AppCompatImageView imageViewCountMin;

  @NonNull
  public final AppCompatImageView imageViewCountPlus;

  @NonNull
  public final AppCompatImageView imageViewDrag;

  @NonNull
  public final AppCompatImageView imageViewLogoPaymentSelected;

  @NonNull
  public final AppCompatImageView imageViewSelectPayment;

  @NonNull
  public final AppCompatImageView imageViewStopDepartPhoto;

  @NonNull
  public final AppCompatImageView imageViewStopDestinationPhoto;

  @NonNull
  public final LinearLayoutCompat layoutFormOrderTicket;

  @NonNull
  public final LinearLayoutCompat layoutPaymentMethod;

  @NonNull
  public final LinearLayoutCompat layoutResultTicketOrder;

  @NonNull
  public final LinearLayoutCompat layoutResultVehicleCodeTicket;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final AppCompatRadioButton radioButtonOthersTicket;

  @NonNull
  public final AppCompatRadioButton radioButtonPersonalTicket;

  @NonNull
  public final RadioGroup radioGroupTypeTicket;

  @NonNull
  public final AppCompatTextView selectMethodPayment;

  @NonNull
  public final AppCompatTextView textStopDepart;

  @NonNull
  public final AppCompatTextView textStopDestination;

  @NonNull
  public final AppCompatTextView textViewCountPassenger;

  @NonNull
  public final AppCompatTextView textViewEstimateTimeArrival;

  @NonNull
  public final AppCompatTextView textViewFee;

  @NonNull
  public final AppCompatTextView textViewKodeBus;

  @NonNull
  public final AppCompatTextView textViewKodeBusResult;

  @NonNull
  public final AppCompatTextView textViewMinute;

  @NonNull
  public final AppCompatTextView textViewPricePointTicket;

  @NonNull
  public final AppCompatTextView textViewPriceTicket;

  @NonNull
  public final AppCompatTextView textViewProgressOrder;

  @NonNull
  public final AppCompatTextView textViewVehicleRegNo;

  @NonNull
  public final AppCompatTextView textViewVehicleRegNoResult;

  /**
   * Private, so the only way to create an instance is bind, either directly or through inflate; it
   * stores its arguments as given without checking them.
   */
  private LayoutBottomSheetOrderTicketBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonOrderBus, @NonNull MaterialButton buttonScanQr,
      @NonNull MaterialCardView cardViewSelectPaymentMethod,
      @NonNull AppCompatEditText editTextCountPassenger,
      @NonNull AppCompatImageView imageViewCountMin,
      @NonNull AppCompatImageView imageViewCountPlus, @NonNull AppCompatImageView imageViewDrag,
      @NonNull AppCompatImageView imageViewLogoPaymentSelected,
      @NonNull AppCompatImageView imageViewSelectPayment,
      @NonNull AppCompatImageView imageViewStopDepartPhoto,
      @NonNull AppCompatImageView imageViewStopDestinationPhoto,
      @NonNull LinearLayoutCompat layoutFormOrderTicket,
      @NonNull LinearLayoutCompat layoutPaymentMethod,
      @NonNull LinearLayoutCompat layoutResultTicketOrder,
      @NonNull LinearLayoutCompat layoutResultVehicleCodeTicket,
      @NonNull ProgressBar progressCircular,
      @NonNull AppCompatRadioButton radioButtonOthersTicket,
      @NonNull AppCompatRadioButton radioButtonPersonalTicket,
      @NonNull RadioGroup radioGroupTypeTicket, @NonNull AppCompatTextView selectMethodPayment,
      @NonNull AppCompatTextView textStopDepart, @NonNull AppCompatTextView textStopDestination,
      @NonNull AppCompatTextView textViewCountPassenger,
      @NonNull AppCompatTextView textViewEstimateTimeArrival, @NonNull AppCompatTextView textViewFee,
      @NonNull AppCompatTextView textViewKodeBus, @NonNull AppCompatTextView textViewKodeBusResult,
      @NonNull AppCompatTextView textViewMinute,
      @NonNull AppCompatTextView textViewPricePointTicket,
      @NonNull AppCompatTextView textViewPriceTicket,
      @NonNull AppCompatTextView textViewProgressOrder,
      @NonNull AppCompatTextView textViewVehicleRegNo,
      @NonNull AppCompatTextView textViewVehicleRegNoResult) {
    this.rootView = rootView;
    this.buttonOrderBus = buttonOrderBus;
    this.buttonScanQr = buttonScanQr;
    this.cardViewSelectPaymentMethod = cardViewSelectPaymentMethod;
    this.editTextCountPassenger = editTextCountPassenger;
    this.imageViewCountMin = imageViewCountMin;
    this.imageViewCountPlus = imageViewCountPlus;
    this.imageViewDrag = imageViewDrag;
    this.imageViewLogoPaymentSelected = imageViewLogoPaymentSelected;
    this.imageViewSelectPayment = imageViewSelectPayment;
    this.imageViewStopDepartPhoto = imageViewStopDepartPhoto;
    this.imageViewStopDestinationPhoto = imageViewStopDestinationPhoto;
    this.layoutFormOrderTicket = layoutFormOrderTicket;
    this.layoutPaymentMethod = layoutPaymentMethod;
    this.layoutResultTicketOrder = layoutResultTicketOrder;
    this.layoutResultVehicleCodeTicket = layoutResultVehicleCodeTicket;
    this.progressCircular = progressCircular;
    this.radioButtonOthersTicket = radioButtonOthersTicket;
    this.radioButtonPersonalTicket = radioButtonPersonalTicket;
    this.radioGroupTypeTicket = radioGroupTypeTicket;
    this.selectMethodPayment = selectMethodPayment;
    this.textStopDepart = textStopDepart;
    this.textStopDestination = textStopDestination;
    this.textViewCountPassenger = textViewCountPassenger;
    this.textViewEstimateTimeArrival = textViewEstimateTimeArrival;
    this.textViewFee = textViewFee;
    this.textViewKodeBus = textViewKodeBus;
    this.textViewKodeBusResult = textViewKodeBusResult;
    this.textViewMinute = textViewMinute;
    this.textViewPricePointTicket = textViewPricePointTicket;
    this.textViewPriceTicket = textViewPriceTicket;
    this.textViewProgressOrder = textViewProgressOrder;
    this.textViewVehicleRegNo = textViewVehicleRegNo;
    this.textViewVehicleRegNoResult = textViewVehicleRegNoResult;
  }

  /**
   * Meets the ViewBinding contract with the narrower LinearLayout return type, so callers can use
   * LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no parent, and with a null parent the
   * inflater builds no layout params for it.
   */
  @NonNull
  public static LayoutBottomSheetOrderTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. If attachToParent is true, parent must be non-null, or
   * parent.addView throws a NullPointerException.
   */
  @NonNull
  public static LayoutBottomSheetOrderTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // attaching the view. Attaching by hand below means bind always receives the layout's own
    // root, not the parent that an inflate call with attachToRoot true would return.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_order_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a lookup fails the exception is thrown with the view
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree contains the required IDs, not only one that inflate produced;
   * the lookups search beneath rootView. rootView must be a LinearLayout, or the cast at the end
   * throws a ClassCastException after all lookups have succeeded.
   */
  @NonNull
  public static LayoutBottomSheetOrderTicketBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // The labeled block acts as a forward jump: each failed lookup breaks out with id still set to
    // the ID just tried, skips the return, and falls through to the throw below.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if both
      // button_scan_qr and text_view_fee were absent, the message would name only button_scan_qr.
      id = R.id.button_order_bus;
      MaterialButton buttonOrderBus = ViewBindings.findChildViewById(rootView, id);
      if (buttonOrderBus == null) {
        break missingId;
      }

      // Each step assigns id before searching; without that, the error path would report the ID of
      // the previous view, which was found.
      id = R.id.button_scan_qr;
      MaterialButton buttonScanQr = ViewBindings.findChildViewById(rootView, id);
      if (buttonScanQr == null) {
        break missingId;
      }

      id = R.id.card_view_select_payment_method;
      MaterialCardView cardViewSelectPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSelectPaymentMethod == null) {
        break missingId;
      }

      id = R.id.edit_text_count_passenger;
      AppCompatEditText editTextCountPassenger = ViewBindings.findChildViewById(rootView, id);
      if (editTextCountPassenger == null) {
        break missingId;
      }

      id = R.id.image_view_count_min;
      AppCompatImageView imageViewCountMin = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCountMin == null) {
        break missingId;
      }

      id = R.id.image_view_count_plus;
      AppCompatImageView imageViewCountPlus = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCountPlus == null) {
        break missingId;
      }

      id = R.id.image_view_drag;
      AppCompatImageView imageViewDrag = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDrag == null) {
        break missingId;
      }

      id = R.id.image_view_logo_payment_selected;
      AppCompatImageView imageViewLogoPaymentSelected = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogoPaymentSelected == null) {
        break missingId;
      }

      id = R.id.image_view_select_payment;
      AppCompatImageView imageViewSelectPayment = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSelectPayment == null) {
        break missingId;
      }

      id = R.id.image_view_stop_depart_photo;
      AppCompatImageView imageViewStopDepartPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStopDepartPhoto == null) {
        break missingId;
      }

      id = R.id.image_view_stop_destination_photo;
      AppCompatImageView imageViewStopDestinationPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStopDestinationPhoto == null) {
        break missingId;
      }

      id = R.id.layout_form_order_ticket;
      LinearLayoutCompat layoutFormOrderTicket = ViewBindings.findChildViewById(rootView, id);
      if (layoutFormOrderTicket == null) {
        break missingId;
      }

      id = R.id.layout_payment_method;
      LinearLayoutCompat layoutPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentMethod == null) {
        break missingId;
      }

      id = R.id.layout_result_ticket_order;
      LinearLayoutCompat layoutResultTicketOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutResultTicketOrder == null) {
        break missingId;
      }

      id = R.id.layout_result_vehicle_code_ticket;
      LinearLayoutCompat layoutResultVehicleCodeTicket = ViewBindings.findChildViewById(rootView, id);
      if (layoutResultVehicleCodeTicket == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.radio_button_others_ticket;
      AppCompatRadioButton radioButtonOthersTicket = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonOthersTicket == null) {
        break missingId;
      }

      id = R.id.radio_button_personal_ticket;
      AppCompatRadioButton radioButtonPersonalTicket = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonPersonalTicket == null) {
        break missingId;
      }

      id = R.id.radio_group_type_ticket;
      RadioGroup radioGroupTypeTicket = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupTypeTicket == null) {
        break missingId;
      }

      id = R.id.select_method_payment;
      AppCompatTextView selectMethodPayment = ViewBindings.findChildViewById(rootView, id);
      if (selectMethodPayment == null) {
        break missingId;
      }

      id = R.id.text_stop_depart;
      AppCompatTextView textStopDepart = ViewBindings.findChildViewById(rootView, id);
      if (textStopDepart == null) {
        break missingId;
      }

      id = R.id.text_stop_destination;
      AppCompatTextView textStopDestination = ViewBindings.findChildViewById(rootView, id);
      if (textStopDestination == null) {
        break missingId;
      }

      id = R.id.text_view_count_passenger;
      AppCompatTextView textViewCountPassenger = ViewBindings.findChildViewById(rootView, id);
      if (textViewCountPassenger == null) {
        break missingId;
      }

      id = R.id.text_view_estimate_time_arrival;
      AppCompatTextView textViewEstimateTimeArrival = ViewBindings.findChildViewById(rootView, id);
      if (textViewEstimateTimeArrival == null) {
        break missingId;
      }

      id = R.id.text_view_fee;
      AppCompatTextView textViewFee = ViewBindings.findChildViewById(rootView, id);
      if (textViewFee == null) {
        break missingId;
      }

      id = R.id.text_view_kode_bus;
      AppCompatTextView textViewKodeBus = ViewBindings.findChildViewById(rootView, id);
      if (textViewKodeBus == null) {
        break missingId;
      }

      id = R.id.text_view_kode_bus_result;
      AppCompatTextView textViewKodeBusResult = ViewBindings.findChildViewById(rootView, id);
      if (textViewKodeBusResult == null) {
        break missingId;
      }

      id = R.id.text_view_minute;
      AppCompatTextView textViewMinute = ViewBindings.findChildViewById(rootView, id);
      if (textViewMinute == null) {
        break missingId;
      }

      id = R.id.text_view_price_point_ticket;
      AppCompatTextView textViewPricePointTicket = ViewBindings.findChildViewById(rootView, id);
      if (textViewPricePointTicket == null) {
        break missingId;
      }

      id = R.id.text_view_price_ticket;
      AppCompatTextView textViewPriceTicket = ViewBindings.findChildViewById(rootView, id);
      if (textViewPriceTicket == null) {
        break missingId;
      }

      id = R.id.text_view_progress_order;
      AppCompatTextView textViewProgressOrder = ViewBindings.findChildViewById(rootView, id);
      if (textViewProgressOrder == null) {
        break missingId;
      }

      id = R.id.text_view_vehicle_reg_no;
      AppCompatTextView textViewVehicleRegNo = ViewBindings.findChildViewById(rootView, id);
      if (textViewVehicleRegNo == null) {
        break missingId;
      }

      // Last required view; reaching the return below means every lookup returned non-null.
      id = R.id.text_view_vehicle_reg_no_result;
      AppCompatTextView textViewVehicleRegNoResult = ViewBindings.findChildViewById(rootView, id);
      if (textViewVehicleRegNoResult == null) {
        break missingId;
      }

      // The only place an instance is created; the cast of rootView to LinearLayout is first
      // checked here.
      return new LayoutBottomSheetOrderTicketBinding((LinearLayout) rootView, buttonOrderBus,
          buttonScanQr, cardViewSelectPaymentMethod, editTextCountPassenger, imageViewCountMin,
          imageViewCountPlus, imageViewDrag, imageViewLogoPaymentSelected, imageViewSelectPayment,
          imageViewStopDepartPhoto, imageViewStopDestinationPhoto, layoutFormOrderTicket,
          layoutPaymentMethod, layoutResultTicketOrder, layoutResultVehicleCodeTicket,
          progressCircular, radioButtonOthersTicket, radioButtonPersonalTicket, radioGroupTypeTicket,
          selectMethodPayment, textStopDepart, textStopDestination, textViewCountPassenger,
          textViewEstimateTimeArrival, textViewFee, textViewKodeBus, textViewKodeBusResult,
          textViewMinute, textViewPricePointTicket, textViewPriceTicket, textViewProgressOrder,
          textViewVehicleRegNo, textViewVehicleRegNoResult);
    }
    // Reached only through a break, so id is the ID whose lookup returned null; getResourceName
    // turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing an unchecked NullPointerException means callers need not catch it. A layout missing
    // any of these IDs fails here at bind time rather than later, when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
