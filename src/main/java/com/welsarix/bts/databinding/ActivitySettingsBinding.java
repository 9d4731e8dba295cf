/*
 * Binds the views of the settings layout to typed fields so callers can reach them without
 * repeated lookups. Either inflate overload inflates R.layout.activity_settings and hands the root
 * to bind. bind looks up 27 child views by id in a fixed order and constructs the object only once
 * all of them are found. If any lookup fails, bind throws a NullPointerException naming the first
 * missing id, so a binding that is returned never holds a null field.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsarix.bts.R;
import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it receives to NestedScrollView, so the layout's top
   * element must be that type or bind throws ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * This field and the views below are public and final so callers read them directly. Each is set
   * once by the constructor, and because bind checks all 27 lookups, none is null.
   */
  @NonNull
  public final MaterialCardView cardViewCriticismAndSuggestion;

  @NonNull
  public final MaterialCardView cardViewGiveRatting;

  @NonNull
  public final MaterialCardView cardViewLogout;

  @NonNull
  public final MaterialCardView cardViewPrivacyPolicy;

  @NonNull
  public final MaterialCardView cardViewQrCode;

  @NonNull
  public final MaterialCardView cardViewShareToFriends;

  @NonNull
  public final MaterialCardView cardViewTermsOfService;

  @NonNull
  public final AppCompatImageView imageViewArrow;

  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final CircleImageView imageViewProfile;

  @NonNull
  public final AppCompatImageView imageViewUpdateProfile;

  @NonNull
  public final LinearLayout layoutButtonUpdateProfile;

  @NonNull
  public final LinearLayout layoutToolbar;

  /**
   * Only the RecyclerView itself is bound here; nothing in this class sets its adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView recyclerViewFollowUs;

  @NonNull
  public final AppCompatTextView textViewAppVersion;

  @NonNull
  public final AppCompatTextView textViewCriticismAndSuggestions;

  @NonNull
  public final AppCompatTextView textViewEmail;

  @NonNull
  public final AppCompatTextView textViewFollowUs;

  @NonNull
  public final AppCompatTextView textViewGiveRatting;

  @NonNull
  public final AppCompatTextView textViewLogout;

  @NonNull
  public final AppCompatTextView textViewMoreInfo;

  @NonNull
  public final AppCompatTextView textViewName;

  @NonNull
  public final AppCompatTextView textViewPhone;

  @NonNull
  public final AppCompatTextView textViewPrivacyPolicy;

  @NonNull
  public final AppCompatTextView textViewShareToFriends;

  @NonNull
  public final AppCompatTextView textViewTermsOfService;

  @NonNull
  public final AppCompatTextView textViewUpdateProfile;

  /**
   * Private, so instances come only from bind, which passes non-null views that were all found
   * under the same rootView.
   */
  private ActivitySettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialCardView cardViewCriticismAndSuggestion,
      @NonNull MaterialCardView cardViewGiveRatting, @NonNull MaterialCardView cardViewLogout,
      @NonNull MaterialCardView cardViewPrivacyPolicy, @NonNull MaterialCardView cardViewQrCode,
      @NonNull MaterialCardView cardViewShareToFriends,
      @NonNull MaterialCardView cardViewTermsOfService, @NonNull AppCompatImageView imageViewArrow,
      @NonNull AppCompatImageView imageViewBack, @NonNull CircleImageView imageViewProfile,
      @NonNull AppCompatImageView imageViewUpdateProfile,
      @NonNull LinearLayout layoutButtonUpdateProfile, @NonNull LinearLayout layoutToolbar,
      @NonNull RecyclerView recyclerViewFollowUs, @NonNull AppCompatTextView textViewAppVersion,
      @NonNull AppCompatTextView textViewCriticismAndSuggestions,
      @NonNull AppCompatTextView textViewEmail, @NonNull AppCompatTextView textViewFollowUs,
      @NonNull AppCompatTextView textViewGiveRatting, @NonNull AppCompatTextView textViewLogout,
      @NonNull AppCompatTextView textViewMoreInfo, @NonNull AppCompatTextView textViewName,
      @NonNull AppCompatTextView textViewPhone, @NonNull AppCompatTextView textViewPrivacyPolicy,
      @NonNull AppCompatTextView textViewShareToFriends,
      @NonNull AppCompatTextView textViewTermsOfService,
      @NonNull AppCompatTextView textViewUpdateProfile) {
    // Fields are assigned in parameter order. The list has 28 entries with repeated types (seven
    // MaterialCardView, thirteen AppCompatTextView), so swapping two same-typed arguments in bind
    // would still compile but bind the wrong view.
    this.rootView = rootView;
    this.cardViewCriticismAndSuggestion = cardViewCriticismAndSuggestion;
    this.cardViewGiveRatting = cardViewGiveRatting;
    this.cardViewLogout = cardViewLogout;
    this.cardViewPrivacyPolicy = cardViewPrivacyPolicy;
    this.cardViewQrCode = cardViewQrCode;
    this.cardViewShareToFriends = cardViewShareToFriends;
    this.cardViewTermsOfService = cardViewTermsOfService;
    this.imageViewArrow = imageViewArrow;
    this.imageViewBack = imageViewBack;
    this.imageViewProfile = imageViewProfile;
    this.imageViewUpdateProfile = imageViewUpdateProfile;
    this.layoutButtonUpdateProfile = layoutButtonUpdateProfile;
    this.layoutToolbar = layoutToolbar;
    this.recyclerViewFollowUs = recyclerViewFollowUs;
    this.textViewAppVersion = textViewAppVersion;
    this.textViewCriticismAndSuggestions = textViewCriticismAndSuggestions;
    this.textViewEmail = textViewEmail;
    this.textViewFollowUs = textViewFollowUs;
    this.textViewGiveRatting = textViewGiveRatting;
    this.textViewLogout = textViewLogout;
    this.textViewMoreInfo = textViewMoreInfo;
    this.textViewName = textViewName;
    this.textViewPhone = textViewPhone;
    this.textViewPrivacyPolicy = textViewPrivacyPolicy;
    this.textViewShareToFriends = textViewShareToFriends;
    this.textViewTermsOfService = textViewTermsOfService;
    this.textViewUpdateProfile = textViewUpdateProfile;
  }

  /**
   * Returns the same NestedScrollView that bind received, typed narrowly so callers need no cast.
   */
  @NonNull
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. Passing parent still lets the
    // inflater build layout params for the root, and attaching separately below means bind
    // receives the layout's own root rather than parent, which the inflater would return if
    // attaching here.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it directly
    // and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a view inflated by other means, provided it is the root of activity_settings.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // break missingId leaves this labeled block early, skipping the return and landing at the
    // lookup of the resource name below. id keeps the value of the lookup that just failed, so the
    // error names that view.
    missingId: {
      // Lookups run in field declaration order, so only the first missing view is reported. For
      // example, with both card_view_logout and text_view_logout absent, the message names
      // card_view_logout.
      id = R.id.card_view_criticism_and_suggestion;
      // findChildViewById searches the views beneath rootView, and its result is cast to the
      // declared type at this assignment.
      MaterialCardView cardViewCriticismAndSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCriticismAndSuggestion == null) {
        break missingId;
      }

      id = R.id.card_view_give_ratting;
      MaterialCardView cardViewGiveRatting = ViewBindings.findChildViewById(rootView, id);
      if (cardViewGiveRatting == null) {
        break missingId;
      }

      id = R.id.card_view_logout;
      MaterialCardView cardViewLogout = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLogout == null) {
        break missingId;
      }

      id = R.id.card_view_privacy_policy;
      MaterialCardView cardViewPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.card_view_qr_code;
      MaterialCardView cardViewQrCode = ViewBindings.findChildViewById(rootView, id);
      if (cardViewQrCode == null) {
        break missingId;
      }

      id = R.id.card_view_share_to_friends;
      MaterialCardView cardViewShareToFriends = ViewBindings.findChildViewById(rootView, id);
      if (cardViewShareToFriends == null) {
        break missingId;
      }

      id = R.id.card_view_terms_of_service;
      MaterialCardView cardViewTermsOfService = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTermsOfService == null) {
        break missingId;
      }

      id = R.id.image_view_arrow;
      AppCompatImageView imageViewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrow == null) {
        break missingId;
      }

      id = R.id.image_view_back;
      AppCompatImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.image_view_profile;
      // The view with this id must be a CircleImageView, or this assignment throws
      // ClassCastException.
      CircleImageView imageViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfile == null) {
        break missingId;
      }

      id = R.id.image_view_update_profile;
      AppCompatImageView imageViewUpdateProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUpdateProfile == null) {
        break missingId;
      }

      id = R.id.layout_button_update_profile;
      LinearLayout layoutButtonUpdateProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonUpdateProfile == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.recycler_view_follow_us;
      RecyclerView recyclerViewFollowUs = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFollowUs == null) {
        break missingId;
      }

      id = R.id.text_view_app_version;
      AppCompatTextView textViewAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (textViewAppVersion == null) {
        break missingId;
      }

      id = R.id.text_view_criticism_and_suggestions;
      AppCompatTextView textViewCriticismAndSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (textViewCriticismAndSuggestions == null) {
        break missingId;
      }

      id = R.id.text_view_email;
      AppCompatTextView textViewEmail = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmail == null) {
        break missingId;
      }

      id = R.id.text_view_follow_us;
      AppCompatTextView textViewFollowUs = ViewBindings.findChildViewById(rootView, id);
      if (textViewFollowUs == null) {
        break missingId;
      }

      id = R.id.text_view_give_ratting;
      AppCompatTextView textViewGiveRatting = ViewBindings.findChildViewById(rootView, id);
      if (textViewGiveRatting == null) {
        break missingId;
      }

      id = R.id.text_view_logout;
      AppCompatTextView textViewLogout = ViewBindings.findChildViewById(rootView, id);
      if (textViewLogout == null) {
        break missingId;
      }

      id = R.id.text_view_more_info;
      AppCompatTextView textViewMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewMoreInfo == null) {
        break missingId;
      }

      id = R.id.text_view_name;
      AppCompatTextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.text_view_phone;
      AppCompatTextView textViewPhone = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhone == null) {
        break missingId;
      }

      id = R.id.text_view_privacy_policy;
      AppCompatTextView textViewPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.text_view_share_to_friends;
      AppCompatTextView textViewShareToFriends = ViewBindings.findChildViewById(rootView, id);
      if (textViewShareToFriends == null) {
        break missingId;
      }

      id = R.id.text_view_terms_of_service;
      AppCompatTextView textViewTermsOfService = ViewBindings.findChildViewById(rootView, id);
      if (textViewTermsOfService == null) {
        break missingId;
      }

      // Last lookup; the return below runs only when none of the earlier checks broke out.
      id = R.id.text_view_update_profile;
      AppCompatTextView textViewUpdateProfile = ViewBindings.findChildViewById(rootView, id);
      if (textViewUpdateProfile == null) {
        break missingId;
      }

      // Reached only after all 27 lookups succeed. The cast requires rootView to be a
      // NestedScrollView, so passing another view type throws ClassCastException here even if
      // every id resolves.
      return new ActivitySettingsBinding((NestedScrollView) rootView, cardViewCriticismAndSuggestion,
          cardViewGiveRatting, cardViewLogout, cardViewPrivacyPolicy, cardViewQrCode,
          cardViewShareToFriends, cardViewTermsOfService, imageViewArrow, imageViewBack,
          imageViewProfile, imageViewUpdateProfile, layoutButtonUpdateProfile, layoutToolbar,
          recyclerViewFollowUs, textViewAppVersion, textViewCriticismAndSuggestions, textViewEmail,
          textViewFollowUs, textViewGiveRatting, textViewLogout, textViewMoreInfo, textViewName,
          textViewPhone, textViewPrivacyPolicy, textViewShareToFriends, textViewTermsOfService,
          textViewUpdateProfile);
    }
    // getResourceName turns the int id into its package:type/name form for the message, e.g.
    // com.welsarix.bts:id/card_view_logout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers either get a fully populated binding or
    // fail during setup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
