/*
 * Binds the ypay_view_plus_card_big layout, a ConstraintLayout root, to eight typed children:
 * three TextViews, two ImageViews, a CashbackBadgeView, a FrameLayout and a LinearLayout. The
 * inflate overloads inflate the layout and hand its root to bind. bind looks up all eight ids in a
 * fixed order and builds the binding only when each is present. Otherwise it throws a
 * NullPointerException naming the first id that failed. getRoot exposes the root ConstraintLayout.
 */
package com.yandex.pay.core.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.core.widgets.CashbackBadgeView;
import com.yandex.pay.core.widgets.R;

public final class YpayViewPlusCardBigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ypayCardPlusButtonText;

  @NonNull
  public final ImageView ypayCardPlusLogo;

  @NonNull
  public final TextView ypayCardPlusTitle;

  /**
   * Typed as CashbackBadgeView, so the view under this id must be that class or a subclass.
   */
  @NonNull
  public final CashbackBadgeView ypayCashbackBadge;

  /**
   * Held as a FrameLayout, so callers needing button behaviour, such as click handling, attach it
   * through the View API on this container.
   */
  @NonNull
  public final FrameLayout ypayPlusCardButton;

  /**
   * Held as a LinearLayout; bind only finds it by id and sets nothing inside it.
   */
  @NonNull
  public final LinearLayout ypayPlusCardContainerText;

  @NonNull
  public final ImageView ypayPlusCardRadioAccessoryState;

  @NonNull
  public final TextView ypayPlusCardSublineText;

  private YpayViewPlusCardBigBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ypayCardPlusButtonText, @NonNull ImageView ypayCardPlusLogo,
      @NonNull TextView ypayCardPlusTitle, @NonNull CashbackBadgeView ypayCashbackBadge,
      @NonNull FrameLayout ypayPlusCardButton, @NonNull LinearLayout ypayPlusCardContainerText,
      @NonNull ImageView ypayPlusCardRadioAccessoryState,
      @NonNull TextView ypayPlusCardSublineText) {
    this.rootView = rootView;
    this.ypayCardPlusButtonText = ypayCardPlusButtonText;
    this.ypayCardPlusLogo = ypayCardPlusLogo;
    this.ypayCardPlusTitle = ypayCardPlusTitle;
    this.ypayCashbackBadge = ypayCashbackBadge;
    this.ypayPlusCardButton = ypayPlusCardButton;
    this.ypayPlusCardContainerText = ypayPlusCardContainerText;
    this.ypayPlusCardRadioAccessoryState = ypayPlusCardRadioAccessoryState;
    this.ypayPlusCardSublineText = ypayPlusCardSublineText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayViewPlusCardBigBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the view gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayViewPlusCardBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The parent, when given, only shapes the layout parameters, and the
    // add below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ypay_view_plus_card_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws with the view already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static YpayViewPlusCardBigBinding bind(@NonNull View rootView) {
    // Set before each of the eight lookups, so after a break it holds the id of the view that was
    // not found.
    int id;
    // Any null breaks straight to the throw, skipping the remaining lookups. For example, if both
    // the badge and the subline text are missing, only ypay_cashback_badge is reported, because it
    // is checked fifth and the subline text eighth.
    missingId: {
      id = R.id.ypay_card_plus_button_text;
      TextView ypayCardPlusButtonText = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardPlusButtonText == null) {
        break missingId;
      }

      id = R.id.ypay_card_plus_logo;
      ImageView ypayCardPlusLogo = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardPlusLogo == null) {
        break missingId;
      }

      id = R.id.ypay_card_plus_title;
      TextView ypayCardPlusTitle = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardPlusTitle == null) {
        break missingId;
      }

      id = R.id.ypay_cashback_badge;
      CashbackBadgeView ypayCashbackBadge = ViewBindings.findChildViewById(rootView, id);
      if (ypayCashbackBadge == null) {
        break missingId;
      }

      id = R.id.ypay_plus_card_button;
      FrameLayout ypayPlusCardButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayPlusCardButton == null) {
        break missingId;
      }

      id = R.id.ypay_plus_card_container_text;
      LinearLayout ypayPlusCardContainerText = ViewBindings.findChildViewById(rootView, id);
      if (ypayPlusCardContainerText == null) {
        break missingId;
      }

      id = R.id.ypay_plus_card_radio_accessory_state;
      ImageView ypayPlusCardRadioAccessoryState = ViewBindings.findChildViewById(rootView, id);
      if (ypayPlusCardRadioAccessoryState == null) {
        break missingId;
      }

      id = R.id.ypay_plus_card_subline_text;
      TextView ypayPlusCardSublineText = ViewBindings.findChildViewById(rootView, id);
      if (ypayPlusCardSublineText == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new YpayViewPlusCardBigBinding((ConstraintLayout) rootView, ypayCardPlusButtonText,
          ypayCardPlusLogo, ypayCardPlusTitle, ypayCashbackBadge, ypayPlusCardButton,
          ypayPlusCardContainerText, ypayPlusCardRadioAccessoryState, ypayPlusCardSublineText);
    }
    // getResourceName converts the failed numeric id into its resource name, so the exception
    // message names the missing view directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
