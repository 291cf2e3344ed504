/*
 * Gives typed access to the four required views of the subscribedialog layout. inflate loads the
 * layout without attaching it, adds the root to the parent only when asked, and passes the root to
 * bind. bind looks up each child by id, throws naming the first absent one, and otherwise casts
 * the root to RelativeLayout and stores the views in public final fields.
 */
package com.privobex.bluetooththermalpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privobex.bluetooththermalpos.R;

public final class SubscribedialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView close;

  @NonNull
  public final AppCompatButton subcribe;

  @NonNull
  public final TextView title1;

  /**
   * Only bind calls this, and only once all four lookups have succeeded, so none of the fields is
   * ever null.
   */
  private SubscribedialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView close, @NonNull AppCompatButton subcribe, @NonNull TextView title1) {
    this.rootView = rootView;
    this.back = back;
    this.close = close;
    this.subcribe = subcribe;
    this.title1 = title1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribedialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribedialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own top view for bind, while the
    // parent still supplies matching LayoutParams; with attachToParent true the parent must not be
    // null or the next step throws.
    View root = inflater.inflate(R.layout.subscribedialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribedialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A break from any check skips the return below and falls to the error path, where id holds
    // the id of the view that was not found.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.subcribe;
      AppCompatButton subcribe = ViewBindings.findChildViewById(rootView, id);
      if (subcribe == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even when all four children
      // were found.
      return new SubscribedialogBinding((RelativeLayout) rootView, back, close, subcribe, title1);
    }
    // Turns the failed numeric id into its full resource name, such as a package-qualified
    // "id/close" entry, so the message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
