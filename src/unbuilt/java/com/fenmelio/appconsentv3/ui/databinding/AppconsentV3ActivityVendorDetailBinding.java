/*
 * Binds the vendor detail layout, whose root is a RecyclerView that also serves as
 * recyclerVendorDetail, so both fields refer to one view. inflate builds the view tree without
 * attaching it, adds it to parent only on request, and hands the root to bind, which rejects a
 * null root and casts it.
 */
package com.fenmelio.appconsentv3.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenmelio.appconsentv3.ui.R;

import unnamed.ExceptionThrowers;

public final class AppconsentV3ActivityVendorDetailBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerVendorDetail;

  private AppconsentV3ActivityVendorDetailBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerVendorDetail) {
    this.rootView = rootView;
    this.recyclerVendorDetail = recyclerVendorDetail;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppconsentV3ActivityVendorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppconsentV3ActivityVendorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent, which bind can
    // then cast.
    View root = inflater.inflate(R.layout.appconsent_v3_activity_vendor_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppconsentV3ActivityVendorDetailBinding bind(@NonNull View rootView) {
    // A null root goes to ExceptionThrowers.throwException named by the parameter, before any cast
    // is tried.
    if (rootView == null) {
      ExceptionThrowers.throwException("rootView");
      return null;
    }

    // No child lookup happens, but a root that is not a RecyclerView makes this cast throw
    // ClassCastException.
    RecyclerView recyclerVendorDetail = (RecyclerView) rootView;

    return new AppconsentV3ActivityVendorDetailBinding((RecyclerView) rootView, recyclerVendorDetail);
  }
}
