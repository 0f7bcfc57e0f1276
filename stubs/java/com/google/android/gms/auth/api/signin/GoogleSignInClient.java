// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInClient: play-services-auth is not
// served by the package registry and Google sign-in needs Google Play services.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {

  /** The action of the real sign-in screen; no activity here answers it. */
  static final String SIGN_IN_ACTION = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

  private final String packageName;

  GoogleSignInClient(String packageName) {
    this.packageName = packageName;
  }

  /**
   * The intent to start for result. Nothing answers it on this device; the result Intent handed
   * back (by a test) decides what GoogleSignIn.getSignedInAccountFromIntent returns.
   */
  @NonNull
  public Intent getSignInIntent() {
    return new Intent(SIGN_IN_ACTION).setPackage(packageName);
  }

  @NonNull
  public Task<Void> signOut() {
    return Tasks.forResult(null);
  }
}
