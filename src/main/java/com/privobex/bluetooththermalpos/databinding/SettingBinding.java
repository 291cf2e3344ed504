/*
 * Ties the settings layout to typed references for its RelativeLayout root and twenty-eight views
 * below it, so callers reach each view through a field instead of repeated lookups. Either inflate
 * overload builds the view tree from R.layout.setting and hands its root to bind. bind looks up
 * every required id in a fixed order and calls the private constructor only after all of them are
 * found. Because instances come only from bind, every field is non-null once a binding exists, and
 * getRoot returns the view that a caller places on screen.
 */
package com.privobex.bluetooththermalpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privobex.bluetooththermalpos.R;

public final class SettingBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; bind fills it with the same view it searched,
   * cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field below, this is final and set once by the constructor, so a binding
   * keeps pointing at the views of the one tree it was built from; inflating the layout again
   * needs a new binding.
   */
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final RelativeLayout adslayout;

  @NonNull
  public final ImageView arrow1;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final RelativeLayout cvBus;

  @NonNull
  public final RelativeLayout cvBuyPro;

  @NonNull
  public final ImageView imgGo;

  @NonNull
  public final ImageView imgGopro;

  @NonNull
  public final RelativeLayout invoicereport;

  @NonNull
  public final RelativeLayout report;

  @NonNull
  public final RelativeLayout rlBusInfo;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final RelativeLayout rlMoreapp;

  @NonNull
  public final RelativeLayout rlPrivacy;

  @NonNull
  public final RelativeLayout rlProVer;

  @NonNull
  public final RelativeLayout rlProducts;

  @NonNull
  public final RelativeLayout rlRateUs;

  @NonNull
  public final RelativeLayout rlShareApp;

  @NonNull
  public final RelativeLayout rlSymbols;

  @NonNull
  public final RelativeLayout rlTax;

  @NonNull
  public final RelativeLayout rlTerm;

  @NonNull
  public final RelativeLayout taxtreport;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tt1;

  @NonNull
  public final TextView txtAppVersion;

  @NonNull
  public final TextView txtCurrency;

  @NonNull
  public final TextView txtFeed;

  /**
   * Private so that bind is the only way in; it stores its arguments as given, in the order bind
   * passes them, without checking them again.
   */
  private SettingBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adViewContainer,
      @NonNull RelativeLayout adslayout, @NonNull ImageView arrow1, @NonNull ImageView back,
      @NonNull LinearLayout bannerContainer, @NonNull RelativeLayout cvBus,
      @NonNull RelativeLayout cvBuyPro, @NonNull ImageView imgGo, @NonNull ImageView imgGopro,
      @NonNull RelativeLayout invoicereport, @NonNull RelativeLayout report,
      @NonNull RelativeLayout rlBusInfo, @NonNull RelativeLayout rlFeedback,
      @NonNull RelativeLayout rlMoreapp, @NonNull RelativeLayout rlPrivacy,
      @NonNull RelativeLayout rlProVer, @NonNull RelativeLayout rlProducts,
      @NonNull RelativeLayout rlRateUs, @NonNull RelativeLayout rlShareApp,
      @NonNull RelativeLayout rlSymbols, @NonNull RelativeLayout rlTax,
      @NonNull RelativeLayout rlTerm, @NonNull RelativeLayout taxtreport,
      @NonNull RelativeLayout toolbar, @NonNull TextView tt1, @NonNull TextView txtAppVersion,
      @NonNull TextView txtCurrency, @NonNull TextView txtFeed) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.adslayout = adslayout;
    this.arrow1 = arrow1;
    this.back = back;
    this.bannerContainer = bannerContainer;
    this.cvBus = cvBus;
    this.cvBuyPro = cvBuyPro;
    this.imgGo = imgGo;
    this.imgGopro = imgGopro;
    this.invoicereport = invoicereport;
    this.report = report;
    this.rlBusInfo = rlBusInfo;
    this.rlFeedback = rlFeedback;
    this.rlMoreapp = rlMoreapp;
    this.rlPrivacy = rlPrivacy;
    this.rlProVer = rlProVer;
    this.rlProducts = rlProducts;
    this.rlRateUs = rlRateUs;
    this.rlShareApp = rlShareApp;
    this.rlSymbols = rlSymbols;
    this.rlTax = rlTax;
    this.rlTerm = rlTerm;
    this.taxtreport = taxtreport;
    this.toolbar = toolbar;
    this.tt1 = tt1;
    this.txtAppVersion = txtAppVersion;
    this.txtCurrency = txtCurrency;
    this.txtFeed = txtFeed;
  }

  /**
   * Returns the same RelativeLayout on every call: the outermost view of the inflated layout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a parent
   * until something adds it.
   */
  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent is dereferenced, so it must then be non-null.
   */
  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters that suit parent while
    // leaving the adding to the next step, so the root is added at most once.
    View root = inflater.inflate(R.layout.setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required id makes bind throw, so a layout that lacks one fails here rather than
    // later, where the view is used.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the setting layout's ids; the root must itself be a
   * RelativeLayout, or the cast before the constructor throws ClassCastException.
   */
  @NonNull
  public static SettingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in 'id'.
    int id;
    missingId: {
      // Each step writes id before its lookup, so whichever lookup fails, the break leaves that
      // exact id for the message below; for example, if ad_view_container is found but adslayout
      // is not, id holds R.id.adslayout.
      id = R.id.ad_view_container;
      // ViewBindings.findChildViewById returns null when no view has the id, which the null checks
      // rely on; its generic result is cast to the declared type on assignment, so a view of
      // another class under this id throws ClassCastException instead of breaking out.
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.adslayout;
      RelativeLayout adslayout = ViewBindings.findChildViewById(rootView, id);
      if (adslayout == null) {
        break missingId;
      }

      id = R.id.arrow1;
      ImageView arrow1 = ViewBindings.findChildViewById(rootView, id);
      if (arrow1 == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.banner_container;
      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.cv_bus;
      RelativeLayout cvBus = ViewBindings.findChildViewById(rootView, id);
      if (cvBus == null) {
        break missingId;
      }

      id = R.id.cv_buy_pro;
      RelativeLayout cvBuyPro = ViewBindings.findChildViewById(rootView, id);
      if (cvBuyPro == null) {
        break missingId;
      }

      id = R.id.img_go;
      ImageView imgGo = ViewBindings.findChildViewById(rootView, id);
      if (imgGo == null) {
        break missingId;
      }

      id = R.id.img_gopro;
      ImageView imgGopro = ViewBindings.findChildViewById(rootView, id);
      if (imgGopro == null) {
        break missingId;
      }

      id = R.id.invoicereport;
      RelativeLayout invoicereport = ViewBindings.findChildViewById(rootView, id);
      if (invoicereport == null) {
        break missingId;
      }

      id = R.id.report;
      RelativeLayout report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.rl_bus_info;
      RelativeLayout rlBusInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlBusInfo == null) {
        break missingId;
      }

      id = R.id.rl_feedback;
      RelativeLayout rlFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedback == null) {
        break missingId;
      }

      id = R.id.rl_moreapp;
      RelativeLayout rlMoreapp = ViewBindings.findChildViewById(rootView, id);
      if (rlMoreapp == null) {
        break missingId;
      }

      id = R.id.rl_privacy;
      RelativeLayout rlPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivacy == null) {
        break missingId;
      }

      id = R.id.rl_pro_ver;
      RelativeLayout rlProVer = ViewBindings.findChildViewById(rootView, id);
      if (rlProVer == null) {
        break missingId;
      }

      id = R.id.rl_products;
      RelativeLayout rlProducts = ViewBindings.findChildViewById(rootView, id);
      if (rlProducts == null) {
        break missingId;
      }

      id = R.id.rl_rate_us;
      RelativeLayout rlRateUs = ViewBindings.findChildViewById(rootView, id);
      if (rlRateUs == null) {
        break missingId;
      }

      id = R.id.rl_share_app;
      RelativeLayout rlShareApp = ViewBindings.findChildViewById(rootView, id);
      if (rlShareApp == null) {
        break missingId;
      }

      id = R.id.rl_symbols;
      RelativeLayout rlSymbols = ViewBindings.findChildViewById(rootView, id);
      if (rlSymbols == null) {
        break missingId;
      }

      id = R.id.rl_tax;
      RelativeLayout rlTax = ViewBindings.findChildViewById(rootView, id);
      if (rlTax == null) {
        break missingId;
      }

      id = R.id.rl_term;
      RelativeLayout rlTerm = ViewBindings.findChildViewById(rootView, id);
      if (rlTerm == null) {
        break missingId;
      }

      id = R.id.taxtreport;
      RelativeLayout taxtreport = ViewBindings.findChildViewById(rootView, id);
      if (taxtreport == null) {
        break missingId;
      }

      // Lookup order only decides which id is reported when several are missing, since the first
      // missing one stops the search and later ids are never checked.
      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tt1;
      TextView tt1 = ViewBindings.findChildViewById(rootView, id);
      if (tt1 == null) {
        break missingId;
      }

      id = R.id.txt_app_version;
      TextView txtAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtAppVersion == null) {
        break missingId;
      }

      id = R.id.txtCurrency;
      TextView txtCurrency = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrency == null) {
        break missingId;
      }

      id = R.id.txt_feed;
      TextView txtFeed = ViewBindings.findChildViewById(rootView, id);
      if (txtFeed == null) {
        break missingId;
      }

      // Reached only after all twenty-eight lookups succeed; the arguments must follow the
      // constructor's parameter order, because many share the type RelativeLayout and a swap would
      // still compile.
      return new SettingBinding((RelativeLayout) rootView, adViewContainer, adslayout, arrow1, back,
          bannerContainer, cvBus, cvBuyPro, imgGo, imgGopro, invoicereport, report, rlBusInfo,
          rlFeedback, rlMoreapp, rlPrivacy, rlProVer, rlProducts, rlRateUs, rlShareApp, rlSymbols,
          rlTax, rlTerm, taxtreport, toolbar, tt1, txtAppVersion, txtCurrency, txtFeed);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
