// Stand-in for Google Play Billing's BillingClientStateListener (the billing library is not served
// to this build). See BillingClient's header for when the stand-in calls it.
package com.android.billingclient.api;

public interface BillingClientStateListener {
  void onBillingSetupFinished(BillingResult billingResult);

  void onBillingServiceDisconnected();
}
