/*
 * Holds typed references to the views of the activity_sign_up layout. These are a NestedScrollView
 * root, a back image, a country dial code spinner, four MaterialButtons, and six inputs each bound
 * as a TextInputEditText plus its TextInputLayout: email, first name, last name, phone number,
 * password and retry password. inflate builds the layout and passes its root to bind, which finds
 * all eighteen children in a fixed order before calling the private constructor. A returned
 * instance therefore has every field set and non-null, and it only hands out those references
 * afterwards.
 */
package com.welsarix.bts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsarix.bts.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivitySignUpBinding implements ViewBinding {
  /**
   * bind casts its argument to NestedScrollView, so a layout with any other root type fails with
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Set once by the constructor. Like all public fields here, it can't be null, because bind would
   * have thrown first.
   */
  @NonNull
  public final MaterialButton buttonPrivacyPolicy;

  @NonNull
  public final MaterialButton buttonSignIn;

  @NonNull
  public final MaterialButton buttonSignSignUp;

  @NonNull
  public final MaterialButton buttonTermsAndServices;

  @NonNull
  public final AppCompatImageView imageViewBack;

  /**
   * The only spinner in the binding. Its entries and selection are not touched here, and it is
   * required like every other view.
   */
  @NonNull
  public final AppCompatSpinner spinnerCountryDialCode;

  /**
   * Each of the six inputs has an edit text field here and a matching TextInputLayout field
   * further down, and each has its own ID and its own lookup in bind.
   */
  @NonNull
  public final TextInputEditText textInputEditTextEmail;

  @NonNull
  public final TextInputEditText textInputEditTextFirstName;

  @NonNull
  public final TextInputEditText textInputEditTextLastName;

  @NonNull
  public final TextInputEditText textInputEditTextNumberPhone;

  @NonNull
  public final TextInputEditText textInputEditTextPassword;

  /**
   * The retry password pair is separate from the password pair, so the layout must define four
   * password-related IDs for binding to succeed.
   */
  @NonNull
  public final TextInputEditText textInputEditTextRetryPassword;

  @NonNull
  public final TextInputLayout textInputLayoutEmail;

  @NonNull
  public final TextInputLayout textInputLayoutFirstName;

  @NonNull
  public final TextInputLayout textInputLayoutLastName;

  @NonNull
  public final TextInputLayout textInputLayoutNumberPhone;

  @NonNull
  public final TextInputLayout textInputLayoutPassword;

  @NonNull
  public final TextInputLayout textInputLayoutRetryPassword;

  /**
   * Private, so bind is the only caller. It copies eighteen child references plus the root into
   * final fields without checking them.
   */
  private ActivitySignUpBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton buttonPrivacyPolicy, @NonNull MaterialButton buttonSignIn,
      @NonNull MaterialButton buttonSignSignUp, @NonNull MaterialButton buttonTermsAndServices,
      @NonNull AppCompatImageView imageViewBack,
      @NonNull AppCompatSpinner spinnerCountryDialCode,
      @NonNull TextInputEditText textInputEditTextEmail,
      @NonNull TextInputEditText textInputEditTextFirstName,
      @NonNull TextInputEditText textInputEditTextLastName,
      @NonNull TextInputEditText textInputEditTextNumberPhone,
      @NonNull TextInputEditText textInputEditTextPassword,
      @NonNull TextInputEditText textInputEditTextRetryPassword,
      @NonNull TextInputLayout textInputLayoutEmail,
      @NonNull TextInputLayout textInputLayoutFirstName,
      @NonNull TextInputLayout textInputLayoutLastName,
      @NonNull TextInputLayout textInputLayoutNumberPhone,
      @NonNull TextInputLayout textInputLayoutPassword,
      @NonNull TextInputLayout textInputLayoutRetryPassword) {
    this.rootView = rootView;
    this.buttonPrivacyPolicy = buttonPrivacyPolicy;
    this.buttonSignIn = buttonSignIn;
    this.buttonSignSignUp = buttonSignSignUp;
    this.buttonTermsAndServices = buttonTermsAndServices;
    this.imageViewBack = imageViewBack;
    this.spinnerCountryDialCode = spinnerCountryDialCode;
    this.textInputEditTextEmail = textInputEditTextEmail;
    this.textInputEditTextFirstName = textInputEditTextFirstName;
    this.textInputEditTextLastName = textInputEditTextLastName;
    this.textInputEditTextNumberPhone = textInputEditTextNumberPhone;
    this.textInputEditTextPassword = textInputEditTextPassword;
    this.textInputEditTextRetryPassword = textInputEditTextRetryPassword;
    this.textInputLayoutEmail = textInputLayoutEmail;
    this.textInputLayoutFirstName = textInputLayoutFirstName;
    this.textInputLayoutLastName = textInputLayoutLastName;
    this.textInputLayoutNumberPhone = textInputLayoutNumberPhone;
    this.textInputLayoutPassword = textInputLayoutPassword;
    this.textInputLayoutRetryPassword = textInputLayoutRetryPassword;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the view bind received, which holds every view the public fields point to.
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument inflate with no parent, so the root has no container to take layout
    // parameters from and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater use parent's layout parameters,
    // and attaching happens only in the next step.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise addView throws
      // NullPointerException. If bind later throws, the root stays added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run in the order of the field declarations. The first null breaks out with id still
    // holding that ID. For example, if only text_input_layout_retry_password is missing, all
    // seventeen earlier lookups succeed first, and the exception names that last ID.
    missingId: {
      id = R.id.button_privacy_policy;
      MaterialButton buttonPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrivacyPolicy == null) {
        break missingId;
      }

      // R.id.button_sign_in is the same constant the sign-in binding uses, because R.id holds one
      // value for each ID name. Each binding searches only under the root it was given, so the
      // shared ID does not mix the two screens.
      id = R.id.button_sign_in;
      MaterialButton buttonSignIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignIn == null) {
        break missingId;
      }

      id = R.id.button_sign_sign_up;
      MaterialButton buttonSignSignUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignSignUp == null) {
        break missingId;
      }

      id = R.id.button_terms_and_services;
      MaterialButton buttonTermsAndServices = ViewBindings.findChildViewById(rootView, id);
      if (buttonTermsAndServices == null) {
        break missingId;
      }

      // image_view_back is likewise shared by name with the QRIS screen's binding, and the lookup
      // is again limited to this root.
      id = R.id.image_view_back;
      AppCompatImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.spinner_country_dial_code;
      AppCompatSpinner spinnerCountryDialCode = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCountryDialCode == null) {
        break missingId;
      }

      id = R.id.text_input_edit_text_email;
      TextInputEditText textInputEditTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextEmail == null) {
        break missingId;
      }

      id = R.id.text_input_edit_text_first_name;
      TextInputEditText textInputEditTextFirstName = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextFirstName == null) {
        break missingId;
      }

      id = R.id.text_input_edit_text_last_name;
      TextInputEditText textInputEditTextLastName = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextLastName == null) {
        break missingId;
      }

      id = R.id.text_input_edit_text_number_phone;
      TextInputEditText textInputEditTextNumberPhone = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextNumberPhone == null) {
        break missingId;
      }

      id = R.id.text_input_edit_text_password;
      TextInputEditText textInputEditTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextPassword == null) {
        break missingId;
      }

      // The last edit text checked. After this, the six TextInputLayout wrappers are looked up in
      // the same input order.
      id = R.id.text_input_edit_text_retry_password;
      TextInputEditText textInputEditTextRetryPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextRetryPassword == null) {
        break missingId;
      }

      id = R.id.text_input_layout_email;
      TextInputLayout textInputLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutEmail == null) {
        break missingId;
      }

      id = R.id.text_input_layout_first_name;
      TextInputLayout textInputLayoutFirstName = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutFirstName == null) {
        break missingId;
      }

      id = R.id.text_input_layout_last_name;
      TextInputLayout textInputLayoutLastName = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutLastName == null) {
        break missingId;
      }

      id = R.id.text_input_layout_number_phone;
      TextInputLayout textInputLayoutNumberPhone = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutNumberPhone == null) {
        break missingId;
      }

      id = R.id.text_input_layout_password;
      TextInputLayout textInputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.text_input_layout_retry_password;
      TextInputLayout textInputLayoutRetryPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutRetryPassword == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups returned non-null, so every argument is a found
      // view. The root cast is the last thing that can fail.
      return new ActivitySignUpBinding((NestedScrollView) rootView, buttonPrivacyPolicy,
          buttonSignIn, buttonSignSignUp, buttonTermsAndServices, imageViewBack,
          spinnerCountryDialCode, textInputEditTextEmail, textInputEditTextFirstName,
          textInputEditTextLastName, textInputEditTextNumberPhone, textInputEditTextPassword,
          textInputEditTextRetryPassword, textInputLayoutEmail, textInputLayoutFirstName,
          textInputLayoutLastName, textInputLayoutNumberPhone, textInputLayoutPassword,
          textInputLayoutRetryPassword);
    }
    // Turns the ID kept at the break into a readable resource name, so the NullPointerException
    // names the first missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
