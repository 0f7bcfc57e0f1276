// Stand-in for com.google.firebase.auth.FirebaseAuthException: firebase-auth is not served by the
// package registry (Firebase Authentication is a sign-in service). Failed stand-in sign-ins
// complete their Task with it; its message is what the app shows.
package com.google.firebase.auth;

import androidx.annotation.NonNull;

public class FirebaseAuthException extends Exception {

  FirebaseAuthException(@NonNull String message) {
    super(message);
  }
}
