/*
 * Binds the card list screen: a ConstraintLayout root with a back button, a ButtonBottomBarView
 * and a RecyclerView of cards. inflate creates the detached tree and passes it to bind. bind
 * checks the three ids in order and either returns a fully populated binding or throws, naming the
 * missing id.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.R;
import com.yandex.pay.base.presentation.views.buttons.BackButtonView;
import com.yandex.pay.base.presentation.views.buttons.ButtonBottomBarView;

public final class YpayFragmentCardListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackButtonView ypayBackButton;

  /**
   * Held as its custom bar type, so callers reach its API without a cast.
   */
  @NonNull
  public final ButtonBottomBarView ypayBottomBar;

  /**
   * Only located here; the caller must attach the adapter and layout manager.
   */
  @NonNull
  public final RecyclerView ypayCardsList;

  /**
   * Private constructor; bind is the only creator and passes only non-null views.
   */
  private YpayFragmentCardListBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackButtonView ypayBackButton, @NonNull ButtonBottomBarView ypayBottomBar,
      @NonNull RecyclerView ypayCardsList) {
    this.rootView = rootView;
    this.ypayBackButton = ypayBackButton;
    this.ypayBottomBar = ypayBottomBar;
    this.ypayCardsList = ypayCardsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayFragmentCardListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayFragmentCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, then added to the parent by hand. With attachToParent true the
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.ypay_fragment_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayFragmentCardListBinding bind(@NonNull View rootView) {
    // Set before each lookup so that a break leaves the failing id here for the message.
    int id;
    missingId: {
      id = R.id.ypay_back_button;
      BackButtonView ypayBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayBackButton == null) {
        break missingId;
      }

      id = R.id.ypay_bottom_bar;
      ButtonBottomBarView ypayBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (ypayBottomBar == null) {
        break missingId;
      }

      // This is the last lookup; passing it means all three views exist.
      id = R.id.ypay_cards_list;
      RecyclerView ypayCardsList = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardsList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new YpayFragmentCardListBinding((ConstraintLayout) rootView, ypayBackButton,
          ypayBottomBar, ypayCardsList);
    }
    // Reached only through a break; the id is converted to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
