/*
 * Binds the activity_history layout to typed fields. inflate builds the view tree and passes it to
 * bind. bind finds four required views by id, including a TabLayout and a ViewPager2, and gives
 * them to the private constructor with the LinearLayoutCompat root. Every field of a returned
 * binding is non-null. Otherwise bind throws a NullPointerException naming the first missing id.
 */
package com.welsarix.bts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.welsarix.bts.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPagerHistory;

  private ActivityHistoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imageViewBack, @NonNull LinearLayout layoutToolbar,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPagerHistory) {
    this.rootView = rootView;
    this.imageViewBack = imageViewBack;
    this.layoutToolbar = layoutToolbar;
    this.tabLayout = tabLayout;
    this.viewPagerHistory = viewPagerHistory;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only shapes the root's layout params. Attaching is
    // done below when asked for.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given view must be a LinearLayoutCompat, because the constructor call casts it.
   */
  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Each lookup first stores its id, so the code after the block can name the view that was
      // missing. The earliest missing id in this order wins.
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

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager_history;
      ViewPager2 viewPagerHistory = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerHistory == null) {
        break missingId;
      }

      // Reached only after all four lookups found their views.
      return new ActivityHistoryBinding((LinearLayoutCompat) rootView, imageViewBack, layoutToolbar,
          tabLayout, viewPagerHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
