/*
 * Gives typed access to the icon image view and title text view of the item_top_up_method_step
 * layout, plus its LinearLayoutCompat root. The inflate overloads turn the layout resource into a
 * view tree and pass it to bind, which checks each required child and builds the binding only when
 * both exist. Fields are final and set once, so a binding keeps the views from its own inflation.
 */
package com.welsarix.bts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsarix.bts.R;

public final class ItemTopUpMethodStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView itemImageViewTopUpIcon;

  @NonNull
  public final AppCompatTextView itemTextViewTitle;

  private ItemTopUpMethodStepBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView itemImageViewTopUpIcon,
      @NonNull AppCompatTextView itemTextViewTitle) {
    this.rootView = rootView;
    this.itemImageViewTopUpIcon = itemImageViewTopUpIcon;
    this.itemTextViewTitle = itemTextViewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopUpMethodStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopUpMethodStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_top_up_method_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopUpMethodStepBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup. If item_image_view_top_up_icon is absent, the break leaves id
    // on that ID and the title lookup is never tried.
    missingId: {
      id = R.id.item_image_view_top_up_icon;
      AppCompatImageView itemImageViewTopUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemImageViewTopUpIcon == null) {
        break missingId;
      }

      id = R.id.item_text_view_title;
      AppCompatTextView itemTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTextViewTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayoutCompat; another root type fails this cast with
      // ClassCastException even when both children were found.
      return new ItemTopUpMethodStepBinding((LinearLayoutCompat) rootView, itemImageViewTopUpIcon,
          itemTextViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
