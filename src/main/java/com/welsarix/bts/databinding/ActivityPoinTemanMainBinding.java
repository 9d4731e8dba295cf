/*
 * Binds the activity_poin_teman_main layout: it exposes seventeen required child views and the
 * RelativeLayout root as final fields. The inflate overloads produce the view tree and delegate to
 * bind, which is the only route to the private constructor. bind checks every child in a fixed
 * sequence, updating a shared id variable before each search. If any child is missing, it throws
 * with that id's resource name instead of building a binding. Because of this, callers can use
 * every field without null checks once they hold an instance.
 */
package com.welsarix.bts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsarix.bts.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityPoinTemanMainBinding implements ViewBinding {
  /**
   * The top-level view of the layout. getRoot returns it and it is not looked up by id, because
   * bind receives it directly.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each of the seventeen fields below must exist in the layout. Adding or removing a view there
   * requires matching changes to a field, a constructor parameter, a lookup in bind and the
   * constructor call, all kept in the same order.
   */
  @NonNull
  public final MaterialCardView cardViewLoading;

  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final AppCompatImageView imageViewBackgroundPoint;

  @NonNull
  public final AppCompatImageView imageViewDrag;

  @NonNull
  public final AppCompatImageView imageViewHeader;

  @NonNull
  public final AppCompatImageView imageViewInfo;

  @NonNull
  public final LinearLayoutCompat layoutChangePoin;

  @NonNull
  public final LinearLayoutCompat layoutMyReward;

  @NonNull
  public final LinearLayoutCompat layoutPointProgram;

  @NonNull
  public final LinearLayoutCompat layoutPointProgramNone;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final RecyclerView recyclerViewRating;

  @NonNull
  public final AppCompatTextView textViewAmountPoint;

  @NonNull
  public final AppCompatTextView textViewPointExpired;

  @NonNull
  public final AppCompatTextView textViewPointProgramContent;

  @NonNull
  public final AppCompatTextView textViewPointProgramNone;

  @NonNull
  public final AppCompatTextView textViewPointProgramTitle;

  /**
   * Parameters follow the same order as the lookups in bind. Mixing two same-typed arguments, such
   * as two AppCompatImageView or two LinearLayoutCompat values, would still compile but would wire
   * the wrong views to the fields.
   */
  private ActivityPoinTemanMainBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cardViewLoading, @NonNull AppCompatImageView imageViewBack,
      @NonNull AppCompatImageView imageViewBackgroundPoint,
      @NonNull AppCompatImageView imageViewDrag, @NonNull AppCompatImageView imageViewHeader,
      @NonNull AppCompatImageView imageViewInfo, @NonNull LinearLayoutCompat layoutChangePoin,
      @NonNull LinearLayoutCompat layoutMyReward, @NonNull LinearLayoutCompat layoutPointProgram,
      @NonNull LinearLayoutCompat layoutPointProgramNone, @NonNull LinearLayout layoutToolbar,
      @NonNull RecyclerView recyclerViewRating, @NonNull AppCompatTextView textViewAmountPoint,
      @NonNull AppCompatTextView textViewPointExpired,
      @NonNull AppCompatTextView textViewPointProgramContent,
      @NonNull AppCompatTextView textViewPointProgramNone,
      @NonNull AppCompatTextView textViewPointProgramTitle) {
    this.rootView = rootView;
    this.cardViewLoading = cardViewLoading;
    this.imageViewBack = imageViewBack;
    this.imageViewBackgroundPoint = imageViewBackgroundPoint;
    this.imageViewDrag = imageViewDrag;
    this.imageViewHeader = imageViewHeader;
    this.imageViewInfo = imageViewInfo;
    this.layoutChangePoin = layoutChangePoin;
    this.layoutMyReward = layoutMyReward;
    this.layoutPointProgram = layoutPointProgram;
    this.layoutPointProgramNone = layoutPointProgramNone;
    this.layoutToolbar = layoutToolbar;
    this.recyclerViewRating = recyclerViewRating;
    this.textViewAmountPoint = textViewAmountPoint;
    this.textViewPointExpired = textViewPointExpired;
    this.textViewPointProgramContent = textViewPointProgramContent;
    this.textViewPointProgramNone = textViewPointProgramNone;
    this.textViewPointProgramTitle = textViewPointProgramTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout params come only from the layout's root defaults and
   * nothing is attached.
   */
  @NonNull
  public static ActivityPoinTemanMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPoinTemanMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the inflated root, but attaching is done separately
    // below. This keeps the root returned here as the inflated layout itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_poin_teman_main, parent, false);
    // When this is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works for a view inflated elsewhere too, as long as it is a RelativeLayout that contains all
   * seventeen ids.
   */
  @NonNull
  public static ActivityPoinTemanMainBinding bind(@NonNull View rootView) {
    // Holds the id being searched at each step, so after a break it identifies which lookup
    // returned null.
    int id;
    // Each null check breaks out of this labelled block to the throw at its end. Only the first
    // missing view in the sequence is reported, even if several are absent.
    missingId: {
      id = R.id.card_view_loading;
      MaterialCardView cardViewLoading = ViewBindings.findChildViewById(rootView, R.id.card_view_loading);
      if (cardViewLoading == null) {
        break missingId;
      }

      id = R.id.image_view_back;
      AppCompatImageView imageViewBack = ViewBindings.findChildViewById(rootView, R.id.image_view_back);
      if (imageViewBack == null) {
        break missingId;
      }

      // The lookups continue in id order from image_view_background_point through
      // text_view_point_program_title. If image_view_drag is missing, for example, the four views
      // checked before it were found but nothing after it is checked.
      id = R.id.image_view_background_point;
      AppCompatImageView imageViewBackgroundPoint = ViewBindings.findChildViewById(rootView, R.id.image_view_background_point);
      if (imageViewBackgroundPoint == null) {
        break missingId;
      }

      id = R.id.image_view_drag;
      AppCompatImageView imageViewDrag = ViewBindings.findChildViewById(rootView, R.id.image_view_drag);
      if (imageViewDrag == null) {
        break missingId;
      }

      id = R.id.image_view_header;
      AppCompatImageView imageViewHeader = ViewBindings.findChildViewById(rootView, R.id.image_view_header);
      if (imageViewHeader == null) {
        break missingId;
      }

      id = R.id.image_view_info;
      AppCompatImageView imageViewInfo = ViewBindings.findChildViewById(rootView, R.id.image_view_info);
      if (imageViewInfo == null) {
        break missingId;
      }

      id = R.id.layout_change_poin;
      LinearLayoutCompat layoutChangePoin = ViewBindings.findChildViewById(rootView, R.id.layout_change_poin);
      if (layoutChangePoin == null) {
        break missingId;
      }

      id = R.id.layout_my_reward;
      LinearLayoutCompat layoutMyReward = ViewBindings.findChildViewById(rootView, R.id.layout_my_reward);
      if (layoutMyReward == null) {
        break missingId;
      }

      // layout_point_program and layout_point_program_none are both required lookups here, so the
      // layout must contain both views whatever their visibility at run time.
      id = R.id.layout_point_program;
      LinearLayoutCompat layoutPointProgram = ViewBindings.findChildViewById(rootView, R.id.layout_point_program);
      if (layoutPointProgram == null) {
        break missingId;
      }

      id = R.id.layout_point_program_none;
      LinearLayoutCompat layoutPointProgramNone = ViewBindings.findChildViewById(rootView, R.id.layout_point_program_none);
      if (layoutPointProgramNone == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, R.id.layout_toolbar);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.recycler_view_rating;
      RecyclerView recyclerViewRating = ViewBindings.findChildViewById(rootView, R.id.recycler_view_rating);
      if (recyclerViewRating == null) {
        break missingId;
      }

      id = R.id.text_view_amount_point;
      AppCompatTextView textViewAmountPoint = ViewBindings.findChildViewById(rootView, R.id.text_view_amount_point);
      if (textViewAmountPoint == null) {
        break missingId;
      }

      id = R.id.text_view_point_expired;
      AppCompatTextView textViewPointExpired = ViewBindings.findChildViewById(rootView, R.id.text_view_point_expired);
      if (textViewPointExpired == null) {
        break missingId;
      }

      id = R.id.text_view_point_program_content;
      AppCompatTextView textViewPointProgramContent = ViewBindings.findChildViewById(rootView, R.id.text_view_point_program_content);
      if (textViewPointProgramContent == null) {
        break missingId;
      }

      id = R.id.text_view_point_program_none;
      AppCompatTextView textViewPointProgramNone = ViewBindings.findChildViewById(rootView, R.id.text_view_point_program_none);
      if (textViewPointProgramNone == null) {
        break missingId;
      }

      id = R.id.text_view_point_program_title;
      AppCompatTextView textViewPointProgramTitle = ViewBindings.findChildViewById(rootView, R.id.text_view_point_program_title);
      if (textViewPointProgramTitle == null) {
        break missingId;
      }

      // The cast on rootView runs only after all seventeen lookups succeed, and throws
      // ClassCastException if the root is not a RelativeLayout.
      return new ActivityPoinTemanMainBinding((RelativeLayout) rootView, cardViewLoading,
          imageViewBack, imageViewBackgroundPoint, imageViewDrag, imageViewHeader, imageViewInfo,
          layoutChangePoin, layoutMyReward, layoutPointProgram, layoutPointProgramNone,
          layoutToolbar, recyclerViewRating, textViewAmountPoint, textViewPointExpired,
          textViewPointProgramContent, textViewPointProgramNone, textViewPointProgramTitle);
    }
    // Turns the saved numeric id into its full package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
