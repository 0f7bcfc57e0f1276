/*
 * Tests the payment screen for cash, bank transfer and the card checkout, and the web view that
 * loads that checkout. Each test starts with an empty cart and no signed-in user. user() signs in
 * a new user and may store one address under clients/{uid}/addresses. fillCart() adds items worth
 * 116.0, and launch() passes CartManager.getTotal() as "TOTAL_AMOUNT". Stored orders are read back
 * by userId, and started screens and toasts show what each tap did.
 */
package com.renberia.renberia

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.renberia.renberia.models.Address
import com.renberia.renberia.models.CartItem
import com.renberia.renberia.utils.CartManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class PaymentTest {
    private val db = FirebaseFirestore.getInstance()

    @Before
    fun reset() {
        CartManager.clearCart()
        FirebaseAuth.getInstance().signOut()
    }

    /** A new signed-in user; with an address near the store when [withAddress]. */
    private fun user(withAddress: Boolean = true): String {
        // Each call signs in a fresh user, so orders(uid) sees only orders made in that test.
        val uid = signInNewUser()
        if (withAddress) {
            // This address already has coordinates, and the cash test checks that the order copies
            // them.
            db.collection("clients").document(uid).collection("addresses").document("casa").set(
                Address(id = "casa", userId = uid, street = "Av. Central", exteriorNumber = "12",
                    neighborhood = "Centro", city = "Tecámac", state = "Estado de México", zipCode = "55740",
                    latitude = 19.634, longitude = -99.017)
            )
        }
        return uid
    }

    private fun fillCart() {
        // 29.0 × 2 + 58.0 × 1 = 116.0, the gross total the screen splits into subtotal and tax.
        CartManager.addItem(CartItem(id = "p1", name = "Leche", price = 29.0, quantity = 2))
        CartManager.addItem(CartItem(id = "p2", name = "Pan", price = 58.0, quantity = 1))
    }

    private fun launch(): PaymentActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), PaymentActivity::class.java)
            .putExtra("TOTAL_AMOUNT", CartManager.getTotal())
        val activity = Robolectric.buildActivity(PaymentActivity::class.java, intent).setup().get()
        idle()
        return activity
    }

    /**
     * Reads the query task's result directly, so the orders listed are those stored for exactly
     * this user id.
     */
    private fun orders(uid: String): List<DocumentSnapshot> =
        db.collection("orders").whereEqualTo("userId", uid).get().result.documents

    private fun PaymentActivity.click(id: Int) = findViewById<View>(id).performClick()

    /** Taps a pay button and waits for the screen it opens (the order is made after the geocoder's thread). */
    private fun PaymentActivity.pay(id: Int) {
        click(id)
        idleUntil { shadowOf(this).peekNextStartedActivity() != null }
    }

    @Test
    fun cashPaymentStoresOrderClearsCartAndOpensTracking() {
        val uid = user()
        fillCart()
        val activity = launch()

        // The passed total is treated as tax-included: 116.00 / 1.16 = 100.00 subtotal and 116.00
        // − 100.00 = 16.00 IVA.
        assertEquals("$100.00", activity.findViewById<TextView>(R.id.text_subtotal).text.toString())
        assertEquals("$16.00", activity.findViewById<TextView>(R.id.text_iva).text.toString())
        assertEquals("$116.00", activity.findViewById<TextView>(R.id.text_total).text.toString())
        val addressButtons = activity.findViewById<LinearLayout>(R.id.address_buttons_container)
        // The single stored address becomes a single button and is selected without a tap.
        assertEquals(1, addressButtons.childCount)
        val addressButton = addressButtons.getChildAt(0) as Button
        assertTrue(addressButton.text.startsWith("Av. Central #12"))
        assertEquals(Color.WHITE, addressButton.currentTextColor) // selected

        activity.click(R.id.radio_cash)
        activity.pay(R.id.button_proceed_payment)

        val stored = orders(uid).single()
        // The order keeps both cart items and the tax-included total of 116.0.
        assertEquals(2, (stored.get("items") as List<*>).size)
        assertEquals(116.0, stored.getDouble("totalAmount")!!, 0.001)
        assertEquals("Efectivo", stored.getString("paymentMethod"))
        assertEquals("PENDING", stored.getString("currentStatus.status"))
        assertEquals(19.634, stored.getDouble("deliveryLatitude")!!, 1e-9)
        assertEquals(-99.017, stored.getDouble("deliveryLongitude")!!, 1e-9)
        // Cash orders carry no transfer fields.
        assertNull(stored.get("transferClabe"))
        assertNull(stored.get("transferPaymentReference"))
        // A cash order empties the cart before tracking opens with the new document's id.
        assertTrue(CartManager.getCartItems().isEmpty())
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(OrderStatusActivity::class.java.name, next.component!!.className)
        assertEquals(stored.id, next.getStringExtra("ORDER_ID"))
    }

    @Test
    @Config(shadows = [ShadowSlowGeocoder::class])
    fun anAddressWithoutPointIsGeocodedWhileTheScreenStaysFree() {
        // This address is saved without latitude and longitude, so the point stored in the order
        // must come from the lookup.
        val uid = signInNewUser()
        db.collection("clients").document(uid).collection("addresses").document("casa").set(
            Address(id = "casa", userId = uid, street = "Calle Morelos", exteriorNumber = "112",
                neighborhood = "Ciudad Cuauhtémoc", city = "Ecatepec de Morelos", state = "Estado de México", zipCode = "55067"))
        fillCart()
        val activity = launch()
        activity.click(R.id.radio_cash)
        ShadowSlowGeocoder.holdReplies()
        activity.click(R.id.button_proceed_payment)
        assertFalse(ShadowSlowGeocoder.answered) // the tap returned before the lookup did
        // Releasing the latch lets the lookup answer; the screen then finishes once the order is
        // stored.
        ShadowSlowGeocoder.reply.countDown()
        idleUntil { activity.isFinishing }
        val stored = orders(uid).single()
        assertEquals(19.641263, stored.getDouble("deliveryLatitude")!!, 1e-9)
        assertEquals(-99.023049, stored.getDouble("deliveryLongitude")!!, 1e-9)
    }

    @Test
    fun transferCopiesBankDataNeedsProofThenOpensTracking() {
        val uid = user()
        fillCart()
        val activity = launch()
        activity.click(R.id.radio_transfer)
        // Choosing transfer reveals the bank details block.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.transfer_details_container).visibility)

        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Each copy button places its value on the clipboard: first the account number, then the
        // holder's name.
        activity.click(R.id.btn_copy_clabe)
        assertEquals("012345678901234567", clipboard.primaryClip!!.getItemAt(0).text.toString())
        activity.click(R.id.btn_copy_account_holder)
        assertEquals("Juan Pérez", clipboard.primaryClip!!.getItemAt(0).text.toString())

        // Proceeding before a proof upload only shows a toast and stores nothing.
        activity.click(R.id.button_proceed_payment)
        idle()
        assertEquals("Por favor, sube el comprobante de transferencia antes de finalizar.", lastToast())
        assertTrue(orders(uid).isEmpty())

        // The upload stores the order with the account number and an "ORD-" reference, then opens
        // a chat link whose text carries the order id.
        activity.pay(R.id.button_upload_proof)
        val stored = orders(uid).single()
        assertEquals("Transferencia", stored.getString("paymentMethod"))
        assertEquals("012345678901234567", stored.getString("transferClabe"))
        assertTrue(stored.getString("transferPaymentReference")!!.startsWith("ORD-"))
        val whatsApp = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, whatsApp.action)
        assertEquals("wa.me", whatsApp.data!!.host)
        assertTrue(whatsApp.data!!.getQueryParameter("text")!!.contains(stored.id))

        // After the proof, proceed opens tracking for the same stored order.
        activity.click(R.id.button_proceed_payment)
        val tracking = shadowOf(activity).nextStartedActivity
        assertEquals(OrderStatusActivity::class.java.name, tracking.component!!.className)
        assertEquals(stored.id, tracking.getStringExtra("ORDER_ID"))
    }

    @Test
    fun mercadoPagoCreatesUnpaidOrderAndOpensCheckout() {
        val uid = user()
        fillCart()
        val activity = launch()
        // Card payment stores the order first, so its id can be passed as external_reference in
        // the checkout URL.
        activity.pay(R.id.button_pay_with_mercado_pago)

        val stored = orders(uid).single()
        assertEquals("Mercado Pago", stored.getString("paymentMethod"))
        assertEquals(116.0, stored.getDouble("totalAmount")!!, 0.001)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PaymentWebViewActivity::class.java.name, next.component!!.className)
        assertTrue(next.getStringExtra("PAYMENT_URL")!!.contains("external_reference=${stored.id}"))
        // Nothing marks the payment paid: the order stays pending and the cart stays full.
        assertEquals("PENDING", stored.getString("currentStatus.status"))
        assertEquals(2, CartManager.getCartItems().size)
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun eachMethodRefusesEmptyCartAndMissingAddress() {
        // Each radio is paired with the button that submits that payment method.
        val methods = listOf(R.id.radio_cash to R.id.button_proceed_payment,
            R.id.radio_transfer to R.id.button_upload_proof,
            R.id.radio_card to R.id.button_pay_with_mercado_pago)
        // Two failing setups: an address but an empty cart, and a full cart but no address.
        val cases = listOf(
            { user(withAddress = true) } to "El carrito está vacío. No se puede realizar el pedido.",
            { user(withAddress = false).also { fillCart() } } to "Selecciona una dirección de entrega.")
        for ((setUp, toast) in cases) {
            // Cleared for each case because the second case fills the cart.
            CartManager.clearCart()
            val uid = setUp()
            val activity = launch()
            for ((radio, button) in methods) {
                activity.click(radio)
                activity.click(button)
                idle()
                assertEquals(toast, lastToast())
                // For every method, the refusal opens no screen.
                assertTrue(shadowOf(activity).nextStartedActivity == null)
            }
            assertTrue(orders(uid).isEmpty())
        }
    }

    @Test
    fun webViewLoadsPaymentUrlOrFinishesWithoutIt() {
        // A localhost URL keeps the check free of network access; only the URL handed to the
        // WebView is compared.
        val url = "http://localhost/mercadopago/checkout?pref_id=1&external_reference=abc"
        val intent = Intent(RuntimeEnvironment.getApplication(), PaymentWebViewActivity::class.java)
            .putExtra("PAYMENT_URL", url)
        val activity = Robolectric.buildActivity(PaymentWebViewActivity::class.java, intent).setup().get()
        assertEquals(url, shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadedUrl)

        // Without "PAYMENT_URL" the screen finishes right after setup.
        val bare = Robolectric.buildActivity(PaymentWebViewActivity::class.java).setup().get()
        assertTrue(bare.isFinishing)
    }
}
