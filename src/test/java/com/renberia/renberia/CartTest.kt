/*
 * Robolectric tests for CartActivity and for CartManager, which is a process-wide singleton and so
 * is emptied before every test. The screen tests seed the cart, open the activity, and read rows
 * keyed by product name after a layout pass, since rows are views only once laid out. They check
 * line prices, the subtotal, IVA and total built from a total that already includes IVA, quantity
 * buttons, removal, the empty state and the hand-off to payment.
 */
package com.renberia.renberia

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renberia.renberia.models.CartItem
import com.renberia.renberia.utils.CartManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CartTest {

    // Built the way the product adapters build them: the name is the id, the price includes IVA.
    private fun item(name: String, price: Double, quantity: Int = 1) = CartItem(name, name, price, quantity, "")

    /**
     * CartManager keeps its state between tests in the same process, so without this items from
     * one test would leak into the next.
     */
    @Before
    fun reset() = CartManager.clearCart()

    private fun open(): CartActivity {
        val activity = Robolectric.buildActivity(CartActivity::class.java).setup().get()
        idle()
        return activity
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /** Lays the list out and returns its rows by product name. */
    private fun rows(activity: CartActivity): Map<String, View> {
        // The list is measured and laid out here on every call, so calling this again after a
        // change returns rebound rows.
        val list = activity.findViewById<RecyclerView>(R.id.cartItemsRecyclerView)
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        list.layout(0, 0, 1000, list.measuredHeight)
        return (0 until list.childCount).map { list.getChildAt(it) }.associateBy { text(it, R.id.productNameTextView) }
    }

    @Test
    fun showsItemsAndTotalsChangesQuantityAndProceedsToPayment() {
        CartManager.addItem(item("Tequila Blanco 700 ml", 579.0, 2))
        CartManager.addItem(item("Arroz Super Extra 1 kg", 38.5))
        val activity = open()

        val rows = rows(activity)
        assertEquals(setOf("Tequila Blanco 700 ml", "Arroz Super Extra 1 kg"), rows.keys)
        assertEquals("2", text(rows.getValue("Tequila Blanco 700 ml"), R.id.quantityTextView))
        // Line price is 579 × 2 = 1158, formatted without a thousands separator, unlike the
        // summary values below.
        assertEquals("$1158.00", text(rows.getValue("Tequila Blanco 700 ml"), R.id.productPriceTextView))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bottomSummaryLayout).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.emptyCartTextView).visibility)
        // Total 1158 + 38.5 = 1196.5; subtotal 1196.5 / 1.16 ≈ 1031.466, shown as 1,031.47; IVA is
        // 1196.5 − 1031.466 ≈ 165.03.
        assertEquals("$1,031.47", text(activity.window.decorView, R.id.subtotalValue))
        assertEquals("$165.03", text(activity.window.decorView, R.id.ivaValue))
        assertEquals("$1,196.50", text(activity.window.decorView, R.id.totalValue))

        // Plus reports quantity 2 for the rice, so its line becomes 77 and the total 1158 + 77 =
        // 1235.
        rows.getValue("Arroz Super Extra 1 kg").findViewById<View>(R.id.plusButton).performClick()
        assertEquals(2, CartManager.getCartItems().first { it.id == "Arroz Super Extra 1 kg" }.quantity)
        // Rows are read again because the change rebinds the list.
        assertEquals("2", text(rows(activity).getValue("Arroz Super Extra 1 kg"), R.id.quantityTextView))
        assertEquals("$1,235.00", text(activity.window.decorView, R.id.totalValue))

        activity.findViewById<View>(R.id.proceedToPaymentButton).performClick()
        val payment = shadowOf(activity).nextStartedActivity
        assertEquals(PaymentActivity::class.java.name, payment.component!!.className)
        // The extra is exactly CartManager.getTotal(), compared with zero tolerance.
        assertEquals(CartManager.getTotal(), payment.getDoubleExtra("TOTAL_AMOUNT", -1.0), 0.0)
        assertEquals(1235.0, payment.getDoubleExtra("TOTAL_AMOUNT", -1.0), 0.001)
    }

    @Test
    fun minusToZeroAndDeleteRemoveThenEmptyCartRefusesPayment() {
        CartManager.addItem(item("Leche entera 1 L", 28.5))
        CartManager.addItem(item("Pan blanco grande 680 g", 52.0, 2))
        val activity = open()

        // At quantity 1 minus reports 0, which removes the item and shows the removal toast.
        rows(activity).getValue("Leche entera 1 L").findViewById<View>(R.id.minusButton).performClick()
        assertEquals(listOf("Pan blanco grande 680 g"), CartManager.getCartItems().map { it.id })
        assertEquals("Producto eliminado del carrito.", lastToast())
        rows(activity).getValue("Pan blanco grande 680 g").findViewById<View>(R.id.deleteButton).performClick()
        assertTrue(CartManager.getCartItems().isEmpty())

        // With no items the list and summary are hidden and the empty text is shown.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.emptyCartTextView).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.cartItemsRecyclerView).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.bottomSummaryLayout).visibility)
        activity.findViewById<View>(R.id.proceedToPaymentButton).performClick()
        assertEquals("Tu carrito está vacío. Añade productos para proceder al pago.", lastToast())
        // Paying with an empty cart shows a toast and starts nothing.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun cartManagerMergesUpdatesRemovesAndTotals() {
        val leche = item("Leche entera 1 L", 28.5, 2)
        CartManager.addItem(leche)
        // Same id, so the 3 is added to the stored line: 2 + 3 = 5.
        CartManager.addItem(item("Leche entera 1 L", 28.5, 3))
        CartManager.addItem(item("Gansito 50 g", 18.0))
        leche.quantity = 99 // the cart keeps its own copy
        assertEquals(listOf("Leche entera 1 L" to 5, "Gansito 50 g" to 1), CartManager.getCartItems().map { it.id to it.quantity })
        // 6 is the sum of quantities, 5 + 1, not the two distinct products.
        assertEquals(6, CartManager.getCartItemCount())

        CartManager.updateQuantity("Gansito 50 g", 4)
        assertEquals(9, CartManager.getCartItemCount())
        // 5 × 28.5 + 4 × 18 = 142.5 + 72 = 214.5.
        assertEquals(214.5, CartManager.getTotal(), 1e-9)
        assertEquals(214.5 / 1.16, CartManager.getSubtotal(), 1e-9)
        assertEquals(214.5 - 214.5 / 1.16, CartManager.getIva(), 1e-9)

        (CartManager.getCartItems() as MutableList).clear()
        // Clearing the returned list left the cart untouched, since getCartItems hands out a copy;
        // only removeItem drops the milk.
        CartManager.removeItem("Leche entera 1 L")
        assertEquals(listOf("Gansito 50 g"), CartManager.getCartItems().map { it.id })
    }
}
