/*
 * Runs once per process start: it builds a throwaway WebView with JavaScript enabled and loads the
 * bundled KaTeX template, then turns on Realtime Database disk persistence, while the ad manager
 * is built only on first use.
 */
package com.daldalor.Extra

import android.app.Application
import android.util.Log
import android.webkit.WebView
import com.google.firebase.database.FirebaseDatabase

class MyBookApp : Application() {

    /**
     * Lazy, so the manager is created the first time aOManager is read, not in onCreate.
     */
    private val aoManager: Admob.AOManager by lazy { Admob.AOManager(this) }
    val aOManager: Admob.AOManager
        get() = aoManager

    override fun onCreate() {
        super.onCreate()
        val myWebView = WebView(this)
        myWebView.settings.javaScriptEnabled = true
        myWebView.loadUrl("file:///android_asset/katex/katex_template.html")
        enableFirebasePersistence()
    }

    private fun enableFirebasePersistence() { // Enables offline data persistence
        try {
            // Persistence must be enabled before any other use of this database instance, or the
            // call throws; the catch only logs it.
            FirebaseDatabase.getInstance().setPersistenceEnabled(true)
            Log.d("Firebase", "Persistence enabled successfully.")
        } catch (e: Exception) { Log.e("Firebase", "Failed to enable persistence: ${e.localizedMessage}")
        }
    }
}
