/*
 * Binds the R.layout.layout_dialog_share_to_social_media layout to a holder with an image view, a
 * text view and a LinearLayoutCompat root. inflate creates the view tree and passes it to bind,
 * which finds both children by id and builds the holder. If either id is absent, bind throws
 * NullPointerException naming that id. The three-argument inflate is the general path; the
 * one-argument form calls it with a null parent and no attachment.
 */
package com.welsarix.bts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsarix.bts.R;

public final class LayoutDialogShareToSocialMediaBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imageViewShareToWhatsapp;

  @NonNull
  public final AppCompatTextView textViewNumberOfPassenger;

  private LayoutDialogShareToSocialMediaBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imageViewShareToWhatsapp,
      @NonNull AppCompatTextView textViewNumberOfPassenger) {
    this.rootView = rootView;
    this.imageViewShareToWhatsapp = imageViewShareToWhatsapp;
    this.textViewNumberOfPassenger = textViewNumberOfPassenger;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogShareToSocialMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogShareToSocialMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the addView call below decides attachment, not the inflater. The
    // inflater still uses parent, when given, to build layout parameters.
    View root = inflater.inflate(R.layout.layout_dialog_share_to_social_media, parent, false);
    if (attachToParent) {
      // If a caller passes a null parent with attachToParent true, this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogShareToSocialMediaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.image_view_share_to_whatsapp;
      AppCompatImageView imageViewShareToWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShareToWhatsapp == null) {
        break missingId;
      }

      id = R.id.text_view_number_of_passenger;
      // The text view is searched only after the image view has been found. A tree that lacks both
      // reports the image view's id.
      AppCompatTextView textViewNumberOfPassenger = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumberOfPassenger == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat fails here with ClassCastException, not with the
      // missing-view exception.
      return new LayoutDialogShareToSocialMediaBinding((LinearLayoutCompat) rootView,
          imageViewShareToWhatsapp, textViewNumberOfPassenger);
    }
    // id still holds the last value assigned before the break, so the message names exactly the
    // lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
