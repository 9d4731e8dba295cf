/*
 * Holds typed references to the views of the activity_show_qrisactivity layout, so callers can
 * reach its four buttons, three image views, loading card, toolbar, text views and message and
 * warning panels without looking them up again. The inflate methods inflate the layout and pass
 * its root to bind, and bind can also be called directly on a root inflated elsewhere. bind looks
 * up all fifteen child views in a fixed order and calls the private constructor only once every
 * one is found. An instance therefore exists only with every field filled, and after that it just
 * stores the references and hands them out.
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

public final class ActivityShowQrisactivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to LinearLayoutCompat, so the
   * layout's outermost element must be that type or binding throws ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Like every public field here, this is set once by the constructor and is never null, because
   * bind throws before construction if the view is missing.
   */
  @NonNull
  public final MaterialButton buttonCaptureQris;

  @NonNull
  public final MaterialButton buttonPrintTicket;

  @NonNull
  public final MaterialButton buttonRecreateQris;

  @NonNull
  public final MaterialButton buttonShareQris;

  @NonNull
  public final MaterialCardView cardViewLoading;

  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final AppCompatImageView imageViewLogoFinpay;

  @NonNull
  public final AppCompatImageView imageViewQris;

  @NonNull
  public final LinearLayoutCompat layoutMessageQris;

  @NonNull
  public final LinearLayoutCompat layoutQris;

  @NonNull
  public final LinearLayout layoutToolbar;

  /**
   * The expired and paid warning panels are separate required views, so both must exist in the
   * layout even if only one is shown at a time.
   */
  @NonNull
  public final LinearLayoutCompat layoutWarningExpiredQris;

  @NonNull
  public final LinearLayoutCompat layoutWarningPaidQris;

  @NonNull
  public final AppCompatTextView textViewMessageTitle;

  @NonNull
  public final AppCompatTextView textViewSubtitle;

  /**
   * Private, so bind is the only way to get an instance. It only stores the references it receives
   * and does no checks of its own.
   */
  private ActivityShowQrisactivityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton buttonCaptureQris, @NonNull MaterialButton buttonPrintTicket,
      @NonNull MaterialButton buttonRecreateQris, @NonNull MaterialButton buttonShareQris,
      @NonNull MaterialCardView cardViewLoading, @NonNull AppCompatImageView imageViewBack,
      @NonNull AppCompatImageView imageViewLogoFinpay, @NonNull AppCompatImageView imageViewQris,
      @NonNull LinearLayoutCompat layoutMessageQris, @NonNull LinearLayoutCompat layoutQris,
      @NonNull LinearLayout layoutToolbar,
      @NonNull LinearLayoutCompat layoutWarningExpiredQris,
      @NonNull LinearLayoutCompat layoutWarningPaidQris,
      @NonNull AppCompatTextView textViewMessageTitle, @NonNull AppCompatTextView textViewSubtitle) {
    this.rootView = rootView;
    this.buttonCaptureQris = buttonCaptureQris;
    this.buttonPrintTicket = buttonPrintTicket;
    this.buttonRecreateQris = buttonRecreateQris;
    this.buttonShareQris = buttonShareQris;
    this.cardViewLoading = cardViewLoading;
    this.imageViewBack = imageViewBack;
    this.imageViewLogoFinpay = imageViewLogoFinpay;
    this.imageViewQris = imageViewQris;
    this.layoutMessageQris = layoutMessageQris;
    this.layoutQris = layoutQris;
    this.layoutToolbar = layoutToolbar;
    this.layoutWarningExpiredQris = layoutWarningExpiredQris;
    this.layoutWarningPaidQris = layoutWarningPaidQris;
    this.textViewMessageTitle = textViewMessageTitle;
    this.textViewSubtitle = textViewSubtitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the exact view passed to bind, so showing this root shows every view the public
    // fields point to.
    return rootView;
  }

  @NonNull
  public static ActivityShowQrisactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to take layout parameters from, and the
    // root stays detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowQrisactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from parent but leaves
    // attaching to the next step. When attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_show_qrisactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child view is missing, bind throws, so inflate fails even after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityShowQrisactivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID just tried.
    // For example, if button_capture_qris is found but button_print_ticket is not, id keeps
    // R.id.button_print_ticket and none of the later thirteen IDs are looked up.
    missingId: {
      id = R.id.button_capture_qris;
      MaterialButton buttonCaptureQris = ViewBindings.findChildViewById(rootView, id);
      if (buttonCaptureQris == null) {
        break missingId;
      }

      id = R.id.button_print_ticket;
      MaterialButton buttonPrintTicket = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrintTicket == null) {
        break missingId;
      }

      id = R.id.button_recreate_qris;
      MaterialButton buttonRecreateQris = ViewBindings.findChildViewById(rootView, id);
      if (buttonRecreateQris == null) {
        break missingId;
      }

      id = R.id.button_share_qris;
      MaterialButton buttonShareQris = ViewBindings.findChildViewById(rootView, id);
      if (buttonShareQris == null) {
        break missingId;
      }

      id = R.id.card_view_loading;
      MaterialCardView cardViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLoading == null) {
        break missingId;
      }

      id = R.id.image_view_back;
      AppCompatImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.image_view_logo_finpay;
      AppCompatImageView imageViewLogoFinpay = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogoFinpay == null) {
        break missingId;
      }

      id = R.id.image_view_qris;
      AppCompatImageView imageViewQris = ViewBindings.findChildViewById(rootView, id);
      if (imageViewQris == null) {
        break missingId;
      }

      id = R.id.layout_message_qris;
      LinearLayoutCompat layoutMessageQris = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessageQris == null) {
        break missingId;
      }

      id = R.id.layout_qris;
      LinearLayoutCompat layoutQris = ViewBindings.findChildViewById(rootView, id);
      if (layoutQris == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.layout_warning_expired_qris;
      LinearLayoutCompat layoutWarningExpiredQris = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarningExpiredQris == null) {
        break missingId;
      }

      id = R.id.layout_warning_paid_qris;
      LinearLayoutCompat layoutWarningPaidQris = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarningPaidQris == null) {
        break missingId;
      }

      id = R.id.text_view_message_title;
      AppCompatTextView textViewMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessageTitle == null) {
        break missingId;
      }

      id = R.id.text_view_subtitle;
      AppCompatTextView textViewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded, and the cast here is the one that
      // requires a LinearLayoutCompat root.
      return new ActivityShowQrisactivityBinding((LinearLayoutCompat) rootView, buttonCaptureQris,
          buttonPrintTicket, buttonRecreateQris, buttonShareQris, cardViewLoading, imageViewBack,
          imageViewLogoFinpay, imageViewQris, layoutMessageQris, layoutQris, layoutToolbar,
          layoutWarningExpiredQris, layoutWarningPaidQris, textViewMessageTitle, textViewSubtitle);
    }
    // getResourceName turns the numeric ID kept from the failed lookup into its package:type/entry
    // name, so the message names the view, for example ending in id/button_print_ticket.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
