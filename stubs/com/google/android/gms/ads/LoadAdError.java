// Stand-in for Google Mobile Ads' LoadAdError (the ads SDK is not served to this build): the error
// of a failed ad load. Every load of the stand-ins fails with AdRequest.ERROR_CODE_NO_FILL.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
  public LoadAdError(int code, String message, String domain) {
    super(code, message, domain);
  }
}
