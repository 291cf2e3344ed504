// Stand-in for Google Play Billing's BillingClient (the billing library is not served to this
// build), in the shape of the library's 4.x API as far as ui.Payment calls it. It reaches no store:
// every purchase answers UNPAID (USER_CANCELED, no purchase) unless a test's own call to
// BillingClient.setPaidForTest(true) has switched it to answer PAID.
//
// The API, all in package com.android.billingclient.api (each class's file has its members):
//
//   val billingClient = BillingClient.newBuilder(context)
//       .setListener(PurchasesUpdatedListener { billingResult, purchases -> ... })
//       .enablePendingPurchases()
//       .build()
//   billingClient.startConnection(object : BillingClientStateListener {
//       override fun onBillingSetupFinished(billingResult: BillingResult) { ... }
//       override fun onBillingServiceDisconnected() { ... }
//   })
//   val params = BillingFlowParams.newBuilder()
//       .setSkuDetails(SkuDetails("{\"productId\":\"first\"}"))   // the plan's product id
//       .build()
//   val launched: BillingResult = billingClient.launchBillingFlow(activity, params)
//   billingClient.endConnection()
//
// - startConnection(listener): calls listener.onBillingSetupFinished with responseCode OK, posted to
//   the main thread; from then on the client is connected. onBillingServiceDisconnected is never
//   called.
// - launchBillingFlow(activity, params): when not connected (setup not finished yet, or after
//   endConnection) it returns SERVICE_DISCONNECTED and nothing else happens. Otherwise it returns OK
//   and then, posted to the main thread, calls the PurchasesUpdatedListener given to the builder:
//     unpaid (the default): onPurchasesUpdated(BillingResult USER_CANCELED, null);
//     paid (set by a test):  onPurchasesUpdated(BillingResult OK, [Purchase]) where the purchase's
//                            getSkus() is [the SkuDetails' productId] and getPurchaseState() is
//                            Purchase.PurchaseState.PURCHASED.
// - BillingResult: getResponseCode() (a BillingClient.BillingResponseCode), getDebugMessage().
// - BillingClient.BillingResponseCode: OK, USER_CANCELED, SERVICE_DISCONNECTED.
// - Purchase: getSkus(), getPurchaseState(); Purchase.PurchaseState: UNSPECIFIED_STATE, PURCHASED,
//   PENDING.
// - SkuDetails(json): json is an object with "productId"; getSku() gives it back.
// - setPaidForTest(paid): for tests only; the app's code never calls it. The switch is static and
//   outlives one test under Robolectric, so a test that sets it sets it back to false when done.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collections;

public class BillingClient {
  private static boolean paidForTest = false;

  private final PurchasesUpdatedListener purchasesUpdatedListener;
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private boolean connected;

  private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
    this.purchasesUpdatedListener = purchasesUpdatedListener;
  }

  /** Tests only: true makes every later purchase answer PAID, false (the default) UNPAID. */
  public static void setPaidForTest(boolean paid) {
    paidForTest = paid;
  }

  public static Builder newBuilder(Context context) {
    return new Builder();
  }

  public void startConnection(BillingClientStateListener listener) {
    mainHandler.post(() -> {
      connected = true;
      listener.onBillingSetupFinished(
          new BillingResult(BillingResponseCode.OK, "Connected to the billing stand-in."));
    });
  }

  public void endConnection() {
    connected = false;
  }

  public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
    if (!connected) {
      return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected.");
    }
    String sku = params.getSkuDetails().getSku();
    boolean paid = paidForTest;
    mainHandler.post(() -> {
      if (paid) {
        purchasesUpdatedListener.onPurchasesUpdated(
            new BillingResult(BillingResponseCode.OK, "Paid."),
            Collections.singletonList(purchasedOf(sku)));
      } else {
        purchasesUpdatedListener.onPurchasesUpdated(
            new BillingResult(BillingResponseCode.USER_CANCELED, "Not paid."), null);
      }
    });
    return new BillingResult(BillingResponseCode.OK, "Billing flow launched.");
  }

  private static Purchase purchasedOf(String sku) {
    try {
      JSONObject json = new JSONObject()
          .put("productId", sku)
          .put("purchaseState", Purchase.PurchaseState.PURCHASED);
      return new Purchase(json.toString(), "");
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
  }

  public static final class Builder {
    private PurchasesUpdatedListener listener;

    private Builder() {}

    public Builder setListener(PurchasesUpdatedListener listener) {
      this.listener = listener;
      return this;
    }

    public Builder enablePendingPurchases() {
      return this;
    }

    public BillingClient build() {
      return new BillingClient(listener);
    }
  }

  @Retention(RetentionPolicy.SOURCE)
  public @interface BillingResponseCode {
    int SERVICE_DISCONNECTED = -1;
    int OK = 0;
    int USER_CANCELED = 1;
  }
}
