/*
 * Binds the OTP verification screen: a scrolling root holding a resend button, a back image, an
 * OtpTextView from an external library and a counter text. Inflation hands the tree to bind, which
 * looks up those four views in order. bind either returns a filled instance or throws a
 * NullPointerException naming the first absent id.
 */
package com.welsarix.bts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsarix.bts.R;
import com.google.android.material.button.MaterialButton;

import in.aabhasjindal.otptextview.OtpTextView;

public final class ActivityOTPVerificationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton buttonResendOtpCode;

  @NonNull
  public final AppCompatImageView imageViewBack;

  /**
   * Typed as OtpTextView, so the view under otp_view must be that class or a subclass; otherwise
   * the cast on assignment from the generic lookup throws ClassCastException.
   */
  @NonNull
  public final OtpTextView otpView;

  @NonNull
  public final AppCompatTextView textViewCounter;

  private ActivityOTPVerificationBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton buttonResendOtpCode, @NonNull AppCompatImageView imageViewBack,
      @NonNull OtpTextView otpView, @NonNull AppCompatTextView textViewCounter) {
    this.rootView = rootView;
    this.buttonResendOtpCode = buttonResendOtpCode;
    this.imageViewBack = imageViewBack;
    this.otpView = otpView;
    this.textViewCounter = textViewCounter;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOTPVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and attachToParent false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOTPVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params. addView below does the attaching
    // and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_o_t_p_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOTPVerificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_resend_otp_code;
      MaterialButton buttonResendOtpCode = ViewBindings.findChildViewById(rootView, id);
      if (buttonResendOtpCode == null) {
        break missingId;
      }

      id = R.id.imageViewBack;
      AppCompatImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      // As with the other lookups, id is updated first so the error path can name this view.
      id = R.id.otp_view;
      OtpTextView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.text_view_counter;
      AppCompatTextView textViewCounter = ViewBindings.findChildViewById(rootView, id);
      if (textViewCounter == null) {
        break missingId;
      }

      return new ActivityOTPVerificationBinding((NestedScrollView) rootView, buttonResendOtpCode,
          imageViewBack, otpView, textViewCounter);
    }
    // Reached only through break missingId, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
