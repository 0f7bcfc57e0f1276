package com.renberia.renberia

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

// Maneja la lista de imágenes para el carrusel.
class CarouselAdapter(private val images: List<Int>) : // 'private val images' recibe la lista de IDs de tus fotos
    RecyclerView.Adapter<CarouselAdapter.CarouselViewHolder>() { // Hereda el comportamiento de RecyclerView.Adapter

    // --- PASO 1: CREAR LA ESTRUCTURA (EL VIEW HOLDER) ---
    // Define cómo es el ImageView dentro del carousel_item.xml
    class CarouselViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) { // 'itemView' es el layout de UNA foto
        /**
         * carousel_item must have a view with id imageView; otherwise findViewById returns null
         * and building the holder throws.
         */
        val imageView: ImageView = itemView.findViewById(R.id.imageView) // Enlaza la variable con el ImageView del XML
    }

    // --- PASO 2: CREAR LA CAJA (INFLAR EL LAYOUT) ---
    // Se llama cuando RecyclerView necesita una nueva "caja" para mostrar una foto
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselViewHolder {
        // false because RecyclerView attaches the view itself; parent is passed only to resolve
        // the layout params.
        val view = LayoutInflater.from(parent.context) // Obtiene el inflador del contexto
            .inflate(R.layout.carousel_item, parent, false) // Crea una copia del layout carousel_item.xml
        return CarouselViewHolder(view) // Mete la copia dentro de una nueva "caja" (ViewHolder)
    }

    // --- PASO 3: LLENAR LA CAJA (CARGAR LA FOTO) ---
    // Se llama para poner una foto específica (images[position]) en la caja (holder)
    override fun onBindViewHolder(holder: CarouselViewHolder, position: Int) {
        // Each entry must be a drawable resource ID. The list is fixed at construction and there
        // is no way to change it afterwards.
        holder.imageView.setImageResource(images[position]) // Pone la imagen con ID images[position] en el ImageView de la caja
    }

    // --- PASO EXTRA: CUÁNTAS FOTOS HAY? ---
    // Devuelve el número total de imágenes en la lista
    override fun getItemCount(): Int = images.size // Si images tiene 4 fotos, devuelve 4
}
