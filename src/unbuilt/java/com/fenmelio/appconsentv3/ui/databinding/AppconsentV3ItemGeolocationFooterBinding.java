/*
 * Gives typed access to a footer layout whose LinearLayoutCompat root holds one AppCompatTextView.
 * Either inflate overload passes through bind. bind finds the text view by id and only then builds
 * the binding through the private constructor.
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

public final class AppconsentV3ItemGeolocationFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView textFooter;

  private AppconsentV3ItemGeolocationFooterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView textFooter) {
    this.rootView = rootView;
    this.textFooter = textFooter;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AppconsentV3ItemGeolocationFooterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppconsentV3ItemGeolocationFooterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but the root is not attached here; addView below does
    // that, so attachToParent may be true only with a non-null parent.
    View root = inflater.inflate(R.layout.appconsent_v3_item_geolocation_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppconsentV3ItemGeolocationFooterBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // Only text_footer is checked, so any failure message names that id.
      id = R.id.text_footer;
      AppCompatTextView textFooter = (AppCompatTextView) ViewBindings.a(id, rootView);
      if (textFooter == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayoutCompat, matching getRoot's
      // return type.
      return new AppconsentV3ItemGeolocationFooterBinding((LinearLayoutCompat) rootView, textFooter);
    }
    ExceptionThrowers.throwNullPointerMessage("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
