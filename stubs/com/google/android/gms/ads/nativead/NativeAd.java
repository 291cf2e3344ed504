// Stand-in for Google Mobile Ads' NativeAd (the ads SDK is not served to this build). Nothing in
// the app loads native ads; the stand-in carries what a native-ad template shows (headline, body,
// call to action and icon), and unlike the SDK's it can be made directly, e.g. by a test.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

public class NativeAd {
  private final String headline;
  private final String body;
  private final String callToAction;
  private final Image icon;

  public NativeAd(String headline, String body, String callToAction, Image icon) {
    this.headline = headline;
    this.body = body;
    this.callToAction = callToAction;
    this.icon = icon;
  }

  public String getHeadline() {
    return headline;
  }

  public String getBody() {
    return body;
  }

  public String getCallToAction() {
    return callToAction;
  }

  /** The ad's icon, or null when it has none. */
  public Image getIcon() {
    return icon;
  }

  /** An image of the ad. */
  public static class Image {
    private final Drawable drawable;

    public Image(Drawable drawable) {
      this.drawable = drawable;
    }

    public Drawable getDrawable() {
      return drawable;
    }
  }
}
