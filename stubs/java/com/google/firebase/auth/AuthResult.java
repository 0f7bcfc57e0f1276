// Stand-in for com.google.firebase.auth.AuthResult: firebase-auth is not served by the package
// registry (Firebase Authentication is a sign-in service); the result of a stand-in sign-in. The app
// only waits for it and reads the user from FirebaseAuth.getCurrentUser, so it holds nothing.
package com.google.firebase.auth;

public class AuthResult {

  AuthResult() {
  }
}
