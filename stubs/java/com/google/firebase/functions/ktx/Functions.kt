// Stand-in for the firebase-functions-ktx extension: firebase-functions is not served by the
// package registry (its callable fronts Mercado Pago, a billing service); this gives
// Firebase.functions for the stand-in FirebaseFunctions.
package com.google.firebase.functions.ktx

import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.ktx.Firebase

val Firebase.functions: FirebaseFunctions
    get() = FirebaseFunctions.getInstance()
