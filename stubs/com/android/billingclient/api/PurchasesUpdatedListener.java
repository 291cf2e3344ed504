// Stand-in for Google Play Billing's PurchasesUpdatedListener (the billing library is not served to
// this build): the answer to launchBillingFlow. See BillingClient's header.
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public interface PurchasesUpdatedListener {
  /** purchases is null unless billingResult's responseCode is OK. */
  void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases);
}
