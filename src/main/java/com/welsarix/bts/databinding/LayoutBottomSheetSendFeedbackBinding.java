/*
 * Binds the feedback bottom sheet layout to its close image, send button and text field. inflate
 * builds the tree from R.layout.layout_bottom_sheet_send_feedback and passes it to bind. bind
 * confirms all three views exist before the private constructor stores them beside the
 * LinearLayout root. The fields are final, so a binding stays tied to one view tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsarix.bts.R;
import com.google.android.material.button.MaterialButton;

public final class LayoutBottomSheetSendFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as an image view rather than a button; this class sets no click listener on it.
   */
  @NonNull
  public final AppCompatImageView buttonCloseBottomSheet;

  @NonNull
  public final MaterialButton buttonSendFeedback;

  @NonNull
  public final AppCompatEditText editTextFeedback;

  private LayoutBottomSheetSendFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView buttonCloseBottomSheet,
      @NonNull MaterialButton buttonSendFeedback, @NonNull AppCompatEditText editTextFeedback) {
    this.rootView = rootView;
    this.buttonCloseBottomSheet = buttonCloseBottomSheet;
    this.buttonSendFeedback = buttonSendFeedback;
    this.editTextFeedback = editTextFeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetSendFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is created without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetSendFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation, so bind always gets the inflated root; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_send_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetSendFeedbackBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first one missing is reported by name.
    int id;
    // break leaves id at the failing lookup: with button_close_bottom_sheet present and
    // button_send_feedback absent, the error names button_send_feedback and edit_text_feedback is
    // never checked.
    missingId: {
      id = R.id.button_close_bottom_sheet;
      AppCompatImageView buttonCloseBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (buttonCloseBottomSheet == null) {
        break missingId;
      }

      id = R.id.button_send_feedback;
      MaterialButton buttonSendFeedback = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendFeedback == null) {
        break missingId;
      }

      id = R.id.edit_text_feedback;
      AppCompatEditText editTextFeedback = ViewBindings.findChildViewById(rootView, id);
      if (editTextFeedback == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new LayoutBottomSheetSendFeedbackBinding((LinearLayout) rootView,
          buttonCloseBottomSheet, buttonSendFeedback, editTextFeedback);
    }
    // For example, "com.welsarix.bts:id/edit_text_feedback" when the text field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
