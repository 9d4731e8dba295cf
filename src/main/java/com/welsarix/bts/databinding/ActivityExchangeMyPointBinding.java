/*
 * Binds the activity_exchange_my_point layout to typed fields. The inflate methods build the view
 * tree from that layout and hand it to bind. bind looks up twelve required child views by id and
 * passes them, with the RelativeLayout root, to the private constructor. Instances come only from
 * bind, so every public field of a returned binding holds a found view. A missing id fails once,
 * at bind time, with a NullPointerException that names it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsarix.bts.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ActivityExchangeMyPointBinding implements ViewBinding {
  /**
   * Root of the layout, exposed only through getRoot. bind fills it by casting the view it is
   * given to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton buttonExchangeMyPoint;

  @NonNull
  public final MaterialCardView cardViewExchangeMyPoint;

  @NonNull
  public final MaterialCardView cardViewLoading;

  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final LinearLayoutCompat layoutExchangePoint;

  @NonNull
  public final LinearLayoutCompat layoutPointProgram;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final AppCompatTextView textViewLevelPoinTeman;

  @NonNull
  public final AppCompatTextView textViewMyPointBalance;

  @NonNull
  public final AppCompatTextView textViewMyPointExpired;

  @NonNull
  public final AppCompatTextView textViewMyPointTermsContent;

  @NonNull
  public final AppCompatTextView textViewMyPointTermsTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ActivityExchangeMyPointBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton buttonExchangeMyPoint,
      @NonNull MaterialCardView cardViewExchangeMyPoint,
      @NonNull MaterialCardView cardViewLoading, @NonNull AppCompatImageView imageViewBack,
      @NonNull LinearLayoutCompat layoutExchangePoint,
      @NonNull LinearLayoutCompat layoutPointProgram, @NonNull LinearLayout layoutToolbar,
      @NonNull AppCompatTextView textViewLevelPoinTeman,
      @NonNull AppCompatTextView textViewMyPointBalance,
      @NonNull AppCompatTextView textViewMyPointExpired,
      @NonNull AppCompatTextView textViewMyPointTermsContent,
      @NonNull AppCompatTextView textViewMyPointTermsTitle) {
    this.rootView = rootView;
    this.buttonExchangeMyPoint = buttonExchangeMyPoint;
    this.cardViewExchangeMyPoint = cardViewExchangeMyPoint;
    this.cardViewLoading = cardViewLoading;
    this.imageViewBack = imageViewBack;
    this.layoutExchangePoint = layoutExchangePoint;
    this.layoutPointProgram = layoutPointProgram;
    this.layoutToolbar = layoutToolbar;
    this.textViewLevelPoinTeman = textViewLevelPoinTeman;
    this.textViewMyPointBalance = textViewMyPointBalance;
    this.textViewMyPointExpired = textViewMyPointExpired;
    this.textViewMyPointTermsContent = textViewMyPointTermsContent;
    this.textViewMyPointTermsTitle = textViewMyPointTermsTitle;
  }

  /**
   * Returns the same root bind received, so attaching it shows all the views held in the fields.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, as for setContentView. LayoutInflater then has no
   * parent from which to build the root's layout params.
   */
  @NonNull
  public static ActivityExchangeMyPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeMyPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can create layout params for the root.
    // attachToRoot is always false here, and any attachment is done by hand with addView before
    // bind runs.
    View root = inflater.inflate(R.layout.activity_exchange_my_point, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required child in a fixed order and builds the binding only if all are found. The
   * given view must be a RelativeLayout, or the cast in the constructor call throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityExchangeMyPointBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that was not found.
      // The first absent id in this order is the one reported: if both card_view_loading and
      // image_view_back are missing, the message names card_view_loading.
      id = R.id.button_exchange_my_point;
      MaterialButton buttonExchangeMyPoint = ViewBindings.findChildViewById(rootView, id);
      if (buttonExchangeMyPoint == null) {
        break missingId;
      }

      id = R.id.card_view_exchange_my_point;
      MaterialCardView cardViewExchangeMyPoint = ViewBindings.findChildViewById(rootView, id);
      if (cardViewExchangeMyPoint == null) {
        break missingId;
      }

      id = R.id.card_view_loading;
      MaterialCardView cardViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLoading == null) {
        break missingId;
      }

      id = R.id.image_view_back;
      AppCompatImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.layout_exchange_point;
      LinearLayoutCompat layoutExchangePoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutExchangePoint == null) {
        break missingId;
      }

      id = R.id.layout_point_program;
      LinearLayoutCompat layoutPointProgram = ViewBindings.findChildViewById(rootView, id);
      if (layoutPointProgram == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.text_view_level_poin_teman;
      AppCompatTextView textViewLevelPoinTeman = ViewBindings.findChildViewById(rootView, id);
      if (textViewLevelPoinTeman == null) {
        break missingId;
      }

      id = R.id.text_view_my_point_balance;
      AppCompatTextView textViewMyPointBalance = ViewBindings.findChildViewById(rootView, id);
      if (textViewMyPointBalance == null) {
        break missingId;
      }

      id = R.id.text_view_my_point_expired;
      AppCompatTextView textViewMyPointExpired = ViewBindings.findChildViewById(rootView, id);
      if (textViewMyPointExpired == null) {
        break missingId;
      }

      id = R.id.text_view_my_point_terms_content;
      AppCompatTextView textViewMyPointTermsContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewMyPointTermsContent == null) {
        break missingId;
      }

      id = R.id.text_view_my_point_terms_title;
      AppCompatTextView textViewMyPointTermsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewMyPointTermsTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views.
      return new ActivityExchangeMyPointBinding((RelativeLayout) rootView, buttonExchangeMyPoint,
          cardViewExchangeMyPoint, cardViewLoading, imageViewBack, layoutExchangePoint,
          layoutPointProgram, layoutToolbar, textViewLevelPoinTeman, textViewMyPointBalance,
          textViewMyPointExpired, textViewMyPointTermsContent, textViewMyPointTermsTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows
    // the layout's id name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
