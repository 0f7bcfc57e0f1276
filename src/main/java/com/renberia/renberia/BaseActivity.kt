/*
 * Subclasses inherit an onCreate that applies the app-wide no-night setting before AppCompat's own
 * onCreate runs, so the first layout already uses day resources.
 */
package com.renberia.renberia

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate

open class BaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Fuerza el modo claro para todas las actividades.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        super.onCreate(savedInstanceState)
    }
}
