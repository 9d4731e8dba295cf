/*
 * Gives typed access to the two text views of the item_top_up_method_instruction layout and to its
 * LinearLayoutCompat root. inflate builds the view tree from the layout resource and passes it to
 * bind. bind finds both children by ID and only then calls the private constructor, so a returned
 * binding never has a null field. bind can also be called on a tree inflated elsewhere, as long as
 * its root is a LinearLayoutCompat holding both IDs.
 */
package com.welsarix.bts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsarix.bts.R;

public final class ItemTopUpMethodInstructionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView itemTextViewNumber;

  @NonNull
  public final AppCompatTextView itemTextViewTitle;

  private ItemTopUpMethodInstructionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView itemTextViewNumber, @NonNull AppCompatTextView itemTextViewTitle) {
    this.rootView = rootView;
    this.itemTextViewNumber = itemTextViewNumber;
    this.itemTextViewTitle = itemTextViewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopUpMethodInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopUpMethodInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only so that root gets layout params suited to that parent.
    // Adding root to parent happens separately below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_top_up_method_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopUpMethodInstructionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.item_text_view_number;
      AppCompatTextView itemTextViewNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemTextViewNumber == null) {
        break missingId;
      }

      id = R.id.item_text_view_title;
      AppCompatTextView itemTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTextViewTitle == null) {
        break missingId;
      }

      return new ItemTopUpMethodInstructionBinding((LinearLayoutCompat) rootView, itemTextViewNumber,
          itemTextViewTitle);
    }
    // Reached only through a break, with id left on the first ID whose lookup returned null, so
    // the message names the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
