// Stand-in for the User Messaging Platform's UserMessagingPlatform (the consent SDK is not served
// to this build). Consent here is "not required": the update succeeds, no form is shown (the
// dismissed callback comes at once with no error), and canRequestAds() is true. Callbacks are
// posted to the main thread, as the SDK answers later.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
  private UserMessagingPlatform() {}

  public static ConsentInformation getConsentInformation(Context context) {
    return new ConsentInformation() {
      @Override
      public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
          OnConsentInfoUpdateSuccessListener onSuccess,
          OnConsentInfoUpdateFailureListener onFailure) {
        new Handler(Looper.getMainLooper()).post(onSuccess::onConsentInfoUpdateSuccess);
      }

      @Override
      public boolean canRequestAds() {
        return true;
      }
    };
  }

  public static void loadAndShowConsentFormIfRequired(Activity activity,
      ConsentForm.OnConsentFormDismissedListener listener) {
    new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
  }
}
