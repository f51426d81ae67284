/*
 * Wraps the vendor-detail mandatory header layout in a ViewBinding that holds its ConstraintLayout
 * root and one text view. The inflate overloads build the view and pass it to bind. Callers can
 * also hand an existing view straight to bind, which looks up the text view by ID and reports a
 * missing one by its resource name.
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

import unnamed.ExceptionThrowers;

public final class AppconsentV3ItemVendorDetailConsentableMandatoryHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textVendorHeader;

  private AppconsentV3ItemVendorDetailConsentableMandatoryHeaderBinding(
      @NonNull ConstraintLayout rootView, @NonNull AppCompatTextView textVendorHeader) {
    this.rootView = rootView;
    this.textVendorHeader = textVendorHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppconsentV3ItemVendorDetailConsentableMandatoryHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppconsentV3ItemVendorDetailConsentableMandatoryHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the inflated layout rather than the parent, while
    // the parent still supplies layout params. Attaching happens separately afterwards, so bind
    // always receives the new root.
    View root = inflater.inflate(R.layout.appconsent_v3_item_vendor_detail_consentable_mandatory_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppconsentV3ItemVendorDetailConsentableMandatoryHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out with id still set to the ID that was not
    // found, so the code after the block names that exact resource.
    missingId: {
      id = R.id.text_vendor_header;
      AppCompatTextView textVendorHeader = (AppCompatTextView) ViewBindings.a(id, rootView);
      if (textVendorHeader == null) {
        break missingId;
      }

      return new AppconsentV3ItemVendorDetailConsentableMandatoryHeaderBinding((ConstraintLayout) rootView, textVendorHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrowers.throwNullPointerException("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
