/*
 * Holds typed references to the 28 child views of the layout_bottom_sheet_bottom_menu layout plus
 * its LinearLayoutCompat root. inflate builds the tree from the layout resource and passes it to
 * bind. bind looks each child up by ID in a fixed order, stops at the first one that is absent,
 * and only then calls the private constructor with all of them. Several children come in numbered
 * sets of four (fab, fab layout, blank image, minimize image and title views), so the same lookup,
 * field and argument pattern repeats for indices 1 to 4. A returned binding therefore never holds
 * a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsarix.bts.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Instances are made only through bind, directly or via inflate, because the constructor is
 * private. Each object keeps the views of a single inflated tree and never looks them up again.
 */
public final class LayoutBottomSheetBottomMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton buttonChangeSaveMenu;

  @NonNull
  public final MaterialCardView cardViewBottomMenu;

  /**
   * fabMenu1 to fabMenu4 are four separate fields rather than an array, so code that works over
   * all four slots has to name each one; the same holds for the other numbered sets below.
   */
  @NonNull
  public final FloatingActionButton fabMenu1;

  @NonNull
  public final FloatingActionButton fabMenu2;

  @NonNull
  public final FloatingActionButton fabMenu3;

  @NonNull
  public final FloatingActionButton fabMenu4;

  @NonNull
  public final AppCompatImageView imageViewMenuBlank1;

  @NonNull
  public final AppCompatImageView imageViewMenuBlank2;

  @NonNull
  public final AppCompatImageView imageViewMenuBlank3;

  @NonNull
  public final AppCompatImageView imageViewMenuBlank4;

  @NonNull
  public final AppCompatImageView imageViewMinimize1;

  @NonNull
  public final AppCompatImageView imageViewMinimize2;

  @NonNull
  public final AppCompatImageView imageViewMinimize3;

  @NonNull
  public final AppCompatImageView imageViewMinimize4;

  @NonNull
  public final FloatingActionButton imageViewQrCode;

  @NonNull
  public final AppCompatImageView imageViewSliderIndicator;

  @NonNull
  public final AppCompatImageView imageViewStrip;

  @NonNull
  public final RelativeLayout layoutButtonChangeMenu;

  @NonNull
  public final RelativeLayout layoutFabMenu1;

  @NonNull
  public final RelativeLayout layoutFabMenu2;

  @NonNull
  public final RelativeLayout layoutFabMenu3;

  @NonNull
  public final RelativeLayout layoutFabMenu4;

  /**
   * The list view is only referenced here; the binding sets no adapter or layout manager, so
   * whoever uses the binding must supply both before any items can appear.
   */
  @NonNull
  public final RecyclerView recyclerViewMoreMenu;

  @NonNull
  public final AppCompatTextView textViewEditableMessageMenu;

  @NonNull
  public final AppCompatTextView textViewTitleMenu1;

  @NonNull
  public final AppCompatTextView textViewTitleMenu2;

  @NonNull
  public final AppCompatTextView textViewTitleMenu3;

  @NonNull
  public final AppCompatTextView textViewTitleMenu4;

  /**
   * Parameters are positional and many share a type: ten AppCompatImageView, five
   * FloatingActionButton, five RelativeLayout and five AppCompatTextView. The call in bind must
   * list them in exactly this order, because swapping two of the same type still compiles but
   * wires the wrong view to a field.
   */
  private LayoutBottomSheetBottomMenuBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton buttonChangeSaveMenu, @NonNull MaterialCardView cardViewBottomMenu,
      @NonNull FloatingActionButton fabMenu1, @NonNull FloatingActionButton fabMenu2,
      @NonNull FloatingActionButton fabMenu3, @NonNull FloatingActionButton fabMenu4,
      @NonNull AppCompatImageView imageViewMenuBlank1,
      @NonNull AppCompatImageView imageViewMenuBlank2,
      @NonNull AppCompatImageView imageViewMenuBlank3,
      @NonNull AppCompatImageView imageViewMenuBlank4,
      @NonNull AppCompatImageView imageViewMinimize1,
      @NonNull AppCompatImageView imageViewMinimize2,
      @NonNull AppCompatImageView imageViewMinimize3,
      @NonNull AppCompatImageView imageViewMinimize4,
      @NonNull FloatingActionButton imageViewQrCode,
      @NonNull AppCompatImageView imageViewSliderIndicator,
      @NonNull AppCompatImageView imageViewStrip,
      @NonNull RelativeLayout layoutButtonChangeMenu, @NonNull RelativeLayout layoutFabMenu1,
      @NonNull RelativeLayout layoutFabMenu2, @NonNull RelativeLayout layoutFabMenu3,
      @NonNull RelativeLayout layoutFabMenu4, @NonNull RecyclerView recyclerViewMoreMenu,
      @NonNull AppCompatTextView textViewEditableMessageMenu,
      @NonNull AppCompatTextView textViewTitleMenu1, @NonNull AppCompatTextView textViewTitleMenu2,
      @NonNull AppCompatTextView textViewTitleMenu3, @NonNull AppCompatTextView textViewTitleMenu4) {
    // Every field is final and assigned once here, so a binding keeps pointing at the views found
    // during bind even if the tree is changed later.
    this.rootView = rootView;
    this.buttonChangeSaveMenu = buttonChangeSaveMenu;
    this.cardViewBottomMenu = cardViewBottomMenu;
    this.fabMenu1 = fabMenu1;
    this.fabMenu2 = fabMenu2;
    this.fabMenu3 = fabMenu3;
    this.fabMenu4 = fabMenu4;
    this.imageViewMenuBlank1 = imageViewMenuBlank1;
    this.imageViewMenuBlank2 = imageViewMenuBlank2;
    this.imageViewMenuBlank3 = imageViewMenuBlank3;
    this.imageViewMenuBlank4 = imageViewMenuBlank4;
    this.imageViewMinimize1 = imageViewMinimize1;
    this.imageViewMinimize2 = imageViewMinimize2;
    this.imageViewMinimize3 = imageViewMinimize3;
    this.imageViewMinimize4 = imageViewMinimize4;
    this.imageViewQrCode = imageViewQrCode;
    this.imageViewSliderIndicator = imageViewSliderIndicator;
    this.imageViewStrip = imageViewStrip;
    this.layoutButtonChangeMenu = layoutButtonChangeMenu;
    this.layoutFabMenu1 = layoutFabMenu1;
    this.layoutFabMenu2 = layoutFabMenu2;
    this.layoutFabMenu3 = layoutFabMenu3;
    this.layoutFabMenu4 = layoutFabMenu4;
    this.recyclerViewMoreMenu = recyclerViewMoreMenu;
    this.textViewEditableMessageMenu = textViewEditableMessageMenu;
    this.textViewTitleMenu1 = textViewTitleMenu1;
    this.textViewTitleMenu2 = textViewTitleMenu2;
    this.textViewTitleMenu3 = textViewTitleMenu3;
    this.textViewTitleMenu4 = textViewTitleMenu4;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater has no ViewGroup to build layout params from, so the layout_
    // attributes on the layout's root are dropped. Use the three-argument form when the target
    // container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent type without
    // adding root yet. The addView below then attaches it, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetBottomMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step below first stores the ID in id and then looks it up, so at any break id names the
    // view that was not found. Lookups run in field order, from button_change_save_menu to
    // text_view_title_menu_4.
    missingId: {
      id = R.id.button_change_save_menu;
      MaterialButton buttonChangeSaveMenu = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangeSaveMenu == null) {
        break missingId;
      }

      id = R.id.card_view_bottom_menu;
      MaterialCardView cardViewBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBottomMenu == null) {
        break missingId;
      }

      id = R.id.fab_menu_1;
      FloatingActionButton fabMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (fabMenu1 == null) {
        break missingId;
      }

      id = R.id.fab_menu_2;
      FloatingActionButton fabMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (fabMenu2 == null) {
        break missingId;
      }

      // Example: if the layout has no fab_menu_3, the first four lookups succeed, id becomes
      // R.id.fab_menu_3, and the null result breaks out, skipping every later lookup. So even if
      // fab_menu_4 were also absent, only fab_menu_3 is reported.
      id = R.id.fab_menu_3;
      FloatingActionButton fabMenu3 = ViewBindings.findChildViewById(rootView, id);
      if (fabMenu3 == null) {
        break missingId;
      }

      id = R.id.fab_menu_4;
      FloatingActionButton fabMenu4 = ViewBindings.findChildViewById(rootView, id);
      if (fabMenu4 == null) {
        break missingId;
      }

      id = R.id.image_view_menu_blank_1;
      AppCompatImageView imageViewMenuBlank1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMenuBlank1 == null) {
        break missingId;
      }

      id = R.id.image_view_menu_blank_2;
      AppCompatImageView imageViewMenuBlank2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMenuBlank2 == null) {
        break missingId;
      }

      id = R.id.image_view_menu_blank_3;
      AppCompatImageView imageViewMenuBlank3 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMenuBlank3 == null) {
        break missingId;
      }

      id = R.id.image_view_menu_blank_4;
      AppCompatImageView imageViewMenuBlank4 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMenuBlank4 == null) {
        break missingId;
      }

      id = R.id.image_view_minimize_1;
      AppCompatImageView imageViewMinimize1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMinimize1 == null) {
        break missingId;
      }

      id = R.id.image_view_minimize_2;
      AppCompatImageView imageViewMinimize2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMinimize2 == null) {
        break missingId;
      }

      id = R.id.image_view_minimize_3;
      AppCompatImageView imageViewMinimize3 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMinimize3 == null) {
        break missingId;
      }

      id = R.id.image_view_minimize_4;
      AppCompatImageView imageViewMinimize4 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMinimize4 == null) {
        break missingId;
      }

      // The lookup result is typed as FloatingActionButton to match the field, so the view under
      // image_view_qr_code must be that class or a subclass; otherwise this assignment throws
      // ClassCastException.
      id = R.id.image_view_qr_code;
      FloatingActionButton imageViewQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imageViewQrCode == null) {
        break missingId;
      }

      id = R.id.image_view_slider_indicator;
      AppCompatImageView imageViewSliderIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSliderIndicator == null) {
        break missingId;
      }

      id = R.id.image_view_strip;
      AppCompatImageView imageViewStrip = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStrip == null) {
        break missingId;
      }

      id = R.id.layout_button_change_menu;
      RelativeLayout layoutButtonChangeMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonChangeMenu == null) {
        break missingId;
      }

      id = R.id.layout_fab_menu_1;
      RelativeLayout layoutFabMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutFabMenu1 == null) {
        break missingId;
      }

      id = R.id.layout_fab_menu_2;
      RelativeLayout layoutFabMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutFabMenu2 == null) {
        break missingId;
      }

      id = R.id.layout_fab_menu_3;
      RelativeLayout layoutFabMenu3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutFabMenu3 == null) {
        break missingId;
      }

      id = R.id.layout_fab_menu_4;
      RelativeLayout layoutFabMenu4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutFabMenu4 == null) {
        break missingId;
      }

      id = R.id.recycler_view_more_menu;
      RecyclerView recyclerViewMoreMenu = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMoreMenu == null) {
        break missingId;
      }

      id = R.id.text_view_editable_message_menu;
      AppCompatTextView textViewEditableMessageMenu = ViewBindings.findChildViewById(rootView, id);
      if (textViewEditableMessageMenu == null) {
        break missingId;
      }

      id = R.id.text_view_title_menu_1;
      AppCompatTextView textViewTitleMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleMenu1 == null) {
        break missingId;
      }

      id = R.id.text_view_title_menu_2;
      AppCompatTextView textViewTitleMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleMenu2 == null) {
        break missingId;
      }

      id = R.id.text_view_title_menu_3;
      AppCompatTextView textViewTitleMenu3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleMenu3 == null) {
        break missingId;
      }

      id = R.id.text_view_title_menu_4;
      AppCompatTextView textViewTitleMenu4 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleMenu4 == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned a view. The cast throws ClassCastException if
      // rootView is not a LinearLayoutCompat, so bind must be given the layout's own root rather
      // than a wrapper or child.
      return new LayoutBottomSheetBottomMenuBinding((LinearLayoutCompat) rootView,
          buttonChangeSaveMenu, cardViewBottomMenu, fabMenu1, fabMenu2, fabMenu3, fabMenu4,
          imageViewMenuBlank1, imageViewMenuBlank2, imageViewMenuBlank3, imageViewMenuBlank4,
          imageViewMinimize1, imageViewMinimize2, imageViewMinimize3, imageViewMinimize4,
          imageViewQrCode, imageViewSliderIndicator, imageViewStrip, layoutButtonChangeMenu,
          layoutFabMenu1, layoutFabMenu2, layoutFabMenu3, layoutFabMenu4, recyclerViewMoreMenu,
          textViewEditableMessageMenu, textViewTitleMenu1, textViewTitleMenu2, textViewTitleMenu3,
          textViewTitleMenu4);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so for the case above
    // the message ends in id/fab_menu_3. The exception is thrown instead of returning a partial
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
