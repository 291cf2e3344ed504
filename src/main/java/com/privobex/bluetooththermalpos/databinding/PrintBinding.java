/*
 * Exposes the views of the print layout as typed fields. These include buttons named for
 * Bluetooth, TCP and USB, text fields for a TCP address and port, checkboxes inch2 and inch3, an
 * openCashBox button, ad and banner containers, and several icons and rows. inflate builds the
 * tree from R.layout.print and passes its root to bind, which requires all twenty views and
 * throws, naming the first absent id, if any is missing. Field names are the camelCase form of the
 * layout ids, so edittextTcpIp comes from edittext_tcp_ip.
 */
package com.privobex.bluetooththermalpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privobex.bluetooththermalpos.R;

/**
 * Instances come only from bind via the private constructor, after every lookup has succeeded, so
 * all twenty fields are non-null.
 */
public final class PrintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final RelativeLayout adslayout;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final ImageView bluetooths;

  @NonNull
  public final AppCompatButton buttonBluetooth;

  /**
   * buttonTcp and openCashBox are typed as plain Button while the Bluetooth and USB buttons are
   * AppCompatButton; the field type only has to match, or be a supertype of, the class the layout
   * declares.
   */
  @NonNull
  public final Button buttonTcp;

  @NonNull
  public final AppCompatButton buttonUsb;

  @NonNull
  public final LinearLayout click;

  /**
   * Holds raw text only; the binding does not parse or validate the address or port.
   */
  @NonNull
  public final EditText edittextTcpIp;

  @NonNull
  public final EditText edittextTcpPort;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBluetooth;

  /**
   * inch2 and inch3 are independent CheckBoxes, so nothing in this class stops both from being
   * checked at once.
   */
  @NonNull
  public final CheckBox inch2;

  @NonNull
  public final CheckBox inch3;

  @NonNull
  public final ImageView invoice;

  @NonNull
  public final LinearLayout iplayout;

  @NonNull
  public final Button openCashBox;

  @NonNull
  public final LinearLayout optionlayout;

  @NonNull
  public final ImageView printer;

  @NonNull
  public final RelativeLayout rlToolbar;

  /**
   * bind passes the views in exactly this order; with several parameters of one type, such as the
   * five ImageViews, a reordering on one side alone would compile and swap fields.
   */
  private PrintBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adViewContainer,
      @NonNull RelativeLayout adslayout, @NonNull LinearLayout bannerContainer,
      @NonNull ImageView bluetooths, @NonNull AppCompatButton buttonBluetooth,
      @NonNull Button buttonTcp, @NonNull AppCompatButton buttonUsb, @NonNull LinearLayout click,
      @NonNull EditText edittextTcpIp, @NonNull EditText edittextTcpPort, @NonNull ImageView imgBack,
      @NonNull ImageView imgBluetooth, @NonNull CheckBox inch2, @NonNull CheckBox inch3,
      @NonNull ImageView invoice, @NonNull LinearLayout iplayout, @NonNull Button openCashBox,
      @NonNull LinearLayout optionlayout, @NonNull ImageView printer,
      @NonNull RelativeLayout rlToolbar) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.adslayout = adslayout;
    this.bannerContainer = bannerContainer;
    this.bluetooths = bluetooths;
    this.buttonBluetooth = buttonBluetooth;
    this.buttonTcp = buttonTcp;
    this.buttonUsb = buttonUsb;
    this.click = click;
    this.edittextTcpIp = edittextTcpIp;
    this.edittextTcpPort = edittextTcpPort;
    this.imgBack = imgBack;
    this.imgBluetooth = imgBluetooth;
    this.inch2 = inch2;
    this.inch3 = inch3;
    this.invoice = invoice;
    this.iplayout = iplayout;
    this.openCashBox = openCashBox;
    this.optionlayout = optionlayout;
    this.printer = printer;
    this.rlToolbar = rlToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used by the inflater only for layout parameters; attaching is done separately so
   * bind gets the layout root, and attachToParent true with a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static PrintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrintBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // id changes before each lookup so that after a break it identifies the missing view. Order is
    // alphabetical by id, so if both ad_view_container and rl_toolbar are absent, the message
    // names ad_view_container.
    missingId: {
      id = R.id.ad_view_container;
      // The generic lookup takes its type from this variable; a view under this id but of another
      // class throws ClassCastException here rather than taking the missing-view path.
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.adslayout;
      RelativeLayout adslayout = ViewBindings.findChildViewById(rootView, id);
      if (adslayout == null) {
        break missingId;
      }

      id = R.id.banner_container;
      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.bluetooths;
      ImageView bluetooths = ViewBindings.findChildViewById(rootView, id);
      if (bluetooths == null) {
        break missingId;
      }

      id = R.id.button_bluetooth;
      AppCompatButton buttonBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (buttonBluetooth == null) {
        break missingId;
      }

      id = R.id.button_tcp;
      Button buttonTcp = ViewBindings.findChildViewById(rootView, id);
      if (buttonTcp == null) {
        break missingId;
      }

      id = R.id.button_usb;
      AppCompatButton buttonUsb = ViewBindings.findChildViewById(rootView, id);
      if (buttonUsb == null) {
        break missingId;
      }

      id = R.id.click;
      LinearLayout click = ViewBindings.findChildViewById(rootView, id);
      if (click == null) {
        break missingId;
      }

      id = R.id.edittext_tcp_ip;
      EditText edittextTcpIp = ViewBindings.findChildViewById(rootView, id);
      if (edittextTcpIp == null) {
        break missingId;
      }

      id = R.id.edittext_tcp_port;
      EditText edittextTcpPort = ViewBindings.findChildViewById(rootView, id);
      if (edittextTcpPort == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_bluetooth;
      ImageView imgBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (imgBluetooth == null) {
        break missingId;
      }

      id = R.id.inch2;
      CheckBox inch2 = ViewBindings.findChildViewById(rootView, id);
      if (inch2 == null) {
        break missingId;
      }

      id = R.id.inch3;
      CheckBox inch3 = ViewBindings.findChildViewById(rootView, id);
      if (inch3 == null) {
        break missingId;
      }

      id = R.id.invoice;
      ImageView invoice = ViewBindings.findChildViewById(rootView, id);
      if (invoice == null) {
        break missingId;
      }

      id = R.id.iplayout;
      LinearLayout iplayout = ViewBindings.findChildViewById(rootView, id);
      if (iplayout == null) {
        break missingId;
      }

      id = R.id.openCashBox;
      Button openCashBox = ViewBindings.findChildViewById(rootView, id);
      if (openCashBox == null) {
        break missingId;
      }

      id = R.id.optionlayout;
      LinearLayout optionlayout = ViewBindings.findChildViewById(rootView, id);
      if (optionlayout == null) {
        break missingId;
      }

      id = R.id.printer;
      ImageView printer = ViewBindings.findChildViewById(rootView, id);
      if (printer == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast requires the layout root to be a
      // RelativeLayout.
      return new PrintBinding((RelativeLayout) rootView, adViewContainer, adslayout,
          bannerContainer, bluetooths, buttonBluetooth, buttonTcp, buttonUsb, click, edittextTcpIp,
          edittextTcpPort, imgBack, imgBluetooth, inch2, inch3, invoice, iplayout, openCashBox,
          optionlayout, printer, rlToolbar);
    }
    // getResourceName gives a package:type/entry string, such as one ending in id/rl_toolbar, and
    // may reuse the label's name since labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is built on this path, so callers never see a partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
