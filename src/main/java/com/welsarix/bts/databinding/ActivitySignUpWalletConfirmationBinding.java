/*
 * Gives typed, non-null references to the views of the activity_sign_up_wallet_confirmation
 * layout: three buttons, two radio buttons, the RadioGroup and a text view, all under a
 * LinearLayoutCompat root. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up each view by id and hands them all to the private constructor, so bind is the only
 * way an instance is made. If any of the seven ids is absent, bind throws a NullPointerException
 * and never returns an instance with null fields.
 */
package com.welsarix.bts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsarix.bts.R;
import com.google.android.material.button.MaterialButton;

public final class ActivitySignUpWalletConfirmationBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the passed view to LinearLayoutCompat, so a layout
   * whose root is another view type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton buttonPrivacyPolicy;

  @NonNull
  public final MaterialButton buttonSignUpWallet;

  @NonNull
  public final MaterialButton buttonTermsAndServices;

  /**
   * Both radio fields hold AppCompatRadioButton views. Each is looked up separately under the
   * root, like every other field, and not through radioGroupSignUpWallet.
   */
  @NonNull
  public final AppCompatRadioButton radioGroupAgree;

  @NonNull
  public final AppCompatRadioButton radioGroupDisagree;

  @NonNull
  public final RadioGroup radioGroupSignUpWallet;

  @NonNull
  public final AppCompatTextView textViewMessageWelcomeRegisterFinpay;

  private ActivitySignUpWalletConfirmationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton buttonPrivacyPolicy, @NonNull MaterialButton buttonSignUpWallet,
      @NonNull MaterialButton buttonTermsAndServices, @NonNull AppCompatRadioButton radioGroupAgree,
      @NonNull AppCompatRadioButton radioGroupDisagree, @NonNull RadioGroup radioGroupSignUpWallet,
      @NonNull AppCompatTextView textViewMessageWelcomeRegisterFinpay) {
    this.rootView = rootView;
    this.buttonPrivacyPolicy = buttonPrivacyPolicy;
    this.buttonSignUpWallet = buttonSignUpWallet;
    this.buttonTermsAndServices = buttonTermsAndServices;
    this.radioGroupAgree = radioGroupAgree;
    this.radioGroupDisagree = radioGroupDisagree;
    this.radioGroupSignUpWallet = radioGroupSignUpWallet;
    this.textViewMessageWelcomeRegisterFinpay = textViewMessageWelcomeRegisterFinpay;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpWalletConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root takes no layout params from a parent and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpWalletConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent, if given,
    // still supplies layout params, and inflate returns the layout's own root rather than the
    // parent. Attaching is done by hand below, so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.activity_sign_up_wallet_confirmation, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; a null parent throws NullPointerException
      // here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpWalletConfirmationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception below.
    int id;
    missingId: {
      id = R.id.button_privacy_policy;
      // findChildViewById searches the views under rootView. Its generic result is cast on
      // assignment, so a view with this id but a different class fails with ClassCastException
      // rather than breaking out.
      MaterialButton buttonPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.button_sign_up_wallet;
      MaterialButton buttonSignUpWallet = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignUpWallet == null) {
        break missingId;
      }

      id = R.id.button_terms_and_services;
      MaterialButton buttonTermsAndServices = ViewBindings.findChildViewById(rootView, id);
      if (buttonTermsAndServices == null) {
        break missingId;
      }

      id = R.id.radio_group_agree;
      AppCompatRadioButton radioGroupAgree = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupAgree == null) {
        break missingId;
      }

      id = R.id.radio_group_disagree;
      AppCompatRadioButton radioGroupDisagree = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupDisagree == null) {
        break missingId;
      }

      id = R.id.radio_group_sign_up_wallet;
      RadioGroup radioGroupSignUpWallet = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupSignUpWallet == null) {
        break missingId;
      }

      id = R.id.text_view_message_welcome_register_finpay;
      AppCompatTextView textViewMessageWelcomeRegisterFinpay = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessageWelcomeRegisterFinpay == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view.
      return new ActivitySignUpWalletConfirmationBinding((LinearLayoutCompat) rootView,
          buttonPrivacyPolicy, buttonSignUpWallet, buttonTermsAndServices, radioGroupAgree,
          radioGroupDisagree, radioGroupSignUpWallet, textViewMessageWelcomeRegisterFinpay);
    }
    // Example: if button_privacy_policy is found but button_sign_up_wallet is not, id still holds
    // R.id.button_sign_up_wallet. getResourceName then returns a full name in the form
    // package:id/button_sign_up_wallet, and the message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
