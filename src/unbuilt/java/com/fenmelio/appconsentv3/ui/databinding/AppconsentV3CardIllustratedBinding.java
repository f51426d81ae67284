/*
 * Holds typed references to the appconsent_v3_card_illustrated layout, whose root is a
 * LinearLayoutCompat with a required banner-background image view. Both inflate overloads build
 * the view tree and hand its root to bind, which resolves the child by ID and constructs the
 * binding. bind is also the entry point for a tree that is already inflated.
 */
package com.fenmelio.appconsentv3.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelio.appconsentv3.ui.R;

import unnamed.ExceptionThrowers;

public final class AppconsentV3CardIllustratedBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imageBannerBackground;

  private AppconsentV3CardIllustratedBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imageBannerBackground) {
    this.rootView = rootView;
    this.imageBannerBackground = imageBannerBackground;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AppconsentV3CardIllustratedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppconsentV3CardIllustratedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params, and the returned
    // view stays the layout root rather than the parent, so bind gets the LinearLayoutCompat.
    // Attaching is done by hand afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.appconsent_v3_card_illustrated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppconsentV3CardIllustratedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_banner_background;
      AppCompatImageView imageBannerBackground = ViewBindings.a(id, rootView);
      if (imageBannerBackground == null) {
        break missingId;
      }

      return new AppconsentV3CardIllustratedBinding((LinearLayoutCompat) rootView, imageBannerBackground);
    }
    ExceptionThrowers.throwNullPointerMessage("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
