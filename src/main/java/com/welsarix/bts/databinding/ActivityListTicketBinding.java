/*
 * Holds direct references to the views of the ticket list screen so callers avoid repeated
 * lookups. Callers either inflate the layout, which passes the new tree into bind, or call bind on
 * a tree that is already inflated. bind checks that five required child views exist and that the
 * root is a LinearLayoutCompat, then stores them in final fields. A missing child stops
 * construction with a NullPointerException naming the resource, so a returned binding always has
 * every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsarix.bts.R;

public final class ActivityListTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final RecyclerView recyclerViewListTicket;

  @NonNull
  public final AppCompatTextView textViewTicketType;

  @NonNull
  public final AppCompatTextView textViewTotalTicket;

  /**
   * Private, so bind is the only way to create instances, and bind passes only views it has
   * already checked for null.
   */
  private ActivityListTicketBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imageViewBack, @NonNull LinearLayout layoutToolbar,
      @NonNull RecyclerView recyclerViewListTicket, @NonNull AppCompatTextView textViewTicketType,
      @NonNull AppCompatTextView textViewTotalTicket) {
    this.rootView = rootView;
    this.imageViewBack = imageViewBack;
    this.layoutToolbar = layoutToolbar;
    this.recyclerViewListTicket = recyclerViewListTicket;
    this.textViewTicketType = textViewTicketType;
    this.textViewTotalTicket = textViewTotalTicket;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always left to the explicit addView below, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_list_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListTicketBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. When a check breaks out of this block, id still
    // names the view that failed, so the first missing view in this order is the one reported.
    missingId: {
      id = R.id.imageViewBack;
      AppCompatImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.recycler_view_list_ticket;
      RecyclerView recyclerViewListTicket = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewListTicket == null) {
        break missingId;
      }

      id = R.id.text_view_ticket_type;
      AppCompatTextView textViewTicketType = ViewBindings.findChildViewById(rootView, id);
      if (textViewTicketType == null) {
        break missingId;
      }

      id = R.id.text_view_total_ticket;
      AppCompatTextView textViewTotalTicket = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalTicket == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new ActivityListTicketBinding((LinearLayoutCompat) rootView, imageViewBack,
          layoutToolbar, recyclerViewListTicket, textViewTicketType, textViewTotalTicket);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
