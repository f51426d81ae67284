/*
 * Binds the ypay_carousel_card_delegate layout, a ConstraintLayout root, to typed fields for two
 * TextViews, an ImageView and a plain View. The root itself also serves as the main container
 * field. The inflate overloads inflate the layout and pass its root to bind. bind resolves the
 * four child ids in a fixed order and returns the binding only if all are found. Otherwise it
 * throws a NullPointerException with the resource name of the first missing id.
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

public final class YpayCarouselCardDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ypayCarouselCardLast4;

  @NonNull
  public final ImageView ypayCarouselCardLogo;

  @NonNull
  public final TextView ypayCarouselCardNetwork;

  /**
   * Not looked up by id, so it and getRoot return one and the same ConstraintLayout; changes made
   * through either affect the same view.
   */
  @NonNull
  public final ConstraintLayout ypayPlusCardContainerMain;

  /**
   * Typed only as View, so callers that need a more specific type must cast it themselves.
   */
  @NonNull
  public final View ypayPlusCardSmallData;

  private YpayCarouselCardDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ypayCarouselCardLast4, @NonNull ImageView ypayCarouselCardLogo,
      @NonNull TextView ypayCarouselCardNetwork,
      @NonNull ConstraintLayout ypayPlusCardContainerMain, @NonNull View ypayPlusCardSmallData) {
    this.rootView = rootView;
    this.ypayCarouselCardLast4 = ypayCarouselCardLast4;
    this.ypayCarouselCardLogo = ypayCarouselCardLogo;
    this.ypayCarouselCardNetwork = ypayCarouselCardNetwork;
    this.ypayPlusCardContainerMain = ypayPlusCardContainerMain;
    this.ypayPlusCardSmallData = ypayPlusCardSmallData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayCarouselCardDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean no parent layout parameters are applied and the view stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayCarouselCardDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent only shapes the layout parameters. Attaching
    // happens below, and when attachToParent is true it needs a non-null parent, or addView
    // throws.
    View root = inflater.inflate(R.layout.ypay_carousel_card_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws while the view is already inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static YpayCarouselCardDelegateBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so once a lookup fails it holds exactly the id that failed.
    int id;
    // Any break jumps past the return to the throw. The first check that fails, in order last4,
    // logo, network, then small data, decides which id the exception names.
    missingId: {
      id = R.id.ypay_carousel_card_last4;
      TextView ypayCarouselCardLast4 = ViewBindings.findChildViewById(rootView, id);
      if (ypayCarouselCardLast4 == null) {
        break missingId;
      }

      id = R.id.ypay_carousel_card_logo;
      ImageView ypayCarouselCardLogo = ViewBindings.findChildViewById(rootView, id);
      if (ypayCarouselCardLogo == null) {
        break missingId;
      }

      id = R.id.ypay_carousel_card_network;
      TextView ypayCarouselCardNetwork = ViewBindings.findChildViewById(rootView, id);
      if (ypayCarouselCardNetwork == null) {
        break missingId;
      }

      // The root view itself serves as the main card container.
      ConstraintLayout ypayPlusCardContainerMain = (ConstraintLayout) rootView;

      id = R.id.ypay_plus_card_small_data;
      // Looked up after the container step, which needs no id and cannot fail apart from the cast.
      View ypayPlusCardSmallData = ViewBindings.findChildViewById(rootView, id);
      if (ypayPlusCardSmallData == null) {
        break missingId;
      }

      // The same rootView is passed both as the root and as the container; each cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new YpayCarouselCardDelegateBinding((ConstraintLayout) rootView,
          ypayCarouselCardLast4, ypayCarouselCardLogo, ypayCarouselCardNetwork,
          ypayPlusCardContainerMain, ypayPlusCardSmallData);
    }
    // Converts the numeric id into its resource name so the exception message is readable, for
    // example naming ypay_carousel_card_logo when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
