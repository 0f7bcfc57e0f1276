/*
 * Robolectric tests that drive AddressFormActivity through its views: fill the text fields in
 * fieldIds order, tap save, wait with idleUntil, then read the documents under
 * clients/{uid}/addresses. Each test signs in through signInNewUser and queries by the uid it
 * returns. The cases cover a geocoded save, refusal of a far address and of a blank required
 * field, a save that does not block while the geocoder is held, moving the default flag and
 * editing in place, and placing and dragging the map marker.
 */
package com.renberia.renberia

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.firestore.FirebaseFirestore
import com.renberia.renberia.models.Address
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.Serializable

@RunWith(RobolectricTestRunner::class)
class AddressFormTest {

    /**
     * Paired by index with the value lists that type() receives; index 2 is the neighbourhood,
     * which the blank-field case relies on.
     */
    private val fieldIds = listOf(R.id.street_edit_text, R.id.exterior_number_edit_text, R.id.neighborhood_edit_text,
        R.id.city_edit_text, R.id.state_edit_text, R.id.zip_code_edit_text)
    /**
     * An address the tests expect the form to accept; its geocoded point is asserted as 19.641263,
     * -99.023049.
     */
    private val nearby = listOf("Calle Morelos", "112", "Ciudad Cuauhtémoc", "Ecatepec de Morelos", "Estado de México", "55067")

