// Stand-in for Google Mobile Ads' AdListener (the ads SDK is not served to this build): the banner
// callbacks the app overrides. An AdView of the stand-in only ever calls onAdFailedToLoad.
package com.google.android.gms.ads;

public abstract class AdListener {
  public void onAdClicked() {}

  public void onAdClosed() {}

  public void onAdFailedToLoad(LoadAdError adError) {}

  public void onAdLoaded() {}

  public void onAdOpened() {}
}
