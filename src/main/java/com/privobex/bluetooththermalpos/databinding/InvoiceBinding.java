/*
 * Holds typed references to the views of the invoice layout so callers can reach them without
 * their own findViewById calls. A caller gets an instance in one of two ways: from an inflate
 * method, which builds R.layout.invoice and hands its root to bind, or by calling bind directly on
 * a root that is already inflated. bind looks up every required child id in a fixed order. Only
 * when all of them are found does it pass them to the private constructor, so every field of a
 * returned binding is set and non-null. If any lookup fails, no binding is returned, and a
 * NullPointerException names the first missing id.
 */
package com.privobex.bluetooththermalpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privobex.bluetooththermalpos.R;

/**
 * Instances cannot change: the constructor is private and every field is final. The only way to
 * get one is bind, so a binding always refers to the one root it was built from.
 */
public final class InvoiceBinding implements ViewBinding {
  /**
   * The layout's top-level view, cast to RelativeLayout in bind and returned by getRoot. It is
   * private, so callers reach it only through the ViewBinding interface.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is the child view that bind found under the id paired with it there,
   * for example btnBrowsBus from R.id.btn_brows_bus. Each is assigned once, in the constructor.
   */
  @NonNull
  public final AppCompatButton btnBrowsBus;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnItems;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final AppCompatButton btnTax;

  @NonNull
  public final AppCompatButton btnTerms;

  @NonNull
  public final RelativeLayout businessinfo;

  /**
   * check, flat and percent are the three CheckBox fields. This class only exposes them and keeps
   * no state about which of them is checked.
   */
  @NonNull
  public final CheckBox check;

  @NonNull
  public final RelativeLayout clickbarcode;

  @NonNull
  public final TextView currencysymbols;

  @NonNull
  public final TextView currencysymbols2;

  @NonNull
  public final LinearLayout data;

  @NonNull
  public final TextView edtBusAddress;

  @NonNull
  public final TextView edtBusName;

  @NonNull
  public final TextView edtBusPhone;

  @NonNull
  public final TextView edtClientName;

  @NonNull
  public final TextView edtClientPhone;

  /**
   * edtDiscount is the only field typed as EditText; the other edt-prefixed fields are plain
   * TextView. EditText-specific calls, such as getText() returning an Editable, are therefore
   * available only on this one.
   */
  @NonNull
  public final EditText edtDiscount;

  @NonNull
  public final TextView edtTerm;

  @NonNull
  public final CheckBox flat;

  @NonNull
  public final ImageView imgBarcode;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgRemoveBus;

  @NonNull
  public final RelativeLayout invoiceinfo;

  @NonNull
  public final TextView invoiceno;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final CheckBox percent;

  @NonNull
  public final TextView price;

  /**
   * This class sets no adapter or layout manager on either RecyclerView field; configuring them is
   * left to the caller.
   */
  @NonNull
  public final RecyclerView recyclerViewCItems;

  @NonNull
  public final RecyclerView recyclerViewTax;

  @NonNull
  public final RelativeLayout rlButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtAddBus;

  @NonNull
  public final TextView txtAddItem;

  @NonNull
  public final TextView txtSubto;

  @NonNull
  public final TextView txtSubtotal;

  @NonNull
  public final TextView txtTax;

  @NonNull
  public final TextView txtTerms;

  @NonNull
  public final TextView txtTot;

  @NonNull
  public final TextView txtTotal;

