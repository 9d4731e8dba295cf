/*
 * Binds the news screen layout: a RelativeLayout root with a loading card, a back image, a main
 * content row, a toolbar row and the news list. inflate produces the view tree and hands it to
 * bind. bind collects the five child views by id and stops at the first absent one with a
 * NullPointerException carrying its resource name. Otherwise it returns an instance holding them
 * all.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsarix.bts.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The loading card is stored next to the main layout; this class only holds it and never changes
   * its visibility.
   */
  @NonNull
  public final MaterialCardView cardViewLoading;

  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final RecyclerView recyclerViewNews;

  private ActivityNewsBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cardViewLoading, @NonNull AppCompatImageView imageViewBack,
      @NonNull LinearLayout layoutMain, @NonNull LinearLayout layoutToolbar,
      @NonNull RecyclerView recyclerViewNews) {
    this.rootView = rootView;
    this.cardViewLoading = cardViewLoading;
    this.imageViewBack = imageViewBack;
    this.layoutMain = layoutMain;
    this.layoutToolbar = layoutToolbar;
    this.recyclerViewNews = recyclerViewNews;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller attaches getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the end of this labeled block. Code after it runs only on a
    // break, because the block itself ends in a return.
    missingId: {
      id = R.id.card_view_loading;
      MaterialCardView cardViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLoading == null) {
        break missingId;
      }

      id = R.id.imageViewBack;
      AppCompatImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.layout_main;
      LinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.recycler_view_news;
      RecyclerView recyclerViewNews = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNews == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a RelativeLayout.
      return new ActivityNewsBinding((RelativeLayout) rootView, cardViewLoading, imageViewBack,
          layoutMain, layoutToolbar, recyclerViewNews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
