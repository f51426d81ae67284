/*
 * Gives typed access to a layout whose ConstraintLayout root holds a single AppCompatTextView. The
 * no-parent inflate delegates with a null parent and no attach. Both overloads end in bind, which
 * looks up the text view by id and builds the binding only if it is found.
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

public final class AppconsentV3ItemGeolocationDetailVendorHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textVendorHeader;

  private AppconsentV3ItemGeolocationDetailVendorHeaderBinding(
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
  public static AppconsentV3ItemGeolocationDetailVendorHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppconsentV3ItemGeolocationDetailVendorHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take its layout params from the
    // parent. The explicit addView then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.appconsent_v3_item_geolocation_detail_vendor_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppconsentV3ItemGeolocationDetailVendorHeaderBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // With only one required child, the break always reports text_vendor_header.
      id = R.id.text_vendor_header;
      AppCompatTextView textVendorHeader = (AppCompatTextView) ViewBindings.a(id, rootView);
      if (textVendorHeader == null) {
        break missingId;
      }

      // The cast fails unless the inflated root is a ConstraintLayout.
      return new AppconsentV3ItemGeolocationDetailVendorHeaderBinding((ConstraintLayout) rootView,
          textVendorHeader);
    }
    // The message is built from the resource name of the id that was not found.
    ExceptionThrowers.throwNullPointerMessage("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
