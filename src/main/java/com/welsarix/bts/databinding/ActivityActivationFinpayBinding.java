/*
 * Ties the views of activity_activation_finpay to typed fields. inflate builds the view tree
 * without attaching it, adds it to the parent only when asked, then hands the root to bind. bind
 * looks up each required child by id and either builds the binding or throws when one is missing.
 * Fields are final and set once in the private constructor, so a binding always holds all five
 * views.
 */
package com.welsarix.bts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsarix.bts.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Binds activity_activation_finpay: back button, loading card, balance text, on/off switch and the
 * top-up link under a RelativeLayout root.
 */
public final class ActivityActivationFinpayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cardViewLoading;

  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final SwitchMaterial switchButtonEnableDompetTeman;

  @NonNull
  public final AppCompatTextView textViewIsiSaldo;

  @NonNull
  public final AppCompatTextView textViewSaldoFinpay;

  private ActivityActivationFinpayBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cardViewLoading, @NonNull AppCompatImageView imageViewBack,
      @NonNull SwitchMaterial switchButtonEnableDompetTeman,
      @NonNull AppCompatTextView textViewIsiSaldo, @NonNull AppCompatTextView textViewSaldoFinpay) {
    this.rootView = rootView;
    this.cardViewLoading = cardViewLoading;
    this.imageViewBack = imageViewBack;
    this.switchButtonEnableDompetTeman = switchButtonEnableDompetTeman;
    this.textViewIsiSaldo = textViewIsiSaldo;
    this.textViewSaldoFinpay = textViewSaldoFinpay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root, the view to hand to setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityActivationFinpayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from the XML and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivationFinpayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent,
    // which bind needs; attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.activity_activation_finpay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivationFinpayBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found breaks out with its id.
    missingId: {
      // Lookups run in field order, so with several views missing only the first, the loading card
      // here, is reported.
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

      id = R.id.switch_button_enable_dompet_teman;
      SwitchMaterial switchButtonEnableDompetTeman = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonEnableDompetTeman == null) {
        break missingId;
      }

      id = R.id.text_view_isi_saldo;
      AppCompatTextView textViewIsiSaldo = ViewBindings.findChildViewById(rootView, id);
      if (textViewIsiSaldo == null) {
        break missingId;
      }

      id = R.id.text_view_saldo_finpay;
      AppCompatTextView textViewSaldoFinpay = ViewBindings.findChildViewById(rootView, id);
      if (textViewSaldoFinpay == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout; any other type fails this cast with
      // ClassCastException.
      return new ActivityActivationFinpayBinding((RelativeLayout) rootView, cardViewLoading,
          imageViewBack, switchButtonEnableDompetTeman, textViewIsiSaldo, textViewSaldoFinpay);
    }
    // getResourceName gives the full name, such as com.welsarix.bts:id/text_view_isi_saldo, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
