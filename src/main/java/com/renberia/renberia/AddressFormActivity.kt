/*
 * Lets a signed-in user create or edit a delivery address and store it in Firestore under
 * clients/{uid}/addresses, keyed by the address id. onCreate reads an optional Address extra to
 * decide between edit and create mode, wires the buttons, asks for location permission and
 * attaches a map fragment. Saving runs validateFields, then saveAddress, which geocodes the typed
 * text on a background thread. On the UI thread it rejects results more than 1.5 km from
 * STORE_LOCATION, then either clears other defaults first (updateDefaultAddresses) or writes
 * directly (saveAddressToFirestore). The map shares lastSearchedLatLng and addressMarker with the
 * search button and the marker-drag handler, which fills the form by reverse geocoding.
 */
package com.renberia.renberia

import android.content.pm.PackageManager
import android.location.Geocoder
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.renberia.renberia.databinding.ActivityAddressFormBinding
import com.renberia.renberia.models.Address
import java.util.Locale
import java.util.UUID
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class AddressFormActivity : AppCompatActivity(), OnMapReadyCallback {

    private lateinit var binding: ActivityAddressFormBinding
    private lateinit var firebaseAuth: FirebaseAuth
    private lateinit var firestore: FirebaseFirestore
    private lateinit var fusedLocationClient: FusedLocationProviderClient

    // Variables para manejar el modo de edición
    private var addressToEdit: Address? = null
    /**
     * Set only by getAddressFromIntent; it picks the toolbar title, the success toast and whether
     * saveAddress copies the original or builds a new Address.
     */
    private var isEditMode = false
    private var currentUserId: String? = null
    /**
     * Filled by fetchLocation from the device's last known location; stays null when permission is
     * refused or no fix is cached.
     */
    private var latitude: Double? = null
    private var longitude: Double? = null

    private var googleMap: GoogleMap? = null
    /**
     * At most one marker is kept: the search handler removes the old one before adding a new one.
     */
    private var addressMarker: Marker? = null
    /**
     * Written by both the search and marker-drag handlers; onMapReady reads it so a search that
     * finished before the map loaded still gets a marker.
     */
    private var lastSearchedLatLng: LatLng? = null
    /**
     * Fixed reference point for the delivery-radius check in saveAddress.
     */
    private val STORE_LOCATION = LatLng(19.63316949904325, -99.01636556491225)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddressFormBinding.inflate(layoutInflater)
        setContentView(binding.root)

        firebaseAuth = FirebaseAuth.getInstance()
        firestore = FirebaseFirestore.getInstance()
        currentUserId = firebaseAuth.currentUser?.uid

        // Must run before setupToolbar, because the title depends on isEditMode, which this call
        // sets.
        getAddressFromIntent()
        setupToolbar()
        setupClickListeners()

        // Inicializar ubicación y mapa
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        requestLocationPermissionAndFetch()
        setupMapFragment()
        setupSearchOnMapButton()

        // This check comes after all setup, so the permission request and map fragment have
        // already started when the screen closes; saveAddress also stops when currentUserId is
        // null.
        if (currentUserId == null) {
            Toast.makeText(this, "Error: Usuario no autenticado", Toast.LENGTH_LONG).show()
            finish()
            return
        }
    }

    private fun setupToolbar() {
        binding.backButtonAddressForm.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.titleAddressForm.text = if (isEditMode) "Editar Dirección" else "Nueva Dirección"
    }

    private fun getAddressFromIntent() {
        // The safe cast yields null when the extra is missing or is not an Address, which leaves
        // the screen in create mode.
        addressToEdit = intent.getSerializableExtra("address_to_edit") as? Address
        addressToEdit?.let {
            isEditMode = true
            populateFields(it)
        }
    }

    private fun populateFields(address: Address) {
        binding.streetEditText.setText(address.street)
        binding.exteriorNumberEditText.setText(address.exteriorNumber)
        // Null optional fields show as empty text; saveAddress turns empty text back into null
        // with takeIf.
        binding.interiorNumberEditText.setText(address.interiorNumber ?: "")
        binding.neighborhoodEditText.setText(address.neighborhood)
        binding.cityEditText.setText(address.city)
        binding.stateEditText.setText(address.state)
        binding.zipCodeEditText.setText(address.zipCode)
        binding.referencesEditText.setText(address.references ?: "")
        binding.defaultAddressSwitch.isChecked = address.default
    }

    private fun setupClickListeners() {
        binding.saveAddressButton.setOnClickListener {
            if (validateFields()) {
                saveAddress()
            }
        }
        binding.cancelButton.setOnClickListener { finish() }
    }

    /**
     * Fields are checked in form order and the first blank one (after trim) sets its error and
     * returns false, so only one error shows per tap. Interior number and references are optional
     * and never checked. Example: a street of "   " trims to empty and fails here.
     */
    private fun validateFields(): Boolean {
        if (binding.streetEditText.text.toString().trim().isEmpty()) {
            binding.streetEditText.error = "La calle es obligatoria"
            return false
        }
        if (binding.exteriorNumberEditText.text.toString().trim().isEmpty()) {
            binding.exteriorNumberEditText.error = "El número exterior es obligatorio"
            return false
        }
        if (binding.neighborhoodEditText.text.toString().trim().isEmpty()) {
            binding.neighborhoodEditText.error = "La colonia es obligatoria"
            return false
        }
        if (binding.cityEditText.text.toString().trim().isEmpty()) {
            binding.cityEditText.error = "La ciudad es obligatoria"
            return false
        }
        if (binding.stateEditText.text.toString().trim().isEmpty()) {
            binding.stateEditText.error = "El estado es obligatorio"
            return false
        }
        if (binding.zipCodeEditText.text.toString().trim().isEmpty()) {
            binding.zipCodeEditText.error = "El código postal es obligatorio"
            return false
        }
        return true
    }
    // --- UBICACIÓN Y GEOFENCING ---

    private fun requestLocationPermissionAndFetch() {
        // Asks only when neither fine nor coarse permission is held, and then requests only fine
        // location with code 1001.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION),
                1001
            )
        } else {
            fetchLocation()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any other request code, an empty result or a denial falls to the toast; a grant calls
        // fetchLocation.
        if (requestCode == 1001 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            fetchLocation()
        } else {
            Toast.makeText(this, "Debes permitir el acceso a la ubicación para guardar la dirección.", Toast.LENGTH_LONG).show()
        }
    }

    private fun fetchLocation() {
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // lastLocation returns the cached fix without a new request, so it can be null on a
            // device with no recent fix.
            fusedLocationClient.lastLocation.addOnSuccessListener { location ->
                if (location != null) {
                    latitude = location.latitude
                    longitude = location.longitude
                } else {
                    Toast.makeText(this, "No se pudo obtener la ubicación actual.", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Haversine great-circle distance on a sphere of mean radius 6371 km. Example: two points
     * differing only by 0.01° latitude give dLat ≈ 0.0001745 rad, so c ≈ 0.0001745 and the result
     * is about 1.11 km.
     */
    private fun distanceBetweenInKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val R = 6371.0 // Radio de la Tierra en km
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        val a = sin(dLat / 2) * sin(dLat / 2) +
                cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) *
                sin(dLon / 2) * sin(dLon / 2)
        // The atan2 form keeps precision for the very short distances the 1.5 km check compares.
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        return R * c
    }

    private fun saveAddress() {
        // Reads the fields as they are at tap time; interior number and references are not part of
        // the geocoded text.
        val fullAddress = buildFullAddressString()
        val geocoder = Geocoder(this, Locale.getDefault())
        // The geocoder may go to the network, so the lookup runs off the main thread and the save
        // goes on back on it.
        Thread {
            var addresses: List<android.location.Address>? = null
            try {
                // Any geocoder exception leaves addresses null, which the UI block reports as an
                // address not found.
                addresses = geocoder.getFromLocationName(fullAddress, 1)
            } catch (_: Exception) {}
            runOnUiThread {
                if (addresses.isNullOrEmpty()) {
                    Toast.makeText(this, "No se pudo encontrar la ubicación para la dirección escrita. Verifica los datos.", Toast.LENGTH_LONG).show()
                    return@runOnUiThread
                }
                // Only one result is requested, so the first is the only candidate.
                val geoLat = addresses[0].latitude
                val geoLng = addresses[0].longitude
                // Radio de 1.5 km
                val distance = distanceBetweenInKm(STORE_LOCATION.latitude, STORE_LOCATION.longitude, geoLat, geoLng)
                // Example: a result 1.2 km from the store passes, 1.6 km is rejected; exactly 1.5
                // passes.
                if (distance > 1.5) {
                    Toast.makeText(this, "Por ahora no llegamos tan lejos, disculpa las molestias.", Toast.LENGTH_LONG).show()
                    return@runOnUiThread
                }
                if (currentUserId == null) return@runOnUiThread
                val address = if (isEditMode) {
                    // copy keeps the original id, userId and createdAt, so the later set()
                    // overwrites the same document.
                    addressToEdit!!.copy(
                        street = binding.streetEditText.text.toString().trim(),
                        exteriorNumber = binding.exteriorNumberEditText.text.toString().trim(),
                        interiorNumber = binding.interiorNumberEditText.text.toString().trim().takeIf { it.isNotEmpty() },
                        neighborhood = binding.neighborhoodEditText.text.toString().trim(),
                        city = binding.cityEditText.text.toString().trim(),
                        state = binding.stateEditText.text.toString().trim(),
                        zipCode = binding.zipCodeEditText.text.toString().trim(),
                        references = binding.referencesEditText.text.toString().trim().takeIf { it.isNotEmpty() },
                        default = binding.defaultAddressSwitch.isChecked,
                        latitude = geoLat,
                        longitude = geoLng
                    )
                } else {
                    // The random UUID becomes the Firestore document id.
                    Address(
                        id = UUID.randomUUID().toString(),
                        userId = currentUserId!!,
                        street = binding.streetEditText.text.toString().trim(),
                        exteriorNumber = binding.exteriorNumberEditText.text.toString().trim(),
                        interiorNumber = binding.interiorNumberEditText.text.toString().trim().takeIf { it.isNotEmpty() },
                        neighborhood = binding.neighborhoodEditText.text.toString().trim(),
                        city = binding.cityEditText.text.toString().trim(),
                        state = binding.stateEditText.text.toString().trim(),
                        zipCode = binding.zipCodeEditText.text.toString().trim(),
                        references = binding.referencesEditText.text.toString().trim().takeIf { it.isNotEmpty() },
                        default = binding.defaultAddressSwitch.isChecked,
                        createdAt = System.currentTimeMillis(),
                        latitude = geoLat,
                        longitude = geoLng
                    )
                }
                // A default address goes through updateDefaultAddresses first, so the reset of
                // other defaults completes before this one is written.
                if (address.default) {
                    updateDefaultAddresses(currentUserId!!, address)
                } else {
                    saveAddressToFirestore(currentUserId!!, address)
                }
            }
        }.start()
    }

    /**
     * Blank parts are dropped before joining, so no empty ", ," segments reach the geocoder; e.g.
     * street "Juárez", number "10", city "Centro" gives "Juárez, 10, Centro".
     */
    private fun buildFullAddressString(): String {
        val street = binding.streetEditText.text.toString().trim()
        val exteriorNumber = binding.exteriorNumberEditText.text.toString().trim()
        val neighborhood = binding.neighborhoodEditText.text.toString().trim()
        val city = binding.cityEditText.text.toString().trim()
        val state = binding.stateEditText.text.toString().trim()
        val zipCode = binding.zipCodeEditText.text.toString().trim()
        return listOf(street, exteriorNumber, neighborhood, city, state, zipCode)
            .filter { it.isNotEmpty() }
            .joinToString(", ")
    }

    /**
     * Marks every address of this user whose isDefault field is true as false in one batch, and
     * writes newAddress only after that batch commits. In edit mode the edited address may be
     * among those reset; the following set() then overwrites it with the full new object.
     */
    private fun updateDefaultAddresses(userId: String, newAddress: Address) {
        firestore.collection("clients").document(userId)
            .collection("addresses").whereEqualTo("isDefault", true)
            .get()
            .addOnSuccessListener { querySnapshot ->
                val batch = firestore.batch()
                querySnapshot.documents.forEach { doc -> batch.update(doc.reference, "isDefault", false) }
                // A failed query or commit shows a toast and skips the write, leaving the screen
                // open so the user can retry.
                batch.commit().addOnSuccessListener { saveAddressToFirestore(userId, newAddress) }
                    .addOnFailureListener { e -> Toast.makeText(this, "Error al actualizar direcciones: ${e.message}", Toast.LENGTH_LONG).show() }
            }.addOnFailureListener { e -> Toast.makeText(this, "Error al consultar direcciones: ${e.message}", Toast.LENGTH_LONG).show() }
    }

    /**
     * set() replaces the whole document at address.id, so create and edit share this path.
     */
    private fun saveAddressToFirestore(userId: String, address: Address) {
        firestore.collection("clients").document(userId)
            .collection("addresses").document(address.id)
            .set(address).addOnSuccessListener {
                Toast.makeText(this, if (isEditMode) "Dirección actualizada exitosamente" else "Dirección guardada exitosamente", Toast.LENGTH_SHORT).show()
                // RESULT_OK is set only after Firestore confirms the write, just before the screen
                // closes.
                setResult(RESULT_OK)
                finish()
            }.addOnFailureListener { e -> Toast.makeText(this, "Error al guardar dirección: ${e.message}", Toast.LENGTH_LONG).show() }
    }

    // --- MAPA ---
    private fun setupMapFragment() {
        // A new fragment is placed in map_container each time onCreate runs; getMapAsync later
        // calls onMapReady on this activity.
        val mapFragment = SupportMapFragment.newInstance()
        supportFragmentManager.beginTransaction().replace(R.id.map_container, mapFragment).commit()
        mapFragment.getMapAsync(this)
    }

    /**
     * Zoom controls are turned on, any earlier search result is shown, and the drag listener is
     * installed.
     */
    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        googleMap?.uiSettings?.isZoomControlsEnabled = true
        // Si hay alguna ubicación previa, mostrarla
        lastSearchedLatLng?.let {
            addressMarker = googleMap?.addMarker(MarkerOptions().position(it).title("Ubicación seleccionada").draggable(true))
            googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(it, 17f))
        }
        // Permitir mover el marcador
        googleMap?.setOnMarkerDragListener(object : GoogleMap.OnMarkerDragListener {
            override fun onMarkerDragStart(marker: Marker) {}
            override fun onMarkerDrag(marker: Marker) {}
            // Only the end of a drag acts, so geocoding runs once per move rather than on every
            // drag event.
            override fun onMarkerDragEnd(marker: Marker) {
                val latLng = marker.position
                // Stored so the dropped position survives as the last chosen location, like a
                // search result.
                lastSearchedLatLng = latLng
                // Reverse geocoding
                val geocoder = Geocoder(this@AddressFormActivity, Locale.getDefault())
                // The lookup runs off the main thread, as in saveAddress.
                Thread {
                    var addressesList: List<android.location.Address>? = null
                    try {
                        // Reverse geocoding runs off the main thread, and any exception leaves the
                        // list null.
                        addressesList = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1)
                    } catch (_: Exception) {}
                    runOnUiThread {
                        // With no result the fields keep their text; with a result each is
                        // overwritten, and missing components become empty strings. Interior
                        // number and references are never touched.
                        if (!addressesList.isNullOrEmpty()) {
                            val addr = addressesList[0]
                            binding.streetEditText.setText(addr.thoroughfare ?: "")
                            binding.exteriorNumberEditText.setText(addr.subThoroughfare ?: "")
                            binding.neighborhoodEditText.setText(addr.subLocality ?: "")
                            binding.cityEditText.setText(addr.locality ?: "")
                            binding.stateEditText.setText(addr.adminArea ?: "")
                            binding.zipCodeEditText.setText(addr.postalCode ?: "")
                        }
                    }
                }.start()
            }
        })
    }

    private fun setupSearchOnMapButton() {
        // Search only moves the map; it neither checks the 1.5 km radius nor saves.
        binding.searchOnMapButton.setOnClickListener {
            val fullAddress = buildFullAddressString()
            val geocoder = Geocoder(this, Locale.getDefault())
            // The lookup runs off the main thread, as in saveAddress.
            Thread {
                var addresses: List<android.location.Address>? = null
                try {
                    addresses = geocoder.getFromLocationName(fullAddress, 1)
                } catch (_: Exception) {}
                runOnUiThread {
                    if (!addresses.isNullOrEmpty()) {
                        val latLng = LatLng(addresses[0].latitude, addresses[0].longitude)
                        lastSearchedLatLng = latLng
                        // If the map is not ready yet, the position waits in lastSearchedLatLng
                        // until onMapReady shows it.
                        googleMap?.let {
                            addressMarker?.remove()
                            addressMarker = it.addMarker(MarkerOptions().position(latLng).title("Ubicación seleccionada").draggable(true))
                            // Zoom 17 matches the level onMapReady uses; animateCamera pans
                            // smoothly where onMapReady jumps.
                            it.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17f))
                        }
                    } else {
                        Toast.makeText(this, "No se pudo encontrar la ubicación para la dirección escrita. Verifica los datos.", Toast.LENGTH_LONG).show()
                    }
                }
            }.start()
        }
    }
}
