// Stand-in for Google Mobile Ads' InitializationStatus (the ads SDK is not served to this build).
// The app never reads it: it is only the argument type of OnInitializationCompleteListener.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {}
