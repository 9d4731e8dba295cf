/*
 * Gives typed access to the children of the content_main layout so callers can reach them without
 * their own view lookups. Either inflate overload builds the layout and passes its root to bind,
 * or bind can be called on a view that already exists. bind looks up each required child by id in
 * a fixed order and, at the first one absent, throws with that id's resource name instead of
 * returning. Two of the children are included sub-layouts, so bind wraps each in its own
 * SliderIndicatorBinding rather than storing the view. All fields are final and set once in the
 * private constructor, so a binding never changes after bind returns.
 */
package com.welsarix.bts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.welsarix.bts.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.nikartm.support.ImageBadgeView;

/**
 * Implements ViewBinding so that getRoot hands back the layout's top view, typed as
 * LinearLayoutCompat.
 */
public final class ContentMainBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the view it is given to LinearLayoutCompat, so a root of
   * any other class fails with ClassCastException before any binding exists.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageBadgeView imageBadgeHistory;

  @NonNull
  public final AppCompatImageView imageViewGreenPointBanner;

  @NonNull
  public final AppCompatImageView imageViewLogoKaspro;

  /**
   * Holds an AppCompatTextView, matching the type used for this id in bind.
   */
  @NonNull
  public final AppCompatTextView imageViewPoinTeman;

  @NonNull
  public final CircleImageView imageViewProfilePhoto;

  @NonNull
  public final AppCompatImageView imageViewRefresh;

  /**
   * Holds a nested binding for an included layout, not a view; its views are reached through that
   * binding's own fields.
   */
  @NonNull
  public final SliderIndicatorBinding indicatorBannerSlider;

  @NonNull
  public final SliderIndicatorBinding indicatorNewsSlider;

  @NonNull
  public final LinearLayout layoutFindPlace;

  @NonNull
  public final LinearLayout layoutHistory;

  /**
   * Found beneath the root by id, so it is a different view from rootView even though both are
   * LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat layoutMain;

  @NonNull
  public final LinearLayout layoutMapNetwork;

  @NonNull
  public final LinearLayout layoutPointTeman;

  @NonNull
  public final LinearLayout layoutSelectCity;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final LinearLayoutCompat layoutWallet;

  @NonNull
  public final ShimmerFrameLayout shimmerHome;

  @NonNull
  public final AppCompatTextView textViewAddBalance;

  @NonNull
  public final AppCompatTextView textViewGreetingUser;

  @NonNull
  public final AppCompatTextView textViewSaldo;

  @NonNull
  public final AppCompatTextView textViewSelectCity;

  @NonNull
  public final ViewPager2 viewPagerSliderBanner;

  @NonNull
  public final ViewPager2 viewPagerSliderNews;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private ContentMainBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageBadgeView imageBadgeHistory, @NonNull AppCompatImageView imageViewGreenPointBanner,
      @NonNull AppCompatImageView imageViewLogoKaspro, @NonNull AppCompatTextView imageViewPoinTeman,
      @NonNull CircleImageView imageViewProfilePhoto, @NonNull AppCompatImageView imageViewRefresh,
      @NonNull SliderIndicatorBinding indicatorBannerSlider,
      @NonNull SliderIndicatorBinding indicatorNewsSlider, @NonNull LinearLayout layoutFindPlace,
      @NonNull LinearLayout layoutHistory, @NonNull LinearLayoutCompat layoutMain,
      @NonNull LinearLayout layoutMapNetwork, @NonNull LinearLayout layoutPointTeman,
      @NonNull LinearLayout layoutSelectCity, @NonNull LinearLayout layoutToolbar,
      @NonNull LinearLayoutCompat layoutWallet, @NonNull ShimmerFrameLayout shimmerHome,
      @NonNull AppCompatTextView textViewAddBalance, @NonNull AppCompatTextView textViewGreetingUser,
      @NonNull AppCompatTextView textViewSaldo, @NonNull AppCompatTextView textViewSelectCity,
      @NonNull ViewPager2 viewPagerSliderBanner, @NonNull ViewPager2 viewPagerSliderNews) {
    this.rootView = rootView;
    this.imageBadgeHistory = imageBadgeHistory;
    this.imageViewGreenPointBanner = imageViewGreenPointBanner;
    this.imageViewLogoKaspro = imageViewLogoKaspro;
    this.imageViewPoinTeman = imageViewPoinTeman;
    this.imageViewProfilePhoto = imageViewProfilePhoto;
    this.imageViewRefresh = imageViewRefresh;
    this.indicatorBannerSlider = indicatorBannerSlider;
    this.indicatorNewsSlider = indicatorNewsSlider;
    this.layoutFindPlace = layoutFindPlace;
    this.layoutHistory = layoutHistory;
    this.layoutMain = layoutMain;
    this.layoutMapNetwork = layoutMapNetwork;
    this.layoutPointTeman = layoutPointTeman;
    this.layoutSelectCity = layoutSelectCity;
    this.layoutToolbar = layoutToolbar;
    this.layoutWallet = layoutWallet;
    this.shimmerHome = shimmerHome;
    this.textViewAddBalance = textViewAddBalance;
    this.textViewGreetingUser = textViewGreetingUser;
    this.textViewSaldo = textViewSaldo;
    this.textViewSelectCity = textViewSelectCity;
    this.viewPagerSliderBanner = viewPagerSliderBanner;
    this.viewPagerSliderNews = viewPagerSliderNews;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the same view that was passed to bind; this is the view to add to a parent or set as
    // content.
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches; a given parent only supplies layout params.
    // Attaching is done below because an attaching inflate would return the parent, and bind needs
    // the layout's own root.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id it tried, so
    // control reaches the throw below only on failure, and reaching the return means every view
    // was found. Lookups run in the listed order, so when several views are missing only the first
    // of them is reported; for example, if both slider pagers are missing, the message names
    // view_pager_slider_banner.
    missingId: {
      id = R.id.image_badge_history;
      // findChildViewById searches only beneath rootView, so the root's own id never matches. The
      // result's type is inferred from the variable, so a view of another class under this id
      // throws ClassCastException here rather than giving null.
      ImageBadgeView imageBadgeHistory = ViewBindings.findChildViewById(rootView, id);
      if (imageBadgeHistory == null) {
        break missingId;
      }

      id = R.id.image_view_green_point_banner;
      AppCompatImageView imageViewGreenPointBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGreenPointBanner == null) {
        break missingId;
      }

      id = R.id.image_view_logo_kaspro;
      AppCompatImageView imageViewLogoKaspro = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogoKaspro == null) {
        break missingId;
      }

      id = R.id.image_view_poin_teman;
      AppCompatTextView imageViewPoinTeman = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPoinTeman == null) {
        break missingId;
      }

      id = R.id.image_view_profile_photo;
      CircleImageView imageViewProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfilePhoto == null) {
        break missingId;
      }

      id = R.id.image_view_refresh;
      AppCompatImageView imageViewRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRefresh == null) {
        break missingId;
      }

      id = R.id.indicator_banner_slider;
      // Looked up as a plain View, because the whole included layout is handed to
      // SliderIndicatorBinding.bind on the next step.
      View indicatorBannerSlider = ViewBindings.findChildViewById(rootView, id);
      if (indicatorBannerSlider == null) {
        break missingId;
      }
      SliderIndicatorBinding binding_indicatorBannerSlider = SliderIndicatorBinding.bind(indicatorBannerSlider);

      id = R.id.indicator_news_slider;
      View indicatorNewsSlider = ViewBindings.findChildViewById(rootView, id);
      if (indicatorNewsSlider == null) {
        break missingId;
      }
      // Same pattern as the banner indicator; the two bindings are separate instances over
      // different included views.
      SliderIndicatorBinding binding_indicatorNewsSlider = SliderIndicatorBinding.bind(indicatorNewsSlider);

      id = R.id.layout_find_place;
      LinearLayout layoutFindPlace = ViewBindings.findChildViewById(rootView, id);
      if (layoutFindPlace == null) {
        break missingId;
      }

      id = R.id.layout_history;
      LinearLayout layoutHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistory == null) {
        break missingId;
      }

      id = R.id.layout_main;
      LinearLayoutCompat layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layout_map_network;
      LinearLayout layoutMapNetwork = ViewBindings.findChildViewById(rootView, id);
      if (layoutMapNetwork == null) {
        break missingId;
      }

      id = R.id.layout_point_teman;
      LinearLayout layoutPointTeman = ViewBindings.findChildViewById(rootView, id);
      if (layoutPointTeman == null) {
        break missingId;
      }

      id = R.id.layout_select_city;
      LinearLayout layoutSelectCity = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectCity == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.layout_wallet;
      LinearLayoutCompat layoutWallet = ViewBindings.findChildViewById(rootView, id);
      if (layoutWallet == null) {
        break missingId;
      }

      id = R.id.shimmer_home;
      ShimmerFrameLayout shimmerHome = ViewBindings.findChildViewById(rootView, id);
      if (shimmerHome == null) {
        break missingId;
      }

      id = R.id.text_view_add_balance;
      AppCompatTextView textViewAddBalance = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddBalance == null) {
        break missingId;
      }

      id = R.id.text_view_greeting_user;
      AppCompatTextView textViewGreetingUser = ViewBindings.findChildViewById(rootView, id);
      if (textViewGreetingUser == null) {
        break missingId;
      }

      id = R.id.text_view_saldo;
      AppCompatTextView textViewSaldo = ViewBindings.findChildViewById(rootView, id);
      if (textViewSaldo == null) {
        break missingId;
      }

      id = R.id.text_view_select_city;
      AppCompatTextView textViewSelectCity = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectCity == null) {
        break missingId;
      }

      id = R.id.view_pager_slider_banner;
      ViewPager2 viewPagerSliderBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerSliderBanner == null) {
        break missingId;
      }

      id = R.id.view_pager_slider_news;
      ViewPager2 viewPagerSliderNews = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerSliderNews == null) {
        break missingId;
      }

      // This cast requires the layout's top view to be a LinearLayoutCompat; the children found
      // above are passed through unchanged.
      return new ContentMainBinding((LinearLayoutCompat) rootView, imageBadgeHistory,
          imageViewGreenPointBanner, imageViewLogoKaspro, imageViewPoinTeman, imageViewProfilePhoto,
          imageViewRefresh, binding_indicatorBannerSlider, binding_indicatorNewsSlider,
          layoutFindPlace, layoutHistory, layoutMain, layoutMapNetwork, layoutPointTeman,
          layoutSelectCity, layoutToolbar, layoutWallet, shimmerHome, textViewAddBalance,
          textViewGreetingUser, textViewSaldo, textViewSelectCity, viewPagerSliderBanner,
          viewPagerSliderNews);
    }
    // getResourceName turns the numeric id into package:type/name form, so a missing
    // text_view_saldo is reported with a name ending in id/text_view_saldo.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view ends here with a NullPointerException; a partly filled binding is never
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
