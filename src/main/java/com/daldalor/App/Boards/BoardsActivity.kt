/*
 * Shows a grid of boards, first from a JSON cache file in app storage and then from a background
 * refresh against the server. onCreate fills the list from the cache before it starts the sync, so
 * the spinner appears only when nothing was cached. The sync sends a conditional GET. Only a 200
 * reply rewrites the cache and re-renders the list on the main thread. Tapping a board opens
 * ClassesActivity with its id, name and folder.
 */
package com.daldalor.App.Boards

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
import com.daldalor.App.Classes.ClassesActivity
import com.daldalor.databinding.ActivityBoardsBinding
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

class BoardsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityBoardsBinding
    private lateinit var adapter: BoardsAdapter
    /**
     * The adapter holds this same list object, so it is changed in place and then notified, never
     * replaced.
     */
    private val boardsList = mutableListOf<BoardModel>()
    private var isNavigating = false
    /**
     * SupervisorJob keeps one failed child from cancelling the whole scope; onDestroy cancels the
     * scope.
     */
    private val ioScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    private val API_URL = "https://quizapp.example/appdata/api/get_boards.php"
    private val LOCAL_FILE_NAME = "boards_db.json"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowCompat.setDecorFitsSystemWindows(window, false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val params = window.attributes
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = params
        }

        binding = ActivityBoardsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Pads the container by the system bar insets and returns CONSUMED so child views don't
        // pad for them again.
        ViewCompat.setOnApplyWindowInsetsListener(binding.mainContainer) { view, windowInsets ->
            val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            WindowInsetsCompat.CONSUMED
        }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = "Select Board"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        adapter = BoardsAdapter(boardsList) { board -> onBoardClicked(board) }
        val metrics = resources.displayMetrics
        // One column per 180 dp of screen width, at least one. For example, 1080 px at density
        // 2.625 is about 411 dp, which gives 2 columns.
        binding.rvBoards.layoutManager = GridLayoutManager(this, maxOf(1, (metrics.widthPixels / metrics.density / 180).toInt()))
        binding.rvBoards.adapter = adapter

        val file = File(filesDir, LOCAL_FILE_NAME)
        // The cache is read on the main thread. A missing or empty file leaves the list empty.
        if (file.exists() && file.length() > 0) parseAndPopulate(file.readText())
        syncDataFromServer()
    }

    private fun onBoardClicked(board: BoardModel) {
        // Blocks a second tap from opening ClassesActivity twice; cleared in onResume.
        if (isNavigating) return
        isNavigating = true
        // Clears the flag again on a screen that is going away, so it isn't left set.
        if (isFinishing || isDestroyed) {
            isNavigating = false
            return
        }
        val intent = Intent(this, ClassesActivity::class.java)
        intent.putExtra("boardId", board.id)
        intent.putExtra("boardName", board.name)
        intent.putExtra("boardFolder", board.folder)
        startActivity(intent)
    }

    private fun parseAndPopulate(jsonString: String) {
        try {
            val jsonText = jsonString.trim()
            // Accepts either a bare array or an object with success true and a data array. An
            // object without success true yields null and so no items.
            val arr = if (jsonText.startsWith("{")) JSONObject(jsonText).takeIf { it.optBoolean("success", false) }?.getJSONArray("data")
                else JSONArray(jsonText)
            val items = if (arr == null) emptyList() else (0 until arr.length()).map { BoardModel.fromJson(arr.getJSONObject(it)) }
            // An empty result keeps the current list, so cached boards stay on screen when the
            // server sends none.
            if (items.isNotEmpty()) {
                boardsList.clear()
                boardsList.addAll(items)
                adapter.notifyDataSetChanged()
                binding.errorText.visibility = View.GONE
            }
        } catch (e: Exception) {
            // Malformed JSON, a non-object entry or a success object lacking data all end here,
            // and the list stays as it was.
            Log.e("BoardsActivity", "Parse Error: ${e.message}")
        }
    }

    private fun syncDataFromServer() {
        if (boardsList.isEmpty()) binding.progressBar.visibility = View.VISIBLE
        ioScope.launch {
            try {
                val localFile = File(filesDir, LOCAL_FILE_NAME)
                with(URL(API_URL).openConnection() as HttpURLConnection) {
                    connectTimeout = 8000
                    readTimeout = 8000
                    requestMethod = "GET"
                    // With a cache present the server may answer 304 Not Modified, which skips the
                    // block below and leaves cache and list untouched.
                    if (localFile.exists()) ifModifiedSince = localFile.lastModified()
                    connect()
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        val serverLastModified = lastModified
                        val jsonString = inputStream.bufferedReader().use { it.readText() }
                        // The cache is written before parsing and then stamped with the server's
                        // Last-Modified, so the next request sends the server's own time. A reply
                        // without that header (0) keeps the write time.
                        localFile.writeText(jsonString)
                        if (serverLastModified > 0) localFile.setLastModified(serverLastModified)
                        withContext(Dispatchers.Main) { parseAndPopulate(jsonString) }
                    }
                }
            } catch (e: Exception) {
                Log.e("BoardsSync", "Failed: ${e.message}")
            } finally {
                // Runs after both success and failure. It hides the spinner and shows the error
                // text only when neither the cache nor the server gave any boards.
                withContext(Dispatchers.Main) {
                    binding.progressBar.visibility = View.GONE
                    if (boardsList.isEmpty()) {
                        binding.errorText.text = "No boards found."
                        binding.errorText.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        isNavigating = false
    }

    override fun onDestroy() {
        super.onDestroy()
        ioScope.cancel()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
