/*
 * Binds item_history_transaction: a LinearLayoutCompat root containing a MaterialCardView, a
 * FloatingActionButton and two text views for a notification's date and name. inflate builds the
 * tree, and bind finds the four children by id in order: card, button, date, name. All found gives
 * an immutable holder. The first missing child instead ends binding with a NullPointerException
 * that carries its resource name.
 */
package com.welsarix.bts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsarix.bts.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ItemHistoryTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Found by id as a child, so it is a different object from the LinearLayoutCompat root.
   */
  @NonNull
  public final MaterialCardView itemCardViewHistory;

  @NonNull
  public final FloatingActionButton itemFabIndicatorOrder;

  @NonNull
  public final AppCompatTextView itemTextViewNotificationDate;

  @NonNull
  public final AppCompatTextView itemTextViewNotificationName;

  /**
   * Private, so bind is the only route to an instance and each argument has already been
   * null-checked.
   */
  private ItemHistoryTransactionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCardView itemCardViewHistory,
      @NonNull FloatingActionButton itemFabIndicatorOrder,
      @NonNull AppCompatTextView itemTextViewNotificationDate,
      @NonNull AppCompatTextView itemTextViewNotificationName) {
    this.rootView = rootView;
    this.itemCardViewHistory = itemCardViewHistory;
    this.itemFabIndicatorOrder = itemFabIndicatorOrder;
    this.itemTextViewNotificationDate = itemTextViewNotificationDate;
    this.itemTextViewNotificationName = itemTextViewNotificationName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the parent only shapes layout parameters. The manual addView
    // attaches the view only when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_history_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryTransactionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.item_cardView_history;
      // The card is checked first. If it and later children are missing, only the card's id
      // reaches the message.
      MaterialCardView itemCardViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (itemCardViewHistory == null) {
        break missingId;
      }

      id = R.id.item_fab_indicatorOrder;
      FloatingActionButton itemFabIndicatorOrder = ViewBindings.findChildViewById(rootView, id);
      if (itemFabIndicatorOrder == null) {
        break missingId;
      }

      id = R.id.item_textView_notificationDate;
      // Reached only if the card and the button were found. A null here leaves id at
      // item_textView_notificationDate for the exception.
      AppCompatTextView itemTextViewNotificationDate = ViewBindings.findChildViewById(rootView, id);
      if (itemTextViewNotificationDate == null) {
        break missingId;
      }

      id = R.id.item_textView_notificationName;
      AppCompatTextView itemTextViewNotificationName = ViewBindings.findChildViewById(rootView, id);
      if (itemTextViewNotificationName == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat follows all four lookups, so a missing child is reported
      // before a wrong root type throws ClassCastException.
      return new ItemHistoryTransactionBinding((LinearLayoutCompat) rootView, itemCardViewHistory,
          itemFabIndicatorOrder, itemTextViewNotificationDate, itemTextViewNotificationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
