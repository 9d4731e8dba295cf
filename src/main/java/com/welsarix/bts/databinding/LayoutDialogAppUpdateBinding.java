/*
 * Holds typed references to the app update dialog's skip button, update button and version name
 * text. Callers get an instance from inflate, which inflates layout_dialog_app_update, or from
 * bind on an already inflated root. bind checks the three ids in field order and stops at the
 * first one missing. In that case it throws instead of returning a partial binding.
 */
package com.welsarix.bts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsarix.bts.R;
import com.google.android.material.button.MaterialButton;

public final class LayoutDialogAppUpdateBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, which returns it typed as
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton buttonSkip;

  @NonNull
  public final MaterialButton buttonUpdateApp;

  @NonNull
  public final AppCompatTextView textViewUpdateAppVersionName;

  private LayoutDialogAppUpdateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton buttonSkip, @NonNull MaterialButton buttonUpdateApp,
      @NonNull AppCompatTextView textViewUpdateAppVersionName) {
    this.rootView = rootView;
    this.buttonSkip = buttonSkip;
    this.buttonUpdateApp = buttonUpdateApp;
    this.textViewUpdateAppVersionName = textViewUpdateAppVersionName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place getRoot in a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogAppUpdateBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches only the root's descendants. An id set on the root view itself
    // would therefore not satisfy these checks.
    missingId: {
      id = R.id.button_skip;
      MaterialButton buttonSkip = ViewBindings.findChildViewById(rootView, id);
      if (buttonSkip == null) {
        break missingId;
      }

      id = R.id.button_update_app;
      MaterialButton buttonUpdateApp = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdateApp == null) {
        break missingId;
      }

      id = R.id.text_view_update_app_version_name;
      AppCompatTextView textViewUpdateAppVersionName = ViewBindings.findChildViewById(rootView, id);
      if (textViewUpdateAppVersionName == null) {
        break missingId;
      }

      return new LayoutDialogAppUpdateBinding((LinearLayoutCompat) rootView, buttonSkip,
          buttonUpdateApp, textViewUpdateAppVersionName);
    }
    // Reached only through a break, so id names the first of the three views that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
