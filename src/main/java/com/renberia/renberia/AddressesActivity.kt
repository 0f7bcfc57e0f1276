/*
 * Lists the signed-in user's saved addresses from the Firestore path clients/{uid}/addresses and
 * lets the user add, edit or delete them. onCreate sets up the back button, the list and the add
 * button, then closes the screen if no user is signed in. It never loads data itself. Loading runs
 * in onResume, after a successful delete, and when the form screen returns RESULT_OK, so the list
 * is queried again whenever the user comes back. Adding and editing both go through
 * AddressFormActivity, told apart only by the request code and the optional address extra.
 */
package com.renberia.renberia

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.renberia.renberia.adapters.AddressesAdapter
import com.renberia.renberia.databinding.ActivityAddressesBinding
import com.renberia.renberia.models.Address

class AddressesActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAddressesBinding
    private lateinit var firebaseAuth: FirebaseAuth
    private lateinit var firestore: FirebaseFirestore
    private lateinit var addressesAdapter: AddressesAdapter
    
    /**
     * Firebase uid read once in onCreate, and every Firestore path here is built from it. When it
     * is null, loadAddresses only logs an error and deleteAddress does nothing.
     */
    private var currentUserId: String? = null
    
    /**
     * Request codes passed to startActivityForResult. onActivityResult treats both the same way
     * and reloads the list.
     */
    private val ADD_ADDRESS_REQUEST_CODE = 1
    private val EDIT_ADDRESS_REQUEST_CODE = 2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddressesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        firebaseAuth = FirebaseAuth.getInstance()
        firestore = FirebaseFirestore.getInstance()
        currentUserId = firebaseAuth.currentUser?.uid

        android.util.Log.d("AddressesActivity", "onCreate - currentUserId: $currentUserId")

        setupToolbar()
        setupRecyclerView()
        setupClickListeners()

        // Checked after the views are built. The screen closes with a message before any query is
        // made.
        if (currentUserId == null) {
            android.util.Log.e("AddressesActivity", "Usuario no autenticado")
            Toast.makeText(this, "Inicia sesión para gestionar tus direcciones.", Toast.LENGTH_LONG).show()
            finish()
            return
        }
        
        android.util.Log.d("AddressesActivity", "Usuario autenticado, cargando direcciones...")
    }

    private fun setupToolbar() {
        binding.backButtonAddresses.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun setupRecyclerView() {
        // The first and third callbacks both open the form prefilled with the tapped address, and
        // the second deletes it. The list starts empty and is filled by loadAddresses.
        addressesAdapter = AddressesAdapter(
            emptyList(),
            { address ->
                showAddressForm(address)
            },
            { address ->
                deleteAddress(address)
            },
            { address ->
                showAddressForm(address)
            }
        )
        
        binding.addressesRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@AddressesActivity)
            adapter = addressesAdapter
        }
    }

    private fun setupClickListeners() {
        binding.addNewAddressButton.setOnClickListener {
            showAddressForm(null)
        }
    }

    private fun loadAddresses() {
        android.util.Log.d("AddressesActivity", "loadAddresses() llamado")
        currentUserId?.let { userId ->
            android.util.Log.d("AddressesActivity", "Consultando Firestore para userId: $userId")
            // Firestore returns the newest createdAt first. The local sort below applies the same
            // createdAt order again, but only within each group of default and non-default
            // addresses.
            firestore.collection("clients").document(userId)
                .collection("addresses")
                .orderBy("createdAt", com.google.firebase.firestore.Query.Direction.DESCENDING)
                .get()
                .addOnSuccessListener { querySnapshot ->
                    android.util.Log.d("AddressesActivity", "Documentos encontrados: ${querySnapshot.documents.size}")
                    
                    // Documents for which toObject returns null are dropped, so the count logged
                    // next can be lower than the document count.
                    val addresses = querySnapshot.documents.mapNotNull { doc ->
                        android.util.Log.d("AddressesActivity", "Documento: ${doc.data}")
                        doc.toObject(Address::class.java)
                    }
                    
                    // Example for the sort below: address A (default false, newest) and address B
                    // (default true, oldest) come out as B then A. This is because true ranks
                    // above false in descending order, and createdAt only decides between
                    // addresses with the same default flag.
                    android.util.Log.d("AddressesActivity", "Direcciones mapeadas: ${addresses.size}")
                    
                    // Ordenar localmente: primero las por defecto, luego las más recientes
                    val sortedAddresses = addresses.sortedWith(
                        compareByDescending<Address> { it.default }
                            .thenByDescending { it.createdAt }
                    )
                    
                    if (sortedAddresses.isEmpty()) {
                        android.util.Log.d("AddressesActivity", "No hay direcciones, mostrando mensaje vacío")
                        binding.emptyAddressesTextView.visibility = View.VISIBLE
                        binding.addressesRecyclerView.visibility = View.GONE
                    } else {
                        android.util.Log.d("AddressesActivity", "Actualizando adapter con ${sortedAddresses.size} direcciones")
                        addressesAdapter.updateAddresses(sortedAddresses)
                        binding.emptyAddressesTextView.visibility = View.GONE
                        binding.addressesRecyclerView.visibility = View.VISIBLE
                    }
                }
                .addOnFailureListener { e ->
                    android.util.Log.e("AddressesActivity", "Error al cargar direcciones: ${e.message}", e)
                    Toast.makeText(this, "Error al cargar direcciones: ${e.message}", Toast.LENGTH_LONG).show()
                    binding.emptyAddressesTextView.visibility = View.VISIBLE
                }
        } ?: android.util.Log.e("AddressesActivity", "currentUserId es null en loadAddresses()")
    }

    private fun showAddressForm(address: Address?) {
        val intent = Intent(this, AddressFormActivity::class.java)
        address?.let {
            intent.putExtra("address_to_edit", it)
        }
        // Request code 1 is used for a new address, sent with no extra. Request code 2 is used for
        // an existing address, which is passed as address_to_edit.
        startActivityForResult(intent, if (address == null) ADD_ADDRESS_REQUEST_CODE else EDIT_ADDRESS_REQUEST_CODE)
    }

    private fun deleteAddress(address: Address) {
        currentUserId?.let { userId ->
            firestore.collection("clients").document(userId)
                .collection("addresses")
                .document(address.id)
                .delete()
                .addOnSuccessListener {
                    Toast.makeText(this, "Dirección eliminada.", Toast.LENGTH_SHORT).show()
                    // The list is reloaded from Firestore instead of the row being removed
                    // locally, so what is shown and the default-first order follow the stored
                    // data.
                    loadAddresses()
                }
                .addOnFailureListener { e ->
                    Toast.makeText(this, "Error al eliminar dirección: ${e.message}", Toast.LENGTH_LONG).show()
                }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK from the form triggers a reload here. onResume also runs when the form
        // closes and loads the list as well.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                ADD_ADDRESS_REQUEST_CODE, EDIT_ADDRESS_REQUEST_CODE -> {
                    loadAddresses()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        android.util.Log.d("AddressesActivity", "onResume() llamado")
        loadAddresses()
    }
}
