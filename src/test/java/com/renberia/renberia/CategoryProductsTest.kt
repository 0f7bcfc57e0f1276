/*
 * Drives the category screen under Robolectric by opening it with a category name extra and
 * reading back what its nested lists render. rows() forces a layout pass on a RecyclerView so that
 * its rows exist as child views. shown() uses rows() to fold the three levels (section,
 * classification, product) into a nested map, which the tests compare as a whole. highlighted()
 * reads the horizontal category bar and keeps the names drawn in bold. The cart is emptied before
 * each test, so cart assertions count only the taps made in that test.
 */
package com.renberia.renberia

import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renberia.renberia.utils.CartManager
import com.selvevik.model.Product
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CategoryProductsTest {

    /**
     * Runs before every test so that items added by an earlier test can't change the single() and
     * quantity checks below.
     */
    @Before
    fun reset() = CartManager.clearCart()

    /**
     * The name travels as the "CATEGORY_NAME" extra, the same key the home screen's tile is
     * checked to send in HomeTest. setup() takes the activity through create, start and resume,
     * and idle() is called before returning so that callers read the screen after the work queued
     * during setup.
     */
    private fun open(categoryName: String): CategoryProductsActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), CategoryProductsActivity::class.java)
            .putExtra("CATEGORY_NAME", categoryName)
        val activity = Robolectric.buildActivity(CategoryProductsActivity::class.java, intent).setup().get()
        idle()
        return activity
    }

    /** Lays the list out wide enough for every row and returns its rows. */
    private fun rows(list: RecyclerView): List<View> {
        // The exact 2000 px width and UNSPECIFIED height let the list measure to its full content
        // height, so layout() attaches a child view for every adapter item instead of only those
        // that fit a screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        list.layout(0, 0, 2000, list.measuredHeight)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * findViewById result is used without a null check, so a wrong id makes the test fail with an
     * exception instead of comparing against empty text.
     */
    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    /** What the screen shows: section title -> classification title -> product names. */
    private fun shown(activity: CategoryProductsActivity) =
        rows(activity.findViewById(R.id.recycler_view_categorias)).associate { section ->
            text(section, R.id.category_title) to rows(section.findViewById(R.id.recycler_view_classifications)).associate { cls ->
                text(cls, R.id.classification_title) to
                    rows(cls.findViewById(R.id.recycler_view_products)).map { text(it, R.id.product_name_horizontal) }
            }
        }

    /**
     * Walks all three list levels, laying out each nested list in turn, and first() throws
     * NoSuchElementException when no product row shows that name.
     */
    private fun productRow(activity: CategoryProductsActivity, name: String): View =
        rows(activity.findViewById(R.id.recycler_view_categorias)).flatMap { rows(it.findViewById(R.id.recycler_view_classifications)) }
            .flatMap { rows(it.findViewById(R.id.recycler_view_products)) }
            .first { text(it, R.id.product_name_horizontal) == name }

    /** The names the category bar draws in bold, i.e. highlighted. */
    private fun highlighted(activity: CategoryProductsActivity) =
        rows(activity.findViewById(R.id.recycler_view_categorias_horizontal))
            .filter { it.findViewById<TextView>(R.id.category_name_item).typeface?.style == Typeface.BOLD }
            .map { text(it, R.id.category_name_item) }

    @Test
    fun showsGroupedProductsSwitchesCategoryAddsToCartAndOpensDetail() {
        // The name passed here has no trailing space, and the stored products are matched against
        // it exactly, as the comment below notes.
        val activity = open("alimentos y bebidas")
        val title = activity.findViewById<TextView>(R.id.category_title_text)
        assertEquals("Categoría: alimentos y bebidas", title.text.toString())
        // Comparing with a one-element list also fails if any other category in the bar is bold.
        assertEquals(listOf("alimentos y bebidas"), highlighted(activity))
        // Only the products stored with exactly "alimentos y bebidas" (no trailing space) match.
        assertEquals(
            mapOf("alimentos y bebidas" to mapOf("abarrotes" to listOf("Arroz Super Extra 1 kg"), "bebidas" to listOf("Refresco Coca-Cola 2 L"))),
            shown(activity)
        )

        val arroz = productRow(activity, "Arroz Super Extra 1 kg")
        // The stored price 38.5 is shown with two decimals and a dollar sign: "$38.50".
        assertEquals("$38.50", text(arroz, R.id.product_price_horizontal))
        // Two taps on the same row must merge into one cart entry with quantity 2; single() fails
        // on zero entries and on more than one.
        arroz.findViewById<View>(R.id.add_to_cart_horizontal).performClick()
        arroz.findViewById<View>(R.id.add_to_cart_horizontal).performClick()
        val item = CartManager.getCartItems().single()
        // The cart entry's id equals the product name, so this screen keys cart items by name.
        assertEquals("Arroz Super Extra 1 kg", item.id)
        assertEquals(38.5, item.price, 0.001)
        assertEquals(2, item.quantity)

        // Tapping the row itself, not its add button, starts the detail screen with the Product as
        // the Serializable "product" extra.
        arroz.performClick()
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(ProductDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("Arroz Super Extra 1 kg", (detail.getSerializableExtra("product") as Product).producto)

        val bar = rows(activity.findViewById(R.id.recycler_view_categorias_horizontal))
        // The bar lists 6 categories, and all of them are laid out by rows().
        assertEquals(6, bar.size)
        // Switching happens in place: the title is already updated before idle(), while the lists
        // are only compared after idle().
        bar.first { text(it, R.id.category_name_item) == "vinos y licores" }.performClick()
        assertEquals("Categoría: vinos y licores", title.text.toString())
        idle()
        assertEquals(
            mapOf("vinos y licores" to mapOf("tequila" to listOf("Tequila Blanco 700 ml"), "vinos" to listOf("Vino tinto Cabernet Sauvignon 750 ml"))),
            shown(activity)
        )
        assertEquals(listOf("vinos y licores"), highlighted(activity))
    }

    @Test
    fun nameFromIntentIgnoresCaseAndUnknownFallsBackToFirstCategory() {
        // The upper-case extra still resolves, and the title shows the stored lower-case name, so
        // matching ignores case.
        val lacteos = open("LACTEOS Y REFRIGERADOS")
        assertEquals("Categoría: lacteos y refrigerados", lacteos.findViewById<TextView>(R.id.category_title_text).text.toString())
        assertEquals(setOf("leches", "yoghurts"), shown(lacteos).getValue("lacteos y refrigerados").keys)

        // A name matching no category falls back to the first one, and shown() then holds only
        // that single section.
        val unknown = open("juguetes")
        assertEquals("Categoría: alimentos y bebidas", unknown.findViewById<TextView>(R.id.category_title_text).text.toString())
        assertEquals(setOf("alimentos y bebidas"), shown(unknown).keys)
    }
}
