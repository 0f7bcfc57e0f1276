// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInAccount: play-services-auth is
// not served by the package registry and Google sign-in is a sign-in service that needs Google Play
// services. A Google account as a test hands it to the app (Intent extra "googleSignInAccount").
package com.google.android.gms.auth.api.signin;

import androidx.annotation.Nullable;

import java.io.Serializable;

public class GoogleSignInAccount implements Serializable {

  private static final long serialVersionUID = 1L;

  @Nullable
  private final String email;
  @Nullable
  private final String displayName;
  @Nullable
  private final String idToken;

  /**
   * With idToken null, the account makes the token the FirebaseAuth stand-in reads:
   * "google-id-token:<email>|<displayName>" (or without "|<displayName>" when there is no name).
   */
  public GoogleSignInAccount(@Nullable String email, @Nullable String displayName,
      @Nullable String idToken) {
    this.email = email;
    this.displayName = displayName;
    this.idToken = idToken != null ? idToken
        : "google-id-token:" + email + (displayName != null ? "|" + displayName : "");
  }

  @Nullable
  public String getEmail() {
    return email;
  }

  @Nullable
  public String getDisplayName() {
    return displayName;
  }

  @Nullable
  public String getIdToken() {
    return idToken;
  }
}
