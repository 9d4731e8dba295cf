/*
 * Inflates a layout whose root is a LinearLayout, or takes one already inflated, and keeps a typed
 * reference to its one RecyclerView child. Both inflate overloads end in bind. bind looks the
 * RecyclerView up by id and either builds the binding or throws NullPointerException naming the
 * missing id, so a returned binding always holds a non-null view.
 */
package com.welsarix.bts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsarix.bts.R;

public final class LayoutBottomSheetCallCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewCallCenters;

  private LayoutBottomSheetCallCenterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewCallCenters) {
    this.rootView = rootView;
    this.recyclerViewCallCenters = recyclerViewCallCenters;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetCallCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetCallCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params for the root, while false
    // defers attaching. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_call_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetCallCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.recycler_view_call_centers;
      RecyclerView recyclerViewCallCenters = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCallCenters == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new LayoutBottomSheetCallCenterBinding((LinearLayout) rootView,
          recyclerViewCallCenters);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
