/*
 * Gives typed access to the close and QR image views and the two ticket number text views of the
 * item_view_qr layout, rooted in a MaterialCardView. inflate creates the tree from the layout
 * resource and hands it to bind. bind resolves the four children in a fixed order and fails on the
 * first absent one rather than building a partial binding. The returned object holds the card and
 * all four views in final non-null fields.
 */
package com.welsarix.bts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsarix.bts.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemViewQrBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView imageViewClose;

  @NonNull
  public final AppCompatImageView imageViewQrCode;

  @NonNull
  public final AppCompatTextView textViewTicketNumber;

  @NonNull
  public final AppCompatTextView textViewTicketNumberLast;

  private ItemViewQrBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView imageViewClose, @NonNull AppCompatImageView imageViewQrCode,
      @NonNull AppCompatTextView textViewTicketNumber,
      @NonNull AppCompatTextView textViewTicketNumberLast) {
    this.rootView = rootView;
    this.imageViewClose = imageViewClose;
    this.imageViewQrCode = imageViewQrCode;
    this.textViewTicketNumber = textViewTicketNumber;
    this.textViewTicketNumberLast = textViewTicketNumberLast;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give root layout params for that parent without
    // attaching it; the addView below does the attaching instead, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_view_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewQrBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.image_view_close;
      AppCompatImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.image_view_qr_code;
      AppCompatImageView imageViewQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imageViewQrCode == null) {
        break missingId;
      }

      // Example: if the layout has no text_view_ticket_number, the close and QR lookups succeed,
      // id becomes this ID and the null result breaks out. text_view_ticket_number_last is then
      // never looked up, so only this ID is reported.
      id = R.id.text_view_ticket_number;
      AppCompatTextView textViewTicketNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewTicketNumber == null) {
        break missingId;
      }

      id = R.id.text_view_ticket_number_last;
      AppCompatTextView textViewTicketNumberLast = ViewBindings.findChildViewById(rootView, id);
      if (textViewTicketNumberLast == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a MaterialCardView; any other root class throws
      // ClassCastException here.
      return new ItemViewQrBinding((MaterialCardView) rootView, imageViewClose, imageViewQrCode,
          textViewTicketNumber, textViewTicketNumberLast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
