/*
 * Gives typed access to the nine required child views of the tax layout, including a RecyclerView,
 * a FloatingActionButton and the ad container views. inflate loads R.layout.tax without attaching
 * it, optionally adds the root to a parent, then passes the root to bind. bind resolves each child
 * with ViewBindings.findChildViewById in a fixed order, throws a NullPointerException naming the
 * first id it cannot find, and otherwise casts the root to RelativeLayout and builds the binding.
 * Instances only hold final references, so the views they expose stay those found when bind ran.
 */
package com.privobex.bluetooththermalpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privobex.bluetooththermalpos.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class TaxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final FloatingActionButton add;

  @NonNull
  public final RelativeLayout adslayout;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout nolayout;

  @NonNull
  public final RecyclerView taxlist;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Reached only from bind after every lookup succeeded; the argument order here must match the
   * order used at the call in bind, since several parameters share a type, for example four
   * RelativeLayouts.
   */
  private TaxBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adViewContainer,
      @NonNull FloatingActionButton add, @NonNull RelativeLayout adslayout,
      @NonNull LinearLayout bannerContainer, @NonNull ImageView icon, @NonNull ImageView imgBack,
      @NonNull RelativeLayout nolayout, @NonNull RecyclerView taxlist,
      @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.add = add;
    this.adslayout = adslayout;
    this.bannerContainer = bannerContainer;
    this.icon = icon;
    this.imgBack = imgBack;
    this.nolayout = nolayout;
    this.taxlist = taxlist;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so the return value is the layout's own root, which bind needs for its
    // search and cast; with attachToParent true a null parent throws NullPointerException at the
    // next step, before any binding is built.
    View root = inflater.inflate(R.layout.tax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaxBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Any failed check breaks out of this block, skipping the return and leaving id at the failed
    // lookup for the message below.
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.add;
      FloatingActionButton add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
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

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Field names are the camel-case form of the ids, so R.id.img_back becomes imgBack; renaming
      // an id in the layout means changing both the constant here and the field.
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.nolayout;
      RelativeLayout nolayout = ViewBindings.findChildViewById(rootView, id);
      if (nolayout == null) {
        break missingId;
      }

      id = R.id.taxlist;
      RecyclerView taxlist = ViewBindings.findChildViewById(rootView, id);
      if (taxlist == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The lookup searches below the root only, so a toolbar id on the root view itself would not
      // be found.
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all nine children were found, so a root of
      // another class fails here with ClassCastException instead of the missing-view error.
      return new TaxBinding((RelativeLayout) rootView, adViewContainer, add, adslayout,
          bannerContainer, icon, imgBack, nolayout, taxlist, toolbar);
    }
    // Runs only after a break, when id still holds the lookup that failed; its resource name
    // becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
