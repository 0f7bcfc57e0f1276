// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn: play-services-auth is not
// served by the package registry and Google sign-in needs Google Play services. There is no Google
// account on this device: sign-in fails as cancelled (status 12501) unless the result Intent
// carries a GoogleSignInAccount as the Serializable extra "googleSignInAccount".
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.Serializable;

public final class GoogleSignIn {

  /** Extra of the sign-in result Intent holding the chosen account. */
  public static final String EXTRA_ACCOUNT = "googleSignInAccount";

  /** GoogleSignInStatusCodes.SIGN_IN_CANCELLED. */
  private static final int SIGN_IN_CANCELLED = 12501;

  private GoogleSignIn() {
  }

  @NonNull
  public static GoogleSignInClient getClient(@NonNull Activity activity,
      @NonNull GoogleSignInOptions options) {
    return new GoogleSignInClient(activity.getPackageName());
  }

  @NonNull
  public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(@Nullable Intent data) {
    Serializable account = data == null ? null : data.getSerializableExtra(EXTRA_ACCOUNT);
    if (account instanceof GoogleSignInAccount) {
      return Tasks.forResult((GoogleSignInAccount) account);
    }
    return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
  }
}
