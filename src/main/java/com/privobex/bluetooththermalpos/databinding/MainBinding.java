/*
 * Collects typed references to the views of the main layout so callers use fields instead of
 * repeated id lookups. Both inflate overloads build the tree from R.layout.main and pass its root
 * to bind. bind looks up twenty-three required views and, if any is missing, throws an exception
 * naming the first absent id. A returned binding is immutable and points only at the tree it was
 * bound to, so re-inflating the layout needs a fresh binding.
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

import com.airbnb.lottie.LottieAnimationView;
import com.privobex.bluetooththermalpos.R;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The constructor is private, so instances come only from bind, which has already checked every
 * field for null; callers may use the fields without null checks.
 */
public final class MainBinding implements ViewBinding {
  /**
   * The layout's outermost view, exposed through getRoot; bind casts it to RelativeLayout, so a
   * layout whose root is another class fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addblock;

  @NonNull
  public final FloatingActionButton addnew;

  @NonNull
  public final ImageView barcode;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final TextView dailyamount;

  @NonNull
  public final TextView dailytext;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final LottieAnimationView loadinganim;

  @NonNull
  public final TextView monthlyamount;

  @NonNull
  public final TextView monthlytext;

  @NonNull
  public final RelativeLayout monthslayout;

  @NonNull
  public final LottieAnimationView nofileanim;

  @NonNull
  public final LinearLayout report;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final ImageView statistics;

  @NonNull
  public final ImageView statisticsicon;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout todaylayout;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView weekamount;

  @NonNull
  public final RelativeLayout weeklayout;

  @NonNull
  public final TextView weektext;

  /**
   * Stores its arguments without checks. bind passes the views in exactly this parameter order,
   * and several share a type, such as the seven TextViews, so reordering one side alone would
   * still compile yet swap fields.
   */
  private MainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addblock,
      @NonNull FloatingActionButton addnew, @NonNull ImageView barcode,
      @NonNull BottomAppBar bottomAppBar, @NonNull BottomNavigationView bottomNavigationView,
      @NonNull TextView dailyamount, @NonNull TextView dailytext, @NonNull FrameLayout framelayout,
      @NonNull LottieAnimationView loadinganim, @NonNull TextView monthlyamount,
      @NonNull TextView monthlytext, @NonNull RelativeLayout monthslayout,
      @NonNull LottieAnimationView nofileanim, @NonNull LinearLayout report,
      @NonNull ImageView setting, @NonNull ImageView statistics, @NonNull ImageView statisticsicon,
      @NonNull TextView title, @NonNull RelativeLayout todaylayout, @NonNull RelativeLayout toolbar,
      @NonNull TextView weekamount, @NonNull RelativeLayout weeklayout,
      @NonNull TextView weektext) {
    this.rootView = rootView;
    this.addblock = addblock;
    this.addnew = addnew;
    this.barcode = barcode;
    this.bottomAppBar = bottomAppBar;
    this.bottomNavigationView = bottomNavigationView;
    this.dailyamount = dailyamount;
    this.dailytext = dailytext;
    this.framelayout = framelayout;
    this.loadinganim = loadinganim;
    this.monthlyamount = monthlyamount;
    this.monthlytext = monthlytext;
    this.monthslayout = monthslayout;
    this.nofileanim = nofileanim;
    this.report = report;
    this.setting = setting;
    this.statistics = statistics;
    this.statisticsicon = statisticsicon;
    this.title = title;
    this.todaylayout = todaylayout;
    this.toolbar = toolbar;
    this.weekamount = weekamount;
    this.weeklayout = weeklayout;
    this.weektext = weektext;
  }

  /**
   * Returns the very view handed to bind, typed as RelativeLayout so no cast is needed.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to resolve the root's layout_ attributes against, so
   * those are dropped; use the three-argument form when the view goes into a known container.
   */
  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given only for layout parameters, and attachment is done by hand below, so
    // bind always receives the layout's own root; an inflate call that attached would return the
    // parent instead.
    View root = inflater.inflate(R.layout.main, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, provided its root is a RelativeLayout holding all
   * the required ids.
   */
  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Every failed lookup breaks out of this labelled block, skipping construction. id is set
    // before each lookup so it still holds the failing id after the break. Checks run in
    // alphabetical order of id, so with both title and weektext absent the message names title.
    missingId: {
      id = R.id.addblock;
      // findChildViewById takes its return type from this variable, so a view with this id but of
      // another class throws ClassCastException here instead of yielding null; the same holds for
      // each lookup below.
      ImageView addblock = ViewBindings.findChildViewById(rootView, id);
      if (addblock == null) {
        break missingId;
      }

      id = R.id.addnew;
      FloatingActionButton addnew = ViewBindings.findChildViewById(rootView, id);
      if (addnew == null) {
        break missingId;
      }

      id = R.id.barcode;
      ImageView barcode = ViewBindings.findChildViewById(rootView, id);
      if (barcode == null) {
        break missingId;
      }

      id = R.id.bottomAppBar;
      BottomAppBar bottomAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.dailyamount;
      TextView dailyamount = ViewBindings.findChildViewById(rootView, id);
      if (dailyamount == null) {
        break missingId;
      }

      id = R.id.dailytext;
      TextView dailytext = ViewBindings.findChildViewById(rootView, id);
      if (dailytext == null) {
        break missingId;
      }

      id = R.id.framelayout;
      FrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      id = R.id.loadinganim;
      LottieAnimationView loadinganim = ViewBindings.findChildViewById(rootView, id);
      if (loadinganim == null) {
        break missingId;
      }

      id = R.id.monthlyamount;
      TextView monthlyamount = ViewBindings.findChildViewById(rootView, id);
      if (monthlyamount == null) {
        break missingId;
      }

      id = R.id.monthlytext;
      TextView monthlytext = ViewBindings.findChildViewById(rootView, id);
      if (monthlytext == null) {
        break missingId;
      }

      id = R.id.monthslayout;
      RelativeLayout monthslayout = ViewBindings.findChildViewById(rootView, id);
      if (monthslayout == null) {
        break missingId;
      }

      id = R.id.nofileanim;
      LottieAnimationView nofileanim = ViewBindings.findChildViewById(rootView, id);
      if (nofileanim == null) {
        break missingId;
      }

      id = R.id.report;
      LinearLayout report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.statistics;
      ImageView statistics = ViewBindings.findChildViewById(rootView, id);
      if (statistics == null) {
        break missingId;
      }

      id = R.id.statisticsicon;
      ImageView statisticsicon = ViewBindings.findChildViewById(rootView, id);
      if (statisticsicon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.todaylayout;
      RelativeLayout todaylayout = ViewBindings.findChildViewById(rootView, id);
      if (todaylayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.weekamount;
      TextView weekamount = ViewBindings.findChildViewById(rootView, id);
      if (weekamount == null) {
        break missingId;
      }

      id = R.id.weeklayout;
      RelativeLayout weeklayout = ViewBindings.findChildViewById(rootView, id);
      if (weeklayout == null) {
        break missingId;
      }

      id = R.id.weektext;
      TextView weektext = ViewBindings.findChildViewById(rootView, id);
      if (weektext == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups returned a view.
      return new MainBinding((RelativeLayout) rootView, addblock, addnew, barcode, bottomAppBar,
          bottomNavigationView, dailyamount, dailytext, framelayout, loadinganim, monthlyamount,
          monthlytext, monthslayout, nofileanim, report, setting, statistics, statisticsicon, title,
          todaylayout, toolbar, weekamount, weeklayout, weektext);
    }
    // The label and this local share the name missingId without clashing, since Java keeps labels
    // in their own namespace. getResourceName turns the numeric id into a package:type/entry
    // string, for example one ending in id/weektext.
    String missingId = rootView.getResources().getResourceName(id);
    // Because construction is skipped on this path, no caller can ever hold a binding with an
    // unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
