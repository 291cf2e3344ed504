/*
 * Binds the addbusiness layout. inflate creates the view tree and passes its root to bind. bind
 * looks up the 11 child views by id and either builds the binding or throws, naming the first id
 * it could not find. The private constructor only stores what bind found, and getRoot hands back
 * the LinearLayout root. Nothing here reads or writes what the views contain.
 */
package com.privobex.bluetooththermalpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Typed references to the views of R.layout.addbusiness that AddBusiness uses. An instance exists
 * only after bind has found all of them, so none of the fields is null.
 */
public final class AddbusinessBinding implements ViewBinding {
  /**
   * This is the same object passed to bind, cast to LinearLayout, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final EditText edtBillAdd;

  @NonNull
  public final EditText edtBusPhone;

  @NonNull
  public final EditText edtBusiName;

  @NonNull
  public final EditText edtBusiWeb;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final AppCompatButton savebusiness;

  @NonNull
  public final TextView txtToolbar;

  private AddbusinessBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adViewContainer,
      @NonNull LinearLayout bannerContainer, @NonNull EditText edtBillAdd,
      @NonNull EditText edtBusPhone, @NonNull EditText edtBusiName, @NonNull EditText edtBusiWeb,
      @NonNull EditText edtEmail, @NonNull ImageView imgBack, @NonNull ImageView imgLogo,
      @NonNull AppCompatButton savebusiness, @NonNull TextView txtToolbar) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.bannerContainer = bannerContainer;
    this.edtBillAdd = edtBillAdd;
    this.edtBusPhone = edtBusPhone;
    this.edtBusiName = edtBusiName;
    this.edtBusiWeb = edtBusiWeb;
    this.edtEmail = edtEmail;
    this.imgBack = imgBack;
    this.imgLogo = imgLogo;
    this.savebusiness = savebusiness;
    this.txtToolbar = txtToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddbusinessBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes produce no LayoutParams until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddbusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done below, so bind receives the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.addbusiness, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first missing view. The root must be a
   * LinearLayout, or the cast below throws ClassCastException.
   */
  @NonNull
  public static AddbusinessBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its id.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding that lookup's id,
    // so it skips the return and reaches the throw. For example, if edt_email is absent but the
    // five views before it are found, id ends as R.id.edt_email.
    missingId: {
      id = R.id.ad_view_container;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when rootView is not a ViewGroup.
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.banner_container;
      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.edt_bill_add;
      EditText edtBillAdd = ViewBindings.findChildViewById(rootView, id);
      if (edtBillAdd == null) {
        break missingId;
      }

      id = R.id.edt_bus_phone;
      EditText edtBusPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtBusPhone == null) {
        break missingId;
      }

      id = R.id.edt_busi_name;
      EditText edtBusiName = ViewBindings.findChildViewById(rootView, id);
      if (edtBusiName == null) {
        break missingId;
      }

      id = R.id.edt_busi_web;
      EditText edtBusiWeb = ViewBindings.findChildViewById(rootView, id);
      if (edtBusiWeb == null) {
        break missingId;
      }

      id = R.id.edt_email;
      EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.savebusiness;
      AppCompatButton savebusiness = ViewBindings.findChildViewById(rootView, id);
      if (savebusiness == null) {
        break missingId;
      }

      id = R.id.txt_toolbar;
      TextView txtToolbar = ViewBindings.findChildViewById(rootView, id);
      if (txtToolbar == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a missing view is reported before
      // a root of the wrong type.
      return new AddbusinessBinding((LinearLayout) rootView, adViewContainer, bannerContainer,
          edtBillAdd, edtBusPhone, edtBusiName, edtBusiWeb, edtEmail, imgBack, imgLogo,
          savebusiness, txtToolbar);
    }
    // getResourceName gives the full package:type/entry name, so the message shows the layout id
    // as written in resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get a NullPointerException, not an inflation error, when the layout lacks a view
    // this class requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
