/*
 * Binds the add-card backend feedback screen: a ConstraintLayout root with a MainButton, a close
 * ImageView, a header spacer View and an included unknown-error block. inflate creates the tree
 * detached and passes it to bind. bind resolves the four ids in order. For the included block it
 * then wraps the found view in its own nested binding, so that block's required children must also
 * be present. Any absent view stops binding with an exception.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.R;
import com.yandex.pay.base.presentation.views.buttons.MainButton;

public final class YpayFragmentAddcardBackendFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MainButton ypayButton;

  @NonNull
  public final ImageView ypayClose;

  /**
   * Typed as plain View, so only generic View operations are available through this field.
   */
  @NonNull
  public final View ypayHeaderSpace;

  /**
   * Nested binding for the included layout; its own fields reach the views inside the include.
   */
  @NonNull
  public final YpayItemPaymentResultUnknownErrorBinding ypayUnknownErrorInfo;

  private YpayFragmentAddcardBackendFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull MainButton ypayButton, @NonNull ImageView ypayClose, @NonNull View ypayHeaderSpace,
      @NonNull YpayItemPaymentResultUnknownErrorBinding ypayUnknownErrorInfo) {
    this.rootView = rootView;
    this.ypayButton = ypayButton;
    this.ypayClose = ypayClose;
    this.ypayHeaderSpace = ypayHeaderSpace;
    this.ypayUnknownErrorInfo = ypayUnknownErrorInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayFragmentAddcardBackendFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the caller adds the root where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayFragmentAddcardBackendFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attaching happens below so that bind always receives the
    // layout root. A null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.ypay_fragment_addcard_backend_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayFragmentAddcardBackendFeedbackBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the exception after a break names the missing view.
    int id;
    missingId: {
      id = R.id.ypay_button;
      MainButton ypayButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayButton == null) {
        break missingId;
      }

      id = R.id.ypay_close;
      ImageView ypayClose = ViewBindings.findChildViewById(rootView, id);
      if (ypayClose == null) {
        break missingId;
      }

      id = R.id.ypay_header_space;
      View ypayHeaderSpace = ViewBindings.findChildViewById(rootView, id);
      if (ypayHeaderSpace == null) {
        break missingId;
      }

      // The include is located by the id on its root. A null result means the include tag itself
      // is missing.
      id = R.id.ypay_unknown_error_info;
      View ypayUnknownErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (ypayUnknownErrorInfo == null) {
        break missingId;
      }
      // If a child inside the include is missing, the nested bind throws its own
      // NullPointerException, naming that inner id rather than any id from this list.
      YpayItemPaymentResultUnknownErrorBinding binding_ypayUnknownErrorInfo = YpayItemPaymentResultUnknownErrorBinding.bind(ypayUnknownErrorInfo);

      // The cast requires the layout root to be a ConstraintLayout.
      return new YpayFragmentAddcardBackendFeedbackBinding((ConstraintLayout) rootView, ypayButton,
          ypayClose, ypayHeaderSpace, binding_ypayUnknownErrorInfo);
    }
    // Converts the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
