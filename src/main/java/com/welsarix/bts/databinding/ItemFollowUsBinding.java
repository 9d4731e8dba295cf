/*
 * Binds item_follow_us: a LinearLayout root wrapping a MaterialCardView and an AppCompatImageView.
 * Unlike the card-rooted items, the card here is a child and is found by id like the image.
 * inflate produces the tree, and bind checks the card first and then the image. If both are
 * present, bind wraps them in an immutable holder. Otherwise it throws naming the first one
 * missing.
 */
package com.welsarix.bts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsarix.bts.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemFollowUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by id, so it is a separate object from the LinearLayout returned by getRoot.
   */
  @NonNull
  public final MaterialCardView itemCardViewFollowUs;

  @NonNull
  public final AppCompatImageView itemImageViewFollowUs;

  private ItemFollowUsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView itemCardViewFollowUs,
      @NonNull AppCompatImageView itemImageViewFollowUs) {
    this.rootView = rootView;
    this.itemCardViewFollowUs = itemCardViewFollowUs;
    this.itemImageViewFollowUs = itemImageViewFollowUs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is only attached through the manual addView call, never by the inflater.
    // attachToParent true with a null parent therefore throws at that call.
    View root = inflater.inflate(R.layout.item_follow_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowUsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.item_cardView_followUs;
      // Checked first, so if both the card and the image are missing, only the card's resource
      // name appears in the exception.
      MaterialCardView itemCardViewFollowUs = ViewBindings.findChildViewById(rootView, id);
      if (itemCardViewFollowUs == null) {
        break missingId;
      }

      id = R.id.item_imageView_followUs;
      AppCompatImageView itemImageViewFollowUs = ViewBindings.findChildViewById(rootView, id);
      if (itemImageViewFollowUs == null) {
        break missingId;
      }

      // The LinearLayout cast comes after both lookups, so a missing child is reported before a
      // wrong root type would be.
      return new ItemFollowUsBinding((LinearLayout) rootView, itemCardViewFollowUs,
          itemImageViewFollowUs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
