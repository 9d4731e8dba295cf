/*
 * Holds typed references to the views of the activity_sign_in layout. These are a NestedScrollView
 * root, a logo image, email and password fields each with its TextInputLayout wrapper, five
 * MaterialButtons and one Facebook LoginButton. inflate builds the layout and delegates to bind,
 * which finds all eleven children and only then constructs the binding. So every public field of a
 * returned instance is non-null, and nothing in it changes after construction.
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
import com.facebook.login.widget.LoginButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivitySignInBinding implements ViewBinding {
  /**
   * bind casts the root it receives to NestedScrollView, so the layout must use that type as its
   * outermost element.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The only field of the Facebook LoginButton type. bind requires it as strictly as the
   * MaterialButtons, so removing it from the layout makes binding fail.
   */
  @NonNull
  public final LoginButton buttonFacebookSignIn;

  @NonNull
  public final MaterialButton buttonForgotPassword;

  @NonNull
  public final MaterialButton buttonSignIn;

  @NonNull
  public final MaterialButton buttonSignUpNewUser;

  /**
   * This MaterialButton and buttonFacebookSignIn are two separate required views, each found by
   * its own ID.
   */
  @NonNull
  public final MaterialButton buttonSignUpWithFacebook;

  @NonNull
  public final MaterialButton buttonSignUpWithGoogle;

  @NonNull
  public final AppCompatImageView imageViewLogo;

  /**
   * An input's edit text and its TextInputLayout wrapper are bound as two fields under two
   * different IDs, and both must be present.
   */
  @NonNull
  public final TextInputEditText textInputEditTextEmail;

  @NonNull
  public final TextInputEditText textInputEditTextPassword;

  @NonNull
  public final TextInputLayout textInputLayoutEmail;

  @NonNull
  public final TextInputLayout textInputLayoutPassword;

  /**
   * Private and only called by bind after every lookup has succeeded, so it stores references
   * without checking them.
   */
  private ActivitySignInBinding(@NonNull NestedScrollView rootView,
      @NonNull LoginButton buttonFacebookSignIn, @NonNull MaterialButton buttonForgotPassword,
      @NonNull MaterialButton buttonSignIn, @NonNull MaterialButton buttonSignUpNewUser,
      @NonNull MaterialButton buttonSignUpWithFacebook,
      @NonNull MaterialButton buttonSignUpWithGoogle, @NonNull AppCompatImageView imageViewLogo,
      @NonNull TextInputEditText textInputEditTextEmail,
      @NonNull TextInputEditText textInputEditTextPassword,
      @NonNull TextInputLayout textInputLayoutEmail,
      @NonNull TextInputLayout textInputLayoutPassword) {
    this.rootView = rootView;
    this.buttonFacebookSignIn = buttonFacebookSignIn;
    this.buttonForgotPassword = buttonForgotPassword;
    this.buttonSignIn = buttonSignIn;
    this.buttonSignUpNewUser = buttonSignUpNewUser;
    this.buttonSignUpWithFacebook = buttonSignUpWithFacebook;
    this.buttonSignUpWithGoogle = buttonSignUpWithGoogle;
    this.imageViewLogo = imageViewLogo;
    this.textInputEditTextEmail = textInputEditTextEmail;
    this.textInputEditTextPassword = textInputEditTextPassword;
    this.textInputLayoutEmail = textInputLayoutEmail;
    this.textInputLayoutPassword = textInputLayoutPassword;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the view bind received, which the caller adds to a window or parent to show the
    // screen.
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout parameters from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can apply its layout parameters. Attaching is done
    // separately below, and a true attachToParent with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A failed lookup breaks here with id holding the ID that failed. For example, if
    // text_input_edit_text_password is absent, the eight lookups before it have run, and the
    // message names that password field.
    missingId: {
      id = R.id.button_facebook_sign_in;
      LoginButton buttonFacebookSignIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonFacebookSignIn == null) {
        break missingId;
      }

      id = R.id.button_forgot_password;
      MaterialButton buttonForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonForgotPassword == null) {
        break missingId;
      }

      id = R.id.button_sign_in;
      MaterialButton buttonSignIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignIn == null) {
        break missingId;
      }

      id = R.id.button_sign_up_new_user;
      MaterialButton buttonSignUpNewUser = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignUpNewUser == null) {
        break missingId;
      }

      id = R.id.button_sign_up_with_facebook;
      MaterialButton buttonSignUpWithFacebook = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignUpWithFacebook == null) {
        break missingId;
      }

      id = R.id.button_sign_up_with_google;
      MaterialButton buttonSignUpWithGoogle = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignUpWithGoogle == null) {
        break missingId;
      }

      id = R.id.image_view_logo;
      AppCompatImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.text_input_edit_text_email;
      TextInputEditText textInputEditTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextEmail == null) {
        break missingId;
      }

      id = R.id.text_input_edit_text_password;
      TextInputEditText textInputEditTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextPassword == null) {
        break missingId;
      }

      id = R.id.text_input_layout_email;
      TextInputLayout textInputLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutEmail == null) {
        break missingId;
      }

      id = R.id.text_input_layout_password;
      TextInputLayout textInputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPassword == null) {
        break missingId;
      }

      // Runs only when all eleven views were found, and the cast requires the root to be a
      // NestedScrollView.
      return new ActivitySignInBinding((NestedScrollView) rootView, buttonFacebookSignIn,
          buttonForgotPassword, buttonSignIn, buttonSignUpNewUser, buttonSignUpWithFacebook,
          buttonSignUpWithGoogle, imageViewLogo, textInputEditTextEmail, textInputEditTextPassword,
          textInputLayoutEmail, textInputLayoutPassword);
    }
    // Converts the kept ID to its resource name for the exception message, and the check stops at
    // the first ID missing in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
