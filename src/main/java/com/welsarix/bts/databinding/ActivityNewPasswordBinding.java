/*
 * Binds the new password screen, whose scrolling root holds a save button, a back image and two
 * password fields. Each field is a TextInputLayout wrapper plus its TextInputEditText. inflate
 * turns the layout into views and passes them to bind. bind finds all six child views in order and
 * returns an instance only when each exists; otherwise it throws a NullPointerException that names
 * the first missing id. The fields are final and public, so callers read views directly from the
 * returned object.
 */
package com.welsarix.bts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsarix.bts.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityNewPasswordBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton buttonSaveUpdatePassword;

  @NonNull
  public final AppCompatImageView imageViewBack;

  /**
   * Edit text for the new password; its wrapper is held separately in textInputLayoutNewPassword.
   */
  @NonNull
  public final TextInputEditText textInputEditTextNewPassword;

  /**
   * Edit text for the repeated password, paired with textInputLayoutRetryPassword.
   */
  @NonNull
  public final TextInputEditText textInputEditTextRetryPassword;

  @NonNull
  public final TextInputLayout textInputLayoutNewPassword;

  @NonNull
  public final TextInputLayout textInputLayoutRetryPassword;

  /**
   * Only bind calls this, after checking that every argument is non-null.
   */
  private ActivityNewPasswordBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton buttonSaveUpdatePassword, @NonNull AppCompatImageView imageViewBack,
      @NonNull TextInputEditText textInputEditTextNewPassword,
      @NonNull TextInputEditText textInputEditTextRetryPassword,
      @NonNull TextInputLayout textInputLayoutNewPassword,
      @NonNull TextInputLayout textInputLayoutRetryPassword) {
    this.rootView = rootView;
    this.buttonSaveUpdatePassword = buttonSaveUpdatePassword;
    this.imageViewBack = imageViewBack;
    this.textInputEditTextNewPassword = textInputEditTextNewPassword;
    this.textInputEditTextRetryPassword = textInputEditTextRetryPassword;
    this.textInputLayoutNewPassword = textInputLayoutNewPassword;
    this.textInputLayoutRetryPassword = textInputLayoutRetryPassword;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the flag below alone decides attaching. parent must be non-null
    // when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_new_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id and then looks up the view. A null result breaks out to the exception
    // below with id still pointing at that view. For example, if the retry edit text is absent,
    // the first two lookups succeed, id is set to text_input_edit_text_retry_password, and that
    // name appears in the message.
    missingId: {
      id = R.id.button_save_update_password;
      MaterialButton buttonSaveUpdatePassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveUpdatePassword == null) {
        break missingId;
      }

      id = R.id.imageViewBack;
      AppCompatImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      // The edit texts are looked up before their layouts, so a missing edit text is reported
      // ahead of a missing layout.
      id = R.id.text_input_edit_text_new_password;
      TextInputEditText textInputEditTextNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextNewPassword == null) {
        break missingId;
      }

      id = R.id.text_input_edit_text_retry_password;
      TextInputEditText textInputEditTextRetryPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextRetryPassword == null) {
        break missingId;
      }

      id = R.id.text_input_layout_new_password;
      TextInputLayout textInputLayoutNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutNewPassword == null) {
        break missingId;
      }

      id = R.id.text_input_layout_retry_password;
      TextInputLayout textInputLayoutRetryPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutRetryPassword == null) {
        break missingId;
      }

      return new ActivityNewPasswordBinding((NestedScrollView) rootView, buttonSaveUpdatePassword,
          imageViewBack, textInputEditTextNewPassword, textInputEditTextRetryPassword,
          textInputLayoutNewPassword, textInputLayoutRetryPassword);
    }
    // getResourceName gives the full resource name of the id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
