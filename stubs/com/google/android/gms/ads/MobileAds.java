// Stand-in for Google Mobile Ads' MobileAds (the ads SDK is not served to this build). The app
// only starts the SDK; the stand-in has nothing to start and reports completion on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
  private MobileAds() {}

  public static void initialize(Context context) {}

  public static void initialize(Context context, OnInitializationCompleteListener listener) {
    new Handler(Looper.getMainLooper())
        .post(() -> listener.onInitializationComplete(new InitializationStatus() {}));
  }
}
