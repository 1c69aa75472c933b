/*
 * Shows a grid of classes for the board named in the launching intent and opens the subjects
 * screen for the class that is tapped. Data arrives in two stages: onCreate first fills
 * classesList from a cached JSON file in filesDir, or from the bundled asset filtered to this
 * board, and a background request then refreshes both the cache and the list. Both sources go
 * through parseAndPopulate, which changes the same classesList that ClassesAdapter holds, so
 * setupRecyclerView must run before any load. The isNavigating flag blocks repeated taps until
 * onResume clears it, and ioScope is cancelled in onDestroy.
 */
package com.daldalor.App.Classes

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.daldalor.App.Subjects.SubjectsActivity
import com.daldalor.databinding.ActivityClassesBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONArray
import org.json.JSONObject

class ClassesActivity : AppCompatActivity() {

    private lateinit var binding: ActivityClassesBinding
    private lateinit var adapter: ClassesAdapter
    /**
     * Shared by reference with ClassesAdapter: it is cleared and refilled in place, never
     * replaced, so the adapter always reads the current rows.
     */
    private val classesList = mutableListOf<ClassModel>()
    private var isNavigating = false
    /**
     * The SupervisorJob keeps one failed child from cancelling the whole scope; the scope lives
     * until onDestroy cancels it.
     */
    private val ioScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    private var boardId: String = ""
    private var boardName: String = ""
    private var boardFolder: String = "" // Folder used for the local cache file name

    private val API_BASE_URL = "https://quizapp.example/appdata/api/get_classes.php"
    private val ASSET_FILE_PATH = "katex/contrib/classes.json"

