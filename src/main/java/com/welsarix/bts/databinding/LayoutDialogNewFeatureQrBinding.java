/*
 * Binds the QR new-feature dialog, giving typed access to its exit and order buttons, a QR
 * floating action button, a FrameLayout container, and the title and message texts. inflate builds
 * the view tree and passes the root to bind. bind resolves the six ids one after another and
 * returns an instance only when none is missing. The root is cast to LinearLayoutCompat, while
 * layoutOrderNow is a separate FrameLayout found by id below it.
 */
package com.welsarix.bts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsarix.bts.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class LayoutDialogNewFeatureQrBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton buttonExitFeature;

  @NonNull
  public final MaterialButton buttonOrderNow;

  @NonNull
  public final FloatingActionButton fabQrCodeOrderNow;

  /**
   * Typed as FrameLayout, so the view with this id must be a FrameLayout or a subclass. Otherwise
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout layoutOrderNow;

  @NonNull
  public final AppCompatTextView textViewMessageNewFeature;

  @NonNull
  public final AppCompatTextView textViewTitleNewFeature;

  /**
   * The parameter order must match the call in bind. Two pairs share a type, MaterialButton and
   * AppCompatTextView, so a swap within a pair would still compile.
   */
  private LayoutDialogNewFeatureQrBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton buttonExitFeature, @NonNull MaterialButton buttonOrderNow,
      @NonNull FloatingActionButton fabQrCodeOrderNow, @NonNull FrameLayout layoutOrderNow,
      @NonNull AppCompatTextView textViewMessageNewFeature,
      @NonNull AppCompatTextView textViewTitleNewFeature) {
    this.rootView = rootView;
    this.buttonExitFeature = buttonExitFeature;
    this.buttonOrderNow = buttonOrderNow;
    this.fabQrCodeOrderNow = fabQrCodeOrderNow;
    this.layoutOrderNow = layoutOrderNow;
    this.textViewMessageNewFeature = textViewMessageNewFeature;
    this.textViewTitleNewFeature = textViewTitleNewFeature;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogNewFeatureQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogNewFeatureQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fixed; both inflate overloads end here, and this overload is the only
    // place the parent is used.
    View root = inflater.inflate(R.layout.layout_dialog_new_feature_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogNewFeatureQrBinding bind(@NonNull View rootView) {
    int id;
    // The search can stop at any of six points. For example, if only the FrameLayout is missing,
    // three views are found first and the exception names layout_order_now.
    missingId: {
      id = R.id.button_exit_feature;
      MaterialButton buttonExitFeature = ViewBindings.findChildViewById(rootView, id);
      if (buttonExitFeature == null) {
        break missingId;
      }

      id = R.id.button_order_now;
      MaterialButton buttonOrderNow = ViewBindings.findChildViewById(rootView, id);
      if (buttonOrderNow == null) {
        break missingId;
      }

      id = R.id.fab_qr_code_order_now;
      FloatingActionButton fabQrCodeOrderNow = ViewBindings.findChildViewById(rootView, id);
      if (fabQrCodeOrderNow == null) {
        break missingId;
      }

      id = R.id.layout_order_now;
      FrameLayout layoutOrderNow = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderNow == null) {
        break missingId;
      }

      id = R.id.text_view_message_new_feature;
      AppCompatTextView textViewMessageNewFeature = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessageNewFeature == null) {
        break missingId;
      }

      id = R.id.text_view_title_new_feature;
      AppCompatTextView textViewTitleNewFeature = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleNewFeature == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast is the last check, so a root of
      // another type fails here after every child was found.
      return new LayoutDialogNewFeatureQrBinding((LinearLayoutCompat) rootView, buttonExitFeature,
          buttonOrderNow, fabQrCodeOrderNow, layoutOrderNow, textViewMessageNewFeature,
          textViewTitleNewFeature);
    }
    // id is the value set just before the failed lookup, so the message names exactly one view
    // even when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
