// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInClient: play-services-auth is not
// served by the package registry and Google sign-in needs Google Play services.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import androidx.annotation.NonNull;

public class GoogleSignInClient {

  /** The action of the real sign-in screen; no activity here answers it. */
  static final String SIGN_IN_ACTION = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

  private final String packageName;
  private final GoogleSignInOptions options;

  GoogleSignInClient(String packageName, GoogleSignInOptions options) {
    this.packageName = packageName;
    this.options = options;
  }

  /**
   * The intent to start for result; it starts a sign-in with this client's options. Nothing
   * answers it on this device; the result Intent handed back (by a test) decides what
   * GoogleSignIn.getSignedInAccountFromIntent returns.
   */
  @NonNull
  public Intent getSignInIntent() {
    GoogleSignIn.startedOptions = options;
    return new Intent(SIGN_IN_ACTION).setPackage(packageName);
  }
}
