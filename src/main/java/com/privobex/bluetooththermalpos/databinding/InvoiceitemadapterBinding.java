/*
 * Holds typed references to the views of R.layout.invoiceitemadapter. inflate builds that layout
 * and passes its root to bind, or a caller passes an existing root straight to bind. bind looks up
 * the seven required child views in order and either returns a binding with every field set or
 * throws NullPointerException naming the first missing id.
 */
package com.privobex.bluetooththermalpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privobex.bluetooththermalpos.R;

/**
 * The constructor is private and all fields are final, so bind is the only way to get an instance,
 * and its views never change.
 */
public final class InvoiceitemadapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgRemove;

  @NonNull
  public final RelativeLayout rlClinet11;

  @NonNull
  public final TextView txtDis;

  @NonNull
  public final TextView txtDiscount;

  @NonNull
  public final TextView txtItemName;

  @NonNull
  public final TextView txtItemQuantityPrice;

  @NonNull
  public final TextView txtItemTotal;

  private InvoiceitemadapterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgRemove,
      @NonNull RelativeLayout rlClinet11, @NonNull TextView txtDis, @NonNull TextView txtDiscount,
      @NonNull TextView txtItemName, @NonNull TextView txtItemQuantityPrice,
      @NonNull TextView txtItemTotal) {
    this.rootView = rootView;
    this.imgRemove = imgRemove;
    this.rlClinet11 = rlClinet11;
    this.txtDis = txtDis;
    this.txtDiscount = txtDiscount;
    this.txtItemName = txtItemName;
    this.txtItemQuantityPrice = txtItemQuantityPrice;
    this.txtItemTotal = txtItemTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceitemadapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceitemadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams for the root. Attaching is done by addView, which needs a
    // non-null parent, so the root itself, not parent, is what gets bound.
    View root = inflater.inflate(R.layout.invoiceitemadapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceitemadapterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Example: if img_remove and rl_clinet11 are found but txt_dis is not, id holds R.id.txt_dis
      // at the break and the four later lookups are skipped.
      id = R.id.img_remove;
      ImageView imgRemove = ViewBindings.findChildViewById(rootView, id);
      if (imgRemove == null) {
        break missingId;
      }

      id = R.id.rl_clinet11;
      RelativeLayout rlClinet11 = ViewBindings.findChildViewById(rootView, id);
      if (rlClinet11 == null) {
        break missingId;
      }

      id = R.id.txt_dis;
      TextView txtDis = ViewBindings.findChildViewById(rootView, id);
      if (txtDis == null) {
        break missingId;
      }

      id = R.id.txt_discount;
      TextView txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
        break missingId;
      }

      id = R.id.txt_item_name;
      TextView txtItemName = ViewBindings.findChildViewById(rootView, id);
      if (txtItemName == null) {
        break missingId;
      }

      id = R.id.txt_item_quantity_price;
      TextView txtItemQuantityPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtItemQuantityPrice == null) {
        break missingId;
      }

      id = R.id.txt_item_total;
      TextView txtItemTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtItemTotal == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout; this cast runs only after all seven lookups
      // succeed.
      return new InvoiceitemadapterBinding((RelativeLayout) rootView, imgRemove, rlClinet11, txtDis,
          txtDiscount, txtItemName, txtItemQuantityPrice, txtItemTotal);
    }
    // Reached only through a break; the message carries the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
