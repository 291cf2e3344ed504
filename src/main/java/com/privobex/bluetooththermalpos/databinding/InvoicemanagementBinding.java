/*
 * Binds the invoicemanagement layout. inflate loads R.layout.invoicemanagement and hands the new
 * root to bind, and bind can also be called on a view already inflated from that layout. bind
 * looks up each required child by id and passes them all to the private constructor, so every
 * public field is set once and is non-null. If any required id is absent, no binding is built and
 * a NullPointerException names the first missing id in lookup order. A root that is not a
 * RelativeLayout fails the cast with a ClassCastException.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privobex.bluetooththermalpos.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds direct references to the views of one inflated invoicemanagement tree. The fields are
 * final, so a binding keeps pointing at the views it was built with, and a new tree needs a new
 * call to bind.
 */
public final class InvoicemanagementBinding implements ViewBinding {
  /**
   * The layout's top view, reached only through getRoot; it is the view passed to bind itself, not
   * the result of a child lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final RelativeLayout adslayout;

  @NonNull
  public final TextView all;

  @NonNull
  public final RelativeLayout allinvoice;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final CardView bottomtotla;

  @NonNull
  public final LinearLayout headerrow;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView invoicelist;

  @NonNull
  public final TextView monthly;

  @NonNull
  public final RelativeLayout monthlyinvoice;

  @NonNull
  public final RelativeLayout nolayout;

  @NonNull
  public final FloatingActionButton pdf;

  @NonNull
  public final LinearLayout selection;

  @NonNull
  public final TextView today;

  @NonNull
  public final RelativeLayout todayinvoice;

  @NonNull
  public final TextView totalamount;

  @NonNull
  public final TextView txtCreateDate;

  @NonNull
  public final TextView txtInvNo;

  @NonNull
  public final TextView txtItemTotal;

  @NonNull
  public final TextView weekly;

  @NonNull
  public final RelativeLayout weeklyinvoice;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor stores them without further checks.
   */
  private InvoicemanagementBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull RelativeLayout adslayout,
      @NonNull TextView all, @NonNull RelativeLayout allinvoice,
      @NonNull LinearLayout bannerContainer, @NonNull CardView bottomtotla,
      @NonNull LinearLayout headerrow, @NonNull ImageView icon, @NonNull RecyclerView invoicelist,
      @NonNull TextView monthly, @NonNull RelativeLayout monthlyinvoice,
      @NonNull RelativeLayout nolayout, @NonNull FloatingActionButton pdf,
      @NonNull LinearLayout selection, @NonNull TextView today,
      @NonNull RelativeLayout todayinvoice, @NonNull TextView totalamount,
      @NonNull TextView txtCreateDate, @NonNull TextView txtInvNo, @NonNull TextView txtItemTotal,
      @NonNull TextView weekly, @NonNull RelativeLayout weeklyinvoice) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.adslayout = adslayout;
    this.all = all;
    this.allinvoice = allinvoice;
    this.bannerContainer = bannerContainer;
    this.bottomtotla = bottomtotla;
    this.headerrow = headerrow;
    this.icon = icon;
    this.invoicelist = invoicelist;
    this.monthly = monthly;
    this.monthlyinvoice = monthlyinvoice;
    this.nolayout = nolayout;
    this.pdf = pdf;
    this.selection = selection;
    this.today = today;
    this.todayinvoice = todayinvoice;
    this.totalamount = totalamount;
    this.txtCreateDate = txtCreateDate;
    this.txtInvNo = txtInvNo;
    this.txtItemTotal = txtItemTotal;
    this.weekly = weekly;
    this.weeklyinvoice = weeklyinvoice;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the root without
   * casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build the root's layout_ attributes into, so the
   * root gets no layout parameters until it is added somewhere.
   */
  @NonNull
  public static InvoicemanagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoicemanagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because an attaching inflate returns the parent
    // instead of the new root, and bind would then search the wrong view; parent is still passed
    // so the root gets layout parameters suited to it.
    View root = inflater.inflate(R.layout.invoicemanagement, parent, false);
    // Attaching is done by hand after inflation; attachToParent true with a null parent calls
    // addView on null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and ViewBindings.findChildViewById searches beneath rootView; if
   * both pdf and weekly are absent, the break at pdf happens first, so only pdf is reported.
   */
  @NonNull
  public static InvoicemanagementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Assigning id before each search leaves id naming the view that failed on every path to a
      // break, which also satisfies Java's definite-assignment rule for the read below.
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.adslayout;
      RelativeLayout adslayout = ViewBindings.findChildViewById(rootView, id);
      if (adslayout == null) {
        break missingId;
      }

      id = R.id.all;
      TextView all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.allinvoice;
      RelativeLayout allinvoice = ViewBindings.findChildViewById(rootView, id);
      if (allinvoice == null) {
        break missingId;
      }

      id = R.id.banner_container;
      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.bottomtotla;
      CardView bottomtotla = ViewBindings.findChildViewById(rootView, id);
      if (bottomtotla == null) {
        break missingId;
      }

      id = R.id.headerrow;
      LinearLayout headerrow = ViewBindings.findChildViewById(rootView, id);
      if (headerrow == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.invoicelist;
      RecyclerView invoicelist = ViewBindings.findChildViewById(rootView, id);
      if (invoicelist == null) {
        break missingId;
      }

      id = R.id.monthly;
      TextView monthly = ViewBindings.findChildViewById(rootView, id);
      if (monthly == null) {
        break missingId;
      }

      id = R.id.monthlyinvoice;
      RelativeLayout monthlyinvoice = ViewBindings.findChildViewById(rootView, id);
      if (monthlyinvoice == null) {
        break missingId;
      }

      id = R.id.nolayout;
      RelativeLayout nolayout = ViewBindings.findChildViewById(rootView, id);
      if (nolayout == null) {
        break missingId;
      }

      id = R.id.pdf;
      FloatingActionButton pdf = ViewBindings.findChildViewById(rootView, id);
      if (pdf == null) {
        break missingId;
      }

      id = R.id.selection;
      LinearLayout selection = ViewBindings.findChildViewById(rootView, id);
      if (selection == null) {
        break missingId;
      }

      id = R.id.today;
      TextView today = ViewBindings.findChildViewById(rootView, id);
      if (today == null) {
        break missingId;
      }

      id = R.id.todayinvoice;
      RelativeLayout todayinvoice = ViewBindings.findChildViewById(rootView, id);
      if (todayinvoice == null) {
        break missingId;
      }

      id = R.id.totalamount;
      TextView totalamount = ViewBindings.findChildViewById(rootView, id);
      if (totalamount == null) {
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

      id = R.id.weekly;
      TextView weekly = ViewBindings.findChildViewById(rootView, id);
      if (weekly == null) {
        break missingId;
      }

      id = R.id.weeklyinvoice;
      RelativeLayout weeklyinvoice = ViewBindings.findChildViewById(rootView, id);
      if (weeklyinvoice == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded; the cast requires the layout's root to be a
      // RelativeLayout.
      return new InvoicemanagementBinding((RelativeLayout) rootView, adViewContainer, adslayout,
          all, allinvoice, bannerContainer, bottomtotla, headerrow, icon, invoicelist, monthly,
          monthlyinvoice, nolayout, pdf, selection, today, todayinvoice, totalamount, txtCreateDate,
          txtInvNo, txtItemTotal, weekly, weeklyinvoice);
    }
    // getResourceName turns the int id into a name of the form package:id/entry, for example
    // ending in id/pdf when pdf was the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries that resource name, so the failure points at the layout id that does not
    // match this binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
