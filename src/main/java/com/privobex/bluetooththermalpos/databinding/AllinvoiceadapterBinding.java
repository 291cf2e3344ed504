/*
 * Binds the invoice row layout to typed fields: its root RelativeLayout plus eight required
 * children, namely a print button, a delete image, a nested RelativeLayout and five text views.
 * Both inflate overloads end in bind, which looks each child up by id in a fixed order and calls
 * the private constructor only when all eight are found. The first child not found stops the
 * lookup and is reported by resource name in a NullPointerException, so a caller gets either a
 * fully populated binding or an exception.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privobex.bluetooththermalpos.R;

public final class AllinvoiceadapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnPrint;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final TextView phone;

  @NonNull
  public final RelativeLayout rlClinet11;

  @NonNull
  public final TextView txtCName;

  @NonNull
  public final TextView txtCreateDate;

  @NonNull
  public final TextView txtInvNo;

  @NonNull
  public final TextView txtItemTotal;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private AllinvoiceadapterBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnPrint, @NonNull ImageView imgDelete, @NonNull TextView phone,
      @NonNull RelativeLayout rlClinet11, @NonNull TextView txtCName,
      @NonNull TextView txtCreateDate, @NonNull TextView txtInvNo, @NonNull TextView txtItemTotal) {
    this.rootView = rootView;
    this.btnPrint = btnPrint;
    this.imgDelete = imgDelete;
    this.phone = phone;
    this.rlClinet11 = rlClinet11;
    this.txtCName = txtCName;
    this.txtCreateDate = txtCreateDate;
    this.txtInvNo = txtInvNo;
    this.txtItemTotal = txtItemTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllinvoiceadapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllinvoiceadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, which bind needs, while parent
    // still supplies its layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.allinvoiceadapter, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllinvoiceadapterBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // If several children are missing only the first one checked is named: with txt_c_name and
    // txt_item_total both absent, the message names txt_c_name.
    missingId: {
      id = R.id.btn_print;
      AppCompatButton btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.rl_clinet11;
      RelativeLayout rlClinet11 = ViewBindings.findChildViewById(rootView, id);
      if (rlClinet11 == null) {
        break missingId;
      }

      id = R.id.txt_c_name;
      TextView txtCName = ViewBindings.findChildViewById(rootView, id);
      if (txtCName == null) {
        break missingId;
      }

      id = R.id.txt_create_date;
      TextView txtCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (txtCreateDate == null) {
        break missingId;
      }

      id = R.id.txt_inv_no;
      TextView txtInvNo = ViewBindings.findChildViewById(rootView, id);
      if (txtInvNo == null) {
        break missingId;
      }

      id = R.id.txt_item_total;
      TextView txtItemTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtItemTotal == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new AllinvoiceadapterBinding((RelativeLayout) rootView, btnPrint, imgDelete, phone,
          rlClinet11, txtCName, txtCreateDate, txtInvNo, txtItemTotal);
    }
    // getResourceName gives a package:type/entry name, so the message ends in something like
    // id/img_delete rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