    /**
     * The cache name is keyed on boardFolder, so each board folder gets its own file; for example,
     * folder cbse gives classes_db_cbse.json.
     */
    private fun getLocalFileName() = "classes_db_$boardFolder.json"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets content draw behind the system bars; applyWindowInsets then pads the container back
        // inside them.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // API 28+: adjust window layout attributes
            val params = window.attributes
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = params
        }

        binding = ActivityClassesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra becomes an empty string, so the URL, the toolbar title and the cache
        // file name never hold null.
        boardId = intent.getStringExtra("boardId") ?: ""
        boardName = intent.getStringExtra("boardName") ?: ""
        boardFolder = intent.getStringExtra("boardFolder") ?: ""

        applyWindowInsets()
        setupToolbar()
        setupRecyclerView()
        // The offline load runs synchronously first, so syncDataFromServer can check whether
        // anything was shown before it decides to show the spinner.
        loadOfflineData()
        syncDataFromServer()
    }

    private fun applyWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.mainContainer) { view, windowInsets ->
            val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            // Returning CONSUMED stops child views from applying the same insets again.
            WindowInsetsCompat.CONSUMED
        }
    }

    /**
     * Computed once, at setup. For example, 1080 px at density 2.75 is about 392.7 dp; divided by
     * 180 that gives 2.18, which truncates to 2 columns. Below 180 dp the result truncates to 0,
     * and maxOf raises it to 1.
     */
    private fun calculateSpanCount(): Int {
        val displayMetrics = resources.displayMetrics
        val screenWidthDp = displayMetrics.widthPixels / displayMetrics.density
        val cardWidthDp = 180
        return maxOf(1, (screenWidthDp / cardWidthDp).toInt())
    }

    private fun getServerUrl() = "$API_BASE_URL?board_id=$boardId"

    /**
     * Runs the action only while the activity is still live; otherwise it clears isNavigating so
     * the tap guard is not left stuck.
     */
    private fun runIfNotFinishing(action: () -> Unit) {
        if (!isFinishing && !this.isDestroyed) {
            action()
        } else {
            isNavigating = false
        }
    }

    private fun onClassClicked(classModel: ClassModel) {
        // Stops a second tap from starting SubjectsActivity twice; the flag stays set until
        // onResume clears it on return.
        if (isNavigating) return
        isNavigating = true
        runIfNotFinishing { openSubjects(classModel) }
    }

    private fun openSubjects(classModel: ClassModel) {
        val intent = Intent(this, SubjectsActivity::class.java)
        intent.putExtra("boardId", boardId)
        intent.putExtra("boardName", boardName)
        intent.putExtra("boardFolder", boardFolder) // Pass folder to next activity
        intent.putExtra("classId", classModel.id)
        intent.putExtra("className", classModel.name)
        intent.putExtra("classFolder", classModel.folder)
        startActivity(intent)
    }

    private fun setupRecyclerView() {
        adapter = ClassesAdapter(classesList) { onClassClicked(it) }
        binding.rvClasses.layoutManager = GridLayoutManager(this, calculateSpanCount())
        binding.rvClasses.adapter = adapter
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = "$boardName Classes"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun loadOfflineData() {
        val file = File(filesDir, getLocalFileName())
        // An empty file is treated as missing. The catch handles only read failures, because
        // parseAndPopulate catches its own parse errors, so a readable but unparsable file does
        // not fall back to the asset.
        if (file.exists() && file.length() > 0) {
            try {
                val fileContent = file.readText()
                parseAndPopulate(fileContent)
            } catch (e: Exception) {
                loadFromAssets()
            }
        } else {
            loadFromAssets()
        }
    }

    private fun loadFromAssets() {
        val assetContent = try {
            // One asset serves every board: keep only this board's rows.
            val rows = JSONObject(assets.open(ASSET_FILE_PATH).bufferedReader().use { it.readText() }).getJSONArray("data")
            // Rows with a different board_id, or none, are dropped, and the rest are written out
            // again as a bare JSON array, so parseAndPopulate takes its array branch.
            JSONArray((0 until rows.length()).map { rows.getJSONObject(it) }.filter { it.optString("board_id") == boardId }).toString()
        } catch (e: Exception) {
            Log.e("ClassesActivity", "Error loading asset")
            // On any read or JSON failure nothing is parsed, and the list stays as it was.
            return
        }
        parseAndPopulate(assetContent)
    }

    /**
     * Accepts either an object whose data array is used only when success is true, or a bare
     * array; any other text yields nothing. Rows are collected in a temporary list, so an
     * exception partway through discards the whole batch, and the shown list is replaced only when
     * at least one row parsed. A failed or empty result therefore never wipes rows already on
     * screen. It touches the adapter and views, so it must run on the main thread.
     */
    internal fun parseAndPopulate(jsonString: String) {
        try {
            val tempPopulateList = mutableListOf<ClassModel>()
            val jsonText = jsonString.trim()
            if (jsonText.startsWith("{")) {
                val obj = JSONObject(jsonText)
                if (obj.optBoolean("success", false)) {
                    var arr = obj.getJSONArray("data")
                    for (i in 0 until arr.length()) tempPopulateList.add(ClassModel.fromJson(arr.getJSONObject(i)))
                }
            } else if (jsonText.startsWith("[")) {
                val arr = JSONArray(jsonText)
                for (i in 0 until arr.length()) tempPopulateList.add(ClassModel.fromJson(arr.getJSONObject(i)))
            }
            if (tempPopulateList.isNotEmpty()) {
                classesList.clear()
                classesList.addAll(tempPopulateList)
                adapter.notifyDataSetChanged()
                binding.errorText.visibility = View.GONE
            }
        } catch (e: Exception) {
            Log.e("ClassesActivity", "Parse Error: ${e.message}")
        }
    }

    private fun syncDataFromServer() {
        // The spinner appears only when the offline stage produced no rows.
        if (classesList.isEmpty()) binding.progressBar.visibility = View.VISIBLE
        ioScope.launch {
            try {
                val url = URL(getServerUrl())
                val localFile = File(filesDir, getLocalFileName())

                with(url.openConnection() as HttpURLConnection) {
                    connectTimeout = 8000
                    readTimeout = 8000
                    requestMethod = "GET"

                    if (localFile.exists()) {
                        ifModifiedSince = localFile.lastModified()
                    }

                    connect()

                    // Only a 200 response rewrites the cache and the list; any other status,
                    // including 304, leaves the offline data in place.
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        val serverLastModified = lastModified
                        val jsonString = inputStream.bufferedReader().use { it.readText() }
                        // The raw response is cached before parsing, so the next offline load
                        // reads exactly what the server sent.
                        localFile.writeText(jsonString)
                        // HttpURLConnection reports 0 when the header is absent, and in that case
                        // the file keeps its own write time.
                        if (serverLastModified > 0) localFile.setLastModified(serverLastModified)
                        withContext(Dispatchers.Main) { parseAndPopulate(jsonString) }
                    }
                }
            } catch (e: Exception) {
                Log.e("ClassesSync", "Failed: ${e.message}")
            } finally {
                // Runs after success or failure; the error text appears only if neither the
                // offline stage nor the server produced any rows.
                withContext(Dispatchers.Main) {
                    binding.progressBar.visibility = View.GONE
                    if (classesList.isEmpty()) {
                        binding.errorText.text = "No classes found for $boardName."
                        binding.errorText.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-enables taps once the user returns from SubjectsActivity.
        isNavigating = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a sync still in flight from running on after the activity is gone.
        ioScope.cancel()
    }

    override fun onSupportNavigateUp(): Boolean {
        // The Up arrow just finishes this activity and returns to whatever screen launched it.
        finish()
        return true
    }
}
