/*
 * Binds the main screen layout, whose CoordinatorLayout root also serves as the container field,
 * and wraps three included sub-layouts in their own binding objects. inflate passes the inflated
 * tree into bind. bind finds each included view, hands it to that binding's bind, and throws a
 * NullPointerException naming the first id it cannot find. Callers reach the nested views through
 * the three binding fields, not as direct fields here.
 */
package com.welsarix.bts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsarix.bts.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as the root view; bind casts rootView once for this field and again for rootView.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final LayoutBottomSheetBottomMenuBinding contentBottomSheet;

  @NonNull
  public final ContentMainBinding contentMain;

  @NonNull
  public final LayoutGpsSettingsAlertBinding layoutGpsSettingAlert;

  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout container,
      @NonNull LayoutBottomSheetBottomMenuBinding contentBottomSheet,
      @NonNull ContentMainBinding contentMain,
      @NonNull LayoutGpsSettingsAlertBinding layoutGpsSettingAlert) {
    this.rootView = rootView;
    this.container = container;
    this.contentBottomSheet = contentBottomSheet;
    this.contentMain = contentMain;
    this.layoutGpsSettingAlert = layoutGpsSettingAlert;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching waits for addView below. The parent is used only for layout params and must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the container, so it needs no lookup. The cast throws
      // ClassCastException before any child search if the root is another type.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.content_bottom_sheet;
      View contentBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (contentBottomSheet == null) {
        break missingId;
      }
      // Each nested binding is built right after its view is found, so anything that binding's
      // bind throws happens before the later ids are checked.
      LayoutBottomSheetBottomMenuBinding binding_contentBottomSheet = LayoutBottomSheetBottomMenuBinding.bind(contentBottomSheet);

      id = R.id.content_main;
      View contentMain = ViewBindings.findChildViewById(rootView, id);
      if (contentMain == null) {
        break missingId;
      }
      ContentMainBinding binding_contentMain = ContentMainBinding.bind(contentMain);

      id = R.id.layout_gps_setting_alert;
      View layoutGpsSettingAlert = ViewBindings.findChildViewById(rootView, id);
      if (layoutGpsSettingAlert == null) {
        break missingId;
      }
      LayoutGpsSettingsAlertBinding binding_layoutGpsSettingAlert = LayoutGpsSettingsAlertBinding.bind(layoutGpsSettingAlert);

      return new ActivityMainBinding((CoordinatorLayout) rootView, container,
          binding_contentBottomSheet, binding_contentMain, binding_layoutGpsSettingAlert);
    }
    // id holds the last id tried, which is the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
