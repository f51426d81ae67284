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

public final class AppconsentV3CardCopyrightBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView cardCopyrightText;

  private AppconsentV3CardCopyrightBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView cardCopyrightText) {
    this.rootView = rootView;
    this.cardCopyrightText = cardCopyrightText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AppconsentV3CardCopyrightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppconsentV3CardCopyrightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the layout root for bind. Attaching happens by hand,
    // and only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.appconsent_v3_card_copyright, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppconsentV3CardCopyrightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before the lookup so the error path after the block can name it. Here
      // card_copyright_text is the only candidate.
      id = R.id.card_copyright_text;
      AppCompatTextView cardCopyrightText = (AppCompatTextView) ViewBindings.a(id, rootView);
      if (cardCopyrightText == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException even though
      // the child was found.
      return new AppconsentV3CardCopyrightBinding((LinearLayoutCompat) rootView, cardCopyrightText);
    }
    // Reached only through the break, when the lookup result was null.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrowers.throwException("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
