/*
 * Binds the activity_forgot_password layout to typed fields. inflate builds the view tree and
 * passes it to bind. bind finds four required views by id and hands them, with the
 * NestedScrollView root, to the private constructor. A returned binding therefore has every field
 * set. A missing view instead ends bind with a NullPointerException naming the id that was not
 * found.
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

public final class ActivityForgotPasswordBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. It is filled by casting bind's argument to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton buttonSendOtp;

  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final TextInputEditText textInputEditTextEmail;

  @NonNull
  public final TextInputLayout textInputLayoutEmail;

  private ActivityForgotPasswordBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton buttonSendOtp, @NonNull AppCompatImageView imageViewBack,
      @NonNull TextInputEditText textInputEditTextEmail,
      @NonNull TextInputLayout textInputLayoutEmail) {
    this.rootView = rootView;
    this.buttonSendOtp = buttonSendOtp;
    this.imageViewBack = imageViewBack;
    this.textInputEditTextEmail = textInputEditTextEmail;
    this.textInputLayoutEmail = textInputLayoutEmail;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. The parent, if any, only lets LayoutInflater build the root's
    // layout params.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    // addView is called on parent directly, so a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view given must be a NestedScrollView, or the cast in the constructor call throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // id is assigned before each lookup, so a break leaves it holding the first id not found.
      // For example, with both button_send_otp and text_input_layout_email absent, the message
      // names button_send_otp.
      id = R.id.button_send_otp;
      MaterialButton buttonSendOtp = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendOtp == null) {
        break missingId;
      }

      id = R.id.image_view_back;
      AppCompatImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.text_input_edit_text_email;
      TextInputEditText textInputEditTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextEmail == null) {
        break missingId;
      }

      id = R.id.text_input_layout_email;
      TextInputLayout textInputLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutEmail == null) {
        break missingId;
      }

      return new ActivityForgotPasswordBinding((NestedScrollView) rootView, buttonSendOtp,
          imageViewBack, textInputEditTextEmail, textInputLayoutEmail);
    }
    // The resource name makes the message readable, where the raw integer id would not be.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
