/*
 * Binds the card-input payment screen, whose root is an InterceptTouchConstraintLayout rather than
 * a plain ConstraintLayout. Eleven child views are exposed as final fields, including a scroll
 * area, a card input view, error and state labels, an NFC hint popup, a summary view and the
 * bottom bar. Both inflate overloads build the tree and pass it to bind. bind checks the eleven
 * ids in a fixed order before the private constructor runs. The first missing id stops the search
 * with a NullPointerException naming it. A returned binding therefore has every field set, and its
 * root has the custom layout type.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.R;
import com.yandex.pay.base.presentation.views.buttons.BackButtonView;
import com.yandex.pay.base.presentation.views.buttons.ButtonBottomBarWithAgreementView;
import com.yandex.pay.base.presentation.views.cardbinding.CardInputView;
import com.yandex.pay.base.presentation.views.payment.SummaryItemView;
import com.yandex.pay.base.presentation.views.popup.InterceptTouchConstraintLayout;
import com.yandex.pay.base.presentation.views.popup.PopupNfcHint;

public final class YpayFragmentPaymentCardInputBinding implements ViewBinding {
  /**
   * Typed as the custom root so that getRoot can return it without widening.
   */
  @NonNull
  private final InterceptTouchConstraintLayout rootView;

  @NonNull
  public final NestedScrollView scrollArea;

  @NonNull
  public final ImageView ypayAvatar;

  @NonNull
  public final View ypayAvatarHandler;

  @NonNull
  public final BackButtonView ypayBackButton;

  @NonNull
  public final ButtonBottomBarWithAgreementView ypayBottomBar;

  @NonNull
  public final TextView ypayCardInputErrorLabel;

  @NonNull
  public final TextView ypayCardInputStateTextView;

  @NonNull
  public final CardInputView ypayCardInputView;

  @NonNull
  public final ImageView ypayLogo;

  @NonNull
  public final PopupNfcHint ypayPaymentPopupNfchint;

  @NonNull
  public final SummaryItemView ypaySummaryView;

  /**
   * Private: reached only from bind, once every lookup has succeeded, so no field is ever null.
   */
  private YpayFragmentPaymentCardInputBinding(@NonNull InterceptTouchConstraintLayout rootView,
      @NonNull NestedScrollView scrollArea, @NonNull ImageView ypayAvatar,
      @NonNull View ypayAvatarHandler, @NonNull BackButtonView ypayBackButton,
      @NonNull ButtonBottomBarWithAgreementView ypayBottomBar,
      @NonNull TextView ypayCardInputErrorLabel,
      @NonNull TextView ypayCardInputStateTextView, @NonNull CardInputView ypayCardInputView,
      @NonNull ImageView ypayLogo, @NonNull PopupNfcHint ypayPaymentPopupNfchint,
      @NonNull SummaryItemView ypaySummaryView) {
    this.rootView = rootView;
    this.scrollArea = scrollArea;
    this.ypayAvatar = ypayAvatar;
    this.ypayAvatarHandler = ypayAvatarHandler;
    this.ypayBackButton = ypayBackButton;
    this.ypayBottomBar = ypayBottomBar;
    this.ypayCardInputErrorLabel = ypayCardInputErrorLabel;
    this.ypayCardInputStateTextView = ypayCardInputStateTextView;
    this.ypayCardInputView = ypayCardInputView;
    this.ypayLogo = ypayLogo;
    this.ypayPaymentPopupNfchint = ypayPaymentPopupNfchint;
    this.ypaySummaryView = ypaySummaryView;
  }

  /**
   * Covariant return: callers get the InterceptTouchConstraintLayout type directly, with no cast,
   * while the ViewBinding contract is still met.
   */
  @Override
  @NonNull
  public InterceptTouchConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayFragmentPaymentCardInputBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayFragmentPaymentCardInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, which is what bind needs; with
    // true it would return the parent instead.
    View root = inflater.inflate(R.layout.ypay_fragment_payment_card_input, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayFragmentPaymentCardInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // A break from this block skips the constructor, and id still holds the failed lookup. The
    // order below decides what gets reported: if ypay_logo and ypay_summary_view are both missing,
    // the message names ypay_logo, which is searched first.
    missingId: {
      id = R.id.scroll_area;
      NestedScrollView scrollArea = ViewBindings.findChildViewById(rootView, id);
      if (scrollArea == null) {
        break missingId;
      }

      id = R.id.ypay_avatar;
      ImageView ypayAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ypayAvatar == null) {
        break missingId;
      }

      id = R.id.ypay_avatar_handler;
      View ypayAvatarHandler = ViewBindings.findChildViewById(rootView, id);
      if (ypayAvatarHandler == null) {
        break missingId;
      }

      id = R.id.ypay_back_button;
      BackButtonView ypayBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayBackButton == null) {
        break missingId;
      }

      id = R.id.ypay_bottom_bar;
      ButtonBottomBarWithAgreementView ypayBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (ypayBottomBar == null) {
        break missingId;
      }

      id = R.id.ypay_card_input_error_label;
      TextView ypayCardInputErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardInputErrorLabel == null) {
        break missingId;
      }

      id = R.id.ypay_card_input_state_text_view;
      TextView ypayCardInputStateTextView = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardInputStateTextView == null) {
        break missingId;
      }

      id = R.id.ypay_card_input_view;
      CardInputView ypayCardInputView = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardInputView == null) {
        break missingId;
      }

      id = R.id.ypay_logo;
      ImageView ypayLogo = ViewBindings.findChildViewById(rootView, id);
      if (ypayLogo == null) {
        break missingId;
      }

      id = R.id.ypay_payment_popup_nfchint;
      PopupNfcHint ypayPaymentPopupNfchint = ViewBindings.findChildViewById(rootView, id);
      if (ypayPaymentPopupNfchint == null) {
        break missingId;
      }

      id = R.id.ypay_summary_view;
      SummaryItemView ypaySummaryView = ViewBindings.findChildViewById(rootView, id);
      if (ypaySummaryView == null) {
        break missingId;
      }

      // The cast requires the layout root to be an InterceptTouchConstraintLayout; a plain
      // ConstraintLayout root would throw ClassCastException here.
      return new YpayFragmentPaymentCardInputBinding((InterceptTouchConstraintLayout) rootView,
          scrollArea, ypayAvatar, ypayAvatarHandler, ypayBackButton, ypayBottomBar,
          ypayCardInputErrorLabel, ypayCardInputStateTextView, ypayCardInputView, ypayLogo,
          ypayPaymentPopupNfchint, ypaySummaryView);
    }
    // getResourceName gives the id's package:type/name form, so the error names the view rather
    // than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
