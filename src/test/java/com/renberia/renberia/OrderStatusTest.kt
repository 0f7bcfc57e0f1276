/*
 * Tests the order tracking screen, which follows one Firestore order named by the "ORDER_ID"
 * extra. newOrder() writes a pending cash order for a newly signed-in user and returns its id. The
 * tests then change that document with update() and call frame() so that the screen's listener and
 * layout catch up. After each change they check the top text, the timeline, the notification and
 * the map. Leaving and returning to the screen, a missing id and a deleted order are covered too,
 * and the last two must close the screen.
 */
package com.renberia.renberia

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.firestore.FirebaseFirestore
import com.renberia.renberia.models.Order
import com.renberia.renberia.models.OrderStatus
import com.renberia.renberia.models.OrderStatusEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OrderStatusTest {
    private val orders = FirebaseFirestore.getInstance().collection("orders")
    /**
     * Fixed points that the markers and route must match exactly; home is written into every new
     * order as the delivery point.
     */
    private val store = LatLng(19.63316949904325, -99.01636556491225)
    private val home = LatLng(19.634, -99.017)

    /**
     * Each order gets a fresh user as userId; a courierId is set only when a test needs the
     * courier card and map markers.
     */
    private fun newOrder(courierId: String? = null): String {
        val ref = orders.document()
        ref.set(Order(userId = signInNewUser(), paymentMethod = "Efectivo", courierId = courierId,
            currentStatus = OrderStatus(OrderStatusEnum.PENDING), estimatedDeliveryTime = "10-15 min",
            deliveryLatitude = home.latitude, deliveryLongitude = home.longitude))
        return ref.id
    }

    private fun start(orderId: String?): ActivityController<OrderStatusActivity> {
        val intent = Intent(RuntimeEnvironment.getApplication(), OrderStatusActivity::class.java)
        // A null id leaves the extra out entirely, which is the case the screen must close on.
        orderId?.let { intent.putExtra("ORDER_ID", it) }
        val controller = Robolectric.buildActivity(OrderStatusActivity::class.java, intent).setup()
        // frame() runs after setup so the first snapshot of the order is rendered before callers
        // read the screen.
        frame()
        return controller
    }

    private fun launch(orderId: String?) = start(orderId).get()

    /** Runs the posted callbacks and lets a frame pass, so the timeline rows are laid out. */
    private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun OrderStatusActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The timeline rows drawn as done (icon at full opacity), out of all rows. */
    private fun OrderStatusActivity.doneSteps(): Pair<Int, Int> {
        val rows = findViewById<RecyclerView>(R.id.horizontal_timeline_recycler_view)
        // A step counts as done when its icon alpha is exactly 1f; the pair is (done, total).
        val icons = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<ImageView>(R.id.step_icon) }
        return icons.count { it.alpha == 1f } to icons.size
    }

    private fun notifications(): List<Notification> {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)
        // Reads what the app posted through Robolectric's shadow; the single() calls below show
        // that each status change replaces the one notification instead of adding another.
        return shadowOf(manager as NotificationManager).allNotifications
    }

    private fun OrderStatusActivity.map(): GoogleMap {
        var map: GoogleMap? = null
        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        frame()
        return map!!
    }

    @Test
    fun followsTheOrderStatusWithTimelineAndNotification() {
        val orderId = newOrder()
        val controller = start(orderId)
        val activity = controller.get()

        assertEquals("Aceptando Tu pedido...", activity.text(R.id.top_status_text))
        // A pending order marks 1 of 4 steps done, and with no courier the courier card stays
        // hidden.
        assertEquals(1 to 4, activity.doneSteps())
        assertEquals("Aceptando tu pedido", notifications().single().extras.getString(Notification.EXTRA_TITLE))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.courier_info_card).visibility)

        activity.findViewById<View>(R.id.contact_store_button).performClick()
        val contact = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, contact.action)
        assertEquals("wa.me", contact.data!!.host)
        // The contact link includes the order id in its text, so the store can tell which order is
        // meant.
        assertTrue(contact.data!!.getQueryParameter("text")!!.contains(orderId))

        // The dotted path changes only the nested status field; ON_THE_WAY moves the timeline to 3
        // of 4.
        orders.document(orderId).update("currentStatus.status", "ON_THE_WAY")
        frame()
        assertEquals("Repartidor en camino", activity.text(R.id.top_status_text))
        assertEquals(3 to 4, activity.doneSteps())
        assertEquals("Repartidor en camino", notifications().single().extras.getString(Notification.EXTRA_TITLE))

        // The user leaves the screen and comes back to it: the order is still followed.
        controller.pause().stop()
        // After stop and restart, the next update must still reach the screen, so the order is
        // followed again on return.
        controller.restart().resume()
        orders.document(orderId).update("currentStatus.status", "DELIVERED")
        frame()
        assertEquals("¡Pedido entregado!", activity.text(R.id.top_status_text))
    }

    @Test
    fun showsCourierMarkersAndRoute() {
        val orderId = newOrder(courierId = "repartidor1")
        val activity = launch(orderId)
        // A courierId is enough to show the courier card with a name.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.courier_info_card).visibility)
        assertEquals("Carlos Hernández", activity.text(R.id.courier_name))
        val map = activity.map()
        // Before any courier location exists, only two markers are drawn, the store first and then
        // home.
        assertEquals(listOf("Comercio Ejemplo" to store, "Tu Domicilio" to home),
            map.markers.map { it.title to it.position })

        val courier = LatLng(19.6335, -99.0166)
        // The location is written as a latitude/longitude map; after it, a courier marker appears
        // and the route runs store, courier, home.
        orders.document(orderId).update("courierLocation", mapOf("latitude" to courier.latitude, "longitude" to courier.longitude))
        frame()
        assertEquals(courier, map.markers.single { it.title == "Repartidor" }.position)
        assertEquals(listOf(store, courier, home), map.polylines.single().points)

        val moved = LatLng(19.6338, -99.0168)
        orders.document(orderId).update("courierLocation", mapOf("latitude" to moved.latitude, "longitude" to moved.longitude))
        frame()
        // single() on both the marker and the polyline shows that a move replaces the old ones
        // instead of adding new ones.
        assertEquals(moved, map.markers.single { it.title == "Repartidor" }.position)
        assertEquals(listOf(store, moved, home), map.polylines.single().points)
    }

    @Test
    fun closesWithoutOrderIdOrWhenTheOrderIsDeleted() {
        // Without an order id the screen closes at once.
        assertTrue(launch(null).isFinishing)

        val orderId = newOrder()
        val activity = launch(orderId)
        assertTrue(!activity.isFinishing)
        // Deleting the followed document closes the screen after the next frame.
        orders.document(orderId).delete()
        frame()
        assertTrue(activity.isFinishing)
    }
}
