/*
 * Binds R.layout.shimmer_holder_show_map_network without any child lookups. The holder keeps only
 * the root, typed as plain View, so bind accepts a root of any view class. inflate builds the
 * tree, optionally attaches it, and passes the root to bind.
 */
package com.welsarix.bts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welsarix.bts.R;

public final class ShimmerHolderShowMapNetworkBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ShimmerHolderShowMapNetworkBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerHolderShowMapNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerHolderShowMapNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shimmer_holder_show_map_network, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerHolderShowMapNetworkBinding bind(@NonNull View rootView) {
    // With no ids to resolve, the only failure bind checks is a null root, which it reports with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ShimmerHolderShowMapNetworkBinding(rootView);
  }
}
