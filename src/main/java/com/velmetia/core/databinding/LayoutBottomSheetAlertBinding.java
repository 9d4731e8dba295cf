/*
 * Gives typed access to the views of the layout_bottom_sheet_alert layout. The inflate overloads
 * inflate the layout and pass its root to bind, which finds the message text view by id or throws
 * a NullPointerException naming the missing id. mainAlert is not looked up: it is the root view
 * itself.
 */
package com.velmetia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.velmetia.core.R;

public final class LayoutBottomSheetAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, since bind takes it from the root by a cast.
   */
  @NonNull
  public final LinearLayout mainAlert;

  @NonNull
  public final AppCompatTextView textMessage;

  private LayoutBottomSheetAlertBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainAlert, @NonNull AppCompatTextView textMessage) {
    this.rootView = rootView;
    this.mainAlert = mainAlert;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached and added by hand only when attachToParent is true, which
   * then needs a non-null parent.
   */
  @NonNull
  public static LayoutBottomSheetAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bottom_sheet_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetAlertBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    LinearLayout mainAlert = (LinearLayout) rootView;

    int id;
    // Breaking out of this block skips the return and reaches the error path, with id still
    // holding text_message.
    missingId: {
      id = R.id.text_message;
      AppCompatTextView textMessage = rootView.findViewById(id);
      if (textMessage == null) {
        break missingId;
      }

      return new LayoutBottomSheetAlertBinding((LinearLayout) rootView, mainAlert,
          textMessage);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
