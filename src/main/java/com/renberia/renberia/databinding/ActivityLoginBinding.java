/*
 * Wraps the activity_login layout, whose root is a ScrollView, and gives typed references to its
 * ten named children: image views, text fields, a Google SignInButton, a header ConstraintLayout
 * and two plain buttons. Both inflate overloads end in bind, which resolves every child by id and
 * throws a NullPointerException naming the first one it cannot find. A binding therefore exists
 * only when all ten views were present with matching types, and its fields never change
 * afterwards.
 */
package com.renberia.renberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.common.SignInButton;
import com.google.android.material.textfield.TextInputEditText;
import com.renberia.renberia.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The root stays private; callers reach it through getRoot, typed here as ScrollView rather than
   * plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView backButtonLogin;

  @NonNull
  public final ImageView cartIconLogin;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextView forgotPasswordText;

  @NonNull
  public final SignInButton googleSigninButton;

  @NonNull
  public final ConstraintLayout headerSectionLogin;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final ImageView profileIconLogin;

  @NonNull
  public final Button registerButton;

  /**
   * Only bind calls this, and only after each lookup has returned a non-null view, so no argument
   * is checked again here.
   */
  private ActivityLoginBinding(@NonNull ScrollView rootView, @NonNull ImageView backButtonLogin,
      @NonNull ImageView cartIconLogin, @NonNull TextInputEditText emailEditText,
      @NonNull TextView forgotPasswordText, @NonNull SignInButton googleSigninButton,
      @NonNull ConstraintLayout headerSectionLogin, @NonNull Button loginButton,
      @NonNull TextInputEditText passwordEditText, @NonNull ImageView profileIconLogin,
      @NonNull Button registerButton) {
    this.rootView = rootView;
    this.backButtonLogin = backButtonLogin;
    this.cartIconLogin = cartIconLogin;
    this.emailEditText = emailEditText;
    this.forgotPasswordText = forgotPasswordText;
    this.googleSigninButton = googleSigninButton;
    this.headerSectionLogin = headerSectionLogin;
    this.loginButton = loginButton;
    this.passwordEditText = passwordEditText;
    this.profileIconLogin = profileIconLogin;
    this.registerButton = registerButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching; the root gets no layout
   * parameters from a container.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching the view and makes it return the inflated
    // root, which bind needs. The parent is used only for layout parameters, and addView below
    // attaches it when asked. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so it can be reported below.
    int id;
    // The checks run in alphabetical order of the id names. If forgot_password_text and
    // register_button were both missing, the exception would name forgot_password_text only.
    missingId: {
      id = R.id.back_button_login;
      ImageView backButtonLogin = ViewBindings.findChildViewById(rootView, id);
      if (backButtonLogin == null) {
        break missingId;
      }

      id = R.id.cart_icon_login;
      ImageView cartIconLogin = ViewBindings.findChildViewById(rootView, id);
      if (cartIconLogin == null) {
        break missingId;
      }

      id = R.id.email_edit_text;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.forgot_password_text;
      TextView forgotPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordText == null) {
        break missingId;
      }

      // The SignInButton is looked up and type-checked the same way as the framework views around
      // it.
      id = R.id.google_signin_button;
      SignInButton googleSigninButton = ViewBindings.findChildViewById(rootView, id);
      if (googleSigninButton == null) {
        break missingId;
      }

      id = R.id.header_section_login;
      ConstraintLayout headerSectionLogin = ViewBindings.findChildViewById(rootView, id);
      if (headerSectionLogin == null) {
        break missingId;
      }

      id = R.id.login_button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.password_edit_text;
      TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.profile_icon_login;
      ImageView profileIconLogin = ViewBindings.findChildViewById(rootView, id);
      if (profileIconLogin == null) {
        break missingId;
      }

      id = R.id.register_button;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's root element is a ScrollView; bind on another root
      // type throws ClassCastException after all the lookups pass.
      return new ActivityLoginBinding((ScrollView) rootView, backButtonLogin, cartIconLogin,
          emailEditText, forgotPasswordText, googleSigninButton, headerSectionLogin, loginButton,
          passwordEditText, profileIconLogin, registerButton);
    }
    // id still holds the value set just before the failed lookup. It is turned into a resource
    // name for the message, which throws Resources.NotFoundException instead if the id is unknown
    // to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
