// Stand-in for com.google.firebase.auth.FirebaseAuth: firebase-auth is not served by the package
// registry and Firebase Authentication is a sign-in service this app can't reach. Users live in
// memory for the life of the process (email -> password, uid); results come as play-services Tasks.
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** Email/password and Google sign-in against an in-memory user list. */
public class FirebaseAuth {

  private static final FirebaseAuth INSTANCE = new FirebaseAuth();
  private static final String UID_CHARS =
      "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
  private static final SecureRandom RANDOM = new SecureRandom();

  /** Registered users by lower-case email. */
  private final Map<String, Account> accounts = new HashMap<>();
  @Nullable
  private FirebaseUser currentUser;

  private static final class Account {
    final FirebaseUser user;
    @Nullable
    final String password; // null for an account made by Google sign-in

    Account(FirebaseUser user, @Nullable String password) {
      this.user = user;
      this.password = password;
    }
  }

  private FirebaseAuth() {
  }

  @NonNull
  public static FirebaseAuth getInstance() {
    return INSTANCE;
  }

  /** The signed-in user, or null when signed out. */
  @Nullable
  public synchronized FirebaseUser getCurrentUser() {
    return currentUser;
  }

  @NonNull
  public synchronized Task<AuthResult> signInWithEmailAndPassword(@NonNull String email,
      @NonNull String password) {
    Account account = accounts.get(key(email));
    if (account == null) {
      return Tasks.forException(new FirebaseAuthException("No hay ninguna cuenta con ese correo."));
    }
    if (account.password == null || !account.password.equals(password)) {
      return Tasks.forException(new FirebaseAuthException("La contraseña no es correcta."));
    }
    return signIn(account.user);
  }

  /** Registers the user and signs them in. */
  @NonNull
  public synchronized Task<AuthResult> createUserWithEmailAndPassword(@NonNull String email,
      @NonNull String password) {
    if (accounts.containsKey(key(email))) {
      return Tasks.forException(new FirebaseAuthException("Ese correo ya tiene una cuenta."));
    }
    if (password.length() < 6) {
      return Tasks.forException(new FirebaseAuthException("La contraseña debe tener al menos 6 caracteres."));
    }
    FirebaseUser user = new FirebaseUser(newUid(), email.trim(), null);
    accounts.put(key(email), new Account(user, password));
    return signIn(user);
  }

  /** Nothing is sent; an unknown email fails. */
  @NonNull
  public synchronized Task<Void> sendPasswordResetEmail(@NonNull String email) {
    if (!accounts.containsKey(key(email))) {
      return Tasks.forException(new FirebaseAuthException("No hay ninguna cuenta con ese correo."));
    }
    return Tasks.forResult(null);
  }

  /**
   * Signs in with a Google credential: the account's email (and name) come from the id token the
   * Google sign-in stand-in made; a first sign-in creates the user.
   */
  @NonNull
  public synchronized Task<AuthResult> signInWithCredential(@NonNull AuthCredential credential) {
    String email = credential.getGoogleEmail();
    if (email == null) {
      return Tasks.forException(new FirebaseAuthException("La cuenta de Google no trae un token válido."));
    }
    Account account = accounts.get(key(email));
    if (account == null) {
      account = new Account(
          new FirebaseUser(newUid(), email, credential.getGoogleDisplayName()), null);
      accounts.put(key(email), account);
    }
    return signIn(account.user);
  }

  public synchronized void signOut() {
    currentUser = null;
  }

  private Task<AuthResult> signIn(FirebaseUser user) {
    currentUser = user;
    return Tasks.forResult(new AuthResult());
  }

  private static String key(String email) {
    return email.trim().toLowerCase(Locale.ROOT);
  }

  private static String newUid() {
    StringBuilder uid = new StringBuilder(28);
    for (int i = 0; i < 28; i++) {
      uid.append(UID_CHARS.charAt(RANDOM.nextInt(UID_CHARS.length())));
    }
    return uid.toString();
  }
}
