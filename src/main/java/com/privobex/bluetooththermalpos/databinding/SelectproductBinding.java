/*
 * Binds the selectproduct layout. inflate creates the view tree and passes its root to bind. bind
 * looks up 17 child views by id, in the alphabetical order of their ids, and builds the binding
 * only when all of them are present. Otherwise it throws with the resource name of the first id
 * that failed. The private constructor just stores the found views, and getRoot returns the
 * LinearLayout root. The class reads no input and never changes the views it holds.
 */
package com.privobex.bluetooththermalpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privobex.bluetooththermalpos.R;

/**
 * Typed references to the views of R.layout.selectproduct that SelectProduct uses. An instance
 * exists only after bind has found all of them, so none of the fields is null.
 */
public final class SelectproductBinding implements ViewBinding {
  /**
   * This is the view given to bind, typed as LinearLayout by the cast there, and getRoot returns
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final AppCompatButton btnAdd;

  @NonNull
  public final AppCompatButton btnRemove;

  @NonNull
  public final TextView currencysymbols2;

  @NonNull
  public final EditText edtDiscount;

  @NonNull
  public final EditText edtItemName;

  @NonNull
  public final EditText edtItemPrice;

  @NonNull
  public final EditText edtQuantity;

  /**
   * The binding only holds the flat and percent checkboxes and does not link their checked states.
   */
  @NonNull
  public final CheckBox flat;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final CheckBox percent;

  @NonNull
  public final TextView price;

  @NonNull
  public final AppCompatButton saveproduct;

  @NonNull
  public final TextView stock;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtCurrency;

  /**
   * The constructor is private, so instances come only from bind, which passes views it has
   * already checked for null.
   */
  private SelectproductBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adViewContainer,
      @NonNull LinearLayout bannerContainer, @NonNull AppCompatButton btnAdd,
      @NonNull AppCompatButton btnRemove, @NonNull TextView currencysymbols2,
      @NonNull EditText edtDiscount, @NonNull EditText edtItemName, @NonNull EditText edtItemPrice,
      @NonNull EditText edtQuantity, @NonNull CheckBox flat, @NonNull ImageView imgBack,
      @NonNull CheckBox percent, @NonNull TextView price, @NonNull AppCompatButton saveproduct,
      @NonNull TextView stock, @NonNull TextView txtAmount, @NonNull TextView txtCurrency) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.bannerContainer = bannerContainer;
    this.btnAdd = btnAdd;
    this.btnRemove = btnRemove;
    this.currencysymbols2 = currencysymbols2;
    this.edtDiscount = edtDiscount;
    this.edtItemName = edtItemName;
    this.edtItemPrice = edtItemPrice;
    this.edtQuantity = edtQuantity;
    this.flat = flat;
    this.imgBack = imgBack;
    this.percent = percent;
    this.price = price;
    this.saveproduct = saveproduct;
    this.stock = stock;
    this.txtAmount = txtAmount;
    this.txtCurrency = txtCurrency;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectproductBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes give it no LayoutParams until some
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectproductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done below, so bind receives the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.selectproduct, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, or addView is called on null and
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first missing view. The root must be a
   * LinearLayout, or the cast below throws ClassCastException.
   */
  @NonNull
  public static SelectproductBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its id.
    int id;
    // Any break leaves this labeled block with id set to the lookup that failed, skipping the
    // constructor call and falling through to the throw.
    missingId: {
      // Ids are checked alphabetically. If both edt_discount and txt_amount are absent, the error
      // names only edt_discount, because it is checked sixth and txt_amount is checked sixteenth.
      id = R.id.ad_view_container;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null if rootView is not a ViewGroup.
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.banner_container;
      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.btn_add;
      AppCompatButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_remove;
      AppCompatButton btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.currencysymbols2;
      TextView currencysymbols2 = ViewBindings.findChildViewById(rootView, id);
      if (currencysymbols2 == null) {
        break missingId;
      }

      id = R.id.edt_discount;
      EditText edtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (edtDiscount == null) {
        break missingId;
      }

      id = R.id.edt_item_name;
      EditText edtItemName = ViewBindings.findChildViewById(rootView, id);
      if (edtItemName == null) {
        break missingId;
      }

      id = R.id.edt_item_price;
      EditText edtItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtItemPrice == null) {
        break missingId;
      }

      id = R.id.edt_quantity;
      EditText edtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (edtQuantity == null) {
        break missingId;
      }

      id = R.id.flat;
      CheckBox flat = ViewBindings.findChildViewById(rootView, id);
      if (flat == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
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

      id = R.id.saveproduct;
      AppCompatButton saveproduct = ViewBindings.findChildViewById(rootView, id);
      if (saveproduct == null) {
        break missingId;
      }

      id = R.id.stock;
      TextView stock = ViewBindings.findChildViewById(rootView, id);
      if (stock == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_currency;
      TextView txtCurrency = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrency == null) {
        break missingId;
      }

      // The cast comes only after all 17 lookups succeed, so a wrong root type surfaces only in a
      // layout that has every required id.
      return new SelectproductBinding((LinearLayout) rootView, adViewContainer, bannerContainer,
          btnAdd, btnRemove, currencysymbols2, edtDiscount, edtItemName, edtItemPrice, edtQuantity,
          flat, imgBack, percent, price, saveproduct, stock, txtAmount, txtCurrency);
    }
    // getResourceName turns the numeric id into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here means the layout lacks a view with this id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
