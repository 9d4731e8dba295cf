/*
 * Binds the R.layout.layout_dialog_qr_code_scan layout to a holder with its LinearLayout root and
 * two image views. Either inflate overload builds the view tree and hands its root to bind, which
 * looks up both image views and builds the holder. A tree that lacks either id fails the same way
 * on both paths.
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

public final class LayoutDialogQrCodeScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewClose;

  @NonNull
  public final AppCompatImageView imageViewQrCode;

  private LayoutDialogQrCodeScanBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageViewClose, @NonNull AppCompatImageView imageViewQrCode) {
    this.rootView = rootView;
    this.imageViewClose = imageViewClose;
    this.imageViewQrCode = imageViewQrCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogQrCodeScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogQrCodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for it. Attachment is
    // always false here and is handled below, so the returned view is the layout's own root, not
    // the parent.
    View root = inflater.inflate(R.layout.layout_dialog_qr_code_scan, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException. The
      // one-argument inflate avoids that by passing false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogQrCodeScanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageView_close;
      // findChildViewById searches below the root, so the root's own id is never matched. The
      // first null leaves the labeled block with id still holding that view's id.
      AppCompatImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.imageView_qr_code;
      AppCompatImageView imageViewQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imageViewQrCode == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast throws ClassCastException if the bound
      // root is not a LinearLayout.
      return new LayoutDialogQrCodeScanBinding((LinearLayout) rootView, imageViewClose,
          imageViewQrCode);
    }
    // If imageView_close is missing, the message ends with its resource name, and
    // imageView_qr_code is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
