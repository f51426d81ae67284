/*
 * Binds the add-card screen, whose root is an InterceptTouchConstraintLayout, to typed fields: a
 * back button, a bottom MainButton, error and state TextViews, the CardInputView and a
 * PopupNfcHint. inflate builds the tree detached, optionally adds it to a parent, and passes it to
 * bind. bind resolves six ids in a fixed sequence and stops at the first one missing. After a
 * successful bind every public field is non-null.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.R;
import com.yandex.pay.base.presentation.views.buttons.BackButtonView;
import com.yandex.pay.base.presentation.views.buttons.MainButton;
import com.yandex.pay.base.presentation.views.cardbinding.CardInputView;
import com.yandex.pay.base.presentation.views.popup.InterceptTouchConstraintLayout;
import com.yandex.pay.base.presentation.views.popup.PopupNfcHint;

public final class YpayFragmentAddcardBinding implements ViewBinding {
  @NonNull
  private final InterceptTouchConstraintLayout rootView;

  @NonNull
  public final BackButtonView ypayBackButton;

  @NonNull
  public final MainButton ypayBottomButton;

  @NonNull
  public final TextView ypayCardInputErrorLabel;

  @NonNull
  public final TextView ypayCardInputStateTextView;

  /**
   * Custom card entry view; the binding only locates it and sets no listeners or state.
   */
  @NonNull
  public final CardInputView ypayCardInputView;

  /**
   * Held like the other children; the binding does not show, hide or position it.
   */
  @NonNull
  public final PopupNfcHint ypayNfcPopupHint;

  /**
   * The constructor is private, so instances come only from bind, after all six lookups have
   * succeeded.
   */
  private YpayFragmentAddcardBinding(@NonNull InterceptTouchConstraintLayout rootView,
      @NonNull BackButtonView ypayBackButton, @NonNull MainButton ypayBottomButton,
      @NonNull TextView ypayCardInputErrorLabel, @NonNull TextView ypayCardInputStateTextView,
      @NonNull CardInputView ypayCardInputView, @NonNull PopupNfcHint ypayNfcPopupHint) {
    this.rootView = rootView;
    this.ypayBackButton = ypayBackButton;
    this.ypayBottomButton = ypayBottomButton;
    this.ypayCardInputErrorLabel = ypayCardInputErrorLabel;
    this.ypayCardInputStateTextView = ypayCardInputStateTextView;
    this.ypayCardInputView = ypayCardInputView;
    this.ypayNfcPopupHint = ypayNfcPopupHint;
  }

  @Override
  @NonNull
  public InterceptTouchConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayFragmentAddcardBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayFragmentAddcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses false for attaching, and the root is added by hand afterwards. This
    // keeps the value passed to bind as the layout root in both cases. Passing true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.ypay_fragment_addcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayFragmentAddcardBinding bind(@NonNull View rootView) {
    // Updated before each lookup. For example, if the card input view is absent, id still holds
    // ypay_card_input_view when the break happens, and that name appears in the message.
    int id;
    // A failed lookup breaks out of this labeled block to the throw. Success leaves only through
    // the return.
    missingId: {
      id = R.id.ypay_back_button;
      BackButtonView ypayBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayBackButton == null) {
        break missingId;
      }

      id = R.id.ypay_bottom_button;
      MainButton ypayBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayBottomButton == null) {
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

      // This is the last lookup; reaching the return means all six views were found.
      id = R.id.ypay_nfc_popup_hint;
      PopupNfcHint ypayNfcPopupHint = ViewBindings.findChildViewById(rootView, id);
      if (ypayNfcPopupHint == null) {
        break missingId;
      }

      // The cast requires the layout root to be an InterceptTouchConstraintLayout; any other type
      // throws ClassCastException.
      return new YpayFragmentAddcardBinding((InterceptTouchConstraintLayout) rootView,
          ypayBackButton, ypayBottomButton, ypayCardInputErrorLabel, ypayCardInputStateTextView,
          ypayCardInputView, ypayNfcPopupHint);
    }
    // getResourceName gives the readable resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
