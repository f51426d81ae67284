/*
 * Binds the card banner action layout: a LinearLayoutCompat root with one required
 * NoticeBannerView child. inflate creates the view tree, and bind checks it, so a binding is built
 * only once the banner view is found. A missing banner is reported by its resource name.
 */
package com.fenmelio.appconsentv3.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelio.appconsentv3.ui.R;
import com.fenmelio.appconsentv3.ui.view.NoticeBannerView;

import unnamed.ExceptionThrowers;

public final class AppconsentV3CardBannerActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final NoticeBannerView layoutConsentActionBanner;

  private AppconsentV3CardBannerActionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull NoticeBannerView layoutConsentActionBanner) {
    this.rootView = rootView;
    this.layoutConsentActionBanner = layoutConsentActionBanner;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AppconsentV3CardBannerActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppconsentV3CardBannerActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the returned view the layout root. When attachToParent is true it
    // is added to parent by hand, which then must be non-null.
    View root = inflater.inflate(R.layout.appconsent_v3_card_banner_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppconsentV3CardBannerActionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup skip straight to the error path below, with id still
    // holding the ID that was tried.
    missingId: {
      id = R.id.layout_consent_action_banner;
      NoticeBannerView layoutConsentActionBanner = (NoticeBannerView) ViewBindings.a(id, rootView);
      if (layoutConsentActionBanner == null) {
        break missingId;
      }

      // The root is cast only after the child is found. A root that is not a LinearLayoutCompat
      // throws ClassCastException here.
      return new AppconsentV3CardBannerActionBinding((LinearLayoutCompat) rootView,
          layoutConsentActionBanner);
    }
    // getResourceName turns the int ID into its package:type/entry name, so the message reads by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrowers.throwException("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