    /** Opens the form the way the addresses screen does: empty for a new address, else with address_to_edit. */
    private fun openForm(edit: Address? = null): AddressFormActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), AddressFormActivity::class.java)
        // The explicit cast pins putExtra to its Serializable overload.
        edit?.let { intent.putExtra("address_to_edit", it as Serializable) }
        // setup() runs the activity through create, start and resume; idle() then lets queued work
        // finish before any view is touched.
        val activity = Robolectric.buildActivity(AddressFormActivity::class.java, intent).setup().get()
        idle()
        return activity
    }

    /**
     * zip stops at the shorter list, so fewer values leave the later fields as they were.
     */
    private fun AddressFormActivity.type(values: List<String>) =
        fieldIds.zip(values).forEach { (id, value) -> findViewById<EditText>(id).setText(value) }

    /** Taps save, then waits for [until]: by default the save that closes the form. */
    private fun AddressFormActivity.save(until: () -> Boolean = { isFinishing }) {
        findViewById<android.view.View>(R.id.save_address_button).performClick()
        // The default condition fits a successful save; callers whose form stays open pass their
        // own condition, or isFinishing would never become true.
        idleUntil(until)
    }

    /**
     * The task result is read directly, so this relies on the query having completed by the time
     * it is called.
     */
    private fun stored(uid: String) = FirebaseFirestore.getInstance().collection("clients").document(uid)
        .collection("addresses").get().result.documents

    @Test
    fun savesANearbyAddressWithTheGeocodedPoint() {
        val uid = signInNewUser()
        val form = openForm()
        form.type(nearby)
        form.save()

        val doc = stored(uid).single()
        // The document id is also written inside the document as its id field.
        assertEquals(doc.id, doc.getString("id"))
        assertEquals(uid, doc.getString("userId"))
        assertEquals("Ciudad Cuauhtémoc", doc.getString("neighborhood"))
        assertEquals(19.641263, doc.getDouble("latitude")!!, 1e-9)
        assertEquals(-99.023049, doc.getDouble("longitude")!!, 1e-9)
        // The flag is stored under "isDefault", as the PropertyName annotations on Address
        // require.
        assertEquals(false, doc.getBoolean("isDefault"))
        assertEquals("Dirección guardada exitosamente", lastToast())
        assertTrue(form.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
    }

    @Test
    fun refusesAnAddressPastTheRadiusAndAnEmptyRequiredField() {
        val uid = signInNewUser()
        val form = openForm()
        form.type(listOf("Calle Aldama", "15", "San Pedro Atzompa", "Tecámac", "Estado de México", "55770"))
        // The form stays open on refusal, so the wait is for any toast rather than for finishing.
        form.save { lastToast() != null }
        assertEquals("Por ahora no llegamos tan lejos, disculpa las molestias.", lastToast())

        // Only index 2 changes, to a single space, so a blank-only field is expected to count as
        // empty.
        form.type(nearby.mapIndexed { i, v -> if (i == 2) " " else v })
        // Validation is expected to stop the save at once, so nothing is waited for.
        form.save { true }
        assertEquals("La colonia es obligatoria", form.findViewById<EditText>(R.id.neighborhood_edit_text).error)
        // Neither refused attempt left a document behind.
        assertTrue(stored(uid).isEmpty())
        assertFalse(form.isFinishing)
    }

    @Test
    @Config(shadows = [ShadowSlowGeocoder::class])
    fun savingLeavesTheScreenFreeWhileTheGeocoderIsSlow() {
        val uid = signInNewUser()
        val form = openForm()
        form.type(nearby)
        // Held before the tap, so the lookup cannot answer until reply is released below.
        ShadowSlowGeocoder.holdReplies()
        form.findViewById<android.view.View>(R.id.save_address_button).performClick()
        // Proves the click handler returned while the lookup was still pending, instead of waiting
        // on it.
        assertFalse(ShadowSlowGeocoder.answered) // the tap returned before the lookup did
        // Releases the held lookup; the save then runs to completion and closes the form.
        ShadowSlowGeocoder.reply.countDown()
        idleUntil { form.isFinishing }
        assertEquals(1, stored(uid).size)
    }

    @Test
    fun defaultSwitchUnsetsTheOldDefaultAndEditUpdatesTheSameDocument() {
        val uid = signInNewUser()
        // Seeded as the current default with createdAt 1000, so the edit below can show that
        // createdAt survives.
        val old = Address(id = "casa", userId = uid, street = "Calle Aldama", exteriorNumber = "1", neighborhood = "Sierra Hermosa",
            city = "Tecámac", state = "Estado de México", zipCode = "55749", default = true, createdAt = 1_000L)
        FirebaseFirestore.getInstance().collection("clients").document(uid).collection("addresses").document(old.id).set(old)

        val form = openForm()
        form.type(nearby)
        // Switched on before saving, so the new address should take the default from casa.
        form.findViewById<SwitchCompat>(R.id.default_address_switch).isChecked = true
        form.save()
        assertTrue(form.isFinishing)
        val byId = stored(uid).associateBy { it.id }
        assertEquals(false, byId.getValue("casa").getBoolean("isDefault"))
        // Exactly one default remains: casa loses it and the new document gains it.
        assertEquals(true, byId.values.single { it.id != "casa" }.getBoolean("isDefault"))

        // toObject maps isDefault back into default through the same annotations.
        val toEdit = byId.getValue("casa").toObject(Address::class.java)!!
        val edit = openForm(toEdit)
        assertEquals("Calle Aldama", edit.findViewById<EditText>(R.id.street_edit_text).text.toString())
        edit.findViewById<EditText>(R.id.exterior_number_edit_text).setText("7")
        edit.save()
        assertEquals("Dirección actualizada exitosamente", lastToast())
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        val docs = stored(uid)
        // Still two documents: editing rewrote casa instead of adding a new one.
        assertEquals(2, docs.size)
        val edited = docs.single { it.id == "casa" }
        assertEquals("7", edited.getString("exteriorNumber"))
        assertEquals(1_000L, edited.getLong("createdAt"))
        // The coordinates come from geocoding the edited fields; casa was seeded with latitude
        // 0.0.
        assertEquals(19.643961, edited.getDouble("latitude")!!, 1e-9)
    }

    @Test
    fun searchOnMapPlacesADraggableMarkerAndDraggingFillsTheFields() {
        signInNewUser()
        val form = openForm()
        var map: GoogleMap? = null
        (form.supportFragmentManager.findFragmentById(R.id.map_container) as SupportMapFragment).getMapAsync { map = it }
        idle()

        form.type(nearby)
        form.findViewById<android.view.View>(R.id.search_on_map_button).performClick()
        // The search geocodes the typed fields, so the marker appears only after that lookup
        // answers.
        idleUntil { map!!.markers.isNotEmpty() }
        val marker = map!!.markers.single()
        assertEquals(LatLng(19.641263, -99.023049), marker.position)
        assertTrue(marker.isDraggable)
        // The camera is centred on the marker's point.
        assertEquals(LatLng(19.641263, -99.023049), map!!.cameraPosition.target)

        map!!.dragMarker(marker, LatLng(19.6439, -99.0192))
        // Dragging triggers a reverse lookup; the street changing is the sign that it has filled
        // the fields.
        idleUntil { form.findViewById<EditText>(R.id.street_edit_text).text.toString() != nearby[0] }
        assertEquals(listOf("Avenida Sierra Nevada", "7", "Sierra Hermosa", "Tecámac", "Estado de México", "55749"),
            fieldIds.map { form.findViewById<EditText>(it).text.toString() })

        // A new search replaces the marker.
        form.findViewById<android.view.View>(R.id.search_on_map_button).performClick()
        // This search geocodes the fields the drag filled in; single() also proves the old marker
        // was removed rather than kept beside the new one.
        idleUntil { map!!.markers.single().position != marker.position }
        assertEquals(LatLng(19.643961, -99.01923), map!!.markers.single().position)
    }
}
