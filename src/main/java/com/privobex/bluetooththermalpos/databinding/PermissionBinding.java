/*
 * Binds the permission layout's two required views, an AppCompatButton and a Lottie animation
 * view, under a RelativeLayout root. inflate reads R.layout.permission and hands the root to bind,
 * which returns a binding only when both views are present.
 */
package com.privobex.bluetooththermalpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.privobex.bluetooththermalpos.R;

public final class PermissionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton permission;

  @NonNull
  public final LottieAnimationView sheild;

  /**
   * Stores the two views as given; bind performs all checks first.
   */
  private PermissionBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton permission,
      @NonNull LottieAnimationView sheild) {
    this.rootView = rootView;
    this.permission = permission;
    this.sheild = sheild;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout parameters; attachment happens below so bind receives this root,
    // and a true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // permission is checked before sheild, so when both are absent the message names permission.
    missingId: {
      id = R.id.permission;
      AppCompatButton permission = ViewBindings.findChildViewById(rootView, id);
      if (permission == null) {
        break missingId;
      }

      id = R.id.sheild;
      LottieAnimationView sheild = ViewBindings.findChildViewById(rootView, id);
      if (sheild == null) {
        break missingId;
      }

      return new PermissionBinding((RelativeLayout) rootView, permission, sheild);
    }
    // getResourceName turns the failing id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
