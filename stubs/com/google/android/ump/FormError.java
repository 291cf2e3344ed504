// Stand-in for the User Messaging Platform's FormError (the consent SDK is not served to this
// build): the error type of the consent callbacks. The stand-in never fails, so none is made.
package com.google.android.ump;

public class FormError {
  private final int errorCode;
  private final String message;

  public FormError(int errorCode, String message) {
    this.errorCode = errorCode;
    this.message = message;
  }

  public int getErrorCode() {
    return errorCode;
  }

  public String getMessage() {
    return message;
  }
}
