/*
 * Binds the payment screen's layout and exposes its root ConstraintLayout plus ten child views as
 * final fields. The children include a header ConstraintLayout, back button, logo and avatar, a
 * RecyclerView, a summary view, a bottom bar, a constraint Group and a ViewStub. Both inflate
 * overloads create the tree and pass it to bind. bind looks up the ten ids in a fixed order and
 * builds the object only after all are found. The first absent id aborts with a
 * NullPointerException naming it, so whichever missing view comes earliest in that order is the
 * one reported.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.R;
import com.yandex.pay.base.presentation.views.buttons.BackButtonView;
import com.yandex.pay.base.presentation.views.buttons.ButtonBottomBarWithAgreementView;
import com.yandex.pay.base.presentation.views.payment.SummaryItemView;

public final class YpayFragmentPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies visibility to the views it references, so one call on this
   * field can show or hide several siblings at once.
   */
  @NonNull
  public final Group lockableItems;

  @NonNull
  public final ImageView ypayAvatar;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View ypayAvatarHandler;

  @NonNull
  public final ButtonBottomBarWithAgreementView ypayBottomBar;

  @NonNull
  public final ImageView ypayLogo;

  @NonNull
  public final BackButtonView ypayPaymentBackButton;

  @NonNull
  public final ConstraintLayout ypayPaymentHeaderBar;

  @NonNull
  public final RecyclerView ypayRecycler;

  @NonNull
  public final SummaryItemView ypaySummaryView;

  /**
   * The stub stays in the hierarchy only until ViewStub.inflate runs and replaces it. After that,
   * this field still points at the removed stub, and the inflated view has to be taken from
   * inflate's return value.
   */
  @NonNull
  public final ViewStub ypayWebviewStub;

  private YpayFragmentPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group lockableItems, @NonNull ImageView ypayAvatar, @NonNull View ypayAvatarHandler,
      @NonNull ButtonBottomBarWithAgreementView ypayBottomBar, @NonNull ImageView ypayLogo,
      @NonNull BackButtonView ypayPaymentBackButton,
      @NonNull ConstraintLayout ypayPaymentHeaderBar, @NonNull RecyclerView ypayRecycler,
      @NonNull SummaryItemView ypaySummaryView, @NonNull ViewStub ypayWebviewStub) {
    this.rootView = rootView;
    this.lockableItems = lockableItems;
    this.ypayAvatar = ypayAvatar;
    this.ypayAvatarHandler = ypayAvatarHandler;
    this.ypayBottomBar = ypayBottomBar;
    this.ypayLogo = ypayLogo;
    this.ypayPaymentBackButton = ypayPaymentBackButton;
    this.ypayPaymentHeaderBar = ypayPaymentHeaderBar;
    this.ypayRecycler = ypayRecycler;
    this.ypaySummaryView = ypaySummaryView;
    this.ypayWebviewStub = ypayWebviewStub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayFragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayFragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, while a non-null
    // parent still provides layout params.
    View root = inflater.inflate(R.layout.ypay_fragment_payment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayFragmentPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // Each failed lookup breaks here with id set, skipping the constructor; for example, if
    // ypay_logo and ypay_recycler are both missing, the loop stops at ypay_logo, which comes
    // first.
    missingId: {
      id = R.id.lockable_items;
      Group lockableItems = ViewBindings.findChildViewById(rootView, id);
      if (lockableItems == null) {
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

      id = R.id.ypay_bottom_bar;
      ButtonBottomBarWithAgreementView ypayBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (ypayBottomBar == null) {
        break missingId;
      }

      id = R.id.ypay_logo;
      ImageView ypayLogo = ViewBindings.findChildViewById(rootView, id);
      if (ypayLogo == null) {
        break missingId;
      }

      id = R.id.ypay_payment_back_button;
      BackButtonView ypayPaymentBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayPaymentBackButton == null) {
        break missingId;
      }

      id = R.id.ypay_payment_header_bar;
      ConstraintLayout ypayPaymentHeaderBar = ViewBindings.findChildViewById(rootView, id);
      if (ypayPaymentHeaderBar == null) {
        break missingId;
      }

      id = R.id.ypay_recycler;
      RecyclerView ypayRecycler = ViewBindings.findChildViewById(rootView, id);
      if (ypayRecycler == null) {
        break missingId;
      }

      id = R.id.ypay_summary_view;
      SummaryItemView ypaySummaryView = ViewBindings.findChildViewById(rootView, id);
      if (ypaySummaryView == null) {
        break missingId;
      }

      id = R.id.ypay_webview_stub;
      ViewStub ypayWebviewStub = ViewBindings.findChildViewById(rootView, id);
      if (ypayWebviewStub == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new YpayFragmentPaymentBinding((ConstraintLayout) rootView, lockableItems, ypayAvatar,
          ypayAvatarHandler, ypayBottomBar, ypayLogo, ypayPaymentBackButton, ypayPaymentHeaderBar,
          ypayRecycler, ypaySummaryView, ypayWebviewStub);
    }
    // getResourceName gives the package:type/name form of the failed id for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
