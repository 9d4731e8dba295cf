/*
 * Binds the activity_poin_teman_level layout and exposes its loading card, back image, toolbar,
 * RecyclerView and a text view as final fields. The inflate overloads create the views and then
 * call bind, the single path to the private constructor. bind looks up the five children one by
 * one and records each id before searching. The first child it cannot find aborts with a
 * NullPointerException that carries that id's resource name, so a half-filled binding is never
 * returned.
 */
package com.welsarix.bts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsarix.bts.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityPoinTemanLevelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cardViewLoading;

  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final RecyclerView recyclerViewPointLevels;

  @NonNull
  public final AppCompatTextView textViewLevelPoinTeman;

  private ActivityPoinTemanLevelBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cardViewLoading, @NonNull AppCompatImageView imageViewBack,
      @NonNull LinearLayout layoutToolbar, @NonNull RecyclerView recyclerViewPointLevels,
      @NonNull AppCompatTextView textViewLevelPoinTeman) {
    this.rootView = rootView;
    this.cardViewLoading = cardViewLoading;
    this.imageViewBack = imageViewBack;
    this.layoutToolbar = layoutToolbar;
    this.recyclerViewPointLevels = recyclerViewPointLevels;
    this.textViewLevelPoinTeman = textViewLevelPoinTeman;
  }

  /**
   * Returns the same RelativeLayout that bind received. An activity can pass it to setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPoinTemanLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView, so callers that want attachment must
   * supply the container.
   */
  @NonNull
  public static ActivityPoinTemanLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attachment is wanted, so the view is added to the parent only
    // after inflation and before binding.
    View root = inflater.inflate(R.layout.activity_poin_teman_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is card_view_loading, image_view_back, layout_toolbar,
   * recycler_view_point_levels and then text_view_level_poin_teman. That order decides which id is
   * reported when several are missing.
   */
  @NonNull
  public static ActivityPoinTemanLevelBinding bind(@NonNull View rootView) {
    int id;
    // A break from any null check below jumps past the return to the throw, with id still holding
    // the id that failed.
    missingId: {
      id = R.id.card_view_loading;
      MaterialCardView cardViewLoading = ViewBindings.findChildViewById(rootView, R.id.card_view_loading);
      if (cardViewLoading == null) {
        break missingId;
      }

      id = R.id.image_view_back;
      AppCompatImageView imageViewBack = ViewBindings.findChildViewById(rootView, R.id.image_view_back);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, R.id.layout_toolbar);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.recycler_view_point_levels;
      RecyclerView recyclerViewPointLevels = ViewBindings.findChildViewById(rootView, R.id.recycler_view_point_levels);
      if (recyclerViewPointLevels == null) {
        break missingId;
      }

      id = R.id.text_view_level_poin_teman;
      AppCompatTextView textViewLevelPoinTeman = ViewBindings.findChildViewById(rootView, R.id.text_view_level_poin_teman);
      if (textViewLevelPoinTeman == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a RelativeLayout, even
      // when all five children were found.
      return new ActivityPoinTemanLevelBinding((RelativeLayout) rootView, cardViewLoading,
          imageViewBack, layoutToolbar, recyclerViewPointLevels, textViewLevelPoinTeman);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
