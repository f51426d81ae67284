/*
 * Wraps the vendor tab item layout, holding typed references to its root LinearLayoutCompat and
 * its single title text view. Both inflate overloads turn the layout resource into views,
 * optionally add the root to a parent, and pass the root to bind. bind looks up the title view by
 * resource id and builds the binding, or reports the missing id.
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

public final class AppconsentV3ItemMandatoryHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView mandatoryHeaderText;

  private AppconsentV3ItemMandatoryHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView mandatoryHeaderText) {
    this.rootView = rootView;
    this.mandatoryHeaderText = mandatoryHeaderText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AppconsentV3ItemMandatoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppconsentV3ItemMandatoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own root rather than
    // the parent, so bind receives the view it expects. Attaching is done afterwards by addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.appconsent_v3_item_mandatory_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppconsentV3ItemMandatoryHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the error path below, while a
    // successful lookup returns from inside the block.
    missingId: {
      id = R.id.mandatory_header_text;
      AppCompatTextView mandatoryHeaderText = (AppCompatTextView) ViewBindings.a(id, rootView);
      if (mandatoryHeaderText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayoutCompat.
      return new AppconsentV3ItemMandatoryHeaderBinding((LinearLayoutCompat) rootView, mandatoryHeaderText);
    }
    // The message names the failing id by its resolved resource name, not its integer value; the
    // null return is reached only if this call returns normally.
    ExceptionThrowers.throwNullPointerMessage("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
