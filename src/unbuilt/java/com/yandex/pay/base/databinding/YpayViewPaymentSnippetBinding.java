/*
 * Holds typed references to the views of the payment snippet layout: textFlow, an accessory image,
 * an icon, a label, a text, a ShimmerFrameLayout and three plain shimmer views. inflate adds the
 * layout into a caller's parent and then binds against that parent, so getRoot returns the parent
 * itself. bind looks each view up by id once and throws if any is absent, so a constructed binding
 * never holds a null field.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.yandex.pay.base.R;

import java.util.Objects;

public final class YpayViewPaymentSnippetBinding implements ViewBinding {
  /**
   * The view that bind searched under; after inflate this is the caller's parent ViewGroup rather
   * than a view from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Flow textFlow;

  @NonNull
  public final ImageView ypayAccessoryImage;

  @NonNull
  public final ImageView ypayIcon;

  @NonNull
  public final TextView ypayLabel;

  @NonNull
  public final ShimmerFrameLayout ypayShimmer;

  @NonNull
  public final View ypayShimmerIcon;

  @NonNull
  public final View ypayShimmerLabel;

  @NonNull
  public final View ypayShimmerText;

  @NonNull
  public final TextView ypayText;

  private YpayViewPaymentSnippetBinding(@NonNull View rootView, @NonNull Flow textFlow,
      @NonNull ImageView ypayAccessoryImage, @NonNull ImageView ypayIcon,
      @NonNull TextView ypayLabel, @NonNull ShimmerFrameLayout ypayShimmer,
      @NonNull View ypayShimmerIcon, @NonNull View ypayShimmerLabel,
      @NonNull View ypayShimmerText, @NonNull TextView ypayText) {
    this.rootView = rootView;
    this.textFlow = textFlow;
    this.ypayAccessoryImage = ypayAccessoryImage;
    this.ypayIcon = ypayIcon;
    this.ypayLabel = ypayLabel;
    this.ypayShimmer = ypayShimmer;
    this.ypayShimmerIcon = ypayShimmerIcon;
    this.ypayShimmerLabel = ypayShimmerLabel;
    this.ypayShimmerText = ypayShimmerText;
    this.ypayText = ypayText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument LayoutInflater.inflate attaches the layout's views to parent, so there is no
   * detached variant here and a container is required; a null parent is rejected before any
   * inflation.
   */
  @NonNull
  public static YpayViewPaymentSnippetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.ypay_view_payment_snippet, parent);
    return bind(parent);
  }

  @NonNull
  public static YpayViewPaymentSnippetBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when the block is left by break it names the first
    // view not found. Lookups run in field order: with both ypay_icon and ypay_text absent, the
    // error reports ypay_icon.
    int id;
    missingId: {
      id = R.id.textFlow;
      Flow textFlow = ViewBindings.findChildViewById(rootView, id);
      if (textFlow == null) {
        break missingId;
      }

      id = R.id.ypay_accessory_image;
      ImageView ypayAccessoryImage = ViewBindings.findChildViewById(rootView, id);
      if (ypayAccessoryImage == null) {
        break missingId;
      }

      id = R.id.ypay_icon;
      ImageView ypayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ypayIcon == null) {
        break missingId;
      }

      id = R.id.ypay_label;
      TextView ypayLabel = ViewBindings.findChildViewById(rootView, id);
      if (ypayLabel == null) {
        break missingId;
      }

      id = R.id.ypay_shimmer;
      ShimmerFrameLayout ypayShimmer = ViewBindings.findChildViewById(rootView, id);
      if (ypayShimmer == null) {
        break missingId;
      }

      id = R.id.ypay_shimmer_icon;
      View ypayShimmerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ypayShimmerIcon == null) {
        break missingId;
      }

      id = R.id.ypay_shimmer_label;
      View ypayShimmerLabel = ViewBindings.findChildViewById(rootView, id);
      if (ypayShimmerLabel == null) {
        break missingId;
      }

      id = R.id.ypay_shimmer_text;
      View ypayShimmerText = ViewBindings.findChildViewById(rootView, id);
      if (ypayShimmerText == null) {
        break missingId;
      }

      id = R.id.ypay_text;
      TextView ypayText = ViewBindings.findChildViewById(rootView, id);
      if (ypayText == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new YpayViewPaymentSnippetBinding(rootView, textFlow, ypayAccessoryImage, ypayIcon,
          ypayLabel, ypayShimmer, ypayShimmerIcon, ypayShimmerLabel, ypayShimmerText, ypayText);
    }
    // Turns the numeric id into its full resource name so the message is readable; the failure
    // surfaces as an unchecked NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
