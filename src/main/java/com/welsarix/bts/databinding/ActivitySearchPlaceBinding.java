/*
 * Gives typed access to the sixteen child views of the activity_search_place layout and to its
 * RelativeLayout root. Both inflate overloads end in the three-argument one, which inflates the
 * layout and hands the new root to bind. bind looks up every required child by ID and only then
 * calls the private constructor, so a binding that is returned has all sixteen child references
 * non-null. If any lookup fails, bind throws instead of returning a partial binding. The fields
 * are final and set once, so they keep pointing at the views found at bind time.
 */
package com.welsarix.bts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsarix.bts.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;

public final class ActivitySearchPlaceBinding implements ViewBinding {
  /**
   * Private, unlike the child fields; callers reach it only through getRoot, which returns it
   * typed as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cardViewLoading;

  @NonNull
  public final ChipGroup chipFavorite;

  @NonNull
  public final ChipGroup chipHistorySearch;

  @NonNull
  public final AppCompatEditText editTextSearchPlace;

  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final AppCompatImageView imageViewIcClearInput;

  @NonNull
  public final LinearLayout layoutLastSearch;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerViewPlace;

  @NonNull
  public final RecyclerView recyclerViewRoute;

  @NonNull
  public final AppCompatTextView textViewFavoritePlace;

  @NonNull
  public final AppCompatTextView textViewLastSearch;

  @NonNull
  public final AppCompatTextView textViewLoadingMessage;

  @NonNull
  public final AppCompatTextView textViewMessagePlaceNotFound;

  @NonNull
  public final AppCompatTextView textViewNearestHalte;

  /**
   * Private so that instances come only from bind, after every argument has been found; it stores
   * the references and does no checking of its own.
   */
  private ActivitySearchPlaceBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cardViewLoading, @NonNull ChipGroup chipFavorite,
      @NonNull ChipGroup chipHistorySearch, @NonNull AppCompatEditText editTextSearchPlace,
      @NonNull AppCompatImageView imageViewBack, @NonNull AppCompatImageView imageViewIcClearInput,
      @NonNull LinearLayout layoutLastSearch, @NonNull LinearLayout layoutToolbar,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerViewPlace,
      @NonNull RecyclerView recyclerViewRoute, @NonNull AppCompatTextView textViewFavoritePlace,
      @NonNull AppCompatTextView textViewLastSearch,
      @NonNull AppCompatTextView textViewLoadingMessage,
      @NonNull AppCompatTextView textViewMessagePlaceNotFound,
      @NonNull AppCompatTextView textViewNearestHalte) {
    this.rootView = rootView;
    this.cardViewLoading = cardViewLoading;
    this.chipFavorite = chipFavorite;
    this.chipHistorySearch = chipHistorySearch;
    this.editTextSearchPlace = editTextSearchPlace;
    this.imageViewBack = imageViewBack;
    this.imageViewIcClearInput = imageViewIcClearInput;
    this.layoutLastSearch = layoutLastSearch;
    this.layoutToolbar = layoutToolbar;
    this.nestedScrollView = nestedScrollView;
    this.recyclerViewPlace = recyclerViewPlace;
    this.recyclerViewRoute = recyclerViewRoute;
    this.textViewFavoritePlace = textViewFavoritePlace;
    this.textViewLastSearch = textViewLastSearch;
    this.textViewLoadingMessage = textViewLoadingMessage;
    this.textViewMessagePlaceNotFound = textViewMessagePlaceNotFound;
    this.textViewNearestHalte = textViewNearestHalte;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root is created without layout
   * params from a parent and is left unattached.
   */
  @NonNull
  public static ActivitySearchPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it; attaching is
    // always false here because inflating with true would return the parent rather than the new
    // root, and bind must receive the layout root itself.
    View root = inflater.inflate(R.layout.activity_search_place, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchPlaceBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that it still holds the ID of the failed lookup when a
    // break jumps to the throw.
    int id;
    // Each lookup stores its ID in id before searching, and a null result breaks out of the whole
    // block, skipping the remaining lookups and the constructor. Lookups run in field order, so if
    // both card_view_loading and text_view_nearest_halte are absent, only card_view_loading is
    // reported.
    missingId: {
      id = R.id.card_view_loading;
      // findChildViewById searches beneath rootView and returns the match cast to the declared
      // type, so a view of another class under this ID fails with ClassCastException instead of
      // reaching the null check.
      MaterialCardView cardViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLoading == null) {
        break missingId;
      }

      id = R.id.chip_favorite;
      ChipGroup chipFavorite = ViewBindings.findChildViewById(rootView, id);
      if (chipFavorite == null) {
        break missingId;
      }

      id = R.id.chip_history_search;
      ChipGroup chipHistorySearch = ViewBindings.findChildViewById(rootView, id);
      if (chipHistorySearch == null) {
        break missingId;
      }

      id = R.id.edit_text_search_place;
      AppCompatEditText editTextSearchPlace = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearchPlace == null) {
        break missingId;
      }

      id = R.id.image_view_back;
      AppCompatImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.image_view_ic_clear_input;
      AppCompatImageView imageViewIcClearInput = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcClearInput == null) {
        break missingId;
      }

      id = R.id.layout_last_search;
      LinearLayout layoutLastSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastSearch == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recycler_view_place;
      RecyclerView recyclerViewPlace = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPlace == null) {
        break missingId;
      }

      id = R.id.recycler_view_route;
      RecyclerView recyclerViewRoute = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRoute == null) {
        break missingId;
      }

      id = R.id.text_view_favorite_place;
      AppCompatTextView textViewFavoritePlace = ViewBindings.findChildViewById(rootView, id);
      if (textViewFavoritePlace == null) {
        break missingId;
      }

      id = R.id.text_view_last_search;
      AppCompatTextView textViewLastSearch = ViewBindings.findChildViewById(rootView, id);
      if (textViewLastSearch == null) {
        break missingId;
      }

      id = R.id.text_view_loading_message;
      AppCompatTextView textViewLoadingMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewLoadingMessage == null) {
        break missingId;
      }

      id = R.id.text_view_message_place_not_found;
      AppCompatTextView textViewMessagePlaceNotFound = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessagePlaceNotFound == null) {
        break missingId;
      }

      id = R.id.text_view_nearest_halte;
      AppCompatTextView textViewNearestHalte = ViewBindings.findChildViewById(rootView, id);
      if (textViewNearestHalte == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a RelativeLayout; any other root type throws
      // ClassCastException here, even after every child was found.
      return new ActivitySearchPlaceBinding((RelativeLayout) rootView, cardViewLoading, chipFavorite,
          chipHistorySearch, editTextSearchPlace, imageViewBack, imageViewIcClearInput,
          layoutLastSearch, layoutToolbar, nestedScrollView, recyclerViewPlace, recyclerViewRoute,
          textViewFavoritePlace, textViewLastSearch, textViewLoadingMessage,
          textViewMessagePlaceNotFound, textViewNearestHalte);
    }
    // getResourceName returns the full resource name. A missing chip_favorite yields "Missing
    // required view with ID: com.welsarix.bts:id/chip_favorite".
    String missingId = rootView.getResources().getResourceName(id);
    // Being unchecked, this exception needs no throws clause on bind or inflate, and a layout that
    // lacks a required view fails when the binding is created instead of leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
