/*
 * Gives typed access to the views of the activity_order_payment_method layout through one object.
 * Callers either use inflate to build the view tree from the layout, or pass an already inflated
 * tree to bind, and both routes end in bind. bind resolves each required child by its resource id
 * and hands all of them to the private constructor. The resulting object holds the root and the
 * child views in final fields, so it reflects the tree as it was when bound. If any required id
 * cannot be found, no object is returned and a NullPointerException names the first missing id.
 */
package com.welsarix.bts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.agrawalsuneet.dotsloader.loaders.TashieLoader;
import com.welsarix.bts.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Implements ViewBinding so that getRoot gives the layout root, typically the view handed to
 * setContentView. Instances come only from the static factories because the constructor is
 * private.
 */
public final class ActivityOrderPaymentMethodBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows ViewBinding's View to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is assigned once in the constructor and is never null after bind succeeds,
   * because bind refuses to build the object while any lookup returns null.
   */
  @NonNull
  public final MaterialButton buttonBuyTicket;

  @NonNull
  public final MaterialButton buttonCancelOrder;

  @NonNull
  public final MaterialCardView cardViewLoading;

  @NonNull
  public final TextInputEditText editTextCountPassenger;

  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final AppCompatImageView imageViewCountMin;

  @NonNull
  public final AppCompatImageView imageViewCountPlus;

  @NonNull
  public final AppCompatImageView imageViewDividerPayment;

  @NonNull
  public final LinearLayout layoutToolbar;

  /**
   * The loader type comes from the dotsloader library; like the other views, it must be present in
   * the layout or binding fails.
   */
  @NonNull
  public final TashieLoader loadedPayment;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final AppCompatRadioButton radioButtonOthersTicket;

  @NonNull
  public final AppCompatRadioButton radioButtonPersonalTicket;

  @NonNull
  public final RadioGroup radioGroupTypeTicket;

  @NonNull
  public final RecyclerView recyclerViewPaymentMethod;

  @NonNull
  public final AppCompatTextView textViewDatePurchase;

  @NonNull
  public final AppCompatTextView textViewFee;

  @NonNull
  public final AppCompatTextView textViewPaymentMethod;

  @NonNull
  public final AppCompatTextView textViewPrice;

  @NonNull
  public final AppCompatTextView textViewPricePoint;

  @NonNull
  public final AppCompatTextView textViewTermsOrderTicket;

  /**
   * Private so that every instance passes through bind's null checks; it only stores the arguments
   * and performs no lookups of its own.
   */
  private ActivityOrderPaymentMethodBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton buttonBuyTicket, @NonNull MaterialButton buttonCancelOrder,
      @NonNull MaterialCardView cardViewLoading, @NonNull TextInputEditText editTextCountPassenger,
      @NonNull AppCompatImageView imageViewBack, @NonNull AppCompatImageView imageViewCountMin,
      @NonNull AppCompatImageView imageViewCountPlus,
      @NonNull AppCompatImageView imageViewDividerPayment, @NonNull LinearLayout layoutToolbar,
      @NonNull TashieLoader loadedPayment, @NonNull NestedScrollView nestedScrollView,
      @NonNull AppCompatRadioButton radioButtonOthersTicket,
      @NonNull AppCompatRadioButton radioButtonPersonalTicket,
      @NonNull RadioGroup radioGroupTypeTicket, @NonNull RecyclerView recyclerViewPaymentMethod,
      @NonNull AppCompatTextView textViewDatePurchase, @NonNull AppCompatTextView textViewFee,
      @NonNull AppCompatTextView textViewPaymentMethod, @NonNull AppCompatTextView textViewPrice,
      @NonNull AppCompatTextView textViewPricePoint,
      @NonNull AppCompatTextView textViewTermsOrderTicket) {
    this.rootView = rootView;
    this.buttonBuyTicket = buttonBuyTicket;
    this.buttonCancelOrder = buttonCancelOrder;
    this.cardViewLoading = cardViewLoading;
    this.editTextCountPassenger = editTextCountPassenger;
    this.imageViewBack = imageViewBack;
    this.imageViewCountMin = imageViewCountMin;
    this.imageViewCountPlus = imageViewCountPlus;
    this.imageViewDividerPayment = imageViewDividerPayment;
    this.layoutToolbar = layoutToolbar;
    this.loadedPayment = loadedPayment;
    this.nestedScrollView = nestedScrollView;
    this.radioButtonOthersTicket = radioButtonOthersTicket;
    this.radioButtonPersonalTicket = radioButtonPersonalTicket;
    this.radioGroupTypeTicket = radioGroupTypeTicket;
    this.recyclerViewPaymentMethod = recyclerViewPaymentMethod;
    this.textViewDatePurchase = textViewDatePurchase;
    this.textViewFee = textViewFee;
    this.textViewPaymentMethod = textViewPaymentMethod;
    this.textViewPrice = textViewPrice;
    this.textViewPricePoint = textViewPricePoint;
    this.textViewTermsOrderTicket = textViewTermsOrderTicket;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static ActivityOrderPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the layout is inflated without parent layout parameters and
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout's own root instead
    // of parent. A non-null parent still supplies layout parameters, and attaching is then done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_order_payment_method, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced; when it is
    // false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderPaymentMethodBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently being looked up, so after a break it names exactly the
    // view that was missing.
    int id;
    // Labeled block used as a structured jump: each failed lookup breaks out to the error path
    // below, while full success returns from inside the block.
    missingId: {
      id = R.id.button_buy_ticket;
      // ViewBindings.findChildViewById searches the children of rootView and their subtrees, not
      // rootView itself, and returns null when no view carries the id. The result type is inferred
      // from the variable it is assigned to.
      MaterialButton buttonBuyTicket = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuyTicket == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first miss. If both button_cancel_order and
      // text_view_fee were absent, only button_cancel_order would be reported.
      id = R.id.button_cancel_order;
      MaterialButton buttonCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelOrder == null) {
        break missingId;
      }

      id = R.id.card_view_loading;
      MaterialCardView cardViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLoading == null) {
        break missingId;
      }

      id = R.id.edit_text_count_passenger;
      TextInputEditText editTextCountPassenger = ViewBindings.findChildViewById(rootView, id);
      if (editTextCountPassenger == null) {
        break missingId;
      }

      id = R.id.image_view_back;
      AppCompatImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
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

      id = R.id.image_view_divider_payment;
      AppCompatImageView imageViewDividerPayment = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDividerPayment == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.loaded_payment;
      TashieLoader loadedPayment = ViewBindings.findChildViewById(rootView, id);
      if (loadedPayment == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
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

      id = R.id.recycler_view_payment_method;
      RecyclerView recyclerViewPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPaymentMethod == null) {
        break missingId;
      }

      id = R.id.text_view_date_purchase;
      AppCompatTextView textViewDatePurchase = ViewBindings.findChildViewById(rootView, id);
      if (textViewDatePurchase == null) {
        break missingId;
      }

      id = R.id.text_view_fee;
      AppCompatTextView textViewFee = ViewBindings.findChildViewById(rootView, id);
      if (textViewFee == null) {
        break missingId;
      }

      id = R.id.text_view_payment_method;
      AppCompatTextView textViewPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaymentMethod == null) {
        break missingId;
      }

      id = R.id.text_view_price;
      AppCompatTextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = R.id.text_view_price_point;
      AppCompatTextView textViewPricePoint = ViewBindings.findChildViewById(rootView, id);
      if (textViewPricePoint == null) {
        break missingId;
      }

      id = R.id.text_view_terms_order_ticket;
      AppCompatTextView textViewTermsOrderTicket = ViewBindings.findChildViewById(rootView, id);
      if (textViewTermsOrderTicket == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast requires rootView to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new ActivityOrderPaymentMethodBinding((RelativeLayout) rootView, buttonBuyTicket,
          buttonCancelOrder, cardViewLoading, editTextCountPassenger, imageViewBack,
          imageViewCountMin, imageViewCountPlus, imageViewDividerPayment, layoutToolbar,
          loadedPayment, nestedScrollView, radioButtonOthersTicket, radioButtonPersonalTicket,
          radioGroupTypeTicket, recyclerViewPaymentMethod, textViewDatePurchase, textViewFee,
          textViewPaymentMethod, textViewPrice, textViewPricePoint, textViewTermsOrderTicket);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name, so the
    // message is readable. For example, the name ends in id/text_view_price when the price view
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException signals the absent view; callers never receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
