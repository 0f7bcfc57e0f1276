/*
 * Checks the order history screen against Firestore's "orders" collection. Orders are written
 * directly, the screen is opened, and its list is read back. The first test stores two orders for
 * the signed-in user and one for another user. This shows that the screen filters by user, puts
 * the newest createdAt first and maps status values to labels. The second test covers a user with
 * no orders, where the empty text replaces the list.
 */
package com.renberia.renberia

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.FirebaseFirestore
import com.renberia.renberia.models.Order
import com.renberia.renberia.models.OrderStatus
import com.renberia.renberia.models.OrderStatusEnum
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OrderHistoryTest {

    /** Opens the history the way the profile screen does, and lets the query answer. */
    private fun openHistory(): OrderHistoryActivity {
        // idle() runs before returning so that the query's answer reaches the list before the
        // caller reads it.
        val activity = Robolectric.buildActivity(OrderHistoryActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), OrderHistoryActivity::class.java)).setup().get()
        idle()
        return activity
    }

    /** Stores an order the way the payment screen does (an added document) and returns its id. */
    private fun storeOrder(userId: String, createdAt: Long, status: OrderStatusEnum): String {
        // The generated document id is what the row shows and what tracking receives as
        // "ORDER_ID".
        val ref = FirebaseFirestore.getInstance().collection("orders")
            .add(Order(userId = userId, totalAmount = 120.5, createdAt = createdAt, currentStatus = OrderStatus(status))).result
        return ref.id
    }

    @Test
    fun showsOnlyTheUsersOrdersNewestFirstAndOpensTracking() {
        val uid = signInNewUser()
        // createdAt 2000 is newer than 1000; the other user's order at 3000 is newest of all, so
        // it would come first if the filter let it through.
        val older = storeOrder(uid, 1_000L, OrderStatusEnum.DELIVERED)
        val newer = storeOrder(uid, 2_000L, OrderStatusEnum.ON_THE_WAY)
        storeOrder("someone-else", 3_000L, OrderStatusEnum.PENDING)

        val activity = openHistory()
        val list = activity.findViewById<RecyclerView>(R.id.order_history_recycler_view)
        // The layout pass attaches the rows, so childCount reflects the adapter's items.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        list.layout(0, 0, 1000, list.measuredHeight)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.empty_history_text_view).visibility)
        assertEquals(2, list.childCount)
        fun text(row: Int, id: Int) = list.getChildAt(row).findViewById<TextView>(id).text.toString()
        assertEquals(listOf(newer, older), listOf(text(0, R.id.order_id_text_view), text(1, R.id.order_id_text_view)))
        // ON_THE_WAY is labelled "En Camino" and DELIVERED "Entregado".
        assertEquals(listOf("En Camino", "Entregado"), listOf(text(0, R.id.order_status_text_view), text(1, R.id.order_status_text_view)))

        // Tapping the top row passes that order's document id to the tracking screen.
        list.getChildAt(0).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(OrderStatusActivity::class.java.name, started.component?.className)
        assertEquals(newer, started.getStringExtra("ORDER_ID"))
    }

    @Test
    fun userWithoutOrdersSeesTheEmptyText() {
        signInNewUser()
        val activity = openHistory()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.empty_history_text_view).visibility)
        // With no orders, the list is hidden as well as the empty text being shown.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.order_history_recycler_view).visibility)
    }
}
