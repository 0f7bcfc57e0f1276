// Stand-in for com.google.firebase.functions.FirebaseFunctionsException: firebase-functions is not
// served by the package registry; a stand-in callable that does not exist fails with it.
package com.google.firebase.functions;

import androidx.annotation.NonNull;

public class FirebaseFunctionsException extends Exception {

  FirebaseFunctionsException(@NonNull String message) {
    super(message);
  }
}
