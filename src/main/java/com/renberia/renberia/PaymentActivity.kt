package com.renberia.renberia

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.location.Geocoder
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.functions.ktx.functions
import com.google.firebase.ktx.Firebase
import com.renberia.renberia.databinding.ActivityPaymentBinding
import com.renberia.renberia.models.Address
import com.renberia.renberia.models.Order
import com.renberia.renberia.models.OrderStatus
import com.renberia.renberia.models.OrderStatusEnum
import com.renberia.renberia.utils.CartManager
import java.net.URLEncoder
import java.text.NumberFormat
import java.text.ParseException
import java.util.Locale

class PaymentActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPaymentBinding
    private lateinit var firestore: FirebaseFirestore
    private lateinit var firebaseAuth: FirebaseAuth
    private var orderListener: ListenerRegistration? = null

    private lateinit var mFunctions: FirebaseFunctions

    // Dirección seleccionada para la entrega
    private var selectedAddress: Address? = null
    private var lastOrderId: String? = null

    companion object {
        private const val TAG = "PaymentActivity"
        private const val MERCADO_PAGO_PUBLIC_KEY =
            "TEST-12345678-1234-1234-1234-123456789012" // Reemplaza con tu clave pública de PRUEBA/TEST
        // Código de solicitud para recibir el resultado del WebView de pago de Mercado Pago
        private const val REQUEST_CODE_MERCADO_PAGO = 1001
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        firestore = FirebaseFirestore.getInstance()
        firebaseAuth = FirebaseAuth.getInstance()
        
        // Inicializar la instancia de Functions
        mFunctions = Firebase.functions

        setupToolbar()

        val totalAmount = intent.getDoubleExtra("TOTAL_AMOUNT", 0.0)
        updateOrderSummary(totalAmount)

        // Preseleccionar "Tarjeta de Crédito/Débito"
        val radioGroupPaymentMethod = findViewById<RadioGroup>(R.id.radio_group_payment_method)
        radioGroupPaymentMethod.check(R.id.radio_card)

        showPaymentMethodDetails(R.id.radio_card) // Mostrar detalles iniciales para tarjeta

        radioGroupPaymentMethod.setOnCheckedChangeListener { _, checkedId ->
            showPaymentMethodDetails(checkedId)
        }

        // Lógica para el botón principal (Efectivo/Finalizar)
        findViewById<Button>(R.id.button_proceed_payment).setOnClickListener {
            when (radioGroupPaymentMethod.checkedRadioButtonId) {
                R.id.radio_cash -> processCashPayment()
                R.id.radio_transfer -> processTransferPayment()
            }
        }

        // Lógica para el botón de Mercado Pago, usa la función createMercadoPagoPreference
        findViewById<Button>(R.id.button_pay_with_mercado_pago).setOnClickListener {
            Log.d("PagoMP", "=== INICIO FLUJO MERCADO PAGO ===")
            Log.d("PagoMP", "Botón clickeado - iniciando proceso...")
            Log.d("PagoMP", "Carrito antes de iniciar: ${CartManager.getCartItems().size} items")
            
            // Obtiene el total mostrado en pantalla como Double
            val totalAmountString = findViewById<TextView>(R.id.text_total).text.toString().replace("$", "")
            Log.d("PagoMP", "Total amount string: $totalAmountString")
            // The total is shown in the default locale (a decimal comma in some), so it is parsed in it.
            val totalAmount = try { 
                NumberFormat.getInstance().parse(totalAmountString).toDouble()
            } catch (e: ParseException) { 
                Log.e("PagoMP", "Error parseando total: ${e.message}")
                0.0 
            }
            Log.d("PagoMP", "Total amount parsed: $totalAmount")

            // Obtener datos reales del usuario para el pagador
            val currentUser = firebaseAuth.currentUser
            
            if (currentUser == null) {
                Log.e("PagoMP", "Usuario no autenticado")
                Toast.makeText(this, "Error: Usuario no autenticado para pago con Mercado Pago.", Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }
            
            Log.d("PagoMP", "Usuario autenticado: ${currentUser.email}") // Usar email para log

            val userId = currentUser.uid
            val cartItems = CartManager.getCartItems()
            if (cartItems.isEmpty()) {
                Log.e("PagoMP", "Carrito vacío")
                Toast.makeText(this, "El carrito está vacío. No se puede realizar el pedido.", Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }
            
            Log.d("PagoMP", "Carrito tiene ${cartItems.size} items")

            val initialStatus = OrderStatus(
                status = OrderStatusEnum.PENDING,
                timestamp = System.currentTimeMillis(),
                description = "Esperando pago por Mercado Pago."
            )
            // --- ENVIAR LA DIRECCIÓN SELECCIONADA ---
            val address = selectedAddress
            if (address == null) {
                Toast.makeText(this, "Selecciona una dirección de entrega.", Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }
            val addressString = "${address.street} #${address.exteriorNumber}, ${address.neighborhood}, ${address.city}, ${address.state}, CP ${address.zipCode}"
            // Si la dirección no tiene coordenadas válidas, intenta obtenerlas por geocodificación
            var geoLatitude = address.latitude
            var geoLongitude = address.longitude
            // The geocoder may go to the network, so it runs off the main thread and the order is
            // created back on it.
            Thread {
                if (geoLatitude == 0.0 || geoLongitude == 0.0) {
                    val coords = getLatLngFromAddress(this, addressString)
                    if (coords != null) {
                        geoLatitude = coords.first
                        geoLongitude = coords.second
                    }
                }

                runOnUiThread {
                    // Crear la orden en Firestore como pendiente
                    val newOrder = Order(
                        userId = userId,
                        items = cartItems,
                        totalAmount = totalAmount,
                        paymentMethod = "Mercado Pago",
                        currentStatus = initialStatus,
                        deliveryAddress = addressString,
                        deliveryLatitude = geoLatitude,
                        deliveryLongitude = geoLongitude,
                        estimatedDeliveryTime = "10-15 min",
                        transferBankName = null,
                        transferClabe = null,
                        transferAccountHolder = null,
                        transferPaymentReference = null
                    )
                    Log.d("PagoMP", "Creando orden en Firestore...")
                    firestore.collection("orders")
                        .add(newOrder)
                        .addOnSuccessListener { documentReference ->
                            val orderId = documentReference.id
                            lastOrderId = orderId
                            Log.d("PagoMP", "Orden creada con ID: $orderId")
                            Log.d("PagoMP", "Carrito después de crear orden: ${CartManager.getCartItems().size} items")

                            // Preparar los items para Mercado Pago
                            val items = cartItems.map {
                                hashMapOf(
                                    "title" to it.name,
                                    "quantity" to it.quantity,
                                    "unit_price" to it.price,
                                    "currency_id" to "MXN"
                                )
                            }

                            // Preparar datos para la función (sin datos de la tarjeta)
                            val paymentData = hashMapOf(
                                "items" to items, // Pasa los items del carrito
                                "payer" to hashMapOf("email" to (currentUser.email ?: "test_user@test.com")),// Pasar datos del pagador para prueba/sandbox
                                "external_reference" to orderId // Envía el ID de la orden como referencia externa
                            )

                            Log.d("PagoMP", "Payment data preparado: $paymentData")

                            // Llamar a la función createMercadoPagoPreference
                            Log.d("PagoMP", "Llamando función de preferencia...")
                            mFunctions.getHttpsCallable("createMercadoPagoPreference")
                                .call(paymentData)
                                .addOnCompleteListener { task ->
                                    Log.d("PagoMP", "Respuesta de función recibida")
                                    if (task.isSuccessful) {
                                        val result = task.result?.data
                                        Log.d("PagoMP", "Respuesta función: $result")
                                        val initPointUrl = (result as? Map<*, *>)?.let { resultMap ->
                                            resultMap["init_point"] as? String ?: (resultMap["data"] as? Map<*, *>)?.get("init_point") as? String
                                        }
                                        if (initPointUrl != null) {
                                            Log.d("PagoMP", "URL de pago obtenida: $initPointUrl")
                                            Log.d("PagoMP", "Carrito antes de abrir WebView: ${CartManager.getCartItems().size} items")
                                            val intent = Intent(this, PaymentWebViewActivity::class.java)
                                            intent.putExtra("PAYMENT_URL", initPointUrl)
                                            intent.putExtra("ORDER_ID", orderId)
                                            Log.d("PagoMP", "Abriendo WebView...")
                                            startActivityForResult(intent, REQUEST_CODE_MERCADO_PAGO)
                                            listenForOrderPaid(orderId)
                                        } else {
                                            Log.e("PagoMP", "No se pudo obtener init_point")
                                            Toast.makeText(this, "Error al obtener link de pago de Mercado Pago.", Toast.LENGTH_SHORT).show()
                                        }
                                    } else {
                                        val error = task.exception
                                        Log.e("PagoMP", "Error en función: ${error?.message}")
                                        Log.e("PagoMP", "Stack trace: ${error?.stackTraceToString()}")
                                        Toast.makeText(
                                            this,
                                            "Error al iniciar el pago con Mercado Pago: ${error?.localizedMessage}",
                                            Toast.LENGTH_LONG
                                        ).show()
                                    }
                                }
                        }
                        .addOnFailureListener { e ->
                            Log.e("PagoMP", "Error al crear orden: ${e.message}")
                            Log.e("PagoMP", "Stack trace: ${e.stackTraceToString()}")
                            Toast.makeText(this, "Error al crear la orden: ${e.message}", Toast.LENGTH_LONG).show()
                        }
                }
            }.start()
        }

        // Lógica para el botón de WhatsApp (Subir comprobante)
        findViewById<Button>(R.id.button_upload_proof).setOnClickListener {
            val numeroWhatsApp = "+525500000000" // Número de WhatsApp del negocio con lada
            val cartItems = CartManager.getCartItems()
            val totalAmount = CartManager.getTotal()
            val currentUser = firebaseAuth.currentUser
            if (cartItems.isEmpty()) {
                Toast.makeText(this, "El carrito está vacío. No se puede realizar el pedido.", Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }
            if (currentUser == null) {
                Toast.makeText(this, "Debes iniciar sesión para realizar un pedido.", Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }
            val userId = currentUser.uid
            val initialStatus = OrderStatus(
                status = OrderStatusEnum.PENDING,
                timestamp = System.currentTimeMillis(),
                description = "Pedido recibido. Esperando confirmación de transferencia."
            )
            // Guarda el ID de la orden y abre WhatsApp para enviar el comprobante
            fun createOrderAndSendWhatsApp(orderId: String) {
                lastOrderId = orderId
                val mensaje = "Hola, te envío el comprobante de mi transferencia para el pedido con ID: $orderId.";
                val url = "https://wa.me/${numeroWhatsApp.replace("+", "")}?text=" + URLEncoder.encode(mensaje, "UTF-8")
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                try {
                    startActivity(intent)
                    // Cambiar el estado del mensaje en la UI
                    val statusText = findViewById<TextView>(R.id.proof_status_text)
                    statusText.text = "Estado: Comprobante enviado por WhatsApp"
                    // Habilitar el botón de finalizar compra y cambiar su acción
                    val btnFinalizar = findViewById<Button>(R.id.button_proceed_payment)
                    btnFinalizar.isEnabled = true
                    btnFinalizar.setOnClickListener {
                        // The transfer order is placed: the cart is emptied, as in the other flows.
                        CartManager.clearCart()
                        // Redirigir a la pantalla de rastreo de la orden
                        redirectToOrderTrackingScreen(orderId)
                    }
                } catch (e: Exception) {
                    Toast.makeText(this, "No se pudo abrir WhatsApp", Toast.LENGTH_SHORT).show()
                }
            }
            // Si ya hay una orden creada, solo actualizamos el estado y abrimos WhatsApp
            if (lastOrderId != null) {
                createOrderAndSendWhatsApp(lastOrderId!!)
            } else {
                // Crear la orden en Firestore como si fuera por otro método
                val address = selectedAddress
                if (address == null) {
                    Toast.makeText(this, "Selecciona una dirección de entrega.", Toast.LENGTH_LONG).show()
                    return@setOnClickListener
                }
                val addressString = "${address.street} #${address.exteriorNumber}, ${address.neighborhood}, ${address.city}, ${address.state}, CP ${address.zipCode}"
                var orderLatitude = address.latitude
                var orderLongitude = address.longitude
                // The geocoder may go to the network, so it runs off the main thread and the order
                // is created back on it.
                Thread {
                    if (orderLatitude == 0.0 || orderLongitude == 0.0) {
                        val coords = getLatLngFromAddress(this, addressString)
                        if (coords != null) {
                            orderLatitude = coords.first
                            orderLongitude = coords.second
                        }
                    }

                    runOnUiThread {
                        // Generar un código de referencia único para la transferencia
                        val transferConceptCode = "ORD-${System.currentTimeMillis()}"

                        val newOrder = Order(
                            userId = userId,
                            items = cartItems,
                            totalAmount = totalAmount,
                            paymentMethod = "Transferencia",
                            currentStatus = initialStatus,
                            deliveryAddress = addressString,
                            deliveryLatitude = orderLatitude,
                            deliveryLongitude = orderLongitude,
                            estimatedDeliveryTime = "10-15 min",
                            transferBankName = "Banco Fondeadora",
                            transferClabe = "012345678901234567",
                            transferAccountHolder = "Juan Pérez",
                            transferPaymentReference = transferConceptCode
                        )
                        firestore.collection("orders")
                            .add(newOrder)
                            .addOnSuccessListener { documentReference ->
                                val orderId = documentReference.id
                                createOrderAndSendWhatsApp(orderId)
                            }
                            .addOnFailureListener { e ->
                                Toast.makeText(this, "Error al crear la orden: ${e.message}", Toast.LENGTH_LONG).show()
                            }
                    }
                }.start()
            }
        }

        // Cargar direcciones guardadas y mostrarlas como botones
        loadAndShowAddresses()

        // Botones de copiar CLABE y nombre del titular
        findViewById<ImageView>(R.id.btn_copy_account_holder).setOnClickListener {
            val text = findViewById<TextView>(R.id.text_account_holder).text.toString().replace("Nombre del titular: ", "")
            copyToClipboard(text, "Nombre del titular copiado")
        }
        findViewById<ImageView>(R.id.btn_copy_clabe).setOnClickListener {
            val text = findViewById<TextView>(R.id.text_clabe).text.toString().replace("CLABE Interbancaria: ", "")
            copyToClipboard(text, "CLABE copiada")
        }
    }

    private fun setupToolbar() {
        findViewById<ImageView>(R.id.back_button_payment).setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    // Función auxiliar para gestionar la visibilidad de los contenedores de detalles
    private fun showPaymentMethodDetails(checkedId: Int) {
        // Ocultar todos por defecto
        findViewById<LinearLayout>(R.id.card_details_input_container).visibility = View.GONE
        findViewById<Button>(R.id.button_pay_with_mercado_pago).visibility = View.GONE
        findViewById<LinearLayout>(R.id.cash_details_container).visibility = View.GONE
        findViewById<LinearLayout>(R.id.transfer_details_container).visibility = View.GONE
        findViewById<Button>(R.id.button_proceed_payment).visibility = View.GONE

        when (checkedId) {
            R.id.radio_card -> {
                findViewById<LinearLayout>(R.id.card_details_input_container).visibility = View.GONE // Ocultar el contenedor de inputs de tarjeta
                findViewById<Button>(R.id.button_pay_with_mercado_pago).visibility = View.VISIBLE // Mostrar botón de MP
            }
            R.id.radio_cash -> {
                findViewById<LinearLayout>(R.id.cash_details_container).visibility = View.VISIBLE
                findViewById<Button>(R.id.button_proceed_payment).visibility = View.VISIBLE
                findViewById<Button>(R.id.button_proceed_payment).text = "Confirmar pago en efectivo"
                findViewById<TextView>(R.id.cash_total_amount_text).text = "Total a pagar: $${String.format(
                    "%.2f",
                    getCurrentOrderTotal()
                )}"
            }
            R.id.radio_transfer -> {
                findViewById<LinearLayout>(R.id.transfer_details_container).visibility = View.VISIBLE
                findViewById<Button>(R.id.button_proceed_payment).visibility = View.VISIBLE
                findViewById<Button>(R.id.button_proceed_payment).text = "Subir comprobante y finalizar"
                findViewById<TextView>(R.id.transfer_total_amount_text).text = "Monto a transferir: $${String.format(
                    "%.2f",
                    getCurrentOrderTotal()
                )}"
            }
        }
    }

    // Lógica para procesar pagos NO-tarjeta
    private fun processCashPayment() {
        Toast.makeText(this, "Procesando pago en efectivo...", Toast.LENGTH_SHORT).show()
        showPaymentSuccess("Efectivo")
    }

    private fun processTransferPayment() {
        val proofStatus = findViewById<TextView>(R.id.proof_status_text).text
        if (proofStatus.contains("Ningún comprobante")) {
            Toast.makeText(this, "Por favor, sube el comprobante de transferencia antes de finalizar.", Toast.LENGTH_SHORT).show()
            return
        }
        Toast.makeText(this, "Procesando transferencia bancaria...", Toast.LENGTH_SHORT).show()
        showPaymentSuccess("Transferencia")
    }

    // Mostrar confirmación de pago y guardar orden en Firestore, y luego redirigir a rastreo
    private fun showPaymentSuccess(paymentMethod: String) {
        val currentUser = firebaseAuth.currentUser
        if (currentUser == null) {
            Toast.makeText(this, "Debes iniciar sesión para realizar un pedido.", Toast.LENGTH_LONG).show()
            return
        }
        val userId = currentUser.uid
        val cartItems = CartManager.getCartItems()
        val totalAmount = CartManager.getTotal()
        val address = selectedAddress
        if (cartItems.isEmpty()) {
            Toast.makeText(this, "El carrito está vacío. No se puede realizar el pedido.", Toast.LENGTH_LONG).show()
            return
        }
        if (address == null) {
            Toast.makeText(this, "Selecciona una dirección de entrega.", Toast.LENGTH_LONG).show()
            return
        }
        val addressString = "${address.street} #${address.exteriorNumber}, ${address.neighborhood}, ${address.city}, ${address.state}, CP ${address.zipCode}"
        // Si la dirección no tiene coordenadas válidas, intenta obtenerlas por geocodificación
        var latitudeFinal = address.latitude
        var longitudeFinal = address.longitude
        // The geocoder may go to the network, so it runs off the main thread and the order is
        // created back on it.
        Thread {
            if (latitudeFinal == 0.0 || longitudeFinal == 0.0) {
                val coords = getLatLngFromAddress(this, addressString)
                if (coords != null) {
                    latitudeFinal = coords.first
                    longitudeFinal = coords.second
                }
            }
            runOnUiThread {
                val initialStatus = when (paymentMethod) {
                    "Transferencia" -> OrderStatus(
                        status = OrderStatusEnum.PENDING,
                        timestamp = System.currentTimeMillis(),
                        description = "Pedido recibido. Esperando confirmación de transferencia."
                    )
                    "Efectivo" -> OrderStatus(
                        status = OrderStatusEnum.PENDING,
                        timestamp = System.currentTimeMillis(),
                        description = "Pedido recibido. Pago en efectivo al momento de la entrega."
                    )
                    "Mercado Pago" -> OrderStatus(
                        status = OrderStatusEnum.PAID,
                        timestamp = System.currentTimeMillis(),
                        description = "Pedido recibido. Pago procesado por Mercado Pago."
                    )
                    else -> OrderStatus(
                        status = OrderStatusEnum.PENDING,
                        timestamp = System.currentTimeMillis(),
                        description = "Pedido recibido."
                    )
                }
                val transferBankName = if (paymentMethod == "Transferencia") "Banco Fondeadora" else null
                val transferAccountNumber = if (paymentMethod == "Transferencia") "012345678901234567" else null
                val transferAccountHolder = if (paymentMethod == "Transferencia") "Juan Pérez" else null
                // Generar un código de referencia único para la transferencia
                val transferConceptCode = if (paymentMethod == "Transferencia") {
                    "ORD-${System.currentTimeMillis()}"
                } else null
                val newOrder = Order(
                    userId = userId,
                    items = cartItems,
                    totalAmount = totalAmount,
                    paymentMethod = paymentMethod,
                    currentStatus = initialStatus,
                    deliveryAddress = addressString,
                    deliveryLatitude = latitudeFinal,
                    deliveryLongitude = longitudeFinal,
                    estimatedDeliveryTime = "10-15 min",
                    transferBankName = transferBankName,
                    transferClabe = transferAccountNumber,
                    transferAccountHolder = transferAccountHolder,
                    transferPaymentReference = transferConceptCode
                )
                firestore.collection("orders")
                    .add(newOrder)
                    .addOnSuccessListener { documentReference ->
                        val orderId = documentReference.id
                        Toast.makeText(this, "Pedido realizado con éxito! ID: $orderId", Toast.LENGTH_LONG).show()
                        CartManager.clearCart() // Limpiar el carrito de compras después del éxito
                        redirectToOrderTrackingScreen(orderId) // Redirigir a la pantalla de rastreo
                    }
                    .addOnFailureListener { e ->
                        Toast.makeText(this, "Error al realizar el pedido: ${e.message}", Toast.LENGTH_LONG).show()
                        Log.e(TAG, "Error al añadir la orden a Firestore", e)
                    }
            }
        }.start()
    }

    private fun updateOrderSummary(total: Double) {
        val subtotal = total / 1.16 // Asumiendo IVA del 16%
        val iva = total - subtotal
        findViewById<TextView>(R.id.text_subtotal).text = String.format("$%.2f", subtotal)
        findViewById<TextView>(R.id.text_iva).text = String.format("$%.2f", iva)
        findViewById<TextView>(R.id.text_total).text = String.format("$%.2f", total)
    }

    private fun getCurrentOrderTotal(): Double {
        return intent.getDoubleExtra("TOTAL_AMOUNT", 0.0)
    }

    // Redirigir a la pantalla de rastreo de orden (OrderStatusActivity)
    private fun redirectToOrderTrackingScreen(orderId: String? = null, paymentMethod: String? = null) {
        val intent = Intent(this, OrderStatusActivity::class.java)
        orderId?.let { intent.putExtra("ORDER_ID", it) }
        paymentMethod?.let { intent.putExtra("PAYMENT_METHOD", it) }
        startActivity(intent)
        finish()
    }

    // Listener para cuando la orden se pague
    private fun listenForOrderPaid(orderId: String) {
        orderListener?.remove() // Cancela el anterior si existe
        Log.d("PagoMP", "Iniciando listener para orderId: $orderId")
        orderListener = firestore.collection("orders").document(orderId)
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    Log.e("PagoMP", "Error en listener: ${e.message}")
                    return@addSnapshotListener
                }
                if (snapshot != null && snapshot.exists()) {
                    Log.d("PagoMP", "Documento actualizado: ${snapshot.data}")
                    
                    // Verificar el estado de múltiples maneras
                    val status = snapshot.getString("status") ?: 
                                snapshot.getString("currentStatus.status") ?:
                                (snapshot.get("currentStatus") as? Map<*, *>)?.get("status") as? String
                    
                    Log.d("PagoMP", "Estado encontrado: $status")
                    
                    if (status == "paid" || status == "PAID") {
                        Log.d("PagoMP", "¡Pago confirmado! Limpiando carrito...")
                        Log.d("PagoMP", "Carrito antes de limpiar: ${CartManager.getCartItems().size} items")
                        
                        Toast.makeText(this, "¡Pago aprobado! Gracias por tu compra.", Toast.LENGTH_LONG).show()
                        CartManager.clearCart()
                        
                        Log.d("PagoMP", "Carrito después de limpiar: ${CartManager.getCartItems().size} items")
                        
                        orderListener?.remove()
                        redirectToOrderTrackingScreen(orderId, "Mercado Pago")
                    }
                } else {
                    Log.d("PagoMP", "Documento no existe")
                }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        orderListener?.remove()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_MERCADO_PAGO) {
            Log.d("PagoMP", "onActivityResult llamado - resultCode: $resultCode")
            Log.d("PagoMP", "Carrito en onActivityResult: ${CartManager.getCartItems().size} items")
            
            // Verificar el estado del pago desde Firestore en lugar de usar resultCode
            Toast.makeText(this, "Procesando pago...", Toast.LENGTH_SHORT).show()
            
            // El listener de Firestore se encargará de detectar el cambio de estado
            // y limpiar el carrito cuando el pago sea confirmado por Mercado Pago
        }
    }

    // Cargar direcciones guardadas y mostrarlas como botones
    private fun loadAndShowAddresses() {
        val currentUser = firebaseAuth.currentUser
        if (currentUser == null) return
        val userId = currentUser.uid
        val addressButtonsContainer = findViewById<LinearLayout>(R.id.address_buttons_container)
        addressButtonsContainer.removeAllViews()
        firestore.collection("clients").document(userId)
            .collection("addresses")
            .get()
            .addOnSuccessListener { snapshot: QuerySnapshot ->
                var first = true
                for (doc in snapshot.documents) {
                    val address = doc.toObject(Address::class.java) ?: continue
                    val btn = Button(this)
                    val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    params.setMargins(0, 0, 0, 16)
                    btn.layoutParams = params
                    // Mostrar la dirección de forma clara
                    val addressText = buildString {
                        append(address.street)
                        if (!address.exteriorNumber.isNullOrEmpty()) append(" #${address.exteriorNumber}")
                        if (!address.interiorNumber.isNullOrEmpty()) append(", Int. ${address.interiorNumber}")
                        append("\n${address.neighborhood}, ${address.city}, ${address.state}, CP ${address.zipCode}")
                        if (!address.references.isNullOrEmpty()) append("\nRef: ${address.references}")
                    }
                    btn.text = addressText
                    // Estilo base (no seleccionado)
                    btn.setPadding(32, 32, 32, 32)
                    btn.textSize = 16f
                    btn.setTypeface(null, Typeface.BOLD)
                    btn.isAllCaps = false
                    btn.setBackgroundResource(R.drawable.bg_address_button_unselected)
                    btn.setTextColor(ContextCompat.getColor(this, R.color.red_primary))
                    btn.setOnClickListener {
                        // Desmarcar todos los botones
                        for (i in 0 until addressButtonsContainer.childCount) {
                            val child = addressButtonsContainer.getChildAt(i) as Button
                            child.setBackgroundResource(R.drawable.bg_address_button_unselected)
                            child.setTextColor(ContextCompat.getColor(this, R.color.red_primary))
                        }
                        // Marcar este botón
                        btn.setBackgroundResource(R.drawable.bg_address_button_selected)
                        btn.setTextColor(ContextCompat.getColor(this, android.R.color.white))
                        selectedAddress = address
                        // Habilitar botón de continuar
                        findViewById<Button>(R.id.button_proceed_payment).isEnabled = true
                    }
                    // Seleccionar el primero por defecto
                    if (first) {
                        btn.performClick()
                        first = false
                    }
                    addressButtonsContainer.addView(btn)
                }
            }
            .addOnFailureListener { e ->
                Toast.makeText(this, "Error al cargar direcciones: ${e.message}", Toast.LENGTH_LONG).show()
            }
    }

    // Función utilitaria para copiar al portapapeles
    private fun copyToClipboard(text: String, toastMsg: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("copied_data", text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(this, toastMsg, Toast.LENGTH_SHORT).show()
    }

    // --- Función para obtener latitud y longitud desde una dirección usando Geocoder ---
    private fun getLatLngFromAddress(context: Context, address: String): Pair<Double, Double>? {
        return try {
            val geocoder = Geocoder(context, Locale.getDefault())
            val addresses = geocoder.getFromLocationName(address, 1)
            if (addresses != null && addresses.isNotEmpty()) {
                val location = addresses[0]
                Pair(location.latitude, location.longitude)
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }
}
