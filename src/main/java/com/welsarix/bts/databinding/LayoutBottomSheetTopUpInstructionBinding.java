/*
 * Binds the top-up instruction bottom sheet layout, rooted at a LinearLayoutCompat, to a copy
 * button, a slider image, a RecyclerView and two text views. inflate builds the tree from
 * R.layout.layout_bottom_sheet_top_up_instruction and hands it to bind. bind looks each view up by
 * ID and throws on the first one missing, so a constructed binding has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsarix.bts.R;
import com.google.android.material.button.MaterialButton;

public final class LayoutBottomSheetTopUpInstructionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The binding only holds this button; no click listener or text is set here.
   */
  @NonNull
  public final MaterialButton buttonCopy;

  @NonNull
  public final AppCompatImageView imageViewSliderIndicator;

  /**
   * Exposed as found in the layout; this class attaches no adapter to it.
   */
  @NonNull
  public final RecyclerView recyclerViewTopUpMethodInstruction;

  @NonNull
  public final AppCompatTextView textViewTitle;

  @NonNull
  public final AppCompatTextView textViewVirtualAccount;

  /**
   * Private; only bind constructs instances, after checking each argument against null.
   */
  private LayoutBottomSheetTopUpInstructionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton buttonCopy, @NonNull AppCompatImageView imageViewSliderIndicator,
      @NonNull RecyclerView recyclerViewTopUpMethodInstruction,
      @NonNull AppCompatTextView textViewTitle,
      @NonNull AppCompatTextView textViewVirtualAccount) {
    this.rootView = rootView;
    this.buttonCopy = buttonCopy;
    this.imageViewSliderIndicator = imageViewSliderIndicator;
    this.recyclerViewTopUpMethodInstruction = recyclerViewTopUpMethodInstruction;
    this.textViewTitle = textViewTitle;
    this.textViewVirtualAccount = textViewVirtualAccount;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetTopUpInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetTopUpInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives the layout root rather than parent.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_top_up_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetTopUpInstructionBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first one missing is reported by name.
    int id;
    // Lookups run button_copy, image_view_slider_indicator,
    // recycler_view_top_up_method_instruction, text_view_title, text_view_virtual_account; with
    // the title and the account text both absent, text_view_title is the one reported.
    missingId: {
      id = R.id.button_copy;
      MaterialButton buttonCopy = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopy == null) {
        break missingId;
      }

      id = R.id.image_view_slider_indicator;
      AppCompatImageView imageViewSliderIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSliderIndicator == null) {
        break missingId;
      }

      id = R.id.recycler_view_top_up_method_instruction;
      RecyclerView recyclerViewTopUpMethodInstruction = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTopUpMethodInstruction == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      AppCompatTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.text_view_virtual_account;
      AppCompatTextView textViewVirtualAccount = ViewBindings.findChildViewById(rootView, id);
      if (textViewVirtualAccount == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a LinearLayoutCompat.
      return new LayoutBottomSheetTopUpInstructionBinding((LinearLayoutCompat) rootView, buttonCopy,
          imageViewSliderIndicator, recyclerViewTopUpMethodInstruction, textViewTitle,
          textViewVirtualAccount);
    }
    // For example, "com.welsarix.bts:id/button_copy" when the copy button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps callers from receiving a binding with missing
    // views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
