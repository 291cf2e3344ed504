// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (the ads SDK is not served to this
// build): the load callbacks the app overrides. The stand-in only ever calls onAdFailedToLoad.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
  public void onAdLoaded(InterstitialAd interstitialAd) {}

  public void onAdFailedToLoad(LoadAdError loadAdError) {}
}
