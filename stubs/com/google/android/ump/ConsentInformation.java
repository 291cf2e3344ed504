// Stand-in for the User Messaging Platform's ConsentInformation (the consent SDK is not served to
// this build). UserMessagingPlatform.getConsentInformation gives the one implementation.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentInformation {
  void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
      OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure);

  boolean canRequestAds();

  interface OnConsentInfoUpdateSuccessListener {
    void onConsentInfoUpdateSuccess();
  }

  interface OnConsentInfoUpdateFailureListener {
    void onConsentInfoUpdateFailure(FormError error);
  }
}
