/*
 * Binds item_news: a MaterialCardView root holding a ShapeableImageView and text views for the
 * body, date and title. inflate builds the tree and hands it to bind. bind checks the four
 * children in the order image, body, date, title. With all four present it stores them in final
 * fields. The first absent child instead ends binding with a NullPointerException carrying that
 * id's resource name.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemNewsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A ShapeableImageView rather than AppCompatImageView, so the layout must declare that class or
   * the typed lookup fails with ClassCastException.
   */
  @NonNull
  public final ShapeableImageView itemImageViewNews;

  @NonNull
  public final AppCompatTextView itemTextViewNews;

  @NonNull
  public final AppCompatTextView itemTextViewNewsDate;

  @NonNull
  public final AppCompatTextView itemTextViewTitleNews;

  /**
   * Private, so every instance comes through bind with all four children already found.
   */
  private ItemNewsBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView itemImageViewNews, @NonNull AppCompatTextView itemTextViewNews,
      @NonNull AppCompatTextView itemTextViewNewsDate,
      @NonNull AppCompatTextView itemTextViewTitleNews) {
    this.rootView = rootView;
    this.itemImageViewNews = itemImageViewNews;
    this.itemTextViewNews = itemTextViewNews;
    this.itemTextViewNewsDate = itemTextViewNewsDate;
    this.itemTextViewTitleNews = itemTextViewTitleNews;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false yields fitting layout parameters without adding
    // the view. The addView below attaches it only on request, with a non-null parent.
    View root = inflater.inflate(R.layout.item_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.item_imageView_news;
      ShapeableImageView itemImageViewNews = ViewBindings.findChildViewById(rootView, id);
      if (itemImageViewNews == null) {
        break missingId;
      }

      // Reached only if the image was found. Each later step likewise runs only after every
      // earlier child exists.
      id = R.id.item_textView_news;
      AppCompatTextView itemTextViewNews = ViewBindings.findChildViewById(rootView, id);
      if (itemTextViewNews == null) {
        break missingId;
      }

      id = R.id.item_textView_newsDate;
      AppCompatTextView itemTextViewNewsDate = ViewBindings.findChildViewById(rootView, id);
      if (itemTextViewNewsDate == null) {
        break missingId;
      }

      // Example: if the image, body and date exist but the title does not, id holds
      // item_textView_titleNews at the break, and the message names the title view.
      id = R.id.item_textView_titleNews;
      AppCompatTextView itemTextViewTitleNews = ViewBindings.findChildViewById(rootView, id);
      if (itemTextViewTitleNews == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView only after all lookups succeed, so a wrong root type
      // surfaces here as ClassCastException.
      return new ItemNewsBinding((MaterialCardView) rootView, itemImageViewNews, itemTextViewNews,
          itemTextViewNewsDate, itemTextViewTitleNews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
