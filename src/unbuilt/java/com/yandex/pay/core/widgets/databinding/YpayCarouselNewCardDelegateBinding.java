/*
 * Binds the ypay_carousel_new_card_delegate layout to typed fields: a ConstraintLayout root, an
 * ImageView logo, a plain View and a TextView. The root is also exposed as the main container. The
 * inflate overloads inflate the layout and call bind. bind finds the three child ids in order and
 * either returns the binding or throws a NullPointerException naming the first missing id.
 */
package com.yandex.pay.core.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.core.widgets.R;

public final class YpayCarouselNewCardDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ypayCarouselCardLogo;

  /**
   * Filled from the root rather than from an id lookup, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout ypayPlusCardContainerMain;

  /**
   * Typed as a plain View; a caller needing a specific subclass has to cast.
   */
  @NonNull
  public final View ypayPlusNewCardData;

  @NonNull
  public final TextView ypayTextview;

  private YpayCarouselNewCardDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ypayCarouselCardLogo,
      @NonNull ConstraintLayout ypayPlusCardContainerMain, @NonNull View ypayPlusNewCardData,
      @NonNull TextView ypayTextview) {
    this.rootView = rootView;
    this.ypayCarouselCardLogo = ypayCarouselCardLogo;
    this.ypayPlusCardContainerMain = ypayPlusCardContainerMain;
    this.ypayPlusNewCardData = ypayPlusNewCardData;
    this.ypayTextview = ypayTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayCarouselNewCardDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayCarouselNewCardDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent, if any, only provides layout parameters, and
    // the add below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ypay_carousel_new_card_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayCarouselNewCardDelegateBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so after a break the throw reports the view that was missing.
    int id;
    // Lookup order is logo, new card data, then text view; with several missing views only the
    // first in this order is reported.
    missingId: {
      id = R.id.ypay_carousel_card_logo;
      ImageView ypayCarouselCardLogo = ViewBindings.findChildViewById(rootView, id);
      if (ypayCarouselCardLogo == null) {
        break missingId;
      }

      // The root view itself serves as the main card container.
      ConstraintLayout ypayPlusCardContainerMain = (ConstraintLayout) rootView;

      id = R.id.ypay_plus_new_card_data;
      View ypayPlusNewCardData = ViewBindings.findChildViewById(rootView, id);
      if (ypayPlusNewCardData == null) {
        break missingId;
      }

      id = R.id.ypay_textview;
      TextView ypayTextview = ViewBindings.findChildViewById(rootView, id);
      if (ypayTextview == null) {
        break missingId;
      }

      // Both root and container come from the same cast of rootView, which throws
      // ClassCastException for a root that is not a ConstraintLayout.
      return new YpayCarouselNewCardDelegateBinding((ConstraintLayout) rootView, ypayCarouselCardLogo,
          ypayPlusCardContainerMain, ypayPlusNewCardData, ypayTextview);
    }
    // getResourceName turns the id into its resource name for the message, for example naming
    // ypay_textview if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
