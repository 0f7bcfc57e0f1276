/*
 * Builds the home screen: a toolbar, a promotion carousel with one indicator dot per image, a
 * search box with a suggestion list, six category buttons and a two-column grid of every product.
 * loadCanastaBasica fetches the "productos" collection once per onCreate and stores the result in
 * allProducts. The search listener filters that same list, so the grid and the suggestions share
 * one source. setupSearch runs before the load starts, so the suggestions adapter already exists
 * when text is typed. onResume rewrites the greeting from the current FirebaseAuth user, which
 * also covers the first display after onCreate.
 */
package com.renberia.renberia

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QueryDocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot
import com.renberia.renberia.adapters.ProductMainAdapter
import com.renberia.renberia.adapters.SearchSuggestionsAdapter
import com.renberia.renberia.databinding.ActivityMainBinding
import com.selvevik.model.Product

class MainActivity : BaseActivity() {

    private lateinit var binding: ActivityMainBinding
    private lateinit var firebaseAuth: FirebaseAuth
    private lateinit var searchSuggestionsAdapter: SearchSuggestionsAdapter

    // Productos cargados de Firestore; la búsqueda filtra sobre esta lista.
    private var allProducts: List<Product> = emptyList()

    /**
     * This one list sets both the carousel pages and the number of dots, so the two always have
     * the same length and a page index is also a dot index.
     */
    private val carouselImages = listOf(R.drawable.promo_1, R.drawable.promo_2, R.drawable.promo_3)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        firebaseAuth = FirebaseAuth.getInstance()

        setupToolbar()
        setupCarousel()
        setupSearch()
        setupCategories()

