// Stand-in for com.google.firebase.auth.GoogleAuthProvider: firebase-auth is not served by the
// package registry (Firebase Authentication is a sign-in service); turns the Google sign-in
// stand-in's id token into a credential for FirebaseAuth.signInWithCredential.
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GoogleAuthProvider {

  private GoogleAuthProvider() {
  }

  /** The access token is not used: the stand-in's Google credentials are id tokens alone. */
  @NonNull
  public static AuthCredential getCredential(@Nullable String idToken,
      @Nullable String accessToken) {
    return new AuthCredential(idToken);
  }
}
