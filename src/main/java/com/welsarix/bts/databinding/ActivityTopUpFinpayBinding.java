/*
 * Gives typed, non-null references to the views of the activity_top_up_finpay layout. These are a
 * loading card, a back image, the toolbar layout, a RecyclerView and two text views, under a
 * LinearLayoutCompat root. Both inflate overloads build the tree and pass its root to bind. bind
 * resolves the six ids in the order the fields are declared and then calls the private
 * constructor, its only caller. Any absent id stops bind with a NullPointerException naming that
 * id, so no instance holds a null field.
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
import com.google.android.material.card.MaterialCardView;

public final class ActivityTopUpFinpayBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to LinearLayoutCompat, so a different root
   * type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCardView cardViewLoading;

  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final LinearLayout layoutToolbar;

  /**
   * Only the RecyclerView reference is held here; nothing in this class sets its adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView recyclerViewTopUpMethod;

  @NonNull
  public final AppCompatTextView textViewSaldoKaspro;

  @NonNull
  public final AppCompatTextView textViewTopUpMethod;

  private ActivityTopUpFinpayBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCardView cardViewLoading, @NonNull AppCompatImageView imageViewBack,
      @NonNull LinearLayout layoutToolbar, @NonNull RecyclerView recyclerViewTopUpMethod,
      @NonNull AppCompatTextView textViewSaldoKaspro,
      @NonNull AppCompatTextView textViewTopUpMethod) {
    this.rootView = rootView;
    this.cardViewLoading = cardViewLoading;
    this.imageViewBack = imageViewBack;
    this.layoutToolbar = layoutToolbar;
    this.recyclerViewTopUpMethod = recyclerViewTopUpMethod;
    this.textViewSaldoKaspro = textViewSaldoKaspro;
    this.textViewTopUpMethod = textViewTopUpMethod;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopUpFinpayBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params from a parent and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopUpFinpayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects. The parent,
    // if any, still supplies layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_top_up_finpay, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopUpFinpayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception below.
    int id;
    missingId: {
      id = R.id.card_view_loading;
      // Each lookup searches the views under rootView and casts the result on assignment. A view
      // with a matching id but a different class throws ClassCastException instead of breaking
      // out.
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

      id = R.id.recycler_view_top_up_method;
      RecyclerView recyclerViewTopUpMethod = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTopUpMethod == null) {
        break missingId;
      }

      id = R.id.text_view_saldo_kaspro;
      AppCompatTextView textViewSaldoKaspro = ViewBindings.findChildViewById(rootView, id);
      if (textViewSaldoKaspro == null) {
        break missingId;
      }

      id = R.id.text_view_top_up_method;
      AppCompatTextView textViewTopUpMethod = ViewBindings.findChildViewById(rootView, id);
      if (textViewTopUpMethod == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded, so every public field is non-null.
      return new ActivityTopUpFinpayBinding((LinearLayoutCompat) rootView, cardViewLoading,
          imageViewBack, layoutToolbar, recyclerViewTopUpMethod, textViewSaldoKaspro,
          textViewTopUpMethod);
    }
    // Example: with card_view_loading through recycler_view_top_up_method present but
    // text_view_saldo_kaspro missing, id holds R.id.text_view_saldo_kaspro. The message then ends
    // with package:id/text_view_saldo_kaspro, and later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
