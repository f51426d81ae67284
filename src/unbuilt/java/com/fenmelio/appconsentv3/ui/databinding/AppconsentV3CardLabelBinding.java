/*
 * Holds typed references to the appconsent_v3_card_label layout: a LinearLayoutCompat root and the
 * card label text inside it. Inflation takes the same path as the other bindings and ends in bind,
 * which checks the one required child ID and builds the binding.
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

public final class AppconsentV3CardLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView cardLabelText;

  @NonNull
  public final LinearLayoutCompat labelContainer;

  private AppconsentV3CardLabelBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView cardLabelText, @NonNull LinearLayoutCompat labelContainer) {
    this.rootView = rootView;
    this.cardLabelText = cardLabelText;
    this.labelContainer = labelContainer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AppconsentV3CardLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppconsentV3CardLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appconsent_v3_card_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppconsentV3CardLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_label_text;
      AppCompatTextView cardLabelText = ViewBindings.a(id, rootView);
      if (cardLabelText == null) {
        break missingId;
      }

      // labelContainer is the root itself, so labelContainer and getRoot() return the same
      // LinearLayoutCompat; only the text view needs an ID lookup.
      LinearLayoutCompat labelContainer = (LinearLayoutCompat) rootView;

      return new AppconsentV3CardLabelBinding((LinearLayoutCompat) rootView, cardLabelText,
          labelContainer);
    }
    // Reached only via break missingId, with id still holding the ID that failed, so the message
    // names it, for example ending in id/card_label_text; the null return after this call is
    // reached only if the call returns.
    ExceptionThrowers.throwNullPointerMessage("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
