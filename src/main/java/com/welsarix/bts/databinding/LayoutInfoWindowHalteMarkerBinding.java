/*
 * Binds R.layout.layout_info_window_halte_marker, whose LinearLayoutCompat root holds two
 * AppCompatImageView views, one SelectableRoundedImageView and two text views. inflate builds the
 * tree and calls bind. bind resolves five ids in turn and either builds the holder with all of
 * them or throws NullPointerException naming the first id it cannot find. The id imageView_close
 * is also used by other layouts in this package. Each bind searches only the tree it is given, so
 * the id resolves separately for each layout.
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
import com.joooonho.SelectableRoundedImageView;

public final class LayoutInfoWindowHalteMarkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imageViewClose;

  @NonNull
  public final AppCompatImageView imageViewIcPlace;

  @NonNull
  public final SelectableRoundedImageView imageViewInfoWindowIcon;

  @NonNull
  public final AppCompatTextView textViewAddress;

  @NonNull
  public final AppCompatTextView textViewHalteName;

  private LayoutInfoWindowHalteMarkerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imageViewClose, @NonNull AppCompatImageView imageViewIcPlace,
      @NonNull SelectableRoundedImageView imageViewInfoWindowIcon,
      @NonNull AppCompatTextView textViewAddress, @NonNull AppCompatTextView textViewHalteName) {
    this.rootView = rootView;
    this.imageViewClose = imageViewClose;
    this.imageViewIcPlace = imageViewIcPlace;
    this.imageViewInfoWindowIcon = imageViewInfoWindowIcon;
    this.textViewAddress = textViewAddress;
    this.textViewHalteName = textViewHalteName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInfoWindowHalteMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInfoWindowHalteMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters suited to that
    // parent type without adding it. The returned view is the layout root.
    View root = inflater.inflate(R.layout.layout_info_window_halte_marker, parent, false);
    if (attachToParent) {
      // Attachment is done here by hand. A null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInfoWindowHalteMarkerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageView_close;
      // The five lookups follow field order. For a tree that lacks both the close image and the
      // address text, the exception names imageView_close.
      AppCompatImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.image_view_ic_place;
      AppCompatImageView imageViewIcPlace = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcPlace == null) {
        break missingId;
      }

      id = R.id.image_view_info_window_icon;
      // The generic result is cast to SelectableRoundedImageView on assignment, so a different
      // view class under this id throws ClassCastException here.
      SelectableRoundedImageView imageViewInfoWindowIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInfoWindowIcon == null) {
        break missingId;
      }

      id = R.id.text_view_address;
      AppCompatTextView textViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddress == null) {
        break missingId;
      }

      id = R.id.text_view_halte_name;
      // This is the last lookup. The return below needs all five ids to be present among the
      // root's descendants.
      AppCompatTextView textViewHalteName = ViewBindings.findChildViewById(rootView, id);
      if (textViewHalteName == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat. Any other root class throws ClassCastException even
      // after every child has been found.
      return new LayoutInfoWindowHalteMarkerBinding((LinearLayoutCompat) rootView, imageViewClose,
          imageViewIcPlace, imageViewInfoWindowIcon, textViewAddress, textViewHalteName);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
