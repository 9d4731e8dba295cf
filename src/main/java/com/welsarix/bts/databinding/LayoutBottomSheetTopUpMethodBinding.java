/*
 * Binds the top-up method bottom sheet layout to typed fields for its slider indicator image, list
 * and title. Either inflate overload inflates the layout and passes the root to bind, which must
 * find all three views below that root. If it does, bind returns a binding; if not, it throws and
 * names the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsarix.bts.R;

public final class LayoutBottomSheetTopUpMethodBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the ViewBinding return type so callers get
   * a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imageViewSliderIndicator;

  @NonNull
  public final RecyclerView recyclerViewTopUpMethod;

  @NonNull
  public final AppCompatTextView textViewTitle;

  private LayoutBottomSheetTopUpMethodBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imageViewSliderIndicator,
      @NonNull RecyclerView recyclerViewTopUpMethod, @NonNull AppCompatTextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewSliderIndicator = imageViewSliderIndicator;
    this.recyclerViewTopUpMethod = recyclerViewTopUpMethod;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetTopUpMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetTopUpMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so a given parent only supplies LayoutParams for the
    // root; attaching happens separately below. Passing true with a null parent reaches addView on
    // null and fails there.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_top_up_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetTopUpMethodBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor and going to the
    // throw, while id still holds the id that failed. For example, if the RecyclerView is absent,
    // the title is never looked up and the message names recycler_view_top_up_method.
    missingId: {
      id = R.id.image_view_slider_indicator;
      AppCompatImageView imageViewSliderIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSliderIndicator == null) {
        break missingId;
      }

      id = R.id.recycler_view_top_up_method;
      RecyclerView recyclerViewTopUpMethod = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTopUpMethod == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      AppCompatTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new LayoutBottomSheetTopUpMethodBinding((LinearLayoutCompat) rootView,
          imageViewSliderIndicator, recyclerViewTopUpMethod, textViewTitle);
    }
    // Turns the numeric id into a readable name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
