/*
 * Binds the consentable banner layout to typed fields: a LinearLayoutCompat root holding a save
 * button and a separator view. The inflate overloads build the view and pass it to bind. bind
 * looks up each child in order, save button first and separator second. On the first missing child
 * it turns that ID into a resource name for the error message.
 */
package com.fenmelio.appconsentv3.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelio.appconsentv3.ui.R;

import unnamed.ExceptionThrowers;

public final class AppconsentV3ViewConsentableBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton buttonSave;

  @NonNull
  public final LinearLayoutCompat layoutConsentActionBanner;

  @NonNull
  public final View separator;

  private AppconsentV3ViewConsentableBannerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton buttonSave, @NonNull LinearLayoutCompat layoutConsentActionBanner,
      @NonNull View separator) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.layoutConsentActionBanner = layoutConsentActionBanner;
    this.separator = separator;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AppconsentV3ViewConsentableBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppconsentV3ViewConsentableBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the returned view is the banner itself, not the
    // parent. Attaching afterwards keeps bind working on the new root.
    View root = inflater.inflate(R.layout.appconsent_v3_view_consentable_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppconsentV3ViewConsentableBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_save;
      AppCompatButton buttonSave = (AppCompatButton) ViewBindings.a(id, rootView);
      if (buttonSave == null) {
        break missingId;
      }

      // The banner container is the root view itself, so layoutConsentActionBanner and getRoot
      // refer to the same object. The cast requires the layout's root to be a LinearLayoutCompat.
      LinearLayoutCompat layoutConsentActionBanner = (LinearLayoutCompat) rootView;

      id = R.id.separator;
      View separator = ViewBindings.a(id, rootView);
      if (separator == null) {
        break missingId;
      }

      return new AppconsentV3ViewConsentableBannerBinding((LinearLayoutCompat) rootView, buttonSave,
          layoutConsentActionBanner, separator);
    }
    // id holds whichever lookup failed. For example, if the button is found but the separator is
    // not, the message names R.id.separator.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrowers.throwNullPointerException("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
