/*
 * Robolectric tests for AddressesActivity: seed address documents for a signed-in user, open the
 * list and let the query answer, then lay the RecyclerView out at a fixed size so its rows exist
 * as child views to read and click. They check ordering and row text, the default indicator, the
 * edit and delete buttons, the empty state with its add button, and closing when nobody is signed
 * in.
 */
package com.renberia.renberia

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.renberia.renberia.models.Address
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AddressesTest {

    /** Opens the list the way the profile screen does, and lets the query answer. */
    private fun openAddresses(): AddressesActivity {
        val activity = Robolectric.buildActivity(AddressesActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), AddressesActivity::class.java)).setup().get()
        idle()
        return activity
    }

    private fun addresses(uid: String) =
        FirebaseFirestore.getInstance().collection("clients").document(uid).collection("addresses")

    /**
     * A RecyclerView creates no child rows until it is measured and laid out; an unspecified
     * height lets it lay out every row, so childCount equals the number of addresses.
     */
    private fun laidOut(activity: AddressesActivity): RecyclerView {
        val list = activity.findViewById<RecyclerView>(R.id.addresses_recycler_view)
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        list.layout(0, 0, 1000, list.measuredHeight)
        return list
    }

    @Test
    fun listsDefaultFirstThenNewestAndEditsAndDeletes() {
        val uid = signInNewUser()
        // Creation times differ from the order the documents are written in, so the expected order
        // must come from sorting: the default first, then newest createdAt first.
        val old = Address(id = "a-old", userId = uid, street = "Calle Aldama", exteriorNumber = "15", neighborhood = "Centro", city = "Tecámac", createdAt = 1_000L)
        val home = Address(id = "a-home", userId = uid, street = "Calle Morelos", exteriorNumber = "112", interiorNumber = "3",
            neighborhood = "Ciudad Cuauhtémoc", city = "Ecatepec de Morelos", default = true, createdAt = 500L)
        val new = Address(id = "a-new", userId = uid, street = "Avenida Hidalgo", exteriorNumber = "25", neighborhood = "Santo Tomás", city = "Ecatepec", createdAt = 2_000L)
        listOf(old, home, new).forEach { addresses(uid).document(it.id).set(it) }

        val activity = openAddresses()
        var list = laidOut(activity)
        fun street(row: Int) = list.getChildAt(row).findViewById<TextView>(R.id.address_street_text).text.toString()
        // The street line adds "#" before the exterior number and ", Int. " plus the interior
        // number only when one is present.
        assertEquals(listOf("Calle Morelos #112, Int. 3", "Avenida Hidalgo #25", "Calle Aldama #15"), (0 until list.childCount).map { street(it) })
        assertEquals("Ciudad Cuauhtémoc, Ecatepec de Morelos",
            list.getChildAt(0).findViewById<TextView>(R.id.address_neighborhood_city_text).text.toString())
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById<View>(R.id.default_address_indicator).visibility)
        assertEquals(View.GONE, list.getChildAt(1).findViewById<View>(R.id.default_address_indicator).visibility)

        list.getChildAt(0).findViewById<View>(R.id.edit_address_button).performClick()
        val edit = shadowOf(activity).nextStartedActivity
        assertEquals(AddressFormActivity::class.java.name, edit.component?.className)
        // Data class equality: the extra carries an Address equal field by field to the one
        // seeded.
        assertEquals(home, edit.getSerializableExtra("address_to_edit"))

        // Row 1 is a-new, the newer of the two non-default addresses.
        list.getChildAt(1).findViewById<View>(R.id.delete_address_button).performClick()
        idle()
        assertFalse(addresses(uid).document("a-new").get().result.exists())
        // Laid out again, because the rows read before the delete still show the old list.
        list = laidOut(activity)
        assertEquals(listOf("Calle Morelos #112, Int. 3", "Calle Aldama #15"), (0 until list.childCount).map { street(it) })
    }

    @Test
    fun withoutAddressesShowsEmptyTextAndAddOpensTheForm() {
        signInNewUser()
        val activity = openAddresses()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.empty_addresses_text_view).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.addresses_recycler_view).visibility)

        activity.findViewById<View>(R.id.add_new_address_button).performClick()
        val add = shadowOf(activity).nextStartedActivity
        assertEquals(AddressFormActivity::class.java.name, add.component?.className)
        assertNull(add.getSerializableExtra("address_to_edit"))
    }

    @Test
    fun closesWhenSignedOut() {
        FirebaseAuth.getInstance().signOut()
        // With no user signed in, the activity is already finishing once setup() returns.
        assertTrue(openAddresses().isFinishing)
    }
}
