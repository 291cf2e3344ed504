/*
 * Binds the showproduct layout to a RelativeLayout root and eleven views below it, among them a
 * RecyclerView and a Material FloatingActionButton. Both inflate overloads read
 * R.layout.showproduct and pass the root to bind. bind checks each id in turn and builds the
 * binding only when all are found. The fields are final and public, so callers read views directly
 * and never see a null one.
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

public final class ShowproductBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind was given, cast to RelativeLayout.
   */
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
  public final RelativeLayout generatepdf;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgsave;

  @NonNull
  public final RelativeLayout nolayout;

  @NonNull
  public final RecyclerView productlist;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null here.
   */
  private ShowproductBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull FloatingActionButton add,
      @NonNull RelativeLayout adslayout, @NonNull LinearLayout bannerContainer,
      @NonNull RelativeLayout generatepdf, @NonNull ImageView icon, @NonNull ImageView imgBack,
      @NonNull ImageView imgsave, @NonNull RelativeLayout nolayout,
      @NonNull RecyclerView productlist, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.add = add;
    this.adslayout = adslayout;
    this.bannerContainer = bannerContainer;
    this.generatepdf = generatepdf;
    this.icon = icon;
    this.imgBack = imgBack;
    this.imgsave = imgsave;
    this.nolayout = nolayout;
    this.productlist = productlist;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowproductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowproductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout parameters here; the adding happens below so it is done once,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.showproduct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout; any other class makes the cast in the return throw
   * ClassCastException.
   */
  @NonNull
  public static ShowproductBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in 'id'.
    int id;
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.add;
      // The lookup's result is cast to FloatingActionButton on assignment, so a view of a
      // different class under this id throws ClassCastException instead of breaking out.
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

      id = R.id.generatepdf;
      RelativeLayout generatepdf = ViewBindings.findChildViewById(rootView, id);
      if (generatepdf == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgsave;
      ImageView imgsave = ViewBindings.findChildViewById(rootView, id);
      if (imgsave == null) {
        break missingId;
      }

      id = R.id.nolayout;
      RelativeLayout nolayout = ViewBindings.findChildViewById(rootView, id);
      if (nolayout == null) {
        break missingId;
      }

      id = R.id.productlist;
      // A null here means the id is absent from the tree, not that the list has no items.
      RecyclerView productlist = ViewBindings.findChildViewById(rootView, id);
      if (productlist == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Built only when all eleven lookups succeed; the arguments follow the constructor's order,
      // which matters because several share a type.
      return new ShowproductBinding((RelativeLayout) rootView, adViewContainer, add, adslayout,
          bannerContainer, generatepdf, icon, imgBack, imgsave, nolayout, productlist, toolbar);
    }
    // Resolves the id left by the failed lookup into its resource name; for example, if only
    // nolayout is missing, the message names nolayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
