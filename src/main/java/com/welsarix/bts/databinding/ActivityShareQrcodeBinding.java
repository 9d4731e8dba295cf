/*
 * Binds the five child views of the share QR code layout to typed fields. The inflate overloads
 * inflate R.layout.activity_share_qrcode and pass its root to bind. bind looks up the card, two
 * image views and two text views by id and constructs the object only once all five are found;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.welsarix.bts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsarix.bts.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityShareQrcodeBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayoutCompat, so the layout's top element must be that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCardView cardViewQrCode;

  @NonNull
  public final AppCompatImageView imageViewQr;

  @NonNull
  public final AppCompatImageView imageViewTb;

  @NonNull
  public final AppCompatTextView textViewTicket;

  @NonNull
  public final AppCompatTextView textViewTicketNumberLast;

  /**
   * Only bind calls this constructor, and only with non-null views found under rootView.
   */
  private ActivityShareQrcodeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCardView cardViewQrCode, @NonNull AppCompatImageView imageViewQr,
      @NonNull AppCompatImageView imageViewTb, @NonNull AppCompatTextView textViewTicket,
      @NonNull AppCompatTextView textViewTicketNumberLast) {
    this.rootView = rootView;
    this.cardViewQrCode = cardViewQrCode;
    this.imageViewQr = imageViewQr;
    this.imageViewTb = imageViewTb;
    this.textViewTicket = textViewTicket;
    this.textViewTicketNumberLast = textViewTicketNumberLast;
  }

  @NonNull
  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root rather than parent.
    // Attaching, when requested, is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_share_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareQrcodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return, with id still set to
    // the view that was not found.
    missingId: {
      id = R.id.card_view_qr_code;
      MaterialCardView cardViewQrCode = ViewBindings.findChildViewById(rootView, id);
      if (cardViewQrCode == null) {
        break missingId;
      }

      id = R.id.image_view_qr;
      AppCompatImageView imageViewQr = ViewBindings.findChildViewById(rootView, id);
      if (imageViewQr == null) {
        break missingId;
      }

      id = R.id.image_view_tb;
      AppCompatImageView imageViewTb = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTb == null) {
        break missingId;
      }

      id = R.id.text_view_ticket;
      AppCompatTextView textViewTicket = ViewBindings.findChildViewById(rootView, id);
      if (textViewTicket == null) {
        break missingId;
      }

      id = R.id.text_view_ticket_number_last;
      AppCompatTextView textViewTicketNumberLast = ViewBindings.findChildViewById(rootView, id);
      if (textViewTicketNumberLast == null) {
        break missingId;
      }

      // Succeeds only when rootView is a LinearLayoutCompat; any other view type throws
      // ClassCastException here, after all five lookups have passed.
      return new ActivityShareQrcodeBinding((LinearLayoutCompat) rootView, cardViewQrCode,
          imageViewQr, imageViewTb, textViewTicket, textViewTicketNumberLast);
    }
    // getResourceName gives the id's full resource name for the message, for example one ending in
    // id/image_view_qr.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
