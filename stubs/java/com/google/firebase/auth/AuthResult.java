// Stand-in for com.google.firebase.auth.AuthResult: firebase-auth is not served by the package
// registry (Firebase Authentication is a sign-in service); the result of a stand-in sign-in.
package com.google.firebase.auth;

import androidx.annotation.Nullable;

public class AuthResult {

  private final FirebaseUser user;

  AuthResult(FirebaseUser user) {
    this.user = user;
  }

  @Nullable
  public FirebaseUser getUser() {
    return user;
  }
}
