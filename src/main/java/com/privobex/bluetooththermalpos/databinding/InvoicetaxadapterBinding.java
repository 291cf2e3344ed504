/*
 * Binds the invoicetaxadapter layout. inflate loads R.layout.invoicetaxadapter and hands the root
 * to bind, which looks up img_remove, taxvalue and txt_name_text beneath it and builds the binding
 * only when all three exist. The first missing one ends the lookups and is named in a
 * NullPointerException. The root must be a RelativeLayout.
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

public final class InvoicetaxadapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgRemove;

  @NonNull
  public final TextView taxvalue;

  @NonNull
  public final TextView txtNameText;

  private InvoicetaxadapterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgRemove,
      @NonNull TextView taxvalue, @NonNull TextView txtNameText) {
    this.rootView = rootView;
    this.imgRemove = imgRemove;
    this.taxvalue = taxvalue;
    this.txtNameText = txtNameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoicetaxadapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoicetaxadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned root, not the parent, reaches bind; passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.invoicetaxadapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoicetaxadapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // img_remove is checked first, so a layout lacking every child reports img_remove and never
    // reaches the other two lookups.
    missingId: {
      id = R.id.img_remove;
      ImageView imgRemove = ViewBindings.findChildViewById(rootView, id);
      if (imgRemove == null) {
        break missingId;
      }

      id = R.id.taxvalue;
      TextView taxvalue = ViewBindings.findChildViewById(rootView, id);
      if (taxvalue == null) {
        break missingId;
      }

      id = R.id.txt_name_text;
      TextView txtNameText = ViewBindings.findChildViewById(rootView, id);
      if (txtNameText == null) {
        break missingId;
      }

      return new InvoicetaxadapterBinding((RelativeLayout) rootView, imgRemove, taxvalue,
          txtNameText);
    }
    // Only reached through a break, when id holds the resource id of the first absent child; the
    // name from getResources becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
