/*
 * Gives typed access to the views of the statistics layout. inflate loads R.layout.statistics
 * without attaching it, adds the root to the parent only when asked, and then hands the root to
 * bind. bind resolves twenty-two required child views by id and throws on the first one it cannot
 * find. Otherwise it casts the root to RelativeLayout and passes every view to the private
 * constructor, so callers read widgets such as the three BarChart views straight from public final
 * fields instead of calling findViewById.
 */
package com.privobex.bluetooththermalpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privobex.bluetooththermalpos.R;
import com.github.mikephil.charting.charts.BarChart;

public final class StatisticsBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is typed RelativeLayout because bind casts
   * the root to that class before constructing.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final RelativeLayout adslayout;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final TextView best;

  @NonNull
  public final Spinner business;

  @NonNull
  public final CardView card;

  @NonNull
  public final CardView card1;

  @NonNull
  public final CardView card2;

  @NonNull
  public final CardView card3;

  @NonNull
  public final Spinner client;

  @NonNull
  public final TextView info1;

  @NonNull
  public final TextView info2;

  @NonNull
  public final ScrollView layout1;

  @NonNull
  public final ScrollView layout2;

  /**
   * One of three BarChart fields (weekly, monthly, yearly), each paired with a TextView field
   * carrying the same name plus "title"; bind treats all six as required, so a layout lacking any
   * of them cannot be bound.
   */
  @NonNull
  public final BarChart monthly;

  @NonNull
  public final TextView monthlytitle;

  @NonNull
  public final TextView order;

  @NonNull
  public final RelativeLayout tablayout;

  @NonNull
  public final BarChart weekly;

  @NonNull
  public final TextView weeklytitle;

  @NonNull
  public final BarChart yearly;

  @NonNull
  public final TextView yearlytitle;

  private StatisticsBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adViewContainer,
      @NonNull RelativeLayout adslayout, @NonNull LinearLayout bannerContainer,
      @NonNull TextView best, @NonNull Spinner business, @NonNull CardView card,
      @NonNull CardView card1, @NonNull CardView card2, @NonNull CardView card3,
      @NonNull Spinner client, @NonNull TextView info1, @NonNull TextView info2,
      @NonNull ScrollView layout1, @NonNull ScrollView layout2, @NonNull BarChart monthly,
      @NonNull TextView monthlytitle, @NonNull TextView order, @NonNull RelativeLayout tablayout,
      @NonNull BarChart weekly, @NonNull TextView weeklytitle, @NonNull BarChart yearly,
      @NonNull TextView yearlytitle) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.adslayout = adslayout;
    this.bannerContainer = bannerContainer;
    this.best = best;
    this.business = business;
    this.card = card;
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
    this.client = client;
    this.info1 = info1;
    this.info2 = info2;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.monthly = monthly;
    this.monthlytitle = monthlytitle;
    this.order = order;
    this.tablayout = tablayout;
    this.weekly = weekly;
    this.weeklytitle = weeklytitle;
    this.yearly = yearly;
    this.yearlytitle = yearlytitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater has no container type from which to build LayoutParams
    // for the root, and the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams for that container type. Attaching
    // is left false because an attaching inflate returns the parent instead of the inflated root,
    // and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.statistics, parent, false);
    // Passing true with a null parent throws NullPointerException here, before bind runs;
    // attaching here rather than in inflate keeps root pointing at the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatisticsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each successful lookup falls through to the next one and finally to the return; any break
    // leaves the block at once, skips the return and lands on the error path with id still set.
    missingId: {
      // The checks run in a fixed order, which decides what is reported when several views are
      // absent: if both ad_view_container and yearly are missing, only ad_view_container is named,
      // because it is checked first.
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

      id = R.id.banner_container;
      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.best;
      TextView best = ViewBindings.findChildViewById(rootView, id);
      if (best == null) {
        break missingId;
      }

      id = R.id.business;
      Spinner business = ViewBindings.findChildViewById(rootView, id);
      if (business == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.card1;
      CardView card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card2;
      CardView card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.card3;
      CardView card3 = ViewBindings.findChildViewById(rootView, id);
      if (card3 == null) {
        break missingId;
      }

      id = R.id.client;
      Spinner client = ViewBindings.findChildViewById(rootView, id);
      if (client == null) {
        break missingId;
      }

      id = R.id.info1;
      TextView info1 = ViewBindings.findChildViewById(rootView, id);
      if (info1 == null) {
        break missingId;
      }

      id = R.id.info2;
      TextView info2 = ViewBindings.findChildViewById(rootView, id);
      if (info2 == null) {
        break missingId;
      }

      id = R.id.layout1;
      ScrollView layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      ScrollView layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.monthly;
      BarChart monthly = ViewBindings.findChildViewById(rootView, id);
      if (monthly == null) {
        break missingId;
      }

      id = R.id.monthlytitle;
      TextView monthlytitle = ViewBindings.findChildViewById(rootView, id);
      if (monthlytitle == null) {
        break missingId;
      }

      id = R.id.order;
      TextView order = ViewBindings.findChildViewById(rootView, id);
      if (order == null) {
        break missingId;
      }

      id = R.id.tablayout;
      RelativeLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.weekly;
      BarChart weekly = ViewBindings.findChildViewById(rootView, id);
      if (weekly == null) {
        break missingId;
      }

      id = R.id.weeklytitle;
      TextView weeklytitle = ViewBindings.findChildViewById(rootView, id);
      if (weeklytitle == null) {
        break missingId;
      }

      id = R.id.yearly;
      BarChart yearly = ViewBindings.findChildViewById(rootView, id);
      if (yearly == null) {
        break missingId;
      }

      id = R.id.yearlytitle;
      TextView yearlytitle = ViewBindings.findChildViewById(rootView, id);
      if (yearlytitle == null) {
        break missingId;
      }

      // The cast runs only after all children were found, so a root of another class passes every
      // lookup and then fails here with ClassCastException rather than the missing-view error.
      return new StatisticsBinding((RelativeLayout) rootView, adViewContainer, adslayout,
          bannerContainer, best, business, card, card1, card2, card3, client, info1, info2, layout1,
          layout2, monthly, monthlytitle, order, tablayout, weekly, weeklytitle, yearly,
          yearlytitle);
    }
    // id still holds the lookup that failed, so the message names that view. For example, a layout
    // without the monthly chart yields "com.privobex.bluetooththermalpos:id/monthly".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException rather than an unchecked lookup result is raised, so a layout that
    // does not match this binding fails when bind is called, not later on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
