package com.renberia.renberia

import android.os.Bundle
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.renberia.renberia.databinding.ActivityPaymentWebviewBinding

class PaymentWebViewActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPaymentWebviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Enlace de pago (init_point de Mercado Pago) enviado por PaymentActivity.
        val url = intent.getStringExtra("PAYMENT_URL")
        if (url == null) {
            Toast.makeText(this, "No se recibió el enlace de pago.", Toast.LENGTH_LONG).show()
            finish()
            return
        }

        binding.webView.settings.javaScriptEnabled = true
        // The page and its redirects stay inside this WebView instead of opening a browser.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.loadUrl(url)
    }
}
