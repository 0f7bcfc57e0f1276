// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn: play-services-auth is not
// served by the package registry and Google sign-in needs Google Play services. There is no Google
// account on this device: sign-in fails as cancelled (status 12501) unless the result Intent
// carries the chosen account (the served GoogleSignInAccount, extra "googleSignInAccount"). Like
// the real service, the account gets an id token (one the Firebase Auth stand-in reads) only when
// the options of the sign-in started last asked for one with requestIdToken.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashSet;

public final class GoogleSignIn {

  /** Extra of the sign-in result Intent holding the chosen account. */
  public static final String EXTRA_ACCOUNT = "googleSignInAccount";

  /** GoogleSignInStatusCodes.SIGN_IN_CANCELLED. */
  private static final int SIGN_IN_CANCELLED = 12501;

  /** The options of the sign-in started last (set by GoogleSignInClient.getSignInIntent). */
  @Nullable
  static GoogleSignInOptions startedOptions;

  private GoogleSignIn() {
  }

  @NonNull
  public static GoogleSignInClient getClient(@NonNull Activity activity,
      @NonNull GoogleSignInOptions options) {
    return new GoogleSignInClient(activity.getPackageName(), options);
  }

  @NonNull
  public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(@Nullable Intent data) {
    GoogleSignInAccount chosen = data == null ? null : data.getParcelableExtra(EXTRA_ACCOUNT);
    if (chosen == null || chosen.getEmail() == null) {
      return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
    }
    String email = chosen.getEmail();
    String name = chosen.getDisplayName();
    String idToken = startedOptions != null && startedOptions.isIdTokenRequested()
        ? "google-id-token:" + email + (name == null ? "" : "|" + name) : null;
    // The served class's own factory (id, idToken, email, displayName, givenName, familyName,
    // photoUrl, expiration in seconds, obfuscated id, granted scopes).
    return Tasks.forResult(GoogleSignInAccount.zaa(chosen.getId(), idToken, email, name, null, null,
        null, Long.MAX_VALUE / 1000, email, new HashSet<>()));
  }
}
