// Stand-in for com.google.firebase.functions.FirebaseFunctionsException: firebase-functions is not
// served by the package registry; a stand-in callable that does not exist fails with it.
package com.google.firebase.functions;

import androidx.annotation.NonNull;

public class FirebaseFunctionsException extends Exception {

  public enum Code {
    NOT_FOUND
  }

  private final Code code;

  public FirebaseFunctionsException(@NonNull String message, @NonNull Code code) {
    super(message);
    this.code = code;
  }

  @NonNull
  public Code getCode() {
    return code;
  }
}
