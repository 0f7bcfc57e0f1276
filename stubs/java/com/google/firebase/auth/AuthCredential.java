// Stand-in for com.google.firebase.auth.AuthCredential: firebase-auth is not served by the package
// registry (Firebase Authentication is a sign-in service). Only Google credentials exist here.
package com.google.firebase.auth;

import androidx.annotation.Nullable;

public class AuthCredential {

  /**
   * Id tokens issued by the Google sign-in stand-in (GoogleSignIn) look like
   * "google-id-token:<email>" or "google-id-token:<email>|<display name>".
   */
  static final String GOOGLE_ID_TOKEN_PREFIX = "google-id-token:";

  @Nullable
  private final String idToken;

  AuthCredential(@Nullable String idToken) {
    this.idToken = idToken;
  }

  /** The Google account's email from the id token, or null if the token is not one of ours. */
  @Nullable
  String getGoogleEmail() {
    String body = tokenBody();
    if (body == null) {
      return null;
    }
    int bar = body.indexOf('|');
    String email = (bar < 0 ? body : body.substring(0, bar)).trim();
    return email.isEmpty() ? null : email;
  }

  @Nullable
  String getGoogleDisplayName() {
    String body = tokenBody();
    int bar = body == null ? -1 : body.indexOf('|');
    return bar < 0 ? null : body.substring(bar + 1);
  }

  @Nullable
  private String tokenBody() {
    if (idToken == null || !idToken.startsWith(GOOGLE_ID_TOKEN_PREFIX)) {
      return null;
    }
    return idToken.substring(GOOGLE_ID_TOKEN_PREFIX.length());
  }
}
