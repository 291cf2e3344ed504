// Stand-in for Google Play Billing's Purchase (the billing library is not served to this build): a
// purchase the billing stand-in answers with when a test has set it to PAID. Made from a JSON
// object with "productId" and "purchaseState" (a Purchase.PurchaseState).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class Purchase {
  private final ArrayList<String> skus = new ArrayList<>();
  private final int purchaseState;

  public Purchase(String originalJson, String signature) throws JSONException {
    JSONObject json = new JSONObject(originalJson);
    skus.add(json.getString("productId"));
    purchaseState = json.optInt("purchaseState", PurchaseState.UNSPECIFIED_STATE);
  }

  public ArrayList<String> getSkus() {
    return skus;
  }

  public int getPurchaseState() {
    return purchaseState;
  }

  @Retention(RetentionPolicy.SOURCE)
  public @interface PurchaseState {
    int UNSPECIFIED_STATE = 0;
    int PURCHASED = 1;
    int PENDING = 2;
  }
}
