// Stand-in for com.google.firebase.auth.GoogleAuthProvider: firebase-auth is not served by the
// package registry (Firebase Authentication is a sign-in service); turns the Google sign-in
// stand-in's id token into a credential for FirebaseAuth.signInWithCredential.
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GoogleAuthProvider {

  public static final String PROVIDER_ID = "google.com";

  private GoogleAuthProvider() {
  }

  @NonNull
  public static AuthCredential getCredential(@Nullable String idToken,
      @Nullable String accessToken) {
    return new AuthCredential(PROVIDER_ID, idToken);
  }
}
