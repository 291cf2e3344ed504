// Stand-in for Google Mobile Ads' initialization listener (the ads SDK is not served to this
// build): the callback of MobileAds.initialize(context) { ... }.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
  void onInitializationComplete(InitializationStatus initializationStatus);
}
