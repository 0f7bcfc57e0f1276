/*
 * Shows live tracking for one order whose ID comes from the ORDER_ID intent extra, and finishes at
 * once if that extra is absent. A Firestore snapshot listener on the order document drives the
 * screen. Each snapshot moves or removes the courier marker, redraws the route, refits the camera,
 * refreshes the status header and the horizontal timeline, loads the courier's details, and posts
 * a notification when the status changes. The map arrives later through onMapReady, so marker and
 * route calls tolerate a null googleMap until then. The listener is removed in onStop and re-added
 * in onRestart, while markers and lastNotifiedStatus persist across that cycle.
 */
package com.renberia.renberia

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.renberia.renberia.adapters.HorizontalTimelineAdapter
import com.renberia.renberia.adapters.TimelineStep
import com.renberia.renberia.databinding.ActivityOrderStatusBinding
import com.renberia.renberia.databinding.OrderStatusStepItemBinding
import com.renberia.renberia.models.Order
import com.renberia.renberia.models.OrderStatusEnum
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Implements OnMapReadyCallback so that onCreate can pass this activity to getMapAsync, which
 * delivers the map to onMapReady.
 */
class OrderStatusActivity : AppCompatActivity(), OnMapReadyCallback {

    private lateinit var binding: ActivityOrderStatusBinding
    private lateinit var firestore: FirebaseFirestore
    /**
     * Holds the current Firestore listener so onStop can detach it; onRestart overwrites it with a
     * fresh registration.
     */
    private var orderListenerRegistration: ListenerRegistration? = null

    /**
     * Stays null until onMapReady runs, so every addMarker or addPolyline made before then returns
     * null and leaves its field unset.
     */
    private var googleMap: GoogleMap? = null
    private var storeMarker: Marker? = null
    private var courierMarker: Marker? = null
    private var routePolyline: Polyline? = null
    /**
     * Created at most once, by the first snapshot that carries non-zero delivery coordinates while
     * the map is ready.
     */
    private var destinationMarker: Marker? = null

    private lateinit var horizontalTimelineAdapter: HorizontalTimelineAdapter
    /**
     * Base steps in display order; updateHorizontalTimeline derives copies from them and never
     * mutates this list.
     */
    private val timelineSteps = mutableListOf<TimelineStep>()

    private var currentOrderId: String? = null
    private val STORE_LOCATION = LatLng(19.63316949904325, -99.01636556491225)
    /**
     * Set when the destination marker is first made; appended as the last route point and used
     * nowhere else in the listener.
     */
    private var orderDestinationLatLng: LatLng? = null

    /**
     * Kept in memory only: after a fresh onCreate the first snapshot always notifies, but an
     * onStop/onRestart cycle keeps it, so an unchanged status is not announced again.
     */
    private var lastNotifiedStatus: OrderStatusEnum? = null
    private val NOTIFICATION_CHANNEL_ID = "order_status_channel"
    private val NOTIFICATION_CHANNEL_NAME = "Actualización de pedido"
    /**
     * Fixed ID, so each status notification replaces the previous one instead of stacking.
     */
    private val NOTIFICATION_ID = 1001

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderStatusBinding.inflate(layoutInflater)
        setContentView(binding.root)

        firestore = FirebaseFirestore.getInstance()

        setupToolbar()

        // The order ID must be present before any listener is attached; without it the activity
        // closes and returns early so nothing else is set up.
        currentOrderId = intent.getStringExtra("ORDER_ID")
        if (currentOrderId == null) {
            Toast.makeText(this, "No se encontró el ID del pedido para el seguimiento.", Toast.LENGTH_LONG).show()
            finish()
            return
        }
        Toast.makeText(this, "Escuchando pedido ID: $currentOrderId", Toast.LENGTH_LONG).show();

        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment?.getMapAsync(this)

