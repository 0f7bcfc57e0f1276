/*
 * Shows the products of one store category, read from the Firestore "productos" collection and
 * grouped into sections by classification. onCreate resolves the starting category from the
 * CATEGORY_NAME extra, sets up the horizontal category picker, the vertical section list and the
 * toolbar buttons, then starts the first load. Tapping a category in the picker updates
 * selectedCategory, currentCategoryName and the title, and reruns loadCategoryProducts. Each
 * successful load replaces the vertical list's adapter. The profile button opens a different
 * screen depending on whether a Firebase user is signed in.
 */
package com.renberia.renberia

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QueryDocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot
import com.renberia.renberia.adapters.CategoryHorizontalAdapter
import com.renberia.renberia.adapters.CategorySectionAdapter
import com.renberia.renberia.adapters.ClassificationAdapter
import com.renberia.renberia.adapters.ProductHorizontalAdapter
import com.renberia.renberia.databinding.ActivityCategoryProductsBinding
import com.renberia.renberia.models.Category
import com.selvevik.model.Product

class CategoryProductsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCategoryProductsBinding
    private lateinit var categorySectionAdapter: CategorySectionAdapter
    private lateinit var firebaseAuth: FirebaseAuth
    private val productos = mutableListOf<Product>()
    private var adapter: ProductHorizontalAdapter? = null
    private var classificationAdapter: ClassificationAdapter? = null
    private lateinit var categoryHorizontalAdapter: CategoryHorizontalAdapter
    private var selectedCategory: Category? = null
    private var currentCategoryName: String? = null
    /**
     * Fixed category list that serves both as the picker's contents and as the lookup table for
     * the incoming extra; all names are lowercase and unaccented.
     */
    private var categories: List<Category> = listOf(
        Category("alimentos y bebidas", R.mipmap.ic_food_beverages),
        Category("lacteos y refrigerados", R.mipmap.ic_dairy_refrigerated),
        Category("productos de limpieza", R.mipmap.ic_cleaning_products),
        Category("aseo personal", R.mipmap.ic_personal_care),
        Category("panaderia y reposteria", R.mipmap.ic_bakery),
        Category("vinos y licores", R.mipmap.ic_wine_liquor)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCategoryProductsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        firebaseAuth = FirebaseAuth.getInstance()

        val appCategory = intent.getStringExtra("CATEGORY_NAME")
        // The match ignores case but not accents or extra spaces, so a missing or unmatched extra
        // such as "Vinos" falls back to the first entry, "alimentos y bebidas".
        selectedCategory = categories.find { it.name.equals(appCategory, ignoreCase = true) } ?: categories.firstOrNull()
        currentCategoryName = selectedCategory?.name
        binding.categoryTitleText.text = "Categoría: ${currentCategoryName ?: "desconocida"}"

        setupCategoryHorizontalRecyclerView()
        setupCategoryRecyclerView()
        setupToolbarAndSearch()

        loadCategoryProducts(currentCategoryName)
    }

    private fun setupToolbarAndSearch() {
        // Routes through the back dispatcher so any registered back callbacks receive the event.
        binding.backButtonCategory.setOnClickListener { onBackPressedDispatcher.onBackPressed() }


        binding.searchIconCategory.setOnClickListener {
            Toast.makeText(this, "Funcionalidad de búsqueda en categoría.", Toast.LENGTH_SHORT).show()
        }


        binding.profileIconCategory.setOnClickListener { handleProfileClick() }

        binding.cartIconCategory.setOnClickListener { navigateToCart() }
    }


    private fun setupCategoryRecyclerView() {

        binding.recyclerViewCategorias.layoutManager = LinearLayoutManager(this)
    }

    private fun setupCategoryHorizontalRecyclerView() {
        // The adapter receives the same categories list used for the lookup in onCreate.
        categoryHorizontalAdapter = CategoryHorizontalAdapter(categories)
        binding.recyclerViewCategoriasHorizontal.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.recyclerViewCategoriasHorizontal.adapter = categoryHorizontalAdapter
        // Seleccionar la categoría actual
        categoryHorizontalAdapter.setSelectedCategoryName(selectedCategory?.name)

        categoryHorizontalAdapter.setOnItemClick { category ->
            // Actualiza la categoría seleccionada y recarga productos
            selectedCategory = category
            currentCategoryName = category.name
            binding.categoryTitleText.text = "Categoría: ${currentCategoryName ?: "desconocida"}"
            // The load is asynchronous, so after two quick taps whichever response arrives last
            // sets the list and the toast.
            loadCategoryProducts(currentCategoryName)
            // Actualiza el adaptador para reflejar la selección
            categoryHorizontalAdapter.setSelectedCategoryName(category.name)
            // A full refresh redraws both the previously highlighted item and the new one.
            categoryHorizontalAdapter.notifyDataSetChanged()
        }
    }

    private fun loadCategoryProducts(category: String?) {
        val db = FirebaseFirestore.getInstance()
        // A null category becomes an empty string, so the query then matches only documents whose
        // category field equals "".
        val normalizedCategory = category ?: ""
        db.collection("productos")
            .whereEqualTo("categoria ", normalizedCategory)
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
                // Agrupar por categoría y subcategoría
                val groupedByCategoria = productos.groupBy { it.categoria.trim() }
                // Builds a two-level map of category to classification to products, with trimmed
                // keys. For example, classifications "jabones", "jabones " and "shampoo" give
                // {"aseo personal": {"jabones": 2 items, "shampoo": 1 item}}.
                val seccionesPorCategoria = groupedByCategoria.mapValues { entry ->
                    entry.value.groupBy { it.clasificacion.trim() }
                }
                // A new adapter is built on every load and replaces the previous one rather than
                // updating it.
                categorySectionAdapter = CategorySectionAdapter(seccionesPorCategoria)
                binding.recyclerViewCategorias.adapter = categorySectionAdapter
                // The count is the number of documents returned, so zero is reported as well.
                Toast.makeText(this, "Productos encontrados: ${productos.size} para '${normalizedCategory}'", Toast.LENGTH_SHORT).show()
            }
            .addOnFailureListener { exception ->
                Toast.makeText(this, "Error al cargar productos: ${exception.message}", Toast.LENGTH_LONG).show()
            }
    }



    private fun handleProfileClick() {
        // A non-null currentUser means someone is signed in.
        val currentUser = firebaseAuth.currentUser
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
    }

    // Mapea los nombres de la app a los de Firestore
    private fun getFirebaseCategoryName(appCategory: String?): String {
        // Accented and unaccented spellings collapse to the unaccented form after lowercasing and
        // trimming, so " Panadería y Repostería " gives "panaderia y reposteria". Any other value
        // is returned lowercased and trimmed, and null gives "".
        return when (appCategory?.lowercase()?.trim()) {
            "lacteos y refrigerados", "lácteos y refrigerados" -> "lacteos y refrigerados"
            "alimentos y bebidas" -> "alimentos y bebidas"
            "vinos y licores" -> "vinos y licores"
            "productos de limpieza" -> "productos de limpieza"
            "aseo personal" -> "aseo personal"
            "panaderia y reposteria", "panadería y repostería" -> "panaderia y reposteria"
            else -> appCategory?.lowercase()?.trim() ?: ""
        }
    }
}
