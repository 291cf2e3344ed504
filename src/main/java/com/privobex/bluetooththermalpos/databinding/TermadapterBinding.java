/*
 * Binds four views of the termadapter layout, a CheckBox, two ImageViews and a TextView, to final
 * fields under a RelativeLayout root. inflate creates the tree and calls bind. bind finds each
 * view by ID in declaration order, then either constructs the binding or throws a
 * NullPointerException naming the first missing resource.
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

public final class TermadapterBinding implements ViewBinding {
  /**
   * Returned by getRoot. The four public views are all looked up beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Final and never null in a constructed instance, because bind checks it before calling the
   * private constructor.
   */
  @NonNull
  public final CheckBox chkSelect;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final TextView txtTermsCondi;

  private TermadapterBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox chkSelect,
      @NonNull ImageView imgDelete, @NonNull ImageView imgEdit, @NonNull TextView txtTermsCondi) {
    this.rootView = rootView;
    this.chkSelect = chkSelect;
    this.imgDelete = imgDelete;
    this.imgEdit = imgEdit;
    this.txtTermsCondi = txtTermsCondi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermadapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself. The manual addView keeps bind working
    // on that root whether or not it is attached.
    View root = inflater.inflate(R.layout.termadapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermadapterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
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

      id = R.id.txt_terms_condi;
      TextView txtTermsCondi = ViewBindings.findChildViewById(rootView, id);
      if (txtTermsCondi == null) {
        break missingId;
      }

      // Reached only when all four views were found. It throws a ClassCastException if the root is
      // not a RelativeLayout.
      return new TermadapterBinding((RelativeLayout) rootView, chkSelect, imgDelete, imgEdit,
          txtTermsCondi);
    }
    // The message carries the resource name of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
