/*
 * Gives typed access to the four required views of the taxadapter layout: a CheckBox, two
 * ImageViews and a TextView. inflate loads the layout without attaching it, adds the root to the
 * parent only when attachToParent is true, and passes the root to bind. bind finds each child by
 * id, throws naming the first absent one, and otherwise casts the root to RelativeLayout and
 * stores every view in a public final field.
 */
package com.privobex.bluetooththermalpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privobex.bluetooththermalpos.R;

public final class TaxadapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox chkSelect;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final TextView txtNameText;

  /**
   * Only bind calls this, after all four lookups returned views, which keeps every field non-null.
   */
  private TaxadapterBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox chkSelect,
      @NonNull ImageView imgDelete, @NonNull ImageView imgEdit, @NonNull TextView txtNameText) {
    this.rootView = rootView;
    this.chkSelect = chkSelect;
    this.imgDelete = imgDelete;
    this.imgEdit = imgEdit;
    this.txtNameText = txtNameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaxadapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaxadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so root stays the inflated view rather than the parent, which bind expects;
    // a true attachToParent with a null parent throws NullPointerException in the next step.
    View root = inflater.inflate(R.layout.taxadapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaxadapterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A break from any check jumps past the return to the error path with id set to the failed
    // lookup; if img_delete and txt_name_text are both absent, img_delete is reported because it
    // is checked first.
    missingId: {
      id = R.id.chk_select;
      CheckBox chkSelect = ViewBindings.findChildViewById(rootView, id);
      if (chkSelect == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_edit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.txt_name_text;
      TextView txtNameText = ViewBindings.findChildViewById(rootView, id);
      if (txtNameText == null) {
        break missingId;
      }

      // Fails with ClassCastException when the root is not a RelativeLayout, even if every child
      // lookup succeeded.
      return new TaxadapterBinding((RelativeLayout) rootView, chkSelect, imgDelete, imgEdit,
          txtNameText);
    }
    // Converts the failed numeric id to its full resource name so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
