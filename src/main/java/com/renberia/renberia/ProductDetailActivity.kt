/*
 * Shows the product passed in the launching Intent under the key "product", lets the user choose a
 * quantity and add it to the cart, and fills a horizontal list with other products of the same
 * category read from Firestore. onCreate reads the product, binds its fields, and then wires the
 * toolbar, the quantity buttons and the add-to-cart button. If the extra is missing, the screen
 * closes instead. quantity and currentProduct are the state shared by the click handlers, and
 * addToCart checks quantity against stock before building a CartItem.
 */
package com.renberia.renberia

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.renberia.renberia.adapters.ProductHorizontalAdapter
import com.renberia.renberia.databinding.ActivityProductDetailBinding
import com.renberia.renberia.models.CartItem
import com.renberia.renberia.utils.CartManager
import com.selvevik.model.Product

class ProductDetailActivity : AppCompatActivity() {

    private lateinit var binding: ActivityProductDetailBinding
    /**
     * Selected amount. The minus button keeps it at 1 or more, and the plus button has no upper
     * limit, so stock is checked only in addToCart.
     */
    private var quantity = 1
    private var currentProduct: Product? = null
    private lateinit var firebaseAuth: FirebaseAuth

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProductDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        firebaseAuth = FirebaseAuth.getInstance()

        // as? yields null when the extra is absent or of another type, which sends control to the
        // run branch below.
        currentProduct = intent.getSerializableExtra("product") as? Product

