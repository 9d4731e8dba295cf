/*
 * Binds R.layout.layout_info_window_vehicle_marker, rooted in a MaterialCardView, and exposes
 * three image views and one text view. Inflation always goes through bind. bind searches the
 * card's descendants for four ids in sequence and builds the holder only when every one is found.
 * getRoot returns the card itself, and the fields give direct access to its children.
 */
package com.welsarix.bts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsarix.bts.R;
import com.google.android.material.card.MaterialCardView;

public final class LayoutInfoWindowVehicleMarkerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView imageViewClose;

  @NonNull
  public final AppCompatImageView imageViewDisability;

  @NonNull
  public final AppCompatImageView imageViewIconBus;

  @NonNull
  public final AppCompatTextView textViewVehicleRegNo;

  private LayoutInfoWindowVehicleMarkerBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView imageViewClose, @NonNull AppCompatImageView imageViewDisability,
      @NonNull AppCompatImageView imageViewIconBus,
      @NonNull AppCompatTextView textViewVehicleRegNo) {
    this.rootView = rootView;
    this.imageViewClose = imageViewClose;
    this.imageViewDisability = imageViewDisability;
    this.imageViewIconBus = imageViewIconBus;
    this.textViewVehicleRegNo = textViewVehicleRegNo;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInfoWindowVehicleMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInfoWindowVehicleMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached. With attachToParent true, the root is added as the parent's
    // last child; a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_info_window_vehicle_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInfoWindowVehicleMarkerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageView_close;
      // findChildViewById looks only below the root, so the card's own id is never matched. The
      // first null ends the block.
      AppCompatImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.image_view_disability;
      AppCompatImageView imageViewDisability = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDisability == null) {
        break missingId;
      }

      id = R.id.image_view_icon_bus;
      // If imageView_close and image_view_disability are present but this id is not, the message
      // names image_view_icon_bus and the text view is never searched.
      AppCompatImageView imageViewIconBus = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIconBus == null) {
        break missingId;
      }

      id = R.id.text_view_vehicle_reg_no;
      AppCompatTextView textViewVehicleRegNo = ViewBindings.findChildViewById(rootView, id);
      if (textViewVehicleRegNo == null) {
        break missingId;
      }

      // The cast needs a MaterialCardView root. Any other root class throws ClassCastException
      // after the four lookups succeed.
      return new LayoutInfoWindowVehicleMarkerBinding((MaterialCardView) rootView, imageViewClose,
          imageViewDisability, imageViewIconBus, textViewVehicleRegNo);
    }
    // Converts the failing id into its resource name so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