  /**
   * Parameters come in the same order as the field declarations and as the call in bind. Adding or
   * removing a view means changing the field list, this signature, the assignments and that call
   * together.
   */
  private InvoiceBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnBrowsBus,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnItems,
      @NonNull AppCompatButton btnSave, @NonNull AppCompatButton btnTax,
      @NonNull AppCompatButton btnTerms, @NonNull RelativeLayout businessinfo,
      @NonNull CheckBox check, @NonNull RelativeLayout clickbarcode,
      @NonNull TextView currencysymbols, @NonNull TextView currencysymbols2,
      @NonNull LinearLayout data, @NonNull TextView edtBusAddress, @NonNull TextView edtBusName,
      @NonNull TextView edtBusPhone, @NonNull TextView edtClientName,
      @NonNull TextView edtClientPhone, @NonNull EditText edtDiscount, @NonNull TextView edtTerm,
      @NonNull CheckBox flat, @NonNull ImageView imgBarcode, @NonNull ImageView imgEdit,
      @NonNull ImageView imgLogo, @NonNull ImageView imgRemoveBus,
      @NonNull RelativeLayout invoiceinfo, @NonNull TextView invoiceno,
      @NonNull LinearLayout llInput, @NonNull CheckBox percent, @NonNull TextView price,
      @NonNull RecyclerView recyclerViewCItems, @NonNull RecyclerView recyclerViewTax,
      @NonNull RelativeLayout rlButton, @NonNull TextView title, @NonNull TextView txtAddBus,
      @NonNull TextView txtAddItem, @NonNull TextView txtSubto, @NonNull TextView txtSubtotal,
      @NonNull TextView txtTax, @NonNull TextView txtTerms, @NonNull TextView txtTot,
      @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.btnBrowsBus = btnBrowsBus;
    this.btnCancel = btnCancel;
    this.btnItems = btnItems;
    this.btnSave = btnSave;
    this.btnTax = btnTax;
    this.btnTerms = btnTerms;
    this.businessinfo = businessinfo;
    this.check = check;
    this.clickbarcode = clickbarcode;
    this.currencysymbols = currencysymbols;
    this.currencysymbols2 = currencysymbols2;
    this.data = data;
    this.edtBusAddress = edtBusAddress;
    this.edtBusName = edtBusName;
    this.edtBusPhone = edtBusPhone;
    this.edtClientName = edtClientName;
    this.edtClientPhone = edtClientPhone;
    this.edtDiscount = edtDiscount;
    this.edtTerm = edtTerm;
    this.flat = flat;
    this.imgBarcode = imgBarcode;
    this.imgEdit = imgEdit;
    this.imgLogo = imgLogo;
    this.imgRemoveBus = imgRemoveBus;
    this.invoiceinfo = invoiceinfo;
    this.invoiceno = invoiceno;
    this.llInput = llInput;
    this.percent = percent;
    this.price = price;
    this.recyclerViewCItems = recyclerViewCItems;
    this.recyclerViewTax = recyclerViewTax;
    this.rlButton = rlButton;
    this.title = title;
    this.txtAddBus = txtAddBus;
    this.txtAddItem = txtAddItem;
    this.txtSubto = txtSubto;
    this.txtSubtotal = txtSubtotal;
    this.txtTax = txtTax;
    this.txtTerms = txtTerms;
    this.txtTot = txtTot;
    this.txtTotal = txtTotal;
  }

  /**
   * Returns the same view that was passed to bind, typed as RelativeLayout. For a binding made by
   * inflate with attachToParent true, this view has already been added to the parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to turn them into
   * LayoutParams, and the caller must attach the returned root itself.
   */
  @NonNull
  public static InvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. parent is passed
    // only so LayoutInflater can build matching LayoutParams for the root. Attaching is done by
    // the explicit addView below, which keeps the returned view the layout root rather than
    // parent.
    View root = inflater.inflate(R.layout.invoice, parent, false);
    // attachToParent true requires a non-null parent; with a null parent this addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing, the root is already a child
    // of parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any already inflated view whose descendants include every required id, not only on
   * views that came from inflate.
   */
  @NonNull
  public static InvoiceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. Example: if btn_brows_bus is found
      // but btn_cancel is not, id still holds R.id.btn_cancel when the break happens. The
      // remaining lookups never run, and the exception names btn_cancel.
      id = R.id.btn_brows_bus;
      AppCompatButton btnBrowsBus = ViewBindings.findChildViewById(rootView, id);
      if (btnBrowsBus == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_items;
      AppCompatButton btnItems = ViewBindings.findChildViewById(rootView, id);
      if (btnItems == null) {
        break missingId;
      }

      id = R.id.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_tax;
      AppCompatButton btnTax = ViewBindings.findChildViewById(rootView, id);
      if (btnTax == null) {
        break missingId;
      }

      id = R.id.btn_terms;
      AppCompatButton btnTerms = ViewBindings.findChildViewById(rootView, id);
      if (btnTerms == null) {
        break missingId;
      }

      id = R.id.businessinfo;
      RelativeLayout businessinfo = ViewBindings.findChildViewById(rootView, id);
      if (businessinfo == null) {
        break missingId;
      }

      id = R.id.check;
      CheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.clickbarcode;
      RelativeLayout clickbarcode = ViewBindings.findChildViewById(rootView, id);
      if (clickbarcode == null) {
        break missingId;
      }

      id = R.id.currencysymbols;
      TextView currencysymbols = ViewBindings.findChildViewById(rootView, id);
      if (currencysymbols == null) {
        break missingId;
      }

      id = R.id.currencysymbols2;
      TextView currencysymbols2 = ViewBindings.findChildViewById(rootView, id);
      if (currencysymbols2 == null) {
        break missingId;
      }

      id = R.id.data;
      LinearLayout data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.edt_bus_address;
      TextView edtBusAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtBusAddress == null) {
        break missingId;
      }

      id = R.id.edt_bus_name;
      TextView edtBusName = ViewBindings.findChildViewById(rootView, id);
      if (edtBusName == null) {
        break missingId;
      }

      id = R.id.edt_bus_phone;
      TextView edtBusPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtBusPhone == null) {
        break missingId;
      }

      id = R.id.edt_client_name;
      TextView edtClientName = ViewBindings.findChildViewById(rootView, id);
      if (edtClientName == null) {
        break missingId;
      }

      id = R.id.edt_client_phone;
      TextView edtClientPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtClientPhone == null) {
        break missingId;
      }

      id = R.id.edt_discount;
      EditText edtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (edtDiscount == null) {
        break missingId;
      }

      id = R.id.edt_term;
      TextView edtTerm = ViewBindings.findChildViewById(rootView, id);
      if (edtTerm == null) {
        break missingId;
      }

      id = R.id.flat;
      CheckBox flat = ViewBindings.findChildViewById(rootView, id);
      if (flat == null) {
        break missingId;
      }

      id = R.id.img_barcode;
      ImageView imgBarcode = ViewBindings.findChildViewById(rootView, id);
      if (imgBarcode == null) {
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

      id = R.id.img_remove_bus;
      ImageView imgRemoveBus = ViewBindings.findChildViewById(rootView, id);
      if (imgRemoveBus == null) {
        break missingId;
      }

      id = R.id.invoiceinfo;
      RelativeLayout invoiceinfo = ViewBindings.findChildViewById(rootView, id);
      if (invoiceinfo == null) {
        break missingId;
      }

      id = R.id.invoiceno;
      TextView invoiceno = ViewBindings.findChildViewById(rootView, id);
      if (invoiceno == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.percent;
      CheckBox percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.recyclerView_c_items;
      RecyclerView recyclerViewCItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCItems == null) {
        break missingId;
      }

      id = R.id.recyclerView_tax;
      RecyclerView recyclerViewTax = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTax == null) {
        break missingId;
      }

      id = R.id.rl_button;
      RelativeLayout rlButton = ViewBindings.findChildViewById(rootView, id);
      if (rlButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_add_bus;
      TextView txtAddBus = ViewBindings.findChildViewById(rootView, id);
      if (txtAddBus == null) {
        break missingId;
      }

      id = R.id.txt_addItem;
      TextView txtAddItem = ViewBindings.findChildViewById(rootView, id);
      if (txtAddItem == null) {
        break missingId;
      }

      id = R.id.txt_subto;
      TextView txtSubto = ViewBindings.findChildViewById(rootView, id);
      if (txtSubto == null) {
        break missingId;
      }

      id = R.id.txt_subtotal;
      TextView txtSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtotal == null) {
        break missingId;
      }

      id = R.id.txt_tax;
      TextView txtTax = ViewBindings.findChildViewById(rootView, id);
      if (txtTax == null) {
        break missingId;
      }

      id = R.id.txt_terms;
      TextView txtTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtTerms == null) {
        break missingId;
      }

      id = R.id.txt_tot;
      TextView txtTot = ViewBindings.findChildViewById(rootView, id);
      if (txtTot == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means every id was found, so all
      // constructor arguments are non-null.
      id = R.id.txt_total;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      // The cast is the only check on rootView's own type. A root of another class can pass every
      // child lookup and then fail here with ClassCastException.
      return new InvoiceBinding((RelativeLayout) rootView, btnBrowsBus, btnCancel, btnItems, btnSave,
          btnTax, btnTerms, businessinfo, check, clickbarcode, currencysymbols, currencysymbols2,
          data, edtBusAddress, edtBusName, edtBusPhone, edtClientName, edtClientPhone, edtDiscount,
          edtTerm, flat, imgBarcode, imgEdit, imgLogo, imgRemoveBus, invoiceinfo, invoiceno,
          llInput, percent, price, recyclerViewCItems, recyclerViewTax, rlButton, title, txtAddBus,
          txtAddItem, txtSubto, txtSubtotal, txtTax, txtTerms, txtTot, txtTotal);
    }
    // Reached only through a break, with id holding the first id that was not found.
    // getResourceName turns that integer into its full package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // partly bound object. The message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
