/*
 * Binds the statisticalreport layout by its root alone: no child view gets a field, so bind checks
 * nothing inside the tree. inflate reads the layout, optionally adds it to parent, and hands it to
 * bind.
 */
package com.privobex.bluetooththermalpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privobex.bluetooththermalpos.R;

public final class StatisticalreportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private StatisticalreportBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatisticalreportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatisticalreportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.statisticalreport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatisticalreportBinding bind(@NonNull View rootView) {
    // Without this check, a null root would be cast without error and stored, since bind has no
    // lookups that would fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a RelativeLayout, or this cast throws ClassCastException.
    return new StatisticalreportBinding((RelativeLayout) rootView);
  }
}
