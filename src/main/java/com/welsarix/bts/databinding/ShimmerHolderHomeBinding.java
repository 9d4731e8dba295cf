/*
 * Binds R.layout.shimmer_holder_home, a LinearLayoutCompat root with one required
 * AppCompatImageView. Both inflate overloads end in bind. bind looks up that single id and either
 * builds the holder or throws NullPointerException with the id's resource name.
 */
package com.welsarix.bts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsarix.bts.R;

public final class ShimmerHolderHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imageViewLogoDompetTemanHolder;

  private ShimmerHolderHomeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imageViewLogoDompetTemanHolder) {
    this.rootView = rootView;
    this.imageViewLogoDompetTemanHolder = imageViewLogoDompetTemanHolder;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerHolderHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerHolderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned view is the layout root. parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.shimmer_holder_home, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerHolderHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.image_view_logo_dompet_teman_holder;
      // With only one lookup, the exception can only ever name
      // image_view_logo_dompet_teman_holder.
      AppCompatImageView imageViewLogoDompetTemanHolder = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogoDompetTemanHolder == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat. Any other root class throws ClassCastException
      // here.
      return new ShimmerHolderHomeBinding((LinearLayoutCompat) rootView,
          imageViewLogoDompetTemanHolder);
    }
    // Reached only when the single lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
