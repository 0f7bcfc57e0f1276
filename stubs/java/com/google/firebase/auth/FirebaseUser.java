// Stand-in for com.google.firebase.auth.FirebaseUser: firebase-auth is not served by the package
// registry (Firebase Authentication is a sign-in service); a signed-in user of the FirebaseAuth stand-in.
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FirebaseUser {

  private final String uid;
  private final String email;
  @Nullable
  private final String displayName;

  FirebaseUser(String uid, String email, @Nullable String displayName) {
    this.uid = uid;
    this.email = email;
    this.displayName = displayName;
  }

  @NonNull
  public String getUid() {
    return uid;
  }

  @Nullable
  public String getEmail() {
    return email;
  }

  /** Null for email/password users; the Google name for Google users. */
  @Nullable
  public String getDisplayName() {
    return displayName;
  }
}
