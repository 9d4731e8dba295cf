/*
 * Binds the activity_intro layout to typed fields. inflate builds the view tree from that layout
 * and passes it to bind. bind resolves each required view by id and passes them, with the
 * RelativeLayout root, to the private constructor. One entry, the included indicator, is itself
 * wrapped in a SliderIntroIndicatorBinding during bind, so that field gives typed access to the
 * indicator's own views. A missing id ends bind with a NullPointerException naming it.
 */
package com.welsarix.bts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.welsarix.bts.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityIntroBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton buttonNext;

  @NonNull
  public final MaterialButton buttonSkip;

  /**
   * Holds a binding for the included indicator layout rather than a plain view. It is created
   * inside bind from the view found under indicator_banner_slider.
   */
  @NonNull
  public final SliderIntroIndicatorBinding indicatorBannerSlider;

  @NonNull
  public final LinearLayoutCompat layoutNavigator;

  @NonNull
  public final ViewPager2 viewPagerSliderIntro;

  private ActivityIntroBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton buttonNext, @NonNull MaterialButton buttonSkip,
      @NonNull SliderIntroIndicatorBinding indicatorBannerSlider,
      @NonNull LinearLayoutCompat layoutNavigator, @NonNull ViewPager2 viewPagerSliderIntro) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.buttonSkip = buttonSkip;
    this.indicatorBannerSlider = indicatorBannerSlider;
    this.layoutNavigator = layoutNavigator;
    this.viewPagerSliderIntro = viewPagerSliderIntro;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. The parent only supplies layout params, and attachment is done
    // by hand below.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given view must be a RelativeLayout for the cast in the constructor call. Lookups run in
   * the order shown, and the first one missing is reported.
   */
  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.button_next;
      MaterialButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.button_skip;
      MaterialButton buttonSkip = ViewBindings.findChildViewById(rootView, id);
      if (buttonSkip == null) {
        break missingId;
      }

      id = R.id.indicator_banner_slider;
      // Found as a plain View, because its typed access comes from the included layout's binding
      // class rather than from a widget type.
      View indicatorBannerSlider = ViewBindings.findChildViewById(rootView, id);
      if (indicatorBannerSlider == null) {
        break missingId;
      }
      // Bound here, before layout_navigator and view_pager_slider_intro are looked up, so the
      // indicator's own lookup runs first.
      SliderIntroIndicatorBinding binding_indicatorBannerSlider = SliderIntroIndicatorBinding.bind(indicatorBannerSlider);

      id = R.id.layout_navigator;
      LinearLayoutCompat layoutNavigator = ViewBindings.findChildViewById(rootView, id);
      if (layoutNavigator == null) {
        break missingId;
      }

      id = R.id.view_pager_slider_intro;
      ViewPager2 viewPagerSliderIntro = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerSliderIntro == null) {
        break missingId;
      }

      // Reached only when every required view, including the included indicator, was found.
      return new ActivityIntroBinding((RelativeLayout) rootView, buttonNext, buttonSkip,
          binding_indicatorBannerSlider, layoutNavigator, viewPagerSliderIntro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
