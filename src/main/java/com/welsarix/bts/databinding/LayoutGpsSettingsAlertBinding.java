/*
 * Binds R.layout.layout_gps_settings_alert into a holder with one final field per view. Its
 * RelativeLayout root holds one MaterialButton, two image views and one text view. Both inflate
 * overloads lead to bind, which resolves the four ids one after another and returns the holder
 * only when each one is found. The first id that resolves to null stops the sequence and is named
 * in a NullPointerException, so the later ids are not checked in that call.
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
import com.google.android.material.button.MaterialButton;

public final class LayoutGpsSettingsAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton buttonTryCheckGps;

  @NonNull
  public final AppCompatImageView imageViewLogo;

  @NonNull
  public final AppCompatImageView textLogoTransportasiEkonomisMudahDanNyaman;

  @NonNull
  public final AppCompatTextView textViewAlertGpsMessage;

  private LayoutGpsSettingsAlertBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton buttonTryCheckGps, @NonNull AppCompatImageView imageViewLogo,
      @NonNull AppCompatImageView textLogoTransportasiEkonomisMudahDanNyaman,
      @NonNull AppCompatTextView textViewAlertGpsMessage) {
    this.rootView = rootView;
    this.buttonTryCheckGps = buttonTryCheckGps;
    this.imageViewLogo = imageViewLogo;
    this.textLogoTransportasiEkonomisMudahDanNyaman = textLogoTransportasiEkonomisMudahDanNyaman;
    this.textViewAlertGpsMessage = textViewAlertGpsMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGpsSettingsAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGpsSettingsAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is built unattached. The parent, if any, only shapes the root's layout parameters;
    // the returned view is the layout root itself.
    View root = inflater.inflate(R.layout.layout_gps_settings_alert, parent, false);
    if (attachToParent) {
      // addView puts the root at the end of parent's children. parent must be non-null when
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGpsSettingsAlertBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button_try_check_gps;
      // Lookups run in this order: button, logo image, second image, message text. This order
      // decides which id the exception names when several are missing.
      MaterialButton buttonTryCheckGps = ViewBindings.findChildViewById(rootView, id);
      if (buttonTryCheckGps == null) {
        break missingId;
      }

      id = R.id.image_view_logo;
      AppCompatImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.text_logo_transportasi_ekonomis_mudah_dan_nyaman;
      // This field is typed AppCompatImageView. A view of another class under this id fails with
      // ClassCastException at this assignment, not with the missing-view exception.
      AppCompatImageView textLogoTransportasiEkonomisMudahDanNyaman = ViewBindings.findChildViewById(rootView, id);
      if (textLogoTransportasiEkonomisMudahDanNyaman == null) {
        break missingId;
      }

      id = R.id.text_view_alert_gps_message;
      AppCompatTextView textViewAlertGpsMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewAlertGpsMessage == null) {
        break missingId;
      }

      // The root type is checked only by this cast. A tree with a different root class fails after
      // all four lookups have passed.
      return new LayoutGpsSettingsAlertBinding((RelativeLayout) rootView, buttonTryCheckGps,
          imageViewLogo, textLogoTransportasiEkonomisMudahDanNyaman, textViewAlertGpsMessage);
    }
    // The message is the fixed prefix followed by the full resource name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
