/*
 * Gives typed access to the fragment_history_ticket layout, whose root is a NestedScrollView
 * holding a button, a loading card, a RecyclerView and an empty-state text view. inflate builds
 * the layout and hands its root to bind, which finds each child by id in order and throws naming
 * the first missing one. The scroll view field is not looked up but taken from the root, so it and
 * getRoot refer to the same object.
 */
package com.welsarix.bts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsarix.bts.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class FragmentHistoryTicketBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton buttonSetAllRead;

  @NonNull
  public final MaterialCardView cardViewLoading;

  /**
   * Refers to the same object as rootView, so changes through either field affect one view.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerViewHistoryTransaction;

  @NonNull
  public final AppCompatTextView textViewEmptyHistoryTransaction;

  /**
   * Private, so instances come only from bind, which supplies the root twice: once as rootView and
   * once as nestedScrollView.
   */
  private FragmentHistoryTicketBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton buttonSetAllRead, @NonNull MaterialCardView cardViewLoading,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerViewHistoryTransaction,
      @NonNull AppCompatTextView textViewEmptyHistoryTransaction) {
    this.rootView = rootView;
    this.buttonSetAllRead = buttonSetAllRead;
    this.cardViewLoading = cardViewLoading;
    this.nestedScrollView = nestedScrollView;
    this.recyclerViewHistoryTransaction = recyclerViewHistoryTransaction;
    this.textViewEmptyHistoryTransaction = textViewEmptyHistoryTransaction;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_history_ticket, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryTicketBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each break leaves id at the lookup that failed, which the code after this block turns into
    // the exception message.
    missingId: {
      id = R.id.button_set_all_read;
      MaterialButton buttonSetAllRead = ViewBindings.findChildViewById(rootView, id);
      if (buttonSetAllRead == null) {
        break missingId;
      }

      id = R.id.card_view_loading;
      MaterialCardView cardViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLoading == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, because findChildViewById searches only the
      // root's descendants and would not find the root itself. No id is set for this step, so it
      // cannot be named in the message; a root of another class throws ClassCastException here.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.recycler_view_history_transaction;
      RecyclerView recyclerViewHistoryTransaction = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHistoryTransaction == null) {
        break missingId;
      }

      id = R.id.text_view_empty_history_transaction;
      AppCompatTextView textViewEmptyHistoryTransaction = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmptyHistoryTransaction == null) {
        break missingId;
      }

      return new FragmentHistoryTicketBinding((NestedScrollView) rootView, buttonSetAllRead,
          cardViewLoading, nestedScrollView, recyclerViewHistoryTransaction,
          textViewEmptyHistoryTransaction);
    }
    // getResourceName gives the package:type/name form of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
