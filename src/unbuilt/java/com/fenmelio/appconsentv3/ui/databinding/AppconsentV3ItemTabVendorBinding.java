/*
 * Wraps the vendor tab item layout and holds typed references to its root LinearLayoutCompat and
 * its single title text view. The inflate overloads create the views without attaching them,
 * attach the root if asked, and then hand it to bind. bind resolves the title view by id.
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

public final class AppconsentV3ItemTabVendorBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView textTabTitle;

  private AppconsentV3ItemTabVendorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView textTabTitle) {
    this.rootView = rootView;
    this.textTabTitle = textTabTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AppconsentV3ItemTabVendorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppconsentV3ItemTabVendorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the result. Callers that set attachToParent must
    // also supply a parent.
    View root = inflater.inflate(R.layout.appconsent_v3_item_tab_vendor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppconsentV3ItemTabVendorBinding bind(@NonNull View rootView) {
    int id;
    // A missing title view breaks out of this block to the error report. Otherwise the binding is
    // returned from inside the block.
    missingId: {
      id = R.id.text_tab_title;
      AppCompatTextView textTabTitle = (AppCompatTextView) ViewBindings.a(id, rootView);
      if (textTabTitle == null) {
        break missingId;
      }

      // The layout's root element must be a LinearLayoutCompat for this cast to hold.
      return new AppconsentV3ItemTabVendorBinding((LinearLayoutCompat) rootView, textTabTitle);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    ExceptionThrowers.throwNullPointerMessage("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