        binding.recyclerViewCanastaBasica.layoutManager = GridLayoutManager(this, 2)
        loadCanastaBasica()
    }

    private fun setupToolbar() {
        binding.backButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.profileIcon.setOnClickListener { handleProfileClick() }
        binding.cartIcon.setOnClickListener { navigateToCart() }
    }

    // --- Carrusel de promociones con sus puntos indicadores ---
    private fun setupCarousel() {
        binding.viewPagerCarousel.adapter = CarouselAdapter(carouselImages)

        // Un punto pequeño por imagen (8dp con margen a los lados).
        val density = resources.displayMetrics.density
        // Sizes are converted from dp to pixels: at a density of 2.0 each dot is 16 px square with
        // 8 px of margin on the left and right.
        val size = (8 * density).toInt()
        val margin = (4 * density).toInt()
        // Clearing the container first keeps a second call from adding a second row of dots.
        binding.dotsIndicator.removeAllViews()
        repeat(carouselImages.size) {
            val dot = View(this)
            dot.layoutParams = LinearLayout.LayoutParams(size, size).apply {
                setMargins(margin, 0, margin, 0)
            }
            binding.dotsIndicator.addView(dot)
        }
        // Highlights the first dot before any page callback arrives, matching the page ViewPager2
        // shows first.
        updateDots(0)

        binding.viewPagerCarousel.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateDots(position)
            }
        })
    }

    /**
     * With selected = 1 the second dot gets red_primary and all the others gray_light; an index
     * outside the children leaves every dot gray.
     */
    private fun updateDots(selected: Int) {
        for (i in 0 until binding.dotsIndicator.childCount) {
            val colorRes = if (i == selected) R.color.red_primary else R.color.gray_light
            binding.dotsIndicator.getChildAt(i).setBackgroundColor(ContextCompat.getColor(this, colorRes))
        }
    }

    // --- Búsqueda con sugerencias ---
    private fun setupSearch() {
        // Starts with no suggestions; each doAfterTextChanged call below replaces the list.
        searchSuggestionsAdapter = SearchSuggestionsAdapter(emptyList()) { product ->
            // Abre el detalle del producto sugerido.
            val intent = Intent(this, ProductDetailActivity::class.java)
            intent.putExtra("product", product)
            startActivity(intent)
        }
        binding.searchSuggestionsRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.searchSuggestionsRecyclerView.adapter = searchSuggestionsAdapter
        // Hidden until a search returns at least one match.
        binding.searchSuggestionsRecyclerView.visibility = View.GONE

        binding.searchEditText.doAfterTextChanged { text ->
            val query = text?.toString()?.trim() ?: ""
            // The filter runs over the products already loaded; before they arrive nothing matches.
            val matches = if (query.isEmpty()) {
                emptyList<Product>()
            } else {
                // A case-insensitive substring test on the product name: the query "lec" matches
                // "Leche".
                allProducts.filter { it.producto.contains(query, ignoreCase = true) }
            }
            searchSuggestionsAdapter.updateSuggestions(matches)
            // The list is shown only while it has something to show, so clearing the box hides it.
            binding.searchSuggestionsRecyclerView.visibility =
                if (matches.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    // --- Categorías: los nombres son los de la lista fija de CategoryProductsActivity ---
    private fun setupCategories() {
        binding.categoryAlimentosBebidas.setOnClickListener { openCategory("alimentos y bebidas") }
        binding.categoryLacteosRefrigerados.setOnClickListener { openCategory("lacteos y refrigerados") }
        binding.categoryLimpieza.setOnClickListener { openCategory("productos de limpieza") }
        binding.categoryAseoPersonal.setOnClickListener { openCategory("aseo personal") }
        binding.categoryPanaderiaReposteria.setOnClickListener { openCategory("panaderia y reposteria") }
        binding.categoryVinosLicores.setOnClickListener { openCategory("vinos y licores") }
    }

    private fun openCategory(categoryName: String) {
        // The category name travels as the "CATEGORY_NAME" extra; the receiving screen has to find
        // the exact string passed from setupCategories.
        val intent = Intent(this, CategoryProductsActivity::class.java)
        intent.putExtra("CATEGORY_NAME", categoryName)
        startActivity(intent)
    }

    /**
     * Carga todos los productos para la "Canasta básica". The mapping is the same as in
     * CategoryProductsActivity, including the keys with a trailing space.
     */
    private fun loadCanastaBasica() {
        // A single get() with no live listener, so products changed later in Firestore show up
        // only when the activity is created again.
        FirebaseFirestore.getInstance().collection("productos")
            .get()
            .addOnSuccessListener { result: QuerySnapshot ->
                val productos = result.map { doc: QueryDocumentSnapshot ->
                    Product(
                        producto = doc.getString("producto") ?: "",
                        precio = doc.get("precio"),
                        imagen = doc.getString("imagen") ?: "",
                        descripcion = doc.getString("descripcion ") ?: "",
                        categoria = doc.getString("categoria ") ?: "",
                        clasificacion = doc.getString("clasificacion") ?: "",
                        marca = doc.getString("marca") ?: "",
                        stock = doc.getLong("stock")?.toInt() ?: 0
                    )
                }
                // Filled only on success; after a failure the search keeps matching nothing.
                allProducts = productos
                // A new adapter is attached for each load rather than updating an existing one.
                binding.recyclerViewCanastaBasica.adapter = ProductMainAdapter(productos)
            }
            .addOnFailureListener { exception ->
                Toast.makeText(this, "Error al cargar productos: ${exception.message}", Toast.LENGTH_LONG).show()
            }
    }

    private fun handleProfileClick() {
        // The signed-in state is read at click time.
        val currentUser = firebaseAuth.currentUser
        // The profile screen needs a session, so a signed-out user is sent to LoginActivity
        // instead.
        if (currentUser != null) {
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

    override fun onResume() {
        super.onResume()
        // El saludo se actualiza al volver, por ejemplo después de iniciar o cerrar sesión.
        val email = firebaseAuth.currentUser?.email
        // After a sign-in or sign-out in another screen, this runs as the user comes back and
        // switches between the two greetings.
        binding.welcomeText.text = if (email != null) {
            "¡Bienvenido a Renberia, $email!"
        } else {
            "¡Bienvenido a Renberia!"
        }
    }
}
