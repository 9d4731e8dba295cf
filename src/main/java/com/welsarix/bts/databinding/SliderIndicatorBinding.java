/*
 * Binds R.layout.slider_indicator, whose root view is itself the TabLayout exposed as
 * dotIndicator. bind does no child search. It checks the root for null, casts it, and stores the
 * same object in both rootView and dotIndicator, so getRoot() and dotIndicator always return the
 * same view.
 */
package com.welsarix.bts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welsarix.bts.R;
import com.google.android.material.tabs.TabLayout;

public final class SliderIndicatorBinding implements ViewBinding {
  @NonNull
  private final TabLayout rootView;

  @NonNull
  public final TabLayout dotIndicator;

  private SliderIndicatorBinding(@NonNull TabLayout rootView, @NonNull TabLayout dotIndicator) {
    this.rootView = rootView;
    this.dotIndicator = dotIndicator;
  }

  @Override
  @NonNull
  public TabLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliderIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. The returned view is the TabLayout root, not the parent.
    View root = inflater.inflate(R.layout.slider_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderIndicatorBinding bind(@NonNull View rootView) {
    // A null root is rejected here, before the cast, with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the bound view is not a TabLayout. This layout has no
    // missing-id case.
    TabLayout dotIndicator = (TabLayout) rootView;

    return new SliderIndicatorBinding((TabLayout) rootView, dotIndicator);
  }
}
