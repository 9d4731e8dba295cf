/*
 * Binds the two buttons of the layout_dialog_activate_poin_teman dialog into typed fields. inflate
 * builds the view tree and passes its root to bind. bind finds the activate button and then the
 * skip button by id. Both must exist below the root, and the root itself must be a
 * LinearLayoutCompat.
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
import com.google.android.material.button.MaterialButton;

public final class LayoutDialogActivatePoinTemanBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton buttonActivatePoinTeman;

  @NonNull
  public final MaterialButton buttonSkip;

  private LayoutDialogActivatePoinTemanBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton buttonActivatePoinTeman, @NonNull MaterialButton buttonSkip) {
    this.rootView = rootView;
    this.buttonActivatePoinTeman = buttonActivatePoinTeman;
    this.buttonSkip = buttonSkip;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogActivatePoinTemanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes have no parent to build LayoutParams
    // from. The caller therefore adds getRoot to a hierarchy itself, and that hierarchy supplies
    // the params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogActivatePoinTemanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_activate_poin_teman, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogActivatePoinTemanBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw below, so a returned binding always has both buttons
    // set.
    missingId: {
      id = R.id.button_activate_poin_teman;
      MaterialButton buttonActivatePoinTeman = ViewBindings.findChildViewById(rootView, id);
      if (buttonActivatePoinTeman == null) {
        break missingId;
      }

      id = R.id.button_skip;
      MaterialButton buttonSkip = ViewBindings.findChildViewById(rootView, id);
      if (buttonSkip == null) {
        break missingId;
      }

      return new LayoutDialogActivatePoinTemanBinding((LinearLayoutCompat) rootView,
          buttonActivatePoinTeman, buttonSkip);
    }
    // id still holds the last id tried. The message therefore names button_skip only when the
    // activate button was found and the skip button was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
