// Stand-in for the User Messaging Platform's ConsentRequestParameters (the consent SDK is not
// served to this build): what the app sends with its consent update. The stand-in asks no
// service, so the under-age tag is accepted and not kept.
package com.google.android.ump;

public class ConsentRequestParameters {
  private ConsentRequestParameters() {}

  public static class Builder {
    public Builder setTagForUnderAgeOfConsent(boolean tagForUnderAgeOfConsent) {
      return this;
    }

    public ConsentRequestParameters build() {
      return new ConsentRequestParameters();
    }
  }
}
