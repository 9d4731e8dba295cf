/*
 * Binds the activity_detail_news layout to typed fields along an inflate-then-bind path. inflate
 * builds the view tree and hands its root to bind, which looks up each of eight children by id.
 * bind throws a NullPointerException naming the first child it does not find. The finished object
 * only stores those references, and getRoot exposes the RelativeLayout root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsarix.bts.R;
import com.google.android.material.card.MaterialCardView;
import com.uncopt.android.widget.text.justify.JustifiedTextView;

/**
 * Fields are final and assigned once in the private constructor, so each instance stays tied to
 * one inflated tree.
 */
public final class ActivityDetailNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cardViewImage;

  @NonNull
  public final MaterialCardView cardViewLoading;

  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final AppCompatImageView imageViewNews;

  @NonNull
  public final LinearLayout layoutToolbar;

  /**
   * Declared as JustifiedTextView, so the view under text_view_news must be of that class; the
   * generic lookup in bind casts on assignment and would throw ClassCastException otherwise.
   */
  @NonNull
  public final JustifiedTextView textViewNews;

  @NonNull
  public final AppCompatTextView textViewNewsDate;

  @NonNull
  public final JustifiedTextView textViewTitleNews;

  /**
   * Private, and called only from bind after all eight lookups have passed their null checks.
   */
  private ActivityDetailNewsBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cardViewImage, @NonNull MaterialCardView cardViewLoading,
      @NonNull AppCompatImageView imageViewBack, @NonNull AppCompatImageView imageViewNews,
      @NonNull LinearLayout layoutToolbar, @NonNull JustifiedTextView textViewNews,
      @NonNull AppCompatTextView textViewNewsDate, @NonNull JustifiedTextView textViewTitleNews) {
    this.rootView = rootView;
    this.cardViewImage = cardViewImage;
    this.cardViewLoading = cardViewLoading;
    this.imageViewBack = imageViewBack;
    this.imageViewNews = imageViewNews;
    this.layoutToolbar = layoutToolbar;
    this.textViewNews = textViewNews;
    this.textViewNewsDate = textViewNewsDate;
    this.textViewTitleNews = textViewTitleNews;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only for layout params and attaches the root afterwards by hand,
   * so bind gets the layout root. A true attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static ActivityDetailNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_detail_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailNewsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported in the exception.
    int id;
    // Each lookup assigns id first, so a break leaves id holding the view that was null, for
    // example R.id.image_view_news if the three views before it were found.
    missingId: {
      id = R.id.card_view_image;
      MaterialCardView cardViewImage = ViewBindings.findChildViewById(rootView, id);
      if (cardViewImage == null) {
        break missingId;
      }

      id = R.id.card_view_loading;
      MaterialCardView cardViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLoading == null) {
        break missingId;
      }

      id = R.id.image_view_back;
      AppCompatImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.image_view_news;
      AppCompatImageView imageViewNews = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNews == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.text_view_news;
      JustifiedTextView textViewNews = ViewBindings.findChildViewById(rootView, id);
      if (textViewNews == null) {
        break missingId;
      }

      id = R.id.text_view_news_date;
      AppCompatTextView textViewNewsDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewsDate == null) {
        break missingId;
      }

      id = R.id.text_view_title_news;
      JustifiedTextView textViewTitleNews = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleNews == null) {
        break missingId;
      }

      // The cast makes bind reject a root that is not a RelativeLayout with ClassCastException,
      // which happens only after all lookups have succeeded.
      return new ActivityDetailNewsBinding((RelativeLayout) rootView, cardViewImage,
          cardViewLoading, imageViewBack, imageViewNews, layoutToolbar, textViewNews,
          textViewNewsDate, textViewTitleNews);
    }
    // Reached only through a break; the message carries the resource name rather than the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
