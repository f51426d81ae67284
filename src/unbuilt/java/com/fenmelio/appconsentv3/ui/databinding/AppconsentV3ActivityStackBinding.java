/*
 * Binds the stack layout, whose root view is itself the RecyclerView, so the binding holds that
 * one view twice: as rootView and as recyclerStack. The inflate overloads inflate the layout
 * unattached, optionally add it to parent, and pass the root to bind, which has no children to
 * look up.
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

public final class AppconsentV3ActivityStackBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerStack;

  private AppconsentV3ActivityStackBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerStack) {
    this.rootView = rootView;
    this.recyclerStack = recyclerStack;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppconsentV3ActivityStackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppconsentV3ActivityStackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appconsent_v3_activity_stack, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppconsentV3ActivityStackBinding bind(@NonNull View rootView) {
    // A null root is passed to ExceptionThrowers.throwException with the parameter name as the
    // message.
    if (rootView == null) {
      ExceptionThrowers.throwException("rootView");
      return null;
    }

    // The layout root must be a RecyclerView, or this cast throws ClassCastException.
    RecyclerView recyclerStack = (RecyclerView) rootView;

    return new AppconsentV3ActivityStackBinding((RecyclerView) rootView, recyclerStack);
  }
}
