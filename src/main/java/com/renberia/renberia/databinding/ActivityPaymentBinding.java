/*
 * Gives typed access to the 31 views of the payment screen laid out in activity_payment, whose
 * root is a LinearLayout. Both inflate overloads create the tree and pass its root to bind. bind
 * looks up each child by id in alphabetical order of field name, stops at the first one that is
 * absent, and reports it through a NullPointerException carrying its resource name. When all are
 * present they go to the private constructor. The binding then only hands out the same final
 * references, so state such as the checked radio button or typed text lives in the views, not
 * here.
 */
package com.renberia.renberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renberia.renberia.R;

public final class ActivityPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addressButtonsContainer;

  @NonNull
  public final TextView addressSectionTitle;

  @NonNull
  public final ImageView backButtonPayment;

  @NonNull
  public final ImageView btnCopyAccountHolder;

  @NonNull
  public final ImageView btnCopyClabe;

  @NonNull
  public final Button buttonPayWithMercadoPago;

  @NonNull
  public final Button buttonProceedPayment;

  @NonNull
  public final Button buttonUploadProof;

  @NonNull
  public final LinearLayout cardDetailsInputContainer;

  @NonNull
  public final LinearLayout cardPaymentOptionsContainer;

  @NonNull
  public final LinearLayout cashDetailsContainer;

  @NonNull
  public final TextView cashTotalAmountText;

  /**
   * Each EditText field is a reference to the live widget, with no copy of its text. Reading it
   * later returns whatever the user has entered by then.
   */
  @NonNull
  public final EditText editTextCardNumber;

  @NonNull
  public final EditText editTextCardholderName;

  @NonNull
  public final EditText editTextCashPayWith;

  @NonNull
  public final EditText editTextCvv;

  @NonNull
  public final EditText editTextExpiryDate;

  @NonNull
  public final ConstraintLayout headerSectionPayment;

  @NonNull
  public final TextView proofStatusText;

  @NonNull
  public final RadioButton radioCard;

  @NonNull
  public final RadioButton radioCash;

  /**
   * The group and the three radio buttons are separate fields. bind checks only that each one
   * exists below the root, not that the buttons sit inside the group.
   */
  @NonNull
  public final RadioGroup radioGroupPaymentMethod;

  @NonNull
  public final RadioButton radioTransfer;

  @NonNull
  public final TextView textAccountHolder;

  @NonNull
  public final TextView textClabe;

  @NonNull
  public final TextView textIva;

  @NonNull
  public final TextView textSubtotal;

  @NonNull
  public final TextView textTotal;

  @NonNull
  public final TextView toolbarTitlePayment;

  @NonNull
  public final LinearLayout transferDetailsContainer;

  @NonNull
  public final TextView transferTotalAmountText;

  /**
   * Private, so an instance exists only after all 31 lookups have succeeded. Many parameters share
   * a type (eleven TextViews, five EditTexts, six LinearLayouts besides the root), so a reordering
   * would compile and silently bind the wrong widgets. The order must match the call at the end of
   * bind.
   */
  private ActivityPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addressButtonsContainer, @NonNull TextView addressSectionTitle,
      @NonNull ImageView backButtonPayment, @NonNull ImageView btnCopyAccountHolder,
      @NonNull ImageView btnCopyClabe, @NonNull Button buttonPayWithMercadoPago,
      @NonNull Button buttonProceedPayment, @NonNull Button buttonUploadProof,
      @NonNull LinearLayout cardDetailsInputContainer,
      @NonNull LinearLayout cardPaymentOptionsContainer, @NonNull LinearLayout cashDetailsContainer,
      @NonNull TextView cashTotalAmountText, @NonNull EditText editTextCardNumber,
      @NonNull EditText editTextCardholderName, @NonNull EditText editTextCashPayWith,
      @NonNull EditText editTextCvv, @NonNull EditText editTextExpiryDate,
      @NonNull ConstraintLayout headerSectionPayment, @NonNull TextView proofStatusText,
      @NonNull RadioButton radioCard, @NonNull RadioButton radioCash,
      @NonNull RadioGroup radioGroupPaymentMethod, @NonNull RadioButton radioTransfer,
      @NonNull TextView textAccountHolder, @NonNull TextView textClabe, @NonNull TextView textIva,
      @NonNull TextView textSubtotal, @NonNull TextView textTotal,
      @NonNull TextView toolbarTitlePayment, @NonNull LinearLayout transferDetailsContainer,
      @NonNull TextView transferTotalAmountText) {
    this.rootView = rootView;
    this.addressButtonsContainer = addressButtonsContainer;
    this.addressSectionTitle = addressSectionTitle;
    this.backButtonPayment = backButtonPayment;
    this.btnCopyAccountHolder = btnCopyAccountHolder;
    this.btnCopyClabe = btnCopyClabe;
    this.buttonPayWithMercadoPago = buttonPayWithMercadoPago;
    this.buttonProceedPayment = buttonProceedPayment;
    this.buttonUploadProof = buttonUploadProof;
    this.cardDetailsInputContainer = cardDetailsInputContainer;
    this.cardPaymentOptionsContainer = cardPaymentOptionsContainer;
    this.cashDetailsContainer = cashDetailsContainer;
    this.cashTotalAmountText = cashTotalAmountText;
    this.editTextCardNumber = editTextCardNumber;
    this.editTextCardholderName = editTextCardholderName;
    this.editTextCashPayWith = editTextCashPayWith;
    this.editTextCvv = editTextCvv;
    this.editTextExpiryDate = editTextExpiryDate;
    this.headerSectionPayment = headerSectionPayment;
    this.proofStatusText = proofStatusText;
    this.radioCard = radioCard;
    this.radioCash = radioCash;
    this.radioGroupPaymentMethod = radioGroupPaymentMethod;
    this.radioTransfer = radioTransfer;
    this.textAccountHolder = textAccountHolder;
    this.textClabe = textClabe;
    this.textIva = textIva;
    this.textSubtotal = textSubtotal;
    this.textTotal = textTotal;
    this.toolbarTitlePayment = toolbarTitlePayment;
    this.transferDetailsContainer = transferDetailsContainer;
    this.transferTotalAmountText = transferTotalAmountText;
  }

  /**
   * The return type is narrower than View, so callers can use the root as a LinearLayout without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with false lets the inflater create layout params for that parent while
    // still returning the layout's own root. With true it would return the parent, and bind would
    // be handed the wrong view.
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent makes this call throw, so the two arguments
      // must agree.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: id is assigned before every search, so after a break it holds the id of the
    // first missing view, and the statements after the block turn it into the error. Views listed
    // after that one are never searched, so a layout missing several ids reports only the earliest
    // in this order.
    missingId: {
      id = R.id.address_buttons_container;
      // The found view is assigned to its declared type. An element with this id but of an
      // incompatible class fails with ClassCastException here, not with the missing-view error.
      LinearLayout addressButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressButtonsContainer == null) {
        break missingId;
      }

      id = R.id.address_section_title;
      TextView addressSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressSectionTitle == null) {
        break missingId;
      }

      id = R.id.back_button_payment;
      ImageView backButtonPayment = ViewBindings.findChildViewById(rootView, id);
      if (backButtonPayment == null) {
        break missingId;
      }

      id = R.id.btn_copy_account_holder;
      ImageView btnCopyAccountHolder = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyAccountHolder == null) {
        break missingId;
      }

      id = R.id.btn_copy_clabe;
      ImageView btnCopyClabe = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyClabe == null) {
        break missingId;
      }

      id = R.id.button_pay_with_mercado_pago;
      Button buttonPayWithMercadoPago = ViewBindings.findChildViewById(rootView, id);
      if (buttonPayWithMercadoPago == null) {
        break missingId;
      }

      id = R.id.button_proceed_payment;
      Button buttonProceedPayment = ViewBindings.findChildViewById(rootView, id);
      if (buttonProceedPayment == null) {
        break missingId;
      }

      id = R.id.button_upload_proof;
      Button buttonUploadProof = ViewBindings.findChildViewById(rootView, id);
      if (buttonUploadProof == null) {
        break missingId;
      }

      id = R.id.card_details_input_container;
      LinearLayout cardDetailsInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailsInputContainer == null) {
        break missingId;
      }

      id = R.id.card_payment_options_container;
      LinearLayout cardPaymentOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardPaymentOptionsContainer == null) {
        break missingId;
      }

      id = R.id.cash_details_container;
      LinearLayout cashDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cashDetailsContainer == null) {
        break missingId;
      }

      id = R.id.cash_total_amount_text;
      TextView cashTotalAmountText = ViewBindings.findChildViewById(rootView, id);
      if (cashTotalAmountText == null) {
        break missingId;
      }

      id = R.id.edit_text_card_number;
      EditText editTextCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextCardNumber == null) {
        break missingId;
      }

      id = R.id.edit_text_cardholder_name;
      EditText editTextCardholderName = ViewBindings.findChildViewById(rootView, id);
      if (editTextCardholderName == null) {
        break missingId;
      }

      id = R.id.edit_text_cash_pay_with;
      EditText editTextCashPayWith = ViewBindings.findChildViewById(rootView, id);
      if (editTextCashPayWith == null) {
        break missingId;
      }

      id = R.id.edit_text_cvv;
      EditText editTextCvv = ViewBindings.findChildViewById(rootView, id);
      if (editTextCvv == null) {
        break missingId;
      }

      id = R.id.edit_text_expiry_date;
      EditText editTextExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (editTextExpiryDate == null) {
        break missingId;
      }

      id = R.id.header_section_payment;
      ConstraintLayout headerSectionPayment = ViewBindings.findChildViewById(rootView, id);
      if (headerSectionPayment == null) {
        break missingId;
      }

      id = R.id.proof_status_text;
      TextView proofStatusText = ViewBindings.findChildViewById(rootView, id);
      if (proofStatusText == null) {
        break missingId;
      }

      id = R.id.radio_card;
      RadioButton radioCard = ViewBindings.findChildViewById(rootView, id);
      if (radioCard == null) {
        break missingId;
      }

      id = R.id.radio_cash;
      RadioButton radioCash = ViewBindings.findChildViewById(rootView, id);
      if (radioCash == null) {
        break missingId;
      }

      // The group is looked up by its own id like any other child. Finding it does not stand in
      // for finding the radio buttons, each of which needs its own id.
      id = R.id.radio_group_payment_method;
      RadioGroup radioGroupPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupPaymentMethod == null) {
        break missingId;
      }

      id = R.id.radio_transfer;
      RadioButton radioTransfer = ViewBindings.findChildViewById(rootView, id);
      if (radioTransfer == null) {
        break missingId;
      }

      id = R.id.text_account_holder;
      TextView textAccountHolder = ViewBindings.findChildViewById(rootView, id);
      if (textAccountHolder == null) {
        break missingId;
      }

      id = R.id.text_clabe;
      TextView textClabe = ViewBindings.findChildViewById(rootView, id);
      if (textClabe == null) {
        break missingId;
      }

      id = R.id.text_iva;
      TextView textIva = ViewBindings.findChildViewById(rootView, id);
      if (textIva == null) {
        break missingId;
      }

      id = R.id.text_subtotal;
      TextView textSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (textSubtotal == null) {
        break missingId;
      }

      id = R.id.text_total;
      TextView textTotal = ViewBindings.findChildViewById(rootView, id);
      if (textTotal == null) {
        break missingId;
      }

      id = R.id.toolbar_title_payment;
      TextView toolbarTitlePayment = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitlePayment == null) {
        break missingId;
      }

      id = R.id.transfer_details_container;
      LinearLayout transferDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (transferDetailsContainer == null) {
        break missingId;
      }

      id = R.id.transfer_total_amount_text;
      TextView transferTotalAmountText = ViewBindings.findChildViewById(rootView, id);
      if (transferTotalAmountText == null) {
        break missingId;
      }

      // Reached only when all 31 lookups returned non-null. The root must itself be a
      // LinearLayout, or this cast throws even though every child was found.
      return new ActivityPaymentBinding((LinearLayout) rootView, addressButtonsContainer,
          addressSectionTitle, backButtonPayment, btnCopyAccountHolder, btnCopyClabe,
          buttonPayWithMercadoPago, buttonProceedPayment, buttonUploadProof,
          cardDetailsInputContainer, cardPaymentOptionsContainer, cashDetailsContainer,
          cashTotalAmountText, editTextCardNumber, editTextCardholderName, editTextCashPayWith,
          editTextCvv, editTextExpiryDate, headerSectionPayment, proofStatusText, radioCard,
          radioCash, radioGroupPaymentMethod, radioTransfer, textAccountHolder, textClabe, textIva,
          textSubtotal, textTotal, toolbarTitlePayment, transferDetailsContainer,
          transferTotalAmountText);
    }
    // Reached only through a break. For example, if text_iva were absent, id would still hold
    // R.id.text_iva, because the lookups before it succeeded and the ones after it never ran.
    // getResourceName would then return a package-qualified name ending in id/text_iva, and the
    // message would read "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
