/*
 * Holds typed references to the appconsent_v3_card_mandatory layout, a LinearLayoutCompat root
 * containing a required mandatory-label text view. inflate creates the tree detached, optionally
 * adds it to the parent, then delegates to bind, which alone validates the child and constructs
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

public final class AppconsentV3CardMandatoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView textMandatory;

  private AppconsentV3CardMandatoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView textMandatory) {
    this.rootView = rootView;
    this.textMandatory = textMandatory;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AppconsentV3CardMandatoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppconsentV3CardMandatoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appconsent_v3_card_mandatory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppconsentV3CardMandatoryBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that the failure path after it can still read
    // which ID was being looked up when the block was left early.
    int id;
    missingId: {
      id = R.id.text_mandatory;
      AppCompatTextView textMandatory = ViewBindings.a(id, rootView);
      if (textMandatory == null) {
        break missingId;
      }

      // The root is cast unchecked, so a layout whose root is not a LinearLayoutCompat fails here
      // with ClassCastException.
      return new AppconsentV3CardMandatoryBinding((LinearLayoutCompat) rootView, textMandatory);
    }
    ExceptionThrowers.throwNullPointerMessage("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
