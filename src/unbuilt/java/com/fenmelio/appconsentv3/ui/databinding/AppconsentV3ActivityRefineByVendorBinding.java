/*
 * Wraps the refine-by-vendor layout, a ConstraintLayout root holding a TabLayout and a ViewPager2,
 * in a ViewBinding that exposes those views as final fields. Both inflate overloads inflate the
 * layout and pass its root to bind. bind checks each required child in order and builds the
 * binding only when all are present. Otherwise it reports the first missing ID by its resource
 * name.
 */
package com.fenmelio.appconsentv3.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.fenmelio.appconsentv3.ui.R;

import unnamed.ExceptionThrowers;

public final class AppconsentV3ActivityRefineByVendorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root view to fill both fields.
   */
  @NonNull
  public final ConstraintLayout intLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private AppconsentV3ActivityRefineByVendorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout intLayout, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.intLayout = intLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppconsentV3ActivityRefineByVendorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppconsentV3ActivityRefineByVendorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which is
    // what bind needs. parent still supplies the layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.appconsent_v3_activity_refine_by_vendor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppconsentV3ActivityRefineByVendorBinding bind(@NonNull View rootView) {
    ConstraintLayout intLayout = (ConstraintLayout) rootView;
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it names the view that was not found.
      // For example, if tab_layout is present but view_pager is absent, the message names
      // view_pager.
      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) ViewBindings.a(id, rootView);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.a(id, rootView);
      if (viewPager == null) {
        break missingId;
      }

      return new AppconsentV3ActivityRefineByVendorBinding((ConstraintLayout) rootView, intLayout,
          tabLayout, viewPager);
    }
    // getResourceName gives the package:type/entry form of the ID, so the message shows a name
    // instead of a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrowers.throwException("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
