// Stand-in for Google Mobile Ads' FullScreenContentCallback (the ads SDK is not served to this
// build): the interstitial's show callbacks the app overrides. No interstitial of the stand-in
// ever loads, so none of these is called.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
  public void onAdDismissedFullScreenContent() {}

  public void onAdFailedToShowFullScreenContent(AdError adError) {}

  public void onAdShowedFullScreenContent() {}
}
