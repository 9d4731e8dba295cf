/*
 * Gives typed access to the fragment_history_trip layout: a RelativeLayout root with a loading
 * card, a RecyclerView and an empty-state text view. inflate builds the layout and passes its root
 * to bind, which checks the three children in order and throws naming the first one missing; the
 * resulting fields are final and never change.
 */
package com.welsarix.bts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsarix.bts.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentHistoryTripBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cardViewLoading;

  @NonNull
  public final RecyclerView recyclerViewHistory;

  @NonNull
  public final AppCompatTextView textViewEmptyHistoryTrip;

  /**
   * Private, so instances come only from bind, after all three children were found.
   */
  private FragmentHistoryTripBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cardViewLoading, @NonNull RecyclerView recyclerViewHistory,
      @NonNull AppCompatTextView textViewEmptyHistoryTrip) {
    this.rootView = rootView;
    this.cardViewLoading = cardViewLoading;
    this.recyclerViewHistory = recyclerViewHistory;
    this.textViewEmptyHistoryTrip = textViewEmptyHistoryTrip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets this layout's root; a non-null parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_history_trip, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryTripBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups run card, list, then empty text, so with both the list and the text missing the
    // message names recycler_view_history.
    missingId: {
      id = R.id.card_view_loading;
      MaterialCardView cardViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLoading == null) {
        break missingId;
      }

      id = R.id.recycler_view_history;
      RecyclerView recyclerViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHistory == null) {
        break missingId;
      }

      id = R.id.text_view_empty_history_trip;
      AppCompatTextView textViewEmptyHistoryTrip = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmptyHistoryTrip == null) {
        break missingId;
      }

      // Casting requires the layout's root to be a RelativeLayout; any other class throws
      // ClassCastException.
      return new FragmentHistoryTripBinding((RelativeLayout) rootView, cardViewLoading,
          recyclerViewHistory, textViewEmptyHistoryTrip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
