/*
 * Hosts the launcher screen: after the splash it draws edge to edge, sets up ads, shows a rotating
 * banner image and an in-app update check, then places HomeFragment in the container. The banner
 * comes from a JSON list cached in preferences, shown at once and then refreshed by a background
 * download that re-caches it and picks a fresh image. Background work hands results back through
 * the main looper, and loadImage checks the binding, which onDestroy nulls, before touching views.
 * Logout posts the saved credentials to the server on a worker thread; success and failure both
 * end by clearing saved data and opening LoginActivity.
 */
package com.daldalor.Launcher

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import androidx.core.net.toUri
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.daldalor.App.PaperPreview.FavoriteActivity
import com.daldalor.Extra.Admob
import com.daldalor.Extra.Constant
import com.daldalor.Extra.InAppUpdate
import com.daldalor.Extra.Privacy
import com.daldalor.R
import com.daldalor.databinding.ActivityLauncherBinding
import org.json.JSONArray
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.Random
import java.util.concurrent.Executors

class LauncherActivity : AppCompatActivity() {
    /**
     * Nullable so onDestroy can drop it; late posts from background threads must check it before
     * use.
     */
    private var binding: ActivityLauncherBinding? = null
    private var admob: Admob? = null
    private var inAppUpdate: InAppUpdate? = null
    /**
     * Registered in onCreate before checkForAppUpdate, because a result launcher must exist before
     * the activity starts and startUpdateFlow reads it.
     */
    private lateinit var appUpdateLauncher: ActivityResultLauncher<IntentSenderRequest>
    /**
     * True only during the 2 s window after a first back press.
     */
    private var doubleBackToExitPressedOnce = false
    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, as the splash screen library requires.
        installSplashScreen()
        // The app draws behind the system bars, so applyWindowInsets pads the scroll view back
        // into the safe area.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        binding = ActivityLauncherBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // Must come before the update check so appUpdateLauncher is initialized when
        // startUpdateFlow runs.
        initializeUpdateLauncher()
        initializeResources()
        applyWindowInsets()
        // The cached list shows an image at once; fetchServerImages may replace it when the
        // download finishes.
        showRandomImageFromCache()
        fetchServerImages()
        inAppUpdate = InAppUpdate(this)
        // When InAppUpdate reports an update, it hands the manager and info to startUpdateFlow.
        inAppUpdate!!.checkForAppUpdate { appUpdateManager, appUpdateInfo -> this.startUpdateFlow(appUpdateManager, appUpdateInfo) }
        setupClickListeners()
        setInitialFragment()
        setupOnBackPressedHandling()
    }


    private fun initializeResources() {
        // The same instance is also stored in Constant.admob so other code reaches it without this
        // activity.
        admob = Admob(this).apply {
            Constant.admob = this
            setAdUnit(
                "ca-app-pub-0000000000000000/0000000001",
                "ca-app-pub-0000000000000000/0000000002",
                "ca-app-pub-0000000000000000/0000000003",
                "ca-app-pub-0000000000000000/0000000004",
                "ca-app-pub-0000000000000000/0000000005"
            )
        }
    }


    private fun applyWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(
            binding!!.mainScrollView) { v: View, windowInsets: WindowInsetsCompat ->
            // Pad the view by the system bar insets
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Padding by all four insets keeps content clear of the status and navigation bars.
            v.setPadding(insets.left, insets.top, insets.right, insets.bottom
            )
            // Consuming the insets stops them from also reaching child views.
            WindowInsetsCompat.CONSUMED
        }
    }

    private fun initializeUpdateLauncher() {
        appUpdateLauncher =
            registerForActivityResult<IntentSenderRequest, ActivityResult>(
                ActivityResultContracts.StartIntentSenderForResult(),
                ) { result: ActivityResult -> this.showUpdateCancelled(result) }
    }

    override fun onResume() {
        super.onResume()
        // Non-null here because onCreate always assigns it before the first onResume.
        inAppUpdate!!.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        inAppUpdate?.onDestroy()
        // Nulling the binding makes any pending loadImage post skip its view work.
        binding = null
    }


    private fun setupClickListeners() {
        binding!!.privacy.setOnClickListener { openPrivacy() }
        // The about view opens the favorites screen.
        binding!!.about.setOnClickListener { openFavorites() }
        binding!!.App.setOnClickListener { openWebsite() }
        binding!!.logoutBtn.setOnClickListener { performServerLogout() }
    }


    private fun setInitialFragment() {
        val fm: FragmentManager = getSupportFragmentManager()
        // After a configuration change the FragmentManager restores its fragment, so a new
        // HomeFragment is added only when the container is empty.
        if (fm.findFragmentById(R.id.fragment_container) == null) {
            fm.beginTransaction()
                .replace(
                    R.id.fragment_container,
                    HomeFragment(),
                    null
                )
                .commit()
        }
    }

    private fun openPrivacy() {
        val intent = Intent(this, Privacy::class.java)
        startActivity(intent)
    }

    private fun openFavorites() {
        val intent = Intent(
            this,
            FavoriteActivity::class.java
        )
        startActivity(intent)
    }

    private fun openWebsite() {
        val url = "https://appserver.example/paper-generator/android.html"
        val intent = Intent(Intent.ACTION_VIEW, url.toUri())
        startActivity(intent)
    }


    private fun startUpdateFlow(appUpdateManager: AppUpdateManager, info: AppUpdateInfo) {
        try {
            // An IMMEDIATE update runs full screen; its result goes through appUpdateLauncher to
            // showUpdateCancelled.
            appUpdateManager.startUpdateFlowForResult(
                info,
                appUpdateLauncher,
                AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
            )
        } catch (e: Exception) {
            Log.e("InAppUpdate", "Error starting update flow", e)
        }
    }

    private fun showUpdateCancelled(result: ActivityResult) {
        // Any code other than RESULT_OK, including the user backing out, shows the toast.
        if (result.getResultCode() != RESULT_OK) {
            Toast.makeText(this, "Update cancelled", Toast.LENGTH_SHORT).show()
        }
    }


    private fun showRandomImageFromCache() {
        // With no cached list yet, the empty default skips display until the first successful
        // download.
        val json = getSharedPreferences(PREFS_ADS, MODE_PRIVATE)
            .getString(KEY_ADS_JSON, "") ?: ""
        if (json.isNotEmpty()) displayRandomImage(json)
    }


    private fun fetchServerImages() {
        // A new single-thread executor per call; shutdown after execute lets its thread end once
        // the download finishes.
        Executors.newSingleThreadExecutor().apply { execute { downloadServerImages() }; shutdown() }
    }

    private fun downloadServerImages() {
        try {
            val prefs = getSharedPreferences(PREFS_ADS, MODE_PRIVATE)
            val url = URL(IMAGES_JSON_URL)
            val connection = url.openConnection() as HttpURLConnection
            // Responses other than 200 are ignored, leaving the previous cache in place.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                val reader = BufferedReader(InputStreamReader(connection.inputStream))
                val sb = StringBuilder()
                var line: String?
                while (reader.readLine().also { line = it } != null) sb.append(line)
                val json = sb.toString()
                // Cached before display, so the next launch can show from this list even if
                // display fails.
                prefs.edit { putString(KEY_ADS_JSON, json) }
                // Runs on the download thread; displayRandomImage posts the view work to the main
                // thread.
                displayRandomImage(json)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Expects a JSON array of image URL strings; bad JSON is swallowed. With 3 entries, nextInt(3)
     * picks index 0, 1 or 2, and an empty array shows nothing.
     */
    private fun displayRandomImage(json: String) {
        try {
            val array = JSONArray(json)
            if (array.length() > 0) {
                val imageUrl = array.getString(Random().nextInt(array.length()))
                // Posted to the main looper because this can be called from the download thread
                // and Glide must bind views on the main thread.
                Handler(Looper.getMainLooper()).post { this.loadImage(imageUrl) }
            }
        } catch (e: Exception) {
        }
    }

    private fun loadImage(imageUrl: String) {
        // Skips loading once the activity is destroyed or finishing, since a post can arrive after
        // onDestroy.
        if (binding != null && !(isFinishing)) {
            Glide.with(this)
                .load(imageUrl)
                .placeholder(R.drawable.icon)
                .into(binding!!.myAdView)
        }
    }

    private fun performServerLogout() {
        // RSP_PREFS holds the saved_user and saved_pass credentials used for the server logout.
        val prefs = getSharedPreferences("RSP_PREFS", MODE_PRIVATE)
        val user = prefs.getString("saved_user", "") ?: ""
        val pass = prefs.getString("saved_pass", "") ?: ""

        // Both values must be non-empty to contact the server; otherwise data is cleared locally
        // only.
        if (user.isNotEmpty() && pass.isNotEmpty()) {
            Toast.makeText(this, "Unlocking account...", Toast.LENGTH_SHORT).show()
            // Ask the server to unlock the account
            Thread { sendLogoutRequest(user, pass) }.start()
        } else {
            // Without saved credentials there is nothing to send, so the app goes straight to
            // LoginActivity.
            clearLocalDataAndExit()
        }
    }

    /**
     * Runs on a worker thread. getInputStream throws for HTTP error statuses, so those land in the
     * catch, which still clears data but skips the success toast.
     */
    private fun sendLogoutRequest(user: String, pass: String) {
        try {
            val url = URL(LOGOUT_URL)
            val conn = url.openConnection() as HttpURLConnection
            conn.setRequestMethod("POST")
            conn.setDoOutput(true)
            conn.setConnectTimeout(10000)

            // Each value is form-encoded, so a user "a b&c" is sent as "a+b%26c".
            val data = "username=" + URLEncoder.encode(user, "UTF-8") + "&password=" + URLEncoder.encode(pass, "UTF-8")
            conn.getOutputStream().use { os -> os.write(data.toByteArray(StandardCharsets.UTF_8)) }

            val reader = BufferedReader(InputStreamReader(conn.getInputStream()))
            val sb = StringBuilder()
            var line: String?
            while ((reader.readLine().also { line = it }) != null) {
                sb.append(line)
            }

            Log.d("LOGOUT_DEBUG", sb.toString()) // Check Logcat for this

            // The body is only logged, not checked: any readable response counts as a successful
            // logout.
            Handler(Looper.getMainLooper()).post { this.showLogoutSuccess() }
        } catch (e: Exception) {
            Log.e("LOGOUT_ERROR", e.message ?: "")
            // UI work after a failure must also go through the main looper.
            Handler(Looper.getMainLooper()).post { clearLocalDataAndExit() }
        }
    }

    private fun showLogoutSuccess() {
        Toast.makeText(
            this,
            "Logged out. You can now use another device.",
            Toast.LENGTH_LONG
        ).show()
        clearLocalDataAndExit()
    }

    private fun clearLocalDataAndExit() {
        // clear() removes every key in RSP_PREFS, including the saved credentials.
        getSharedPreferences("RSP_PREFS", MODE_PRIVATE).edit { clear() }
        val intent = Intent(this, LoginActivity::class.java)
        // CLEAR_TASK with NEW_TASK empties the task, so back cannot return to this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    private fun setupOnBackPressedHandling() {
        onBackPressedDispatcher.addCallback(
            this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed(){ // Check the flag first
                    // A second press within the window exits. Example: presses at 0 s and 1.5 s
                    // exit, but a press at 2.5 s only shows the toast again.
                    if (doubleBackToExitPressedOnce) {
                        finish() // Close App
                        return
                    } // Set the flag
                    doubleBackToExitPressedOnce = true
                    Toast.makeText(
                        this@LauncherActivity,
                        "Press back again to exit",
                        Toast.LENGTH_SHORT).show()
                    // The reset is not cancelled if the activity finishes first; it only clears
                    // the flag.
                    Handler(Looper.getMainLooper()).postDelayed({ // Wait 2 seconds, then reset the flag
                        doubleBackToExitPressedOnce = false
                    }, 2000)
                }
            })
    }

    companion object {
        private const val IMAGES_JSON_URL =
            "https://appserver.example/paper-generator/data/Launcher_rotating_ads.json"
        private const val LOGOUT_URL =
            "https://appserver.example/paper-generator/logout_handler.php"
        private const val PREFS_ADS = "AdsCache"
        private  const val KEY_ADS_JSON = "ads_json"
        /**
         * Key name in the ads preferences file.
         */
        private const val KEY_ADS_TIME = "ads_time"
    }
}
