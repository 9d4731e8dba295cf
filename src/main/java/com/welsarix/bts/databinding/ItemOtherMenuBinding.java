/*
 * Binds the item_other_menu layout, a LinearLayoutCompat row holding a floating action button, a
 * RelativeLayout, an image and a title. inflate creates the views and defers to bind. bind
 * resolves the four children by ID in a fixed order and builds a holder whose fields never change
 * after construction.
 */
package com.welsarix.bts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsarix.bts.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ItemOtherMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FloatingActionButton itemFabMenu;

  @NonNull
  public final AppCompatImageView itemImageViewAddOtherMenu;

  @NonNull
  public final AppCompatTextView itemTextViewTitleMenu;

  @NonNull
  public final RelativeLayout layoutFabMenu;

  private ItemOtherMenuBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FloatingActionButton itemFabMenu,
      @NonNull AppCompatImageView itemImageViewAddOtherMenu,
      @NonNull AppCompatTextView itemTextViewTitleMenu, @NonNull RelativeLayout layoutFabMenu) {
    // Only bind calls this, after every lookup has returned non-null, which is what the @NonNull
    // marks on the fields rely on.
    this.rootView = rootView;
    this.itemFabMenu = itemFabMenu;
    this.itemImageViewAddOtherMenu = itemImageViewAddOtherMenu;
    this.itemTextViewTitleMenu = itemTextViewTitleMenu;
    this.layoutFabMenu = layoutFabMenu;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtherMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching. The row gets layout params only once
    // a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtherMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_other_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherMenuBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Lookups run in declaration order. Example: with only layoutFabMenu absent, the first three
      // succeed and id ends as R.id.layoutFabMenu. The exception text is then the prefix followed
      // by that resource's full name.
      id = R.id.itemFabMenu;
      FloatingActionButton itemFabMenu = ViewBindings.findChildViewById(rootView, id);
      if (itemFabMenu == null) {
        break missingId;
      }

      id = R.id.itemImageViewAddOtherMenu;
      AppCompatImageView itemImageViewAddOtherMenu = ViewBindings.findChildViewById(rootView, id);
      if (itemImageViewAddOtherMenu == null) {
        break missingId;
      }

      id = R.id.itemTextViewTitleMenu;
      AppCompatTextView itemTextViewTitleMenu = ViewBindings.findChildViewById(rootView, id);
      if (itemTextViewTitleMenu == null) {
        break missingId;
      }

      id = R.id.layoutFabMenu;
      // The generic lookup takes its type from this variable. A view with this ID whose class is
      // not RelativeLayout therefore fails with ClassCastException, not with the missing-view
      // message.
      RelativeLayout layoutFabMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutFabMenu == null) {
        break missingId;
      }

      return new ItemOtherMenuBinding((LinearLayoutCompat) rootView, itemFabMenu,
          itemImageViewAddOtherMenu, itemTextViewTitleMenu, layoutFabMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
