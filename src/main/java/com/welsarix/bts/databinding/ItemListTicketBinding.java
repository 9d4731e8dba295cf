/*
 * Binds item_list_ticket: a MaterialCardView root holding one text view. inflate builds the tree
 * and calls bind. bind reuses the root as cardView, finds the text view by id, and throws naming
 * that id if it is missing.
 */
package com.welsarix.bts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsarix.bts.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemListTicketBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView, taken by cast rather than by id lookup.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatTextView itemTextViewTicketFor;

  private ItemListTicketBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull AppCompatTextView itemTextViewTicketFor) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.itemTextViewTicketFor = itemTextViewTicketFor;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. The manual addView follows only when requested, and parent must
    // be non-null in that case.
    View root = inflater.inflate(R.layout.item_list_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListTicketBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The cast comes before the lookup, so a root of another type throws ClassCastException even
      // when the text view exists.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.item_textView_ticketFor;
      AppCompatTextView itemTextViewTicketFor = ViewBindings.findChildViewById(rootView, id);
      if (itemTextViewTicketFor == null) {
        break missingId;
      }

      // The root is cast again here, and the result is the same instance as cardView.
      return new ItemListTicketBinding((MaterialCardView) rootView, cardView, itemTextViewTicketFor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
