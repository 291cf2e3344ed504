/*
 * Binds the business row layout to typed fields: the root RelativeLayout and ten required
 * children, a CheckBox, three ImageViews and six TextViews. inflate builds the view tree from
 * R.layout.businessadapter and passes its root to bind, which checks each id in turn and stops at
 * the first one it cannot find. A complete set is passed to the private constructor; a gap becomes
 * a NullPointerException carrying that child's resource name, so no half-filled binding is
 * returned.
 */
package com.privobex.bluetooththermalpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privobex.bluetooththermalpos.R;

public final class BusinessadapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView edtBusAddress;

  @NonNull
  public final TextView edtBusPhone;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView txtAdd;

  @NonNull
  public final TextView txtBus;

  @NonNull
  public final TextView txtBusiName;

  @NonNull
  public final TextView txtPho;

  /**
   * Takes each view already resolved by bind and stores it in a public final field; nothing here
   * checks for null, that is left to bind.
   */
  private BusinessadapterBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkbox,
      @NonNull TextView edtBusAddress, @NonNull TextView edtBusPhone, @NonNull ImageView imgDelete,
      @NonNull ImageView imgEdit, @NonNull ImageView imgLogo, @NonNull TextView txtAdd,
      @NonNull TextView txtBus, @NonNull TextView txtBusiName, @NonNull TextView txtPho) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.edtBusAddress = edtBusAddress;
    this.edtBusPhone = edtBusPhone;
    this.imgDelete = imgDelete;
    this.imgEdit = imgEdit;
    this.imgLogo = imgLogo;
    this.txtAdd = txtAdd;
    this.txtBus = txtBus;
    this.txtBusiName = txtBusiName;
    this.txtPho = txtPho;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessadapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the row root itself; a non-null parent
    // still provides the layout params the root is measured with.
    View root = inflater.inflate(R.layout.businessadapter, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws, so callers passing true must
      // supply parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessadapterBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order; e.g. if checkbox exists but edt_bus_phone and img_logo do not,
    // id is left at edt_bus_phone and that name is reported.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.edt_bus_address;
      TextView edtBusAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtBusAddress == null) {
        break missingId;
      }

      id = R.id.edt_bus_phone;
      TextView edtBusPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtBusPhone == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_edit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.txt_add;
      TextView txtAdd = ViewBindings.findChildViewById(rootView, id);
      if (txtAdd == null) {
        break missingId;
      }

      id = R.id.txt_bus;
      TextView txtBus = ViewBindings.findChildViewById(rootView, id);
      if (txtBus == null) {
        break missingId;
      }

      id = R.id.txt_busi_name;
      TextView txtBusiName = ViewBindings.findChildViewById(rootView, id);
      if (txtBusiName == null) {
        break missingId;
      }

      id = R.id.txt_pho;
      TextView txtPho = ViewBindings.findChildViewById(rootView, id);
      if (txtPho == null) {
        break missingId;
      }

      // Only reached with all ten views found; rootView must be a RelativeLayout for this cast to
      // succeed.
      return new BusinessadapterBinding((RelativeLayout) rootView, checkbox, edtBusAddress,
          edtBusPhone, imgDelete, imgEdit, imgLogo, txtAdd, txtBus, txtBusiName, txtPho);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
