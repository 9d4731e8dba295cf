/*
 * Gives typed, non-null references to the nine views of the activity_view_qrcode layout. These are
 * four buttons, a loading card, a back image, the toolbar layout, a ticket-type text view and a
 * ViewPager2, under a LinearLayoutCompat root. Both inflate overloads build the tree and pass its
 * root to bind. bind resolves each id in declaration order and hands all nine views to the private
 * constructor, its only caller. One absent id is enough for bind to throw a NullPointerException
 * naming it, so callers never see a partly filled instance.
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
import androidx.viewpager2.widget.ViewPager2;

import com.welsarix.bts.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ActivityViewQrcodeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to LinearLayoutCompat, so a layout with
   * another root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton buttonCaptureScreen;

  @NonNull
  public final MaterialButton buttonCheckIn;

  @NonNull
  public final MaterialButton buttonNextQr;

  @NonNull
  public final MaterialButton buttonShare;

  @NonNull
  public final MaterialCardView cardViewLoading;

  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final AppCompatTextView textViewTicketType;

  /**
   * Only the ViewPager2 reference is held; no adapter is set here.
   */
  @NonNull
  public final ViewPager2 viewPagerTickets;

  private ActivityViewQrcodeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton buttonCaptureScreen, @NonNull MaterialButton buttonCheckIn,
      @NonNull MaterialButton buttonNextQr, @NonNull MaterialButton buttonShare,
      @NonNull MaterialCardView cardViewLoading, @NonNull AppCompatImageView imageViewBack,
      @NonNull LinearLayout layoutToolbar, @NonNull AppCompatTextView textViewTicketType,
      @NonNull ViewPager2 viewPagerTickets) {
    this.rootView = rootView;
    this.buttonCaptureScreen = buttonCaptureScreen;
    this.buttonCheckIn = buttonCheckIn;
    this.buttonNextQr = buttonNextQr;
    this.buttonShare = buttonShare;
    this.cardViewLoading = cardViewLoading;
    this.imageViewBack = imageViewBack;
    this.layoutToolbar = layoutToolbar;
    this.textViewTicketType = textViewTicketType;
    this.viewPagerTickets = viewPagerTickets;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false even when attaching is requested, so inflate returns the layout's
    // own root rather than the parent. The parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_view_qrcode, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here, before any
      // lookup.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewQrcodeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception below.
    int id;
    missingId: {
      id = R.id.button_capture_screen;
      // Lookups search the views under rootView and cast on assignment. A matching id on a view of
      // another class fails with ClassCastException rather than reaching the break.
      MaterialButton buttonCaptureScreen = ViewBindings.findChildViewById(rootView, id);
      if (buttonCaptureScreen == null) {
        break missingId;
      }

      id = R.id.button_check_in;
      MaterialButton buttonCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonCheckIn == null) {
        break missingId;
      }

      id = R.id.button_next_qr;
      MaterialButton buttonNextQr = ViewBindings.findChildViewById(rootView, id);
      if (buttonNextQr == null) {
        break missingId;
      }

      id = R.id.button_share;
      MaterialButton buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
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

      id = R.id.layout_toolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.text_view_ticket_type;
      AppCompatTextView textViewTicketType = ViewBindings.findChildViewById(rootView, id);
      if (textViewTicketType == null) {
        break missingId;
      }

      id = R.id.view_pager_tickets;
      ViewPager2 viewPagerTickets = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerTickets == null) {
        break missingId;
      }

      // Reached only after all nine lookups found a view.
      return new ActivityViewQrcodeBinding((LinearLayoutCompat) rootView, buttonCaptureScreen,
          buttonCheckIn, buttonNextQr, buttonShare, cardViewLoading, imageViewBack, layoutToolbar,
          textViewTicketType, viewPagerTickets);
    }
    // Example: if the four buttons and card_view_loading are found but image_view_back is missing,
    // id holds R.id.image_view_back. The message then ends with package:id/image_view_back, and
    // the remaining three ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
