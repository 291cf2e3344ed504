// Stand-in for Google Mobile Ads' AdRequest (the ads SDK is not served to this build). The app
// builds it empty with Builder().build(); every load answers "no fill" (ERROR_CODE_NO_FILL).
package com.google.android.gms.ads;

public class AdRequest {
  public static final int ERROR_CODE_NO_FILL = 3;

  private AdRequest() {}

  public static class Builder {
    public AdRequest build() {
      return new AdRequest();
    }
  }
}