        setupHorizontalTimeline()
        setupContactButton()
        createNotificationChannel()
        // POST_NOTIFICATIONS is a runtime permission only from Android 13; request code 1002 must
        // match the check in onRequestPermissionsResult.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(android.Manifest.permission.POST_NOTIFICATIONS) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                requestPermissions(arrayOf(android.Manifest.permission.POST_NOTIFICATIONS), 1002)
            }
        }

        // Non-null here because the null case returned above.
        listenToOrderUpdates(currentOrderId!!)
    }

    private fun setupToolbar() {
        binding.backButtonOrder.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.helpButton.setOnClickListener {
            Toast.makeText(this, "Funcionalidad de Ayuda", Toast.LENGTH_SHORT).show()
        }
    }

    private fun setupHorizontalTimeline() {
        // Clearing first keeps the list at exactly four steps even if this setup runs again.
        timelineSteps.clear()
        timelineSteps.add(TimelineStep(OrderStatusEnum.PENDING, R.drawable.ic_search_status, "Aceptando tu pedido"))
        timelineSteps.add(TimelineStep(OrderStatusEnum.PREPARING, R.drawable.ic_check_status, "Preparando Pedido"))
        timelineSteps.add(TimelineStep(OrderStatusEnum.ON_THE_WAY, R.drawable.ic_delivery_status, "Repartidor en Camino"))
        timelineSteps.add(TimelineStep(OrderStatusEnum.DELIVERED, R.drawable.ic_home_status, "Pedido Entregado"))

        horizontalTimelineAdapter = HorizontalTimelineAdapter(timelineSteps)
        val recyclerView: RecyclerView = binding.horizontalTimelineRecyclerView
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = horizontalTimelineAdapter
    }

    private fun setupContactButton() {
        binding.contactStoreButton.setOnClickListener {
            val numeroNegocio = "+525500000000"
            val mensaje = "Hola, tengo una duda sobre mi pedido.\nID de pedido: ${currentOrderId ?: ""}"
            // Percent-encodes spaces, the newline and other reserved characters so the message
            // survives as a single text query parameter.
            val mensajeCodificado = Uri.encode(mensaje)
            // The digits-only number is required in the path, so the leading plus sign is
            // stripped.
            val url = "https://wa.me/${numeroNegocio.replace("+", "")}" + "?text=$mensajeCodificado"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                setPackage("com.whatsapp")
            }
            // Tries three handlers in turn: the standard messaging app, then its business variant,
            // then any app that opens web links. startActivity throws when no activity matches,
            // and each catch falls through to the next option; the toast appears only if all three
            // fail.
            try {
                startActivity(intent)
            } catch (e: Exception) {
                // Si no está WhatsApp normal, intenta con WhatsApp Business
                val intentBusiness = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                    setPackage("com.whatsapp.w4b")
                }
                try {
                    startActivity(intentBusiness)
                } catch (e2: Exception) {
                    // Si tampoco está, abre en navegador web
                    val intentWeb = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    try {
                        startActivity(intentWeb)
                    } catch (e3: Exception) {
                        Toast.makeText(this, "No se encontró WhatsApp en el dispositivo.", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    private fun createNotificationChannel() {
        // Channels exist only from Android 8; creating a channel that already exists with the same
        // ID does not duplicate it, so this can run on every onCreate.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val importance = android.app.NotificationManager.IMPORTANCE_DEFAULT
            val channel = android.app.NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, importance)
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as android.app.NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun showOrderStatusNotification(status: OrderStatusEnum) {
        // ON_THE_WAY and DISPATCHED share one message; any other status returns without posting
        // anything.
        val (title, message) = when (status) {
            OrderStatusEnum.PENDING -> "Aceptando tu pedido" to "Estamos revisando tu pedido."
            OrderStatusEnum.PREPARING -> "Preparando pedido" to "Tu pedido está siendo preparado."
            OrderStatusEnum.ON_THE_WAY, OrderStatusEnum.DISPATCHED -> "Repartidor en camino" to "Tu pedido va en camino."
            OrderStatusEnum.DELIVERED -> "Pedido entregado" to "¡Tu pedido ha sido entregado!"
            else -> return
        }
        val intent = this.intent // Usa la misma actividad
        // Reuses the intent that launched this activity, ORDER_ID included, so tapping the
        // notification reopens tracking for the same order. Request code 0 with
        // FLAG_UPDATE_CURRENT means a later notification updates the same PendingIntent.
        val pendingIntent = PendingIntent.getActivity(
            this, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val builder = NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_dialog_info)
            .setContentTitle(title)
            .setContentText(message)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(NOTIFICATION_ID, builder.build())
    }

    private fun bitmapDescriptorFromVector(resourceId: Int): BitmapDescriptor {
        val vectorDrawable = ResourcesCompat.getDrawable(resources, resourceId, null)
        // A drawable without a fixed size reports an intrinsic size of -1, so a non-positive width
        // or height falls back to 96 px. The !! requires resourceId to resolve to a drawable.
        val bitmap = Bitmap.createBitmap(
            vectorDrawable!!.intrinsicWidth.takeIf { it > 0 } ?: 96,
            vectorDrawable.intrinsicHeight.takeIf { it > 0 } ?: 96,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // The bounds must be set before drawing, or the drawable renders with empty bounds and the
        // bitmap stays blank.
        vectorDrawable.setBounds(0, 0, canvas.width, canvas.height)
        vectorDrawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        googleMap?.uiSettings?.isZoomControlsEnabled = true
        googleMap?.uiSettings?.isCompassEnabled = true

        // The store marker is placed once, here, since the store position never changes; snapshots
        // that arrived earlier could not add markers because the map was null.
        storeMarker = googleMap?.addMarker(
            MarkerOptions()
                .position(STORE_LOCATION)
                .title("Comercio Ejemplo")
                .icon(bitmapDescriptorFromVector(R.drawable.ic_store_marker_small))
        )
        googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(STORE_LOCATION, 14f))
    }

    private fun listenToOrderUpdates(orderId: String) {
        // Firestore calls this block on each change to the order document and once on attach with
        // its current state.
        orderListenerRegistration = firestore.collection("orders").document(orderId)
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    Toast.makeText(this, "Error al escuchar cambios del pedido: ${e.message}", Toast.LENGTH_LONG).show()
                    return@addSnapshotListener
                }

                if (snapshot != null && snapshot.exists()) {
                    // Mapa
                    val courierLoc = snapshot.get("courierLocation") as? Map<*, *>
                    if (courierLoc != null) {
                        val lat = (courierLoc["latitude"] as? Number)?.toDouble() ?: 0.0
                        val lng = (courierLoc["longitude"] as? Number)?.toDouble() ?: 0.0
                        val courierLatLng = LatLng(lat, lng)
                        // The marker is created once and then only moved, because addMarker on
                        // every snapshot would stack duplicate markers; it stays null while the
                        // map is not ready, so a later snapshot retries.
                        if (courierMarker == null) {
                            courierMarker = googleMap?.addMarker(
                                MarkerOptions()
                                    .position(courierLatLng)
                                    .title("Repartidor")
                                    .icon(bitmapDescriptorFromVector(R.drawable.ic_delivery_man_marker))
                            )
                        } else {
                            courierMarker?.position = courierLatLng
                        }
                        updateRoutePolylineAlways(courierLatLng)
                        updateMapCamera(courierLatLng)
                    } else {
                        // No courierLocation field means no courier is being tracked, so the
                        // marker is dropped; the last route line is left in place.
                        courierMarker?.remove()
                        courierMarker = null
                    }

                    // Estado y progreso
                    val order = snapshot.toObject(Order::class.java)
                    if (order != null) {
                        // Notifica solo si el estado cambió y está en un nivel relevante para el cliente
                        if (order.currentStatus.status != lastNotifiedStatus &&
                            (order.currentStatus.status == OrderStatusEnum.PENDING ||
                                    order.currentStatus.status == OrderStatusEnum.PREPARING ||
                                    order.currentStatus.status == OrderStatusEnum.ON_THE_WAY ||
                                    order.currentStatus.status == OrderStatusEnum.DISPATCHED ||
                                    order.currentStatus.status == OrderStatusEnum.DELIVERED
                                    )
                        ) {
                            showOrderStatusNotification(order.currentStatus.status)
                            lastNotifiedStatus = order.currentStatus.status
                        }
                        updateTopStatusSection(order.currentStatus.status, order.estimatedDeliveryTime)
                        updateHorizontalTimeline(order.currentStatus.status)
                        // Info repartidor
                        if (!order.courierId.isNullOrBlank()) {
                            binding.courierInfoCard.visibility = View.VISIBLE
                            val repartidoresRef = firestore.collection("repartidores")
                            // Runs a one-shot read of the courier document on each snapshot that
                            // names a courier, so the card is refreshed as often as the order
                            // changes.
                            repartidoresRef.document(order.courierId!!).get().addOnSuccessListener { doc ->
                                val nombre = doc.getString("nombre") ?: "Repartidor asignado"
                                // A missing or blank photo URL uses the placeholder resource
                                // directly instead of calling Glide.
                                val fotoUrl = doc.getString("fotoUrl") ?: ""
                                binding.courierName.text = nombre
                                if (fotoUrl.isNotBlank()) {
                                    Glide.with(this)
                                        .load(fotoUrl)
                                        .placeholder(R.drawable.ic_profile_repartidor)
                                        .into(binding.courierProfileImage)
                                } else {
                                    binding.courierProfileImage.setImageResource(R.drawable.ic_profile_repartidor)
                                }
                            }
                        } else {
                            binding.courierInfoCard.visibility = View.GONE
                        }
                        // Marcador de destino. Like the courier marker, it is made by the first
                        // snapshot after the map is ready.
                        if (destinationMarker == null && order.deliveryLatitude != 0.0 && order.deliveryLongitude != 0.0) {
                            orderDestinationLatLng = LatLng(order.deliveryLatitude, order.deliveryLongitude)
                            destinationMarker = googleMap?.addMarker(
                                MarkerOptions()
                                    .position(orderDestinationLatLng!!)
                                    .title("Tu Domicilio")
                                    .icon(bitmapDescriptorFromVector(R.drawable.ic_home_marker))
                            )
                        }
                    }
                } else {
                    // Covers a deleted or never-created document: the screen closes instead of
                    // showing stale data.
                    Toast.makeText(this, "El pedido no está disponible o ha sido cancelado.", Toast.LENGTH_LONG).show()
                    finish()
                }
            }
    }

    private fun updateMapCamera(currentCourierLocation: LatLng?) {
        val map = googleMap ?: return
        val boundsBuilder = LatLngBounds.Builder()
        // Bounds include whichever of store, destination and courier exist, so the camera frames
        // all known points.
        storeMarker?.position?.let { boundsBuilder.include(it) }
        destinationMarker?.position?.let { boundsBuilder.include(it) }
        currentCourierLocation?.let { boundsBuilder.include(it) }
        try {
            // build() throws IllegalStateException when no point was included; the catch then
            // centres on the store, or on the destination if there is no store marker.
            val bounds = boundsBuilder.build()
            // Padding scales with screen width: on a 1080 px wide screen the points stay at least
            // 216 px from the edges.
            val padding = resources.displayMetrics.widthPixels / 5
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding))
        } catch (e: IllegalStateException) {
            storeMarker?.position?.let { map.animateCamera(CameraUpdateFactory.newLatLngZoom(it, 14f)) }
                ?: run { destinationMarker?.position?.let { map.animateCamera(CameraUpdateFactory.newLatLngZoom(it, 14f)) } }
        }
    }

    private fun updateRoutePolylineAlways(courierLatLng: LatLng) {
        // The route is rebuilt from scratch on each courier update, so the old line must be
        // removed first or lines accumulate on the map.
        routePolyline?.remove()
        val polylineOptions = PolylineOptions()
            .color(ContextCompat.getColor(this, R.color.red_primary))
            .width(8f)
            .geodesic(true)
        // Points run store, then courier, then destination when known, giving a two- or
        // three-point geodesic path rather than a road route.
        polylineOptions.add(STORE_LOCATION)
        polylineOptions.add(courierLatLng)
        orderDestinationLatLng?.let { polylineOptions.add(it) }
        routePolyline = googleMap?.addPolyline(polylineOptions)
    }

    /**
     * Writes distance and arrival text into the same views that updateTopStatusSection fills, so
     * whichever runs last wins.
     */
    private fun updateDeliveryInfo(courierLocation: com.renberia.renberia.models.LatLng, destination: LatLng?) {
        if (destination != null) {
            val distanceKm = calculateDistance(
                courierLocation.latitude,
                courierLocation.longitude,
                destination.latitude,
                destination.longitude
            )
            val estimatedTime = calculateEstimatedTime(distanceKm)
            binding.estimatedArrivalTime.text = "Llegada estimada: $estimatedTime"
            binding.deliveryMaxTime.text = "Distancia: ${String.format("%.1f", distanceKm)} km"
        }
    }

    /**
     * Haversine great-circle distance in kilometres on a sphere of radius 6371 km. Example: two
     * points 0.01° of latitude apart at the same longitude give dLat ≈ 0.0001745 rad and about
     * 1.11 km.
     */
    private fun calculateDistance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val R = 6371.0 // Radio de la Tierra en km
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        val a = sin(dLat / 2) * sin(dLat / 2) +
                cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) *
                sin(dLon / 2) * sin(dLon / 2)
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        return R * c
    }

    /**
     * Assumes 20 km/h and truncates to whole minutes: 5 km gives 0.25 h = 15 min ("15 min"), and
     * 25 km gives 75 min, shown as "1h 15min".
     */
    private fun calculateEstimatedTime(distanceKm: Double): String {
        val averageSpeedKmh = 20.0
        val timeHours = distanceKm / averageSpeedKmh
        val timeMinutes = (timeHours * 60).toInt()

        return when {
            timeMinutes < 60 -> "$timeMinutes min"
            else -> "${timeMinutes / 60}h ${timeMinutes % 60}min"
        }
    }

    private fun updateTopStatusSection(status: OrderStatusEnum, estimatedDeliveryTime: String?) {
        // The branch chosen sets header text, the two time lines and the visibility of the contact
        // button; contact stays available only for PENDING, PREPARING and PAID.
        when (status) {
            OrderStatusEnum.PENDING -> {
                binding.topStatusText.text = "Aceptando Tu pedido..."
                binding.estimatedArrivalTime.text = "Tiempo estimado: 2-3 minutos"
                binding.deliveryMaxTime.text = "Entrega estimada máxima: ${estimatedDeliveryTime ?: "--:--"}"
                binding.contactStoreButton.visibility = View.VISIBLE
            }
            OrderStatusEnum.PREPARING -> {
                binding.topStatusText.text = "Pedido en preparación"
                binding.estimatedArrivalTime.text = "Llegada estimada: --:--"
                binding.deliveryMaxTime.text = "Entrega estimada máxima: ${estimatedDeliveryTime ?: "--:--"}"
                binding.contactStoreButton.visibility = View.VISIBLE
            }
            OrderStatusEnum.ON_THE_WAY -> {
                binding.topStatusText.text = "Repartidor en camino"
                // This arrival time is not based on courier position; it is recomputed on each
                // snapshot as the current time plus 15 minutes.
                binding.estimatedArrivalTime.text = "Llegada estimada: ${calculateEstimatedArrivalTime()}"
                binding.deliveryMaxTime.text = "Entrega estimada máxima: ${estimatedDeliveryTime ?: "--:--"}"
                binding.contactStoreButton.visibility = View.GONE
            }
            OrderStatusEnum.DISPATCHED -> {
                binding.topStatusText.text = "Repartidor asignado, en camino a la tienda"
                binding.estimatedArrivalTime.text = "Llegada estimada: --:--"
                binding.deliveryMaxTime.text = "Entrega estimada máxima: ${estimatedDeliveryTime ?: "--:--"}"
                binding.contactStoreButton.visibility = View.GONE
            }
            OrderStatusEnum.DELIVERED -> {
                binding.topStatusText.text = "¡Pedido entregado!"
                binding.estimatedArrivalTime.text = "Disfruta tu pedido"
                binding.deliveryMaxTime.text = ""
                binding.contactStoreButton.visibility = View.GONE
            }
            OrderStatusEnum.PAID -> {
                binding.topStatusText.text = "¡Pago procesado!"
                binding.estimatedArrivalTime.text = "Tu pedido será preparado pronto"
                binding.deliveryMaxTime.text = "Entrega estimada máxima: ${estimatedDeliveryTime ?: "--:--"}"
                binding.contactStoreButton.visibility = View.VISIBLE
            }
            OrderStatusEnum.CANCELLED -> {
                binding.topStatusText.text = "Pedido cancelado"
                binding.estimatedArrivalTime.text = ""
                binding.deliveryMaxTime.text = ""
                binding.contactStoreButton.visibility = View.GONE
            }
        }
    }

    private fun calculateEstimatedArrivalTime(): String {
        val now = Calendar.getInstance()
        now.add(Calendar.MINUTE, 15)
        // "hh:mm a" gives 12-hour time with a locale-dependent AM/PM marker, for example 03:45 PM.
        val sdf = SimpleDateFormat("hh:mm a", Locale.getDefault())
        return sdf.format(now.time)
    }

    private fun updateHorizontalTimeline(currentStatus: OrderStatusEnum) {
        val updatedSteps = timelineSteps.map { step ->
            step.copy(isActive = currentStatus.ordinal >= step.id.ordinal)
        }
        horizontalTimelineAdapter.updateSteps(updatedSteps)
    }

    /**
     * Restores all four step rows to their gray defaults. The last row has no bottom line to
     * recolor, and the first row hides its top line so the chain starts cleanly.
     */
    private fun resetAllSteps(
        inactiveColor: Int,
        stepPendingBinding: OrderStatusStepItemBinding,
        stepPreparingBinding: OrderStatusStepItemBinding,
        stepOnTheWayBinding: OrderStatusStepItemBinding,
        stepDeliveredBinding: OrderStatusStepItemBinding
    ) {
        setStepInactive(stepPendingBinding, "Pedido Confirmado")
        setStepInactive(stepPreparingBinding, "En Preparación en Tienda")
        setStepInactive(stepOnTheWayBinding, "Repartidor en Camino")
        setStepInactive(stepDeliveredBinding, "Pedido Entregado")

        stepPendingBinding.statusLineBottom.setBackgroundColor(inactiveColor)
        stepPreparingBinding.statusLineBottom.setBackgroundColor(inactiveColor)
        stepOnTheWayBinding.statusLineBottom.setBackgroundColor(inactiveColor)

        stepPendingBinding.statusLineTop.visibility = View.INVISIBLE
        stepPreparingBinding.statusLineTop.visibility = View.VISIBLE
        stepOnTheWayBinding.statusLineTop.visibility = View.VISIBLE
        stepDeliveredBinding.statusLineTop.visibility = View.VISIBLE
    }

    private fun setStepActive(stepBinding: OrderStatusStepItemBinding, title: String, timestamp: Long) {
        stepBinding.statusIcon.setImageResource(R.drawable.ic_check_circle_green)
        stepBinding.statusTitle.text = title
        // The timestamp is taken as epoch milliseconds, since it goes straight into Date.
        stepBinding.statusTime.text = formatTimestamp(timestamp)
        stepBinding.statusTitle.setTextColor(ContextCompat.getColor(this, R.color.red_primary))
    }

    private fun setStepInactive(stepBinding: OrderStatusStepItemBinding, defaultTitle: String) {
        stepBinding.statusIcon.setImageResource(R.drawable.ic_check_circle_gray)
        stepBinding.statusTitle.text = defaultTitle
        stepBinding.statusTime.text = ""
        stepBinding.statusTitle.setTextColor(ContextCompat.getColor(this, android.R.color.darker_gray))
    }

    private fun formatTimestamp(timestamp: Long): String {
        val date = Date(timestamp)
        val formatter = SimpleDateFormat("hh:mm a", Locale.getDefault())
        return formatter.format(date)
    }

    /**
     * Order updates stop once the activity is no longer visible. The listener is added in onCreate,
     * and again in onRestart when the user comes back to the screen.
     */
    override fun onStop() {
        super.onStop()
        // Removing the registration stops snapshot callbacks from updating views or calling finish
        // while the activity is stopped.
        orderListenerRegistration?.remove()
    }

    override fun onRestart() {
        super.onRestart()
        // Calls back into listenToOrderUpdates, which replaces orderListenerRegistration; the
        // first snapshot after returning redraws from the current order state.
        currentOrderId?.let { listenToOrderUpdates(it) }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the request made in onCreate with code 1002 is handled; grantResults can be empty
        // if the request was interrupted, and that case is treated as a denial.
        if (requestCode == 1002) {
            if (grantResults.isNotEmpty() && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                // El permiso fue concedido, puedes mostrar notificaciones
            } else {
                Toast.makeText(this, "Para recibir notificaciones, activa el permiso en ajustes.", Toast.LENGTH_LONG).show()
            }
        }
    }
}
