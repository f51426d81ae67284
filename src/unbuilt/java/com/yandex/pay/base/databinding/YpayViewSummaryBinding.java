/*
 * Holds typed references to the views of the summary layout: an accessory ImageView, the
 * LinearLayout ypayContainerLabel and the TextViews ypayTitleCountProducts, ypayTitleDot,
 * ypayTitleMerchant and ypayTotal. inflate adds the layout into the caller's parent and binds that
 * parent, so getRoot returns the container itself. bind resolves the six views in a fixed order
 * and throws on the first one missing, so a constructed binding has every field set.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.R;

import java.util.Objects;

public final class YpayViewSummaryBinding implements ViewBinding {
  /**
   * The root searched by bind; when created through inflate it is the parent passed in, not a view
   * from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ypayCardItemAccessoryImage;

  @NonNull
  public final LinearLayout ypayContainerLabel;

  @NonNull
  public final TextView ypayTitleCountProducts;

  @NonNull
  public final TextView ypayTitleDot;

  @NonNull
  public final TextView ypayTitleMerchant;

  @NonNull
  public final TextView ypayTotal;

  private YpayViewSummaryBinding(@NonNull View rootView,
      @NonNull ImageView ypayCardItemAccessoryImage, @NonNull LinearLayout ypayContainerLabel,
      @NonNull TextView ypayTitleCountProducts, @NonNull TextView ypayTitleDot,
      @NonNull TextView ypayTitleMerchant, @NonNull TextView ypayTotal) {
    this.rootView = rootView;
    this.ypayCardItemAccessoryImage = ypayCardItemAccessoryImage;
    this.ypayContainerLabel = ypayContainerLabel;
    this.ypayTitleCountProducts = ypayTitleCountProducts;
    this.ypayTitleDot = ypayTitleDot;
    this.ypayTitleMerchant = ypayTitleMerchant;
    this.ypayTotal = ypayTotal;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Attaches the inflated views to parent immediately and returns a binding rooted at parent; the
   * caller cannot get a detached instance, and a null parent fails fast.
   */
  @NonNull
  public static YpayViewSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.ypay_view_summary, parent);
    return bind(parent);
  }

  @NonNull
  public static YpayViewSummaryBinding bind(@NonNull View rootView) {
    // Holds the id currently being resolved, so after a break it identifies the missing view; if
    // ypay_title_dot were absent, the message would name it even though the later views were never
    // checked.
    int id;
    missingId: {
      id = R.id.ypay_card_item_accessory_image;
      ImageView ypayCardItemAccessoryImage = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardItemAccessoryImage == null) {
        break missingId;
      }

      id = R.id.ypay_container_label;
      LinearLayout ypayContainerLabel = ViewBindings.findChildViewById(rootView, id);
      if (ypayContainerLabel == null) {
        break missingId;
      }

      id = R.id.ypay_title_count_products;
      TextView ypayTitleCountProducts = ViewBindings.findChildViewById(rootView, id);
      if (ypayTitleCountProducts == null) {
        break missingId;
      }

      id = R.id.ypay_title_dot;
      TextView ypayTitleDot = ViewBindings.findChildViewById(rootView, id);
      if (ypayTitleDot == null) {
        break missingId;
      }

      id = R.id.ypay_title_merchant;
      TextView ypayTitleMerchant = ViewBindings.findChildViewById(rootView, id);
      if (ypayTitleMerchant == null) {
        break missingId;
      }

      id = R.id.ypay_total;
      TextView ypayTotal = ViewBindings.findChildViewById(rootView, id);
      if (ypayTotal == null) {
        break missingId;
      }

      return new YpayViewSummaryBinding(rootView, ypayCardItemAccessoryImage, ypayContainerLabel,
          ypayTitleCountProducts, ypayTitleDot, ypayTitleMerchant, ypayTotal);
    }
    // Looking up the resource name gives a readable message instead of a raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
