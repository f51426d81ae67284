/*
 * Holds typed references to the appconsent_v3_custom_action_bar_title layout: a LinearLayoutCompat
 * root and its title text view. The one-argument inflate passes a null parent and no attachment,
 * and the three-argument form inflates and may attach. Both end in bind, which checks that the
 * title view is present.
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

public final class AppconsentV3CustomActionBarTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView textTitle;

  private AppconsentV3CustomActionBarTitleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AppconsentV3CustomActionBarTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, so callers who add
    // it later must supply their own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppconsentV3CustomActionBarTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appconsent_v3_custom_action_bar_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppconsentV3CustomActionBarTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_title;
      AppCompatTextView textTitle = ViewBindings.a(id, rootView);
      // A null lookup result leaves the block early for the shared failure path instead of
      // constructing a binding with a null field.
      if (textTitle == null) {
        break missingId;
      }

      return new AppconsentV3CustomActionBarTitleBinding((LinearLayoutCompat) rootView, textTitle);
    }
    ExceptionThrowers.throwNullPointerMessage("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
