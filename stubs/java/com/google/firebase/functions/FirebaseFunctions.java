// Stand-in for com.google.firebase.functions.FirebaseFunctions: firebase-functions is not served by
// the package registry, and the app's only function, createMercadoPagoPreference, fronts Mercado
// Pago, a billing service. The stand-in answers it with a checkout link for the order; nothing here
// ever takes a payment, so the order stays unpaid.
package com.google.firebase.functions;

import androidx.annotation.NonNull;

public class FirebaseFunctions {

  private static final FirebaseFunctions INSTANCE = new FirebaseFunctions();

  private FirebaseFunctions() {
  }

  @NonNull
  public static FirebaseFunctions getInstance() {
    return INSTANCE;
  }

  @NonNull
  public HttpsCallableReference getHttpsCallable(@NonNull String name) {
    return new HttpsCallableReference(name);
  }
}
