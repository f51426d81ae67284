/*
 * Binds the ypay_carousel_plus_card_delegate layout, a FrameLayout root, to its single
 * SmallPlusCardView child. The inflate overloads inflate the layout and pass its root to bind.
 * bind looks up that one id and returns the binding, or throws a NullPointerException naming the
 * id if the view is absent.
 */
package com.yandex.pay.core.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.core.widgets.R;
import com.yandex.pay.core.widgets.plus.card.SmallPlusCardView;

public final class YpayCarouselPlusCardDelegateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as SmallPlusCardView, so the view stored under this id must be that class or a subclass
   * for the lookup result to be usable.
   */
  @NonNull
  public final SmallPlusCardView ypaySmallPlusCard;

  private YpayCarouselPlusCardDelegateBinding(@NonNull FrameLayout rootView,
      @NonNull SmallPlusCardView ypaySmallPlusCard) {
    this.rootView = rootView;
    this.ypaySmallPlusCard = ypaySmallPlusCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayCarouselPlusCardDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: no parent layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayCarouselPlusCardDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the parent only supplies layout parameters, and attaching
    // below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ypay_carousel_plus_card_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayCarouselPlusCardDelegateBinding bind(@NonNull View rootView) {
    // With a single lookup, a failure always reports ypay_small_plus_card.
    int id;
    missingId: {
      id = R.id.ypay_small_plus_card;
      SmallPlusCardView ypaySmallPlusCard = ViewBindings.findChildViewById(rootView, id);
      if (ypaySmallPlusCard == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new YpayCarouselPlusCardDelegateBinding((FrameLayout) rootView, ypaySmallPlusCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the missing id rather than its numeric value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
