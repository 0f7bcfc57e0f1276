/*
 * Robolectric tests of ProductDetailActivity. Each test opens the screen with a Product under the
 * "product" extra, clicks its quantity and add-to-cart buttons, and checks the shown texts, the
 * latest toast and what CartManager holds. CartManager is reached without an instance, so its
 * contents outlive a single test. reset() therefore runs before every test. The recommended list
 * is read by laying out the RecyclerView by hand and collecting each child's name.
 */
package com.renberia.renberia

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renberia.renberia.utils.CartManager
import com.selvevik.model.Product
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProductDetailTest {

    // As the seed stores them (p02, p07, p24); the adapters pass them under "product".
    private val aceite = Product("Aceite comestible Nutrioli 850 ml", 52.9, "", "Aceite puro de soya, botella de 850 ml",
        "alimentos y bebidas ", "abarrotes", "Nutrioli", 25)
    /**
     * Stock 0: the screen shows its stock label and refuses every add.
     */
    private val queso = Product("Queso Oaxaca 400 g", 89L, "", "Queso Oaxaca de hebra, paquete de 400 g",
        "lacteos y refrigerados ", "quesos", "Lala", 0)
    private val vino = Product("Vino tinto Cabernet Sauvignon 750 ml", 189L, "", "Vino tinto mexicano de Baja California, 750 ml",
        "vinos y licores", "vinos", "L.A. Cetto", 10)

    /**
     * Clearing first keeps the single() and isEmpty() checks limited to what the current test
     * added.
     */
    @Before
    fun reset() = CartManager.clearCart()

    /**
     * A null product puts no extra, which exercises the not-found path. setup() drives the
     * activity to resumed, and idle() then runs the work it posted, so assertions see loaded
     * views.
     */
    private fun open(product: Product?): ProductDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity::class.java)
        if (product != null) intent.putExtra("product", product)
        val activity = Robolectric.buildActivity(ProductDetailActivity::class.java, intent).setup().get()
        idle()
        return activity
    }

    /**
     * The view is looked up again on each repeat; every click goes through the view's own click
     * handling.
     */
    private fun click(activity: ProductDetailActivity, id: Int, times: Int = 1) =
        repeat(times) { activity.findViewById<View>(id).performClick() }

    private fun text(activity: ProductDetailActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * A RecyclerView creates item views only when laid out. Measuring at an exact 2000 px width
     * with an unspecified height lets the list take the height its items ask for. Laying it out
     * then fills the children that are read below.
     */
    private fun recommended(activity: ProductDetailActivity): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.recommended_products_recycler)
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        list.layout(0, 0, 2000, list.measuredHeight)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.product_name_horizontal).text.toString() }
    }

    @Test
    fun showsProductAddsChosenQuantityAndRecommendsItsCategory() {
        val activity = open(aceite)
        assertEquals("Aceite comestible Nutrioli 850 ml", text(activity, R.id.product_detail_name))
        // 52.9 is shown with two decimals and a dollar sign.
        assertEquals("$52.90", text(activity, R.id.product_detail_price))
        assertEquals("Aceite puro de soya, botella de 850 ml", text(activity, R.id.product_detail_description))
        // Stock 25 is above zero, so the stock label is hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.product_detail_stock).visibility)

        click(activity, R.id.button_quantity_plus, 3)
        click(activity, R.id.button_quantity_minus)
        assertEquals("3", text(activity, R.id.text_quantity))
        click(activity, R.id.button_add_to_cart_detail)
        // single() fails if the cart holds no items or more than one. The item's id is the product
        // name.
        val item = CartManager.getCartItems().single()
        assertEquals("Aceite comestible Nutrioli 850 ml", item.id)
        assertEquals(52.9, item.price, 0.001)
        assertEquals(3, item.quantity)
        assertEquals("3x Aceite comestible Nutrioli 850 ml añadido al carrito.", lastToast())

        // Same stored category "alimentos y bebidas " (trailing space), the product itself left out.
        assertEquals(listOf("Chiles jalapeños en rajas 380 g"), recommended(activity))
    }

    @Test
    fun refusesBelowOneOutOfStockAndAboveStock() {
        val vinoScreen = open(vino)
        // At quantity 1, minus is refused with a toast and the count stays at 1.
        click(vinoScreen, R.id.button_quantity_minus)
        assertEquals("La cantidad mínima es 1.", lastToast())
        assertEquals("1", text(vinoScreen, R.id.text_quantity))
        // Ten plus clicks from 1 give 11, one above the stock of 10. Adding is then refused and
        // nothing reaches the cart.
        click(vinoScreen, R.id.button_quantity_plus, 10)
        click(vinoScreen, R.id.button_add_to_cart_detail)
        assertEquals("Solo puedes añadir hasta 10 unidades, que es el stock disponible en este momento.", lastToast())
        assertTrue(CartManager.getCartItems().isEmpty())
        // Its category lacks the trailing space; the query adds it, so the products stored with it show.
        assertEquals(listOf("Tequila Especial Reposado 990 ml", "Cerveza clara six pack 355 ml"), recommended(vinoScreen))

        // The same CartManager state carries on here, so the empty-cart check also covers the
        // earlier refusal.
        val quesoScreen = open(queso)
        assertEquals(View.VISIBLE, quesoScreen.findViewById<View>(R.id.product_detail_stock).visibility)
        click(quesoScreen, R.id.button_add_to_cart_detail)
        assertEquals("Por el momento no contamos con este producto", lastToast())
        assertTrue(CartManager.getCartItems().isEmpty())

        // Without the extra, the activity toasts an error and finishes itself during setup.
        val missing = open(null)
        assertEquals("Error: Producto no encontrado.", lastToast())
        assertTrue(missing.isFinishing)
    }
}
