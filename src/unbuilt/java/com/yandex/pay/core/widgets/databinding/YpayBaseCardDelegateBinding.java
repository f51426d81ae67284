/*
 * Binds the ypay_base_card_delegate layout to typed fields: a ConstraintLayout root holding two
 * TextViews and two ImageViews. The inflate overloads inflate the layout and pass its root to
 * bind. bind looks up each child by id and builds the binding only when all four are present.
 * Otherwise it throws a NullPointerException naming the first missing id in lookup order.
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

public final class YpayBaseCardDelegateBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, the accessor required by the ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ypayCardInfo;

  @NonNull
  public final ImageView ypayCardLogo;

  @NonNull
  public final TextView ypayCardNetwork;

  @NonNull
  public final ImageView ypayRadioAccessoryState;

  private YpayBaseCardDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ypayCardInfo, @NonNull ImageView ypayCardLogo,
      @NonNull TextView ypayCardNetwork, @NonNull ImageView ypayRadioAccessoryState) {
    this.rootView = rootView;
    this.ypayCardInfo = ypayCardInfo;
    this.ypayCardLogo = ypayCardLogo;
    this.ypayCardNetwork = ypayCardNetwork;
    this.ypayRadioAccessoryState = ypayRadioAccessoryState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayBaseCardDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is inflated without parent layout parameters and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayBaseCardDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below; passing the parent still
    // lets the inflater build layout parameters that suit it. When attachToParent is true, parent
    // must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.ypay_base_card_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child makes it throw even though the view has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static YpayBaseCardDelegateBinding bind(@NonNull View rootView) {
    // Always holds the id of the latest lookup, so after a break it names the view that was not
    // found.
    int id;
    // Each null check breaks out of this labeled block. Reaching its end means all four views
    // exist. The order of the lookups decides which id is reported when several are missing.
    missingId: {
      id = R.id.ypay_card_info;
      TextView ypayCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardInfo == null) {
        break missingId;
      }

      id = R.id.ypay_card_logo;
      ImageView ypayCardLogo = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardLogo == null) {
        break missingId;
      }

      id = R.id.ypay_card_network;
      TextView ypayCardNetwork = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardNetwork == null) {
        break missingId;
      }

      id = R.id.ypay_radio_accessory_state;
      ImageView ypayRadioAccessoryState = ViewBindings.findChildViewById(rootView, id);
      if (ypayRadioAccessoryState == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, for
      // example when bind is handed a different layout's view.
      return new YpayBaseCardDelegateBinding((ConstraintLayout) rootView, ypayCardInfo, ypayCardLogo,
          ypayCardNetwork, ypayRadioAccessoryState);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry,
    // for example the ypay_card_info entry), so the message reads as a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
