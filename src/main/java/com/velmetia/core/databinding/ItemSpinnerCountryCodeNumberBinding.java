/*
 * Holds direct references to the views of the item_spinner_country_code_number layout: a
 * LinearLayout root with one text view and one image view. Both inflate overloads inflate the
 * layout without attaching it, then hand the root to bind. bind looks up each child by id and
 * either builds the binding or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.velmetia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.velmetia.core.R;

public final class ItemSpinnerCountryCodeNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView itemSpinnerCode;

  @NonNull
  public final AppCompatImageView itemSpinnerIcon;

  /**
   * Private so that every instance comes from bind, which has already checked that each view
   * exists.
   */
  private ItemSpinnerCountryCodeNumberBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView itemSpinnerCode, @NonNull AppCompatImageView itemSpinnerIcon) {
    this.rootView = rootView;
    this.itemSpinnerCode = itemSpinnerCode;
    this.itemSpinnerIcon = itemSpinnerIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerCountryCodeNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach; with attachToParent true the root is added by hand, so
   * a null parent in that case fails at addView.
   */
  @NonNull
  public static ItemSpinnerCountryCodeNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_spinner_country_code_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerCountryCodeNumberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block with id still holding that view's id, so the
    // error text names the missing view, for example item_spinner_icon when only the icon is
    // absent.
    missingId: {
      id = R.id.item_spinner_code;
      AppCompatTextView itemSpinnerCode = rootView.findViewById(id);
      if (itemSpinnerCode == null) {
        break missingId;
      }

      id = R.id.item_spinner_icon;
      AppCompatImageView itemSpinnerIcon = rootView.findViewById(id);
      if (itemSpinnerIcon == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemSpinnerCountryCodeNumberBinding((LinearLayout) rootView, itemSpinnerCode,
          itemSpinnerIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
