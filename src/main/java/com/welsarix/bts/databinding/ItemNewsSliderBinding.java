/*
 * Ties the item_news_slider layout to typed references. inflate builds the view tree and hands its
 * root to bind. bind finds the image and title children under the card root and stores them in
 * final fields. Callers either inflate new views or call bind on a view already inflated from the
 * same layout, and getRoot returns the card for the caller to place.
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

public final class ItemNewsSliderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView itemImageViewNewsSlider;

  @NonNull
  public final AppCompatTextView itemTextViewTitle;

  private ItemNewsSliderBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView itemImageViewNewsSlider,
      @NonNull AppCompatTextView itemTextViewTitle) {
    this.rootView = rootView;
    this.itemImageViewNewsSlider = itemImageViewNewsSlider;
    this.itemTextViewTitle = itemTextViewTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the card gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the card. Attaching
    // happens below, so the card itself, not the parent, is the view passed to bind. With
    // attachToParent true the parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_news_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsSliderBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.itemImageViewNewsSlider;
      ShapeableImageView itemImageViewNewsSlider = ViewBindings.findChildViewById(rootView, id);
      if (itemImageViewNewsSlider == null) {
        break missingId;
      }

      id = R.id.itemTextViewTitle;
      AppCompatTextView itemTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTextViewTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the passed view is not a
      // MaterialCardView, even when both children were found.
      return new ItemNewsSliderBinding((MaterialCardView) rootView, itemImageViewNewsSlider,
          itemTextViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
