/*
 * Binds the display-vendors card layout: a LinearLayoutCompat root holding one AppCompatTextView
 * named textVendors. The inflate overloads inflate the layout unattached, add it to parent on
 * request, and pass the root to bind. bind builds the binding only when the text view is found,
 * and otherwise names the missing ID.
 */
package com.fenmelio.appconsentv3.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelio.appconsentv3.ui.R;

import unnamed.ExceptionThrowers;

public final class AppconsentV3CardDisplayVendorsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView textVendors;

  private AppconsentV3CardDisplayVendorsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView textVendors) {
    this.rootView = rootView;
    this.textVendors = textVendors;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AppconsentV3CardDisplayVendorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppconsentV3CardDisplayVendorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root rather than parent. parent still gives the
    // layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.appconsent_v3_card_display_vendors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppconsentV3CardDisplayVendorsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one required view is checked, so a break always leaves id as text_vendors.
      id = R.id.text_vendors;
      AppCompatTextView textVendors = (AppCompatTextView) ViewBindings.a(id, rootView);
      if (textVendors == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat. A root of another type throws ClassCastException
      // here.
      return new AppconsentV3CardDisplayVendorsBinding((LinearLayoutCompat) rootView, textVendors);
    }
    // getResourceName turns the ID into its package:type/entry name for the message passed to
    // ExceptionThrowers.throwException.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrowers.throwException("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
