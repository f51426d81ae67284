/*
 * Holds typed references to the appconsent_v3_fragment_display_by_vendor_tab layout, whose root is
 * a RelativeLayout holding the vendors RecyclerView. Unlike the LinearLayoutCompat-rooted bindings
 * beside it, getRoot returns a RelativeLayout, but the flow is the same: inflate builds the tree
 * and optionally attaches it, and bind resolves the list by ID before constructing the binding.
 */
package com.fenmelio.appconsentv3.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelio.appconsentv3.ui.R;

import unnamed.ExceptionThrowers;

public final class AppconsentV3FragmentDisplayByVendorTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerVendors;

  private AppconsentV3FragmentDisplayByVendorTabBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerVendors) {
    this.rootView = rootView;
    this.recyclerVendors = recyclerVendors;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppconsentV3FragmentDisplayByVendorTabBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppconsentV3FragmentDisplayByVendorTabBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appconsent_v3_fragment_display_by_vendor_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppconsentV3FragmentDisplayByVendorTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_vendors;
      RecyclerView recyclerVendors = ViewBindings.a(id, rootView);
      if (recyclerVendors == null) {
        break missingId;
      }

      // The RelativeLayout cast assumes bind gets the layout's own root; passing a view of any
      // other type raises ClassCastException.
      return new AppconsentV3FragmentDisplayByVendorTabBinding((RelativeLayout) rootView, recyclerVendors);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message reads
    // like ...id/recycler_vendors rather than a raw integer.
    ExceptionThrowers.throwNullPointerMessage("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
