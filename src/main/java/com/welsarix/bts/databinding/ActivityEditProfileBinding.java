/*
 * Gives typed access to the views of the activity_edit_profile layout, whose root is a
 * NestedScrollView. inflate produces the view tree and passes its root to bind. bind resolves
 * fifteen children by id in order and calls the private constructor, which stores them in final
 * fields, only when every one is non-null. A missing child ends bind with a NullPointerException
 * carrying that child's resource name, so a partly filled binding is never returned.
 */
package com.welsarix.bts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsarix.bts.R;
import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds references only; reading or changing the form values goes through the exposed views
 * themselves.
 */
public final class ActivityEditProfileBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the given view to NestedScrollView, so this is the same object
   * the caller passed in.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton buttonSaveUpdateProfile;

  @NonNull
  public final MaterialButton buttonUpdatePhoto;

  /**
   * The four edit fields share one type, so the constructor and the bind call rely on argument
   * position alone to keep first name, last name, password and phone apart.
   */
  @NonNull
  public final AppCompatEditText editTextFirstName;

  @NonNull
  public final AppCompatEditText editTextLastName;

  @NonNull
  public final AppCompatEditText editTextPassword;

  @NonNull
  public final AppCompatEditText editTextPhone;

  @NonNull
  public final AppCompatImageView imageViewBack;

  /**
   * Typed as CircleImageView, so the view with id image_view_profile must be that class; the
   * lookup's generic return is cast on assignment and throws ClassCastException otherwise.
   */
  @NonNull
  public final CircleImageView imageViewProfile;

  @NonNull
  public final LinearLayout layoutFormUpdatePassword;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final AppCompatTextView textViewEditFirstName;

  @NonNull
  public final AppCompatTextView textViewEditLastName;

  @NonNull
  public final AppCompatTextView textViewEditPassword;

  @NonNull
  public final AppCompatTextView textViewEditPhone;

  @NonNull
  public final AppCompatTextView textViewEmail;

  /**
   * Private so that only bind, after its null checks, can build an instance.
   */
  private ActivityEditProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton buttonSaveUpdateProfile, @NonNull MaterialButton buttonUpdatePhoto,
      @NonNull AppCompatEditText editTextFirstName, @NonNull AppCompatEditText editTextLastName,
      @NonNull AppCompatEditText editTextPassword, @NonNull AppCompatEditText editTextPhone,
      @NonNull AppCompatImageView imageViewBack, @NonNull CircleImageView imageViewProfile,
      @NonNull LinearLayout layoutFormUpdatePassword, @NonNull LinearLayout layoutToolbar,
      @NonNull AppCompatTextView textViewEditFirstName,
      @NonNull AppCompatTextView textViewEditLastName,
      @NonNull AppCompatTextView textViewEditPassword, @NonNull AppCompatTextView textViewEditPhone,
      @NonNull AppCompatTextView textViewEmail) {
    this.rootView = rootView;
    this.buttonSaveUpdateProfile = buttonSaveUpdateProfile;
    this.buttonUpdatePhoto = buttonUpdatePhoto;
    this.editTextFirstName = editTextFirstName;
    this.editTextLastName = editTextLastName;
    this.editTextPassword = editTextPassword;
    this.editTextPhone = editTextPhone;
    this.imageViewBack = imageViewBack;
    this.imageViewProfile = imageViewProfile;
    this.layoutFormUpdatePassword = layoutFormUpdatePassword;
    this.layoutToolbar = layoutToolbar;
    this.textViewEditFirstName = textViewEditFirstName;
    this.textViewEditLastName = textViewEditLastName;
    this.textViewEditPassword = textViewEditPassword;
    this.textViewEditPhone = textViewEditPhone;
    this.textViewEmail = textViewEmail;
  }

  /**
   * Covariant return: callers get the NestedScrollView without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of the parent, which bind
    // needs; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    // A true value requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the NestedScrollView root of this layout and must hold every required id.
   */
  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // Reassigning id before each lookup lets the code after the block report exactly the first
      // view that was null, for example R.id.edit_text_password when both buttons and the two name
      // fields were found.
      id = R.id.button_save_update_profile;
      MaterialButton buttonSaveUpdateProfile = ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveUpdateProfile == null) {
        break missingId;
      }

      id = R.id.button_update_photo;
      MaterialButton buttonUpdatePhoto = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdatePhoto == null) {
        break missingId;
      }

      id = R.id.edit_text_first_name;
      AppCompatEditText editTextFirstName = ViewBindings.findChildViewById(rootView, id);
      if (editTextFirstName == null) {
        break missingId;
      }

      id = R.id.edit_text_last_name;
      AppCompatEditText editTextLastName = ViewBindings.findChildViewById(rootView, id);
      if (editTextLastName == null) {
        break missingId;
      }

      id = R.id.edit_text_password;
      AppCompatEditText editTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.edit_text_phone;
      AppCompatEditText editTextPhone = ViewBindings.findChildViewById(rootView, id);
      if (editTextPhone == null) {
        break missingId;
      }

      id = R.id.image_view_back;
      AppCompatImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.image_view_profile;
      CircleImageView imageViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfile == null) {
        break missingId;
      }

      id = R.id.layout_form_update_password;
      LinearLayout layoutFormUpdatePassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutFormUpdatePassword == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.text_view_edit_first_name;
      AppCompatTextView textViewEditFirstName = ViewBindings.findChildViewById(rootView, id);
      if (textViewEditFirstName == null) {
        break missingId;
      }

      id = R.id.text_view_edit_last_name;
      AppCompatTextView textViewEditLastName = ViewBindings.findChildViewById(rootView, id);
      if (textViewEditLastName == null) {
        break missingId;
      }

      id = R.id.text_view_edit_password;
      AppCompatTextView textViewEditPassword = ViewBindings.findChildViewById(rootView, id);
      if (textViewEditPassword == null) {
        break missingId;
      }

      id = R.id.text_view_edit_phone;
      AppCompatTextView textViewEditPhone = ViewBindings.findChildViewById(rootView, id);
      if (textViewEditPhone == null) {
        break missingId;
      }

      id = R.id.text_view_email;
      AppCompatTextView textViewEmail = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmail == null) {
        break missingId;
      }

      // Reached only after all fifteen checks pass. Argument order must follow the constructor,
      // since swapping views of the same type would still compile.
      return new ActivityEditProfileBinding((NestedScrollView) rootView, buttonSaveUpdateProfile,
          buttonUpdatePhoto, editTextFirstName, editTextLastName, editTextPassword, editTextPhone,
          imageViewBack, imageViewProfile, layoutFormUpdatePassword, layoutToolbar,
          textViewEditFirstName, textViewEditLastName, textViewEditPassword, textViewEditPhone,
          textViewEmail);
    }
    // getResourceName renders the failing id in package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
