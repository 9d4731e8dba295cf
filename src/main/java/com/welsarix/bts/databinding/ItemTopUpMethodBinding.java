/*
 * Binds item_top_up_method, whose root is a LinearLayoutCompat rather than a card, holding one
 * image view and one text view. The inflate overloads inflate the layout and pass the result to
 * bind. bind finds both children by id and constructs the binding, or throws a
 * NullPointerException naming the first id it could not find.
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

public final class ItemTopUpMethodBinding implements ViewBinding {
  /**
   * The root layout, returned as it is by getRoot, keeping its LinearLayoutCompat type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView itemImageViewTopUpMethod;

  @NonNull
  public final AppCompatTextView itemTextViewTopUpMethod;

  private ItemTopUpMethodBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView itemImageViewTopUpMethod,
      @NonNull AppCompatTextView itemTextViewTopUpMethod) {
    this.rootView = rootView;
    this.itemImageViewTopUpMethod = itemImageViewTopUpMethod;
    this.itemTextViewTopUpMethod = itemTextViewTopUpMethod;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopUpMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static ItemTopUpMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root, which bind casts to
    // LinearLayoutCompat; parent only shapes its layout params.
    View root = inflater.inflate(R.layout.item_top_up_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopUpMethodBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // A break leaves id at the failed lookup; for example, item_image_view_top_up_method when the
    // image is absent, whatever the state of the text view.
    missingId: {
      id = R.id.item_image_view_top_up_method;
      AppCompatImageView itemImageViewTopUpMethod = ViewBindings.findChildViewById(rootView, id);
      if (itemImageViewTopUpMethod == null) {
        break missingId;
      }

      id = R.id.item_text_view_top_up_method;
      AppCompatTextView itemTextViewTopUpMethod = ViewBindings.findChildViewById(rootView, id);
      if (itemTextViewTopUpMethod == null) {
        break missingId;
      }

      // rootView must be a LinearLayoutCompat, or this cast throws ClassCastException after both
      // lookups have succeeded.
      return new ItemTopUpMethodBinding((LinearLayoutCompat) rootView, itemImageViewTopUpMethod,
          itemTextViewTopUpMethod);
    }
    // Turns the int id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
