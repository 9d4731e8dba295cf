/*
 * Binds the video banner dialog, which pairs cancel and check promo buttons with an ExoPlayer
 * PlayerView. Control runs from inflate to bind, which looks the views up by id in the order
 * cancel, check promo, player. The first failed lookup ends the search and supplies the exception
 * message. Setting up playback is left to callers through the playerView field.
 */
package com.welsarix.bts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsarix.bts.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;

public final class LayoutDialogBannerVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonCheckPromo;

  /**
   * Only located here; this class attaches no player to the view.
   */
  @NonNull
  public final PlayerView playerView;

  private LayoutDialogBannerVideoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonCheckPromo,
      @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonCheckPromo = buttonCheckPromo;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogBannerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogBannerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_banner_video, parent, false);
    // A true attachToParent needs a non-null parent, because parent is used here without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogBannerVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so after a break the value always matches the view that
    // failed.
    missingId: {
      id = R.id.button_cancel;
      MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_check_promo;
      MaterialButton buttonCheckPromo = ViewBindings.findChildViewById(rootView, id);
      if (buttonCheckPromo == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      return new LayoutDialogBannerVideoBinding((LinearLayoutCompat) rootView, buttonCancel,
          buttonCheckPromo, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
