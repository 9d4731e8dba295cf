/*
 * Binds R.layout.slider_intro_indicator, a layout whose single view is a TabLayout. The root is
 * cast once and stored as both rootView and dotIndicator, so the two fields always refer to one
 * object. inflate builds the tree, optionally attaches it, then defers to bind.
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

public final class SliderIntroIndicatorBinding implements ViewBinding {
  @NonNull
  private final TabLayout rootView;

  @NonNull
  public final TabLayout dotIndicator;

  private SliderIntroIndicatorBinding(@NonNull TabLayout rootView,
      @NonNull TabLayout dotIndicator) {
    this.rootView = rootView;
    this.dotIndicator = dotIndicator;
  }

  @Override
  @NonNull
  public TabLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderIntroIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliderIntroIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the TabLayout itself. parent, if given, only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.slider_intro_indicator, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderIntroIndicatorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-TabLayout root throws ClassCastException at this cast. The null check above has
    // already handled a null root.
    TabLayout dotIndicator = (TabLayout) rootView;

    return new SliderIntroIndicatorBinding((TabLayout) rootView, dotIndicator);
  }
}
