/*
 * Binds the activity_select_city layout: inflate produces the view tree and passes its root to
 * bind, which finds the back image, the toolbar and the city list by ID and builds the binding
 * only when all three are present, otherwise throwing with the missing ID's resource name.
 */
package com.welsarix.bts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsarix.bts.R;

public final class ActivitySelectCityBinding implements ViewBinding {
  /**
   * Exposed only through getRoot as a LinearLayout; it is the layout root, a different view from
   * layoutToolbar even though both share the type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final RecyclerView recyclerViewSelectCity;

  private ActivitySelectCityBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageViewBack, @NonNull LinearLayout layoutToolbar,
      @NonNull RecyclerView recyclerViewSelectCity) {
    this.rootView = rootView;
    this.imageViewBack = imageViewBack;
    this.layoutToolbar = layoutToolbar;
    this.recyclerViewSelectCity = recyclerViewSelectCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the new root itself, which bind needs; the parent only supplies
    // layout params until the manual addView below.
    View root = inflater.inflate(R.layout.activity_select_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_view_back;
      AppCompatImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.recycler_view_select_city;
      RecyclerView recyclerViewSelectCity = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSelectCity == null) {
        break missingId;
      }

      // Requires a LinearLayout root. image_view_back is looked up first, so it is the ID named
      // when all three children are missing.
      return new ActivitySelectCityBinding((LinearLayout) rootView, imageViewBack, layoutToolbar,
          recyclerViewSelectCity);
    }
    // id holds the ID of the lookup that broke out, for example recycler_view_select_city when
    // only the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
