// Stand-in for Google Play Billing's SkuDetails (the billing library is not served to this build):
// a product, made from a JSON object whose "productId" names it.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
  private final String sku;

  public SkuDetails(String originalJson) throws JSONException {
    sku = new JSONObject(originalJson).getString("productId");
  }

  public String getSku() {
    return sku;
  }
}
