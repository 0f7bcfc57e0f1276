// Stand-in for com.google.firebase.functions.HttpsCallableReference: firebase-functions is not
// served by the package registry; the callable "createMercadoPagoPreference" fronts Mercado Pago,
// a billing service. The stand-in makes a preference id and a local checkout link, like the
// function's answer, and no payment ever happens.
package com.google.firebase.functions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class HttpsCallableReference {

  private final String name;

  HttpsCallableReference(String name) {
    this.name = name;
  }

  @NonNull
  public Task<HttpsCallableResult> call(@Nullable Object data) {
    if ("createMercadoPagoPreference".equals(name)) {
      return Tasks.forResult(new HttpsCallableResult(createMercadoPagoPreference(data)));
    }
    return Tasks.forException(new FirebaseFunctionsException("No existe la función " + name));
  }

  /** {"id": new preference id, "init_point": checkout link carrying the call's external_reference}. */
  private static Map<String, Object> createMercadoPagoPreference(@Nullable Object data) {
    Object reference = data instanceof Map ? ((Map<?, ?>) data).get("external_reference") : null;
    String externalReference = reference == null ? "" : reference.toString();
    String id = UUID.randomUUID().toString();
    Map<String, Object> result = new HashMap<>();
    result.put("id", id);
    result.put("init_point", "http://localhost/mercadopago/checkout?pref_id=" + id
        + "&external_reference=" + URLEncoder.encode(externalReference, StandardCharsets.UTF_8));
    return result;
  }
}
