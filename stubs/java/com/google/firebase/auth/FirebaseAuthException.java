// Stand-in for com.google.firebase.auth.FirebaseAuthException: firebase-auth is not served by the
// package registry (Firebase Authentication is a sign-in service). Failed stand-in sign-ins
// complete their Task with it, carrying Firebase's error code and message.
package com.google.firebase.auth;

import androidx.annotation.NonNull;

public class FirebaseAuthException extends Exception {

  private final String errorCode;

  public FirebaseAuthException(@NonNull String errorCode, @NonNull String message) {
    super(message);
    this.errorCode = errorCode;
  }

  /** For example "ERROR_WRONG_PASSWORD" or "ERROR_EMAIL_ALREADY_IN_USE". */
  @NonNull
  public String getErrorCode() {
    return errorCode;
  }
}
