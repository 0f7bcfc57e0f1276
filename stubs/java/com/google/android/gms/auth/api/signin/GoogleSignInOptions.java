// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInOptions: play-services-auth is
// not served by the package registry and Google sign-in needs Google Play services. The options
// are accepted and change nothing.
package com.google.android.gms.auth.api.signin;

import androidx.annotation.NonNull;

public class GoogleSignInOptions {

  public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

  private GoogleSignInOptions() {
  }

  public static final class Builder {

    public Builder(@NonNull GoogleSignInOptions options) {
    }

    @NonNull
    public Builder requestEmail() {
      return this;
    }

    @NonNull
    public GoogleSignInOptions build() {
      return new GoogleSignInOptions();
    }
  }
}
