// Stand-in for com.google.firebase.functions.HttpsCallableResult: firebase-functions is not served
// by the package registry; the answer of a stand-in callable (see HttpsCallableReference).
package com.google.firebase.functions;

import androidx.annotation.Nullable;

public class HttpsCallableResult {

  @Nullable
  private final Object data;

  HttpsCallableResult(@Nullable Object data) {
    this.data = data;
  }

  @Nullable
  public Object getData() {
    return data;
  }
}
