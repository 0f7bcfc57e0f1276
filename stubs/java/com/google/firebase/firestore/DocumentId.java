// Stand-in for Cloud Firestore (the shop's database server, which can't be had here): an in-memory
// replacement. Marks the property that receives the document id on toObject; it is never stored.
package com.google.firebase.firestore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface DocumentId {}
