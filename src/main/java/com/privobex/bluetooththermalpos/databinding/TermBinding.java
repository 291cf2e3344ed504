/*
 * Gives typed, final references to nine views of the term layout: two ImageViews, the termlist
 * RecyclerView, the add FloatingActionButton and several containers. Callers use inflate to create
 * the view tree, or bind when the tree already exists, and inflate hands its root to bind. bind
 * looks up every view by ID and builds an instance only when none is missing. Otherwise it throws
 * a NullPointerException naming the first missing ID in lookup order.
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

public final class TermBinding implements ViewBinding {
  /**
   * Private, returned by getRoot. Every public field below is found inside this view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like the other public fields, it is final and non-null in any instance, since bind constructs
   * only after all nine lookups succeed.
   */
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
  public final RecyclerView termlist;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * The constructor is private, so bind is the only way to get an instance, and it never passes
   * null.
   */
  private TermBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adViewContainer,
      @NonNull FloatingActionButton add, @NonNull RelativeLayout adslayout,
      @NonNull LinearLayout bannerContainer, @NonNull ImageView icon, @NonNull ImageView imgBack,
      @NonNull RelativeLayout nolayout, @NonNull RecyclerView termlist,
      @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.add = add;
    this.adslayout = adslayout;
    this.bannerContainer = bannerContainer;
    this.icon = icon;
    this.imgBack = imgBack;
    this.nolayout = nolayout;
    this.termlist = termlist;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false. The result is detached and has no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root and not the parent.
    // Attaching is then done by hand so bind always gets that root.
    View root = inflater.inflate(R.layout.term, parent, false);
    if (attachToParent) {
      // The root is added as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      // Order matters only for reporting. If several views are missing, the first one checked here
      // is the one named in the exception.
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

      id = R.id.termlist;
      RecyclerView termlist = ViewBindings.findChildViewById(rootView, id);
      if (termlist == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all nine views were found. The cast ties this binding to a
      // RelativeLayout root.
      return new TermBinding((RelativeLayout) rootView, adViewContainer, add, adslayout,
          bannerContainer, icon, imgBack, nolayout, termlist, toolbar);
    }
    // The numeric ID is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
