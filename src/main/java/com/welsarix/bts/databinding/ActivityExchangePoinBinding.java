/*
 * Binds the activity_exchange_poin layout to typed fields. inflate builds the view tree from that
 * layout and passes it to bind. bind looks up ten required child views by id and hands them, with
 * the RelativeLayout root, to the private constructor. Because bind is the only way to get an
 * instance, every public field is non-null. Otherwise bind throws a NullPointerException naming
 * the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsarix.bts.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ActivityExchangePoinBinding implements ViewBinding {
  /**
   * Root of the layout, reached through getRoot. It is filled by casting bind's argument to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton buttonExchangeMyPoin;

  @NonNull
  public final MaterialButton buttonExchangePoinReward;

  @NonNull
  public final MaterialCardView cardViewLoading;

  @NonNull
  public final MaterialCardView cardViewMyPoint;

  @NonNull
  public final MaterialCardView cardViewMyPointReward;

  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final AppCompatTextView textViewMyPoin;

  @NonNull
  public final AppCompatTextView textViewMyPoinBalance;

  @NonNull
  public final AppCompatTextView textViewPoinReward;

  private ActivityExchangePoinBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton buttonExchangeMyPoin,
      @NonNull MaterialButton buttonExchangePoinReward,
      @NonNull MaterialCardView cardViewLoading, @NonNull MaterialCardView cardViewMyPoint,
      @NonNull MaterialCardView cardViewMyPointReward, @NonNull AppCompatImageView imageViewBack,
      @NonNull LinearLayout layoutToolbar, @NonNull AppCompatTextView textViewMyPoin,
      @NonNull AppCompatTextView textViewMyPoinBalance,
      @NonNull AppCompatTextView textViewPoinReward) {
    this.rootView = rootView;
    this.buttonExchangeMyPoin = buttonExchangeMyPoin;
    this.buttonExchangePoinReward = buttonExchangePoinReward;
    this.cardViewLoading = cardViewLoading;
    this.cardViewMyPoint = cardViewMyPoint;
    this.cardViewMyPointReward = cardViewMyPointReward;
    this.imageViewBack = imageViewBack;
    this.layoutToolbar = layoutToolbar;
    this.textViewMyPoin = textViewMyPoin;
    this.textViewMyPoinBalance = textViewMyPoinBalance;
    this.textViewPoinReward = textViewPoinReward;
  }

  /**
   * Returns the root passed to bind, the view to set as content or add to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangePoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangePoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false. The parent only supplies layout params, and
    // attaching is left to the addView below.
    View root = inflater.inflate(R.layout.activity_exchange_poin, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given view must be a RelativeLayout, because the constructor call casts it. The lookups
   * run in declaration order and stop at the first miss.
   */
  @NonNull
  public static ActivityExchangePoinBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Setting id before each lookup lets the code after the block report the id that failed.
      // When several views are missing, only the earliest in this order is named: with
      // card_view_my_point and text_view_poin_reward both absent, the message names
      // card_view_my_point.
      id = R.id.button_exchange_my_poin;
      MaterialButton buttonExchangeMyPoin = ViewBindings.findChildViewById(rootView, id);
      if (buttonExchangeMyPoin == null) {
        break missingId;
      }

      id = R.id.button_exchange_poin_reward;
      MaterialButton buttonExchangePoinReward = ViewBindings.findChildViewById(rootView, id);
      if (buttonExchangePoinReward == null) {
        break missingId;
      }

      id = R.id.card_view_loading;
      MaterialCardView cardViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLoading == null) {
        break missingId;
      }

      id = R.id.card_view_my_point;
      MaterialCardView cardViewMyPoint = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMyPoint == null) {
        break missingId;
      }

      id = R.id.card_view_my_point_reward;
      MaterialCardView cardViewMyPointReward = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMyPointReward == null) {
        break missingId;
      }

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

      id = R.id.text_view_my_poin;
      AppCompatTextView textViewMyPoin = ViewBindings.findChildViewById(rootView, id);
      if (textViewMyPoin == null) {
        break missingId;
      }

      id = R.id.text_view_my_poin_balance;
      AppCompatTextView textViewMyPoinBalance = ViewBindings.findChildViewById(rootView, id);
      if (textViewMyPoinBalance == null) {
        break missingId;
      }

      id = R.id.text_view_poin_reward;
      AppCompatTextView textViewPoinReward = ViewBindings.findChildViewById(rootView, id);
      if (textViewPoinReward == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views.
      return new ActivityExchangePoinBinding((RelativeLayout) rootView, buttonExchangeMyPoin,
          buttonExchangePoinReward, cardViewLoading, cardViewMyPoint, cardViewMyPointReward,
          imageViewBack, layoutToolbar, textViewMyPoin, textViewMyPoinBalance, textViewPoinReward);
    }
    // Converts the integer id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
