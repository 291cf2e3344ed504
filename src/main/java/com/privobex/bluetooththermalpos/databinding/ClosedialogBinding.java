/*
 * Binds the close dialog layout to typed fields: a root RelativeLayout and thirty-three required
 * children. Most come in numbered sets of five, adstxt, icon, layout, msg and title running from
 * the bare name up to 5, with the rest being three AppCompatButtons, two LinearLayouts, a close
 * image, a toolbar RelativeLayout and one more TextView. inflate turns R.layout.closedialog into a
 * view tree and bind walks all thirty-three ids in order, handing the lot to the private
 * constructor or throwing a NullPointerException that names the first absent id.
 */
package com.privobex.bluetooththermalpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privobex.bluetooththermalpos.R;

public final class ClosedialogBinding implements ViewBinding {
  /**
   * The root is kept private and returned by getRoot; the thirty-three public fields below are all
   * views found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView adstxt;

  @NonNull
  public final TextView adstxt2;

  @NonNull
  public final TextView adstxt3;

  @NonNull
  public final TextView adstxt4;

  @NonNull
  public final TextView adstxt5;

  @NonNull
  public final ImageView close;

  @NonNull
  public final AppCompatButton closeb;

  @NonNull
  public final LinearLayout heartlayout;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final ImageView icon5;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final RelativeLayout layout2;

  @NonNull
  public final RelativeLayout layout3;

  @NonNull
  public final RelativeLayout layout4;

  @NonNull
  public final RelativeLayout layout5;

  @NonNull
  public final LinearLayout liner;

  @NonNull
  public final AppCompatButton more;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView msg2;

  @NonNull
  public final TextView msg3;

  @NonNull
  public final TextView msg4;

  @NonNull
  public final TextView msg5;

  @NonNull
  public final AppCompatButton rate;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView title4;

  @NonNull
  public final TextView title5;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView txt;

  /**
   * Order-sensitive: thirty-four arguments of a handful of repeated types, so a swapped pair of
   * TextViews, say msg2 and title2, would compile and bind the wrong view. bind is the only
   * caller.
   */
  private ClosedialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView adstxt,
      @NonNull TextView adstxt2, @NonNull TextView adstxt3, @NonNull TextView adstxt4,
      @NonNull TextView adstxt5, @NonNull ImageView close, @NonNull AppCompatButton closeb,
      @NonNull LinearLayout heartlayout, @NonNull ImageView icon1, @NonNull ImageView icon2,
      @NonNull ImageView icon3, @NonNull ImageView icon4, @NonNull ImageView icon5,
      @NonNull RelativeLayout layout1, @NonNull RelativeLayout layout2,
      @NonNull RelativeLayout layout3, @NonNull RelativeLayout layout4,
      @NonNull RelativeLayout layout5, @NonNull LinearLayout liner, @NonNull AppCompatButton more,
      @NonNull TextView msg, @NonNull TextView msg2, @NonNull TextView msg3, @NonNull TextView msg4,
      @NonNull TextView msg5, @NonNull AppCompatButton rate, @NonNull TextView title,
      @NonNull TextView title2, @NonNull TextView title3, @NonNull TextView title4,
      @NonNull TextView title5, @NonNull RelativeLayout toolbar, @NonNull TextView txt) {
    this.rootView = rootView;
    this.adstxt = adstxt;
    this.adstxt2 = adstxt2;
    this.adstxt3 = adstxt3;
    this.adstxt4 = adstxt4;
    this.adstxt5 = adstxt5;
    this.close = close;
    this.closeb = closeb;
    this.heartlayout = heartlayout;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.liner = liner;
    this.more = more;
    this.msg = msg;
    this.msg2 = msg2;
    this.msg3 = msg3;
    this.msg4 = msg4;
    this.msg5 = msg5;
    this.rate = rate;
    this.title = title;
    this.title2 = title2;
    this.title3 = title3;
    this.title4 = title4;
    this.title5 = title5;
    this.toolbar = toolbar;
    this.txt = txt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClosedialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClosedialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the dialog's own root, which bind needs;
    // parent, if given, only supplies layout params here.
    View root = inflater.inflate(R.layout.closedialog, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClosedialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Each step records the id before looking it up, so on a break id names the child that was
    // missing; children are checked in the same order as the fields.
    missingId: {
      id = R.id.adstxt;
      // The generic lookup casts at this assignment, so a view with this id of another type throws
      // ClassCastException instead of breaking out.
      TextView adstxt = ViewBindings.findChildViewById(rootView, id);
      if (adstxt == null) {
        break missingId;
      }

      id = R.id.adstxt2;
      TextView adstxt2 = ViewBindings.findChildViewById(rootView, id);
      if (adstxt2 == null) {
        break missingId;
      }

      id = R.id.adstxt3;
      TextView adstxt3 = ViewBindings.findChildViewById(rootView, id);
      if (adstxt3 == null) {
        break missingId;
      }

      id = R.id.adstxt4;
      TextView adstxt4 = ViewBindings.findChildViewById(rootView, id);
      if (adstxt4 == null) {
        break missingId;
      }

      id = R.id.adstxt5;
      TextView adstxt5 = ViewBindings.findChildViewById(rootView, id);
      if (adstxt5 == null) {
        break missingId;
      }

      // close and closeb are separate lookups of an ImageView and an AppCompatButton; both must
      // exist.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.closeb;
      AppCompatButton closeb = ViewBindings.findChildViewById(rootView, id);
      if (closeb == null) {
        break missingId;
      }

      // heartlayout and liner below are the two LinearLayouts this layout must contain.
      id = R.id.heartlayout;
      LinearLayout heartlayout = ViewBindings.findChildViewById(rootView, id);
      if (heartlayout == null) {
        break missingId;
      }

      // The icon1 to icon5 run stops at the first gap, e.g. with icon3 absent, icon4 and icon5 are
      // never looked up.
      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon3;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icon4;
      ImageView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.icon5;
      ImageView icon5 = ViewBindings.findChildViewById(rootView, id);
      if (icon5 == null) {
        break missingId;
      }

      // The remaining 20 lookups from here on are only reached if all 13 before succeeded.
      id = R.id.layout1;
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      RelativeLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      RelativeLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout4;
      RelativeLayout layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.layout5;
      RelativeLayout layout5 = ViewBindings.findChildViewById(rootView, id);
      if (layout5 == null) {
        break missingId;
      }

      id = R.id.liner;
      LinearLayout liner = ViewBindings.findChildViewById(rootView, id);
      if (liner == null) {
        break missingId;
      }

      // more and rate below are AppCompatButtons like closeb, the three buttons this layout
      // requires.
      id = R.id.more;
      AppCompatButton more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      // msg through msg5 are five TextViews checked back to back; with msg2 present and msg3
      // absent the id reported is msg3.
      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.msg2;
      TextView msg2 = ViewBindings.findChildViewById(rootView, id);
      if (msg2 == null) {
        break missingId;
      }

      id = R.id.msg3;
      TextView msg3 = ViewBindings.findChildViewById(rootView, id);
      if (msg3 == null) {
        break missingId;
      }

      id = R.id.msg4;
      TextView msg4 = ViewBindings.findChildViewById(rootView, id);
      if (msg4 == null) {
        break missingId;
      }

      id = R.id.msg5;
      TextView msg5 = ViewBindings.findChildViewById(rootView, id);
      if (msg5 == null) {
        break missingId;
      }

      id = R.id.rate;
      AppCompatButton rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      // If both title and txt were missing, the message would name title, as it is checked first.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.title4;
      TextView title4 = ViewBindings.findChildViewById(rootView, id);
      if (title4 == null) {
        break missingId;
      }

      id = R.id.title5;
      TextView title5 = ViewBindings.findChildViewById(rootView, id);
      if (title5 == null) {
        break missingId;
      }

      // The toolbar id is looked up under this root only, so a toolbar elsewhere on screen does
      // not satisfy it.
      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // txt is the last check, so a NullPointerException naming it means every other child was
      // found.
      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // Reached only when all 33 lookups passed; the cast needs rootView to be a RelativeLayout
      // and throws ClassCastException otherwise.
      return new ClosedialogBinding((RelativeLayout) rootView, adstxt, adstxt2, adstxt3, adstxt4,
          adstxt5, close, closeb, heartlayout, icon1, icon2, icon3, icon4, icon5, layout1, layout2,
          layout3, layout4, layout5, liner, more, msg, msg2, msg3, msg4, msg5, rate, title, title2,
          title3, title4, title5, toolbar, txt);
    }
    // getResourceName maps the numeric id left by the failed step to a package:type/entry string,
    // e.g. one ending in id/msg4 when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name; only one missing id is reported per
    // call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
