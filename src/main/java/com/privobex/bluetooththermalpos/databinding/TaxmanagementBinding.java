/*
 * Holds direct references to 22 views of the taxmanagement layout so callers can reach them
 * without repeated lookups. Both inflate overloads inflate the layout and pass its root to bind.
 * bind fetches each view by ID in a fixed order and, only when all are found, calls the private
 * constructor. So every instance has all its fields set, and a missing view ends in a
 * NullPointerException that names its resource. The layout's root must be a RelativeLayout,
 * because bind casts it to one.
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

public final class TaxmanagementBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. It is the top of the inflated tree, the one view a
   * caller adds to the screen; the public fields below all sit inside it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and assigned once by the constructor. Because bind checks every
   * lookup before constructing, these fields are non-null for any instance a caller can obtain.
   */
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
   * Stores its arguments without checking them. bind is the only caller and has already rejected
   * any null view, so the constructor can stay this plain.
   */
  private TaxmanagementBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull RelativeLayout adslayout,
      @NonNull TextView all, @NonNull RelativeLayout allinvoice,
      @NonNull LinearLayout bannerContainer, @NonNull CardView bottomtotla,
      @NonNull LinearLayout headerrow, @NonNull ImageView icon, @NonNull RecyclerView invoicelist,
      @NonNull TextView monthly, @NonNull RelativeLayout monthlyinvoice,
      @NonNull RelativeLayout nolayout, @NonNull FloatingActionButton pdf,
      @NonNull LinearLayout selection, @NonNull TextView today, @NonNull RelativeLayout todayinvoice,
      @NonNull TextView totalamount, @NonNull TextView txtCreateDate, @NonNull TextView txtInvNo,
      @NonNull TextView txtItemTotal, @NonNull TextView weekly,
      @NonNull RelativeLayout weeklyinvoice) {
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaxmanagementBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters for the root.
    // The view comes back detached, and the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaxmanagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root instead of the parent. The
    // manual addView that follows then keeps bind working on the right view in both cases.
    View root = inflater.inflate(R.layout.taxmanagement, parent, false);
    if (attachToParent) {
      // The root is appended as the parent's last child, after all views already there.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaxmanagementBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      // The lookups run in this fixed order, and the block exits at the first null. If both
      // adslayout and pdf were absent, only adslayout would be reported.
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

      // Reached only when all 22 lookups returned a view. This is the single place an instance is
      // created.
      return new TaxmanagementBinding((RelativeLayout) rootView, adViewContainer, adslayout, all,
          allinvoice, bannerContainer, bottomtotla, headerrow, icon, invoicelist, monthly,
          monthlyinvoice, nolayout, pdf, selection, today, todayinvoice, totalamount, txtCreateDate,
          txtInvNo, txtItemTotal, weekly, weeklyinvoice);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the view rather than printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means a caller never receives a binding with some
    // views unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
