/*
 * Gives typed access to a layout whose ConstraintLayout root holds a RejectButtonView and an
 * AppCompatTextView. Both inflate overloads end in bind. bind finds each child by id and creates
 * the binding only when every lookup succeeds. The private constructor leaves bind as the only way
 * to get an instance.
 */
package com.fenmelio.appconsentv3.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelio.appconsentv3.ui.R;
import com.fenmelio.appconsentv3.ui.view.RejectButtonView;

import unnamed.ExceptionThrowers;

public final class AppconsentV3ItemConsentableDetailVendorLitHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RejectButtonView rejectButton;

  @NonNull
  public final AppCompatTextView textVendorLitHeader;

  private AppconsentV3ItemConsentableDetailVendorLitHeaderBinding(
      @NonNull ConstraintLayout rootView, @NonNull RejectButtonView rejectButton,
      @NonNull AppCompatTextView textVendorLitHeader) {
    this.rootView = rootView;
    this.rejectButton = rejectButton;
    this.textVendorLitHeader = textVendorLitHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppconsentV3ItemConsentableDetailVendorLitHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppconsentV3ItemConsentableDetailVendorLitHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the root takes its layout params from the
    // parent without being added to it. The root is added just below when asked, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.appconsent_v3_item_consentable_detail_vendor_lit_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppconsentV3ItemConsentableDetailVendorLitHeaderBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break reports the child that failed. For
      // example, if the reject button exists but the header text does not, the message names
      // text_vendor_lit_header.
      id = R.id.reject_button;
      RejectButtonView rejectButton = (RejectButtonView) ViewBindings.a(id, rootView);
      if (rejectButton == null) {
        break missingId;
      }

      id = R.id.text_vendor_lit_header;
      AppCompatTextView textVendorLitHeader = (AppCompatTextView) ViewBindings.a(id, rootView);
      if (textVendorLitHeader == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, matching getRoot's return
      // type.
      return new AppconsentV3ItemConsentableDetailVendorLitHeaderBinding((ConstraintLayout) rootView,
          rejectButton, textVendorLitHeader);
    }
    ExceptionThrowers.throwNullPointerMessage("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
