// Stand-in for the User Messaging Platform's ConsentForm (the consent SDK is not served to this
// build). Only its dismissed listener is used, by loadAndShowConsentFormIfRequired.
package com.google.android.ump;

import androidx.annotation.Nullable;

public interface ConsentForm {
  interface OnConsentFormDismissedListener {
    /** formError is null when no form was needed or the form closed without an error. */
    void onConsentFormDismissed(@Nullable FormError formError);
  }
}
