/*
 * Tests the launcher screen end to end. It resolves which activity the launcher intent points to
 * instead of naming it, then checks that this is MainActivity. The tests cover the carousel, the
 * product list, search suggestions, and the category tile and header icons. Each test signs out
 * and empties the cart first, so cart contents and the profile icon's target start from a known
 * state. row() lays out a list and picks the row showing a given text; the results of clicks are
 * read back through CartManager or through the next intent Robolectric records.
 */
package com.renberia.renberia

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.auth.FirebaseAuth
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
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @Before
    fun reset() {
        // Sign-out matters for the icon test, where the profile icon opens the login screen only
        // while nobody is signed in.
        CartManager.clearCart()
        FirebaseAuth.getInstance().signOut()
    }

    /** Starts the activity the launcher intent resolves to, then lets the product load arrive. */
    private fun launchHome(): Activity {
        val app = RuntimeEnvironment.getApplication()
        // setPackage limits resolution to this app's own activities; the unchecked cast is needed
        // because Class.forName returns Class<*>.
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // The !! makes the test fail if the manifest declares no launcher activity for this
        // package.
        val info = app.packageManager.resolveActivity(launch, 0)!!.activityInfo
        launch.setClassName(info.packageName, info.name)
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(info.name) as Class<Activity>, launch).setup().get()
        idle()
        return activity
    }

    /** Lays the list out and returns the row whose [textId] view shows [text]. */
    private fun row(list: RecyclerView, textId: Int, text: String): View {
        // A fixed 1000 px width with unspecified height makes every row a laid-out child before
        // the search by text.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        list.layout(0, 0, 1000, list.measuredHeight)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(textId).text == text }
    }

    @Test
    fun launcherOpensHomeWithProductsCarouselAndWorkingRows() {
        val activity = launchHome()
        assertTrue(activity is MainActivity)

        val pager = activity.findViewById<ViewPager2>(R.id.viewPagerCarousel)
        // Three carousel pages must come with three indicator dots, one dot per page.
        assertEquals(3, pager.adapter!!.itemCount)
        assertEquals(3, activity.findViewById<android.widget.LinearLayout>(R.id.dotsIndicator).childCount)

        val list = activity.findViewById<RecyclerView>(R.id.recyclerViewCanastaBasica)
        assertEquals(24, list.adapter!!.itemCount)
        val row = row(list, R.id.productName, "Chiles jalapeños en rajas 380 g")
        // The price 24.5 is shown as "$24.50", with two decimals.
        assertEquals("$24.50", row.findViewById<TextView>(R.id.productPrice).text.toString())

        row.findViewById<View>(R.id.addToCartButton).performClick()
        val item = CartManager.getCartItems().single()
        assertEquals("Chiles jalapeños en rajas 380 g", item.name)
        assertEquals(24.5, item.price, 0.001)
        // One tap adds a new entry with quantity 1, keyed here by the product's name.
        assertEquals(1, item.quantity)

        row.performClick()
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(ProductDetailActivity::class.java.name, detail.component!!.className)
        val product = detail.getSerializableExtra("product") as Product
        assertEquals("Chiles jalapeños en rajas 380 g", product.producto)
        assertEquals("Rajas de chile jalapeño en escabeche, lata de 380 g", product.descripcion)
        // The stored category keeps a trailing space; CategoryProductsTest relies on such products
        // not matching the exact name "alimentos y bebidas".
        assertEquals("alimentos y bebidas ", product.categoria)
        assertEquals(30, product.stock)
    }

    @Test
    fun searchSuggestsMatchesOpensTheirDetailAndHidesWhenEmpty() {
        val activity = launchHome()
        val search = activity.findViewById<TextView>(R.id.search_edit_text)
        val suggestions = activity.findViewById<RecyclerView>(R.id.search_suggestions_recycler_view)

        // Leading and trailing spaces and letter case don't stop "  gansi " from matching "Gansito
        // 50 g", the only product whose name contains it.
        search.text = "  gansi "
        assertEquals(View.VISIBLE, suggestions.visibility)
        assertEquals(1, suggestions.adapter!!.itemCount)
        row(suggestions, R.id.suggestion_text, "Gansito 50 g").performClick()
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(ProductDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("Gansito 50 g", (detail.getSerializableExtra("product") as Product).producto)

        // Letter case is ignored here too: "LECHE" yields 2 suggestions.
        search.text = "LECHE"
        assertEquals(2, suggestions.adapter!!.itemCount)
        // Empty text both hides the list and clears its adapter to 0 items.
        search.text = ""
        assertEquals(View.GONE, suggestions.visibility)
        assertEquals(0, suggestions.adapter!!.itemCount)
        // A query with no matches hides the list as well.
        search.text = "no existe"
        assertEquals(View.GONE, suggestions.visibility)
    }

    @Test
    fun tilesAndIconsOpenTheirScreens() {
        val activity = launchHome()
        val shadow = shadowOf(activity)

        // The tile sends its category in lower case as "CATEGORY_NAME", the form
        // CategoryProductsActivity matches on.
        activity.findViewById<View>(R.id.category_lacteos_refrigerados).performClick()
        val category = shadow.nextStartedActivity
        assertEquals(CategoryProductsActivity::class.java.name, category.component!!.className)
        assertEquals("lacteos y refrigerados", category.getStringExtra("CATEGORY_NAME"))

        // Signed out, the profile icon leads to login; after signInNewUser() the same icon leads
        // to the profile screen.
        activity.findViewById<View>(R.id.profile_icon).performClick()
        assertEquals(LoginActivity::class.java.name, shadow.nextStartedActivity.component!!.className)
        signInNewUser()
        activity.findViewById<View>(R.id.profile_icon).performClick()
        assertEquals(ProfileActivity::class.java.name, shadow.nextStartedActivity.component!!.className)

        activity.findViewById<View>(R.id.cart_icon).performClick()
        assertEquals(CartActivity::class.java.name, shadow.nextStartedActivity.component!!.className)
    }
}
