/*
 * Binds the splash layout: a RelativeLayout root holding a LottieAnimationView and two TextViews.
 * inflate builds the tree and passes it to bind. bind finds the three views in order and throws
 * NullPointerException naming the first one missing.
 */
package com.privobex.bluetooththermalpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.privobex.bluetooththermalpos.R;

public final class SplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView loadinganim;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  /**
   * Called only from bind once all three views are found, so its fields are never null.
   */
  private SplashBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView loadinganim, @NonNull TextView t1, @NonNull TextView t2) {
    this.rootView = rootView;
    this.loadinganim = loadinganim;
    this.t1 = t1;
    this.t2 = t2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in 'id'.
    int id;
    missingId: {
      // If loadinganim is absent, the block is left at once and neither later id is looked up.
      id = R.id.loadinganim;
      // The result is cast to LottieAnimationView on assignment, so a view of another class under
      // this id throws ClassCastException.
      LottieAnimationView loadinganim = ViewBindings.findChildViewById(rootView, id);
      if (loadinganim == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.t2;
      TextView t2 = ViewBindings.findChildViewById(rootView, id);
      if (t2 == null) {
        break missingId;
      }

      // Reached only when all three views are present; the root must be a RelativeLayout, or this
      // cast throws.
      return new SplashBinding((RelativeLayout) rootView, loadinganim, t1, t2);
    }
    // Gives the failed id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
