/*
 * Binds the back button, toolbar, BigImageView and shimmer container of the map layout to typed
 * fields. The inflate overloads inflate R.layout.activity_show_map_network and hand the root to
 * bind. bind resolves the four views by id in declaration order and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.welsarix.bts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsarix.bts.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.piasy.biv.view.BigImageView;

public final class ActivityShowMapNetworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewBack;

  /**
   * BigImageView and ShimmerFrameLayout come from third-party libraries. The views with these ids
   * must be of those classes, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BigImageView imageViewMapNetwork;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final ShimmerFrameLayout shimmerShowMapNetwork;

  private ActivityShowMapNetworkBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageViewBack, @NonNull BigImageView imageViewMapNetwork,
      @NonNull LinearLayout layoutToolbar, @NonNull ShimmerFrameLayout shimmerShowMapNetwork) {
    this.rootView = rootView;
    this.imageViewBack = imageViewBack;
    this.imageViewMapNetwork = imageViewMapNetwork;
    this.layoutToolbar = layoutToolbar;
    this.shimmerShowMapNetwork = shimmerShowMapNetwork;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowMapNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowMapNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here. attachToRoot is false so the returned
    // view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_show_map_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowMapNetworkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of lookups decides which id is reported. With both image_view_back and
    // layout_toolbar missing, the message names image_view_back because it is checked first.
    missingId: {
      id = R.id.image_view_back;
      AppCompatImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.image_view_map_network;
      BigImageView imageViewMapNetwork = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMapNetwork == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.shimmer_show_map_network;
      ShimmerFrameLayout shimmerShowMapNetwork = ViewBindings.findChildViewById(rootView, id);
      if (shimmerShowMapNetwork == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, matching the layout's top element, or this cast throws
      // ClassCastException.
      return new ActivityShowMapNetworkBinding((LinearLayout) rootView, imageViewBack,
          imageViewMapNetwork, layoutToolbar, shimmerShowMapNetwork);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a binding that is returned never holds a null view reference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
