/*
 * Binds the activity_otpfin_pay_confirmation layout, rooted in a NestedScrollView, to typed
 * fields. Either inflate or bind yields an instance. bind finds the four required children by id
 * in a fixed order and stops with a NullPointerException that names the first one missing.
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

public final class ActivityOtpfinPayConfirmationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton buttonResendOtpCode;

  @NonNull
  public final AppCompatImageView imageViewBack;

  /**
   * The OtpTextView type comes from the otptextview library; bind fails if the layout lacks a view
   * with the id otp_view.
   */
  @NonNull
  public final OtpTextView otpView;

  @NonNull
  public final AppCompatTextView textViewCounter;

  /**
   * Private, so every instance has passed bind's checks and all four fields are non-null.
   */
  private ActivityOtpfinPayConfirmationBinding(@NonNull NestedScrollView rootView,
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
  public static ActivityOtpfinPayConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpfinPayConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_otpfin_pay_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpfinPayConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the error path, leaving id set to the missing
    // view's id.
    missingId: {
      id = R.id.button_resend_otp_code;
      MaterialButton buttonResendOtpCode = ViewBindings.findChildViewById(rootView, id);
      if (buttonResendOtpCode == null) {
        break missingId;
      }

      id = R.id.image_view_back;
      AppCompatImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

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

      // The cast assumes the layout's root is a NestedScrollView; any other root type throws
      // ClassCastException here.
      return new ActivityOtpfinPayConfirmationBinding((NestedScrollView) rootView,
          buttonResendOtpCode, imageViewBack, otpView, textViewCounter);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
