/*
 * Binds the item_native layout, whose root is a MaterialCardView that also serves as itemCard.
 * inflate loads R.layout.item_native and passes the root to bind. bind casts the root and looks up
 * one required child, itemNative, of type AdMobNativeTemplate. The binding is built only when that
 * child is found, otherwise a NullPointerException names itemNative.
 */
package com.privobex.bluetooththermalpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privobex.bluetooththermalpos.R;
import com.privobex.bluetooththermalpos.admob.AdMobNativeTemplate;
import com.google.android.material.card.MaterialCardView;

public final class ItemNativeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the same view as rootView, because bind takes the root directly instead of searching
   * for it.
   */
  @NonNull
  public final MaterialCardView itemCard;

  @NonNull
  public final AdMobNativeTemplate itemNative;

  private ItemNativeBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView itemCard, @NonNull AdMobNativeTemplate itemNative) {
    this.rootView = rootView;
    this.itemCard = itemCard;
    this.itemNative = itemNative;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNativeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before id is first assigned, so a root that is not a MaterialCardView throws
      // a ClassCastException instead of the missing-id exception.
      MaterialCardView itemCard = (MaterialCardView) rootView;

      // itemNative is the only lookup, so it is the only id the exception below can ever name.
      id = R.id.itemNative;
      AdMobNativeTemplate itemNative = ViewBindings.findChildViewById(rootView, id);
      if (itemNative == null) {
        break missingId;
      }

      return new ItemNativeBinding((MaterialCardView) rootView, itemCard, itemNative);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
