/*
 * Binds item_intro: a RelativeLayout root with an image, a title text view and a description text
 * view. inflate builds the tree and calls bind. bind looks the three children up in the order
 * image, description, title, and keeps them in final fields. The first child not found stops
 * binding with a NullPointerException naming that id.
 */
package com.welsarix.bts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsarix.bts.R;

public final class ItemIntroBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Final and set only by the private constructor, so it holds the same view for the life of this
   * binding.
   */
  @NonNull
  public final AppCompatImageView imageViewIntro;

  @NonNull
  public final AppCompatTextView textViewDescription;

  @NonNull
  public final AppCompatTextView textViewIntroTitle;

  private ItemIntroBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView imageViewIntro,
      @NonNull AppCompatTextView textViewDescription,
      @NonNull AppCompatTextView textViewIntroTitle) {
    this.rootView = rootView;
    this.imageViewIntro = imageViewIntro;
    this.textViewDescription = textViewDescription;
    this.textViewIntroTitle = textViewIntroTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater. The addView below attaches it only when
    // attachToParent is true, and a null parent then fails there.
    View root = inflater.inflate(R.layout.item_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntroBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.imageView_intro;
      AppCompatImageView imageViewIntro = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIntro == null) {
        break missingId;
      }

      // The description is checked before the title. If both are missing, the message names
      // textView_description.
      id = R.id.textView_description;
      AppCompatTextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      // Reached only when the image and the description exist, so a null here makes the title the
      // reported id.
      id = R.id.textView_introTitle;
      AppCompatTextView textViewIntroTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewIntroTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast runs last, so a wrong root type throws ClassCastException only
      // after all three children were found.
      return new ItemIntroBinding((RelativeLayout) rootView, imageViewIntro, textViewDescription,
          textViewIntroTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