        currentProduct?.let { product ->
            binding.productDetailName.text = product.producto
            Glide.with(this).load(product.imagen).placeholder(R.drawable.placeholder).into(binding.productDetailImage)

            // precio may hold a number or a string. For example, "12.5" becomes 12.5, while "abc"
            // or any other type becomes 0.0 and shows as $0.00.
            val numericPrice: Double = when (val p = product.precio) {
                is Number -> p.toDouble()
                is String -> p.toDoubleOrNull() ?: 0.0
                else -> 0.0
            }

            // String.format without a locale uses the device default locale, so the decimal
            // separator may be a comma.
            binding.productDetailPrice.text = String.format("$%.2f", numericPrice)
            binding.productDetailDescription.text = product.descripcion

            // Mostrar u ocultar el aviso de "sin stock" si es necesario
            if (product.stock == 0) {
                binding.productDetailStock.visibility = View.VISIBLE
            } else {
                binding.productDetailStock.visibility = View.GONE
            }

            // These listeners are attached only when a product was received. Otherwise the
            // activity finishes without them.
            setupRecommendedProducts(product)
            setupToolbarListeners()
            setupQuantityControls()

            binding.buttonAddToCartDetail.setOnClickListener {
                addToCart()
            }
        } ?: run {
            Toast.makeText(this, "Error: Producto no encontrado.", Toast.LENGTH_LONG).show()
            finish()
        }
    }

    private fun setupToolbarListeners() {
        binding.backButtonDetail.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.profileIconDetail.setOnClickListener { handleProfileClick() }
        binding.cartIconDetail.setOnClickListener { navigateToCart() }
    }

    private fun setupQuantityControls() {
        binding.textQuantity.text = quantity.toString()
        binding.buttonQuantityPlus.setOnClickListener {
            quantity++
            binding.textQuantity.text = quantity.toString()
        }
        // At 1 the button only shows a toast, so quantity never drops below 1.
        binding.buttonQuantityMinus.setOnClickListener {
            if (quantity > 1) {
                quantity--
                binding.textQuantity.text = quantity.toString()
            } else {
                Toast.makeText(this, "La cantidad mínima es 1.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Both stock checks run before anything reaches the cart. For example, with stock 3 and
     * quantity 5 it shows the limit message and adds nothing.
     */
    private fun addToCart() {
        currentProduct?.let { product ->
            // Verificación de producto sin stock
            if (product.stock == 0) {
                Toast.makeText(this, "Por el momento no contamos con este producto", Toast.LENGTH_SHORT).show()
                // let is inline, so this return leaves addToCart itself, not just the lambda.
                return
            }
            // La cantidad seleccionada no puede ser mayor al stock
            if (quantity > product.stock) {
                Toast.makeText(this, "Solo puedes añadir hasta ${product.stock} unidades, que es el stock disponible en este momento.", Toast.LENGTH_SHORT).show()
                return
            }

            try {
                val numericPrice: Double = when (val p = product.precio) {
                    is Number -> p.toDouble()
                    is String -> p.toDoubleOrNull() ?: 0.0
                    else -> 0.0
                }

                // The product name fills both id and name.
                val cartItem = CartItem(
                    id = product.producto,
                    name = product.producto,
                    price = numericPrice,
                    quantity = quantity,
                    imageUrl = product.imagen
                )

                CartManager.addItem(cartItem)
                Toast.makeText(this, "${quantity}x ${product.producto} añadido al carrito.", Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                // Any exception from building or adding the item is shown in a long toast and
                // printed instead of crashing the screen.
                Toast.makeText(this, "Error al añadir al carrito: ${e.message}", Toast.LENGTH_LONG).show()
                e.printStackTrace()
            }
        }
    }

    private fun setupRecommendedProducts(product: Product) {
        val db = FirebaseFirestore.getInstance()
        // Las categorías se guardan con un espacio final en Firestore
        var userCategory = product.categoria
        // For example, "Frutas" becomes "Frutas ", and a value already ending in a space is left
        // unchanged.
        if (!userCategory.endsWith(" ")) {
            userCategory += " "
        }

        // An empty category has become " " by now, which isBlank still catches, so no query is
        // sent.
        if (userCategory.isBlank()) return

        // Asks for at most 10 documents whose field named "categoria " (with a trailing space)
        // equals the padded category. The current product may be among them, so the list shows up
        // to 10 items.
        db.collection("productos")
            .whereEqualTo("categoria ", userCategory)
            .limit(10)
            .get()
            .addOnSuccessListener { documents ->
                val recommendedProducts = documents.mapNotNull { doc ->
                    val productName = doc.getString("producto") ?: ""
                    // Drops the product on screen, matched by name, so any other document with the
                    // same name is dropped as well.
                    if (productName == product.producto) return@mapNotNull null
                    // Missing strings become "" and missing stock becomes 0. descripcion and
                    // categoria are read from field names that end with a space.
                    Product(
                        producto = productName,
                        precio = doc.get("precio"),
                        imagen = doc.getString("imagen") ?: "",
                        descripcion = doc.getString("descripcion ") ?: "",
                        categoria = doc.getString("categoria ") ?: "",
                        clasificacion = doc.getString("clasificacion") ?: "",
                        marca = doc.getString("marca") ?: "",
                        stock = doc.getLong("stock")?.toInt() ?: 0
                    )
                }
                // The adapter and layout manager are set only after the query succeeds. On failure
                // the list gets no adapter from here.
                val adapter = ProductHorizontalAdapter(recommendedProducts)
                binding.recommendedProductsRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                binding.recommendedProductsRecycler.adapter = adapter
            }
            .addOnFailureListener { exception ->
                Toast.makeText(this, "Error al cargar productos recomendados: ${exception.message}", Toast.LENGTH_LONG).show()
            }
    }

    private fun handleProfileClick() {
        // Signed-in users go to their profile, and everyone else goes to the login screen.
        if (firebaseAuth.currentUser != null) {
            val intent = Intent(this, ProfileActivity::class.java)
            startActivity(intent)
        } else {
            val intent = Intent(this, LoginActivity::class.java)
            startActivity(intent)
        }
    }

    private fun navigateToCart() {
        val intent = Intent(this, CartActivity::class.java)
        startActivity(intent)
    }
}
