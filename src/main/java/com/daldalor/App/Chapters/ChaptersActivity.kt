/*
 * Lists the chapters of one subject for multi-selection and passes the chosen ones to
 * QuestionsSelectionActivity. The board, class and subject context arrives as intent extras, and
 * these values name both the cache file and the server query. The screen fills the list from the
 * cache, then syncs with a conditional GET and re-renders only on a 200 reply. Selection lives on
 * each ChapterModel's isSelected flag, which row taps or the select-all switch in the toolbar menu
 * change.
 */
package com.daldalor.App.Chapters

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.daldalor.Models.QuestionsSelectionActivity
import com.daldalor.R
import com.daldalor.databinding.ActionViewSwitchBinding
import com.daldalor.databinding.ActivityChaptersBinding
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

class ChaptersActivity : AppCompatActivity() {

    private lateinit var binding: ActivityChaptersBinding
    private lateinit var adapter: ChaptersAdapter
    /**
     * Shared by reference with the adapter; it is changed in place and never reassigned.
     */
    private val chaptersList = mutableListOf<ChapterModel>()
    private var isNavigating = false
    private val ioScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Set from the intent in onCreate; a missing extra becomes an empty string.
     */
    private var boardId: String = ""
    private var boardFolder: String = ""
    private var className: String = ""
    private var classFolder: String = ""
    private var subjectId: String = ""
    private var subjectName: String = ""
    private var subjectFolder: String = ""

    private val API_BASE_URL = "https://quizapp.example/appdata/api/get_chapters.php"

    /**
     * Gives one cache file per board, class and subject. For example, folders a, b and c give
     * chapters_db_a_b_c.json.
     */
    private fun getLocalFileName() = "chapters_db_${boardFolder}_${classFolder}_$subjectFolder.json"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowCompat.setDecorFitsSystemWindows(window, false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val params = window.attributes
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = params
        }

        binding = ActivityChaptersBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Read before the title, the cache file name and the sync use these values.
        boardId = intent.getStringExtra("boardId") ?: ""
        boardFolder = intent.getStringExtra("boardFolder") ?: ""
        className = intent.getStringExtra("className") ?: ""
        classFolder = intent.getStringExtra("classFolder") ?: ""
        subjectId = intent.getStringExtra("subjectId") ?: ""
        subjectName = intent.getStringExtra("subjectName") ?: ""
        subjectFolder = intent.getStringExtra("subjectFolder") ?: ""

        ViewCompat.setOnApplyWindowInsetsListener(binding.mainContainer) { view, windowInsets ->
            val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            WindowInsetsCompat.CONSUMED
        }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = "$subjectName Chapters"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The lambda reads adapter only when a row is tapped, and by then adapter has been
        // assigned. A tap flips isSelected on the model itself and redraws just that row.
        adapter = ChaptersAdapter(chaptersList) { chapter, position ->
            chapter.isSelected = !chapter.isSelected
            adapter.notifyItemChanged(position)
        }
        binding.rvChapters.layoutManager = LinearLayoutManager(this)
        binding.rvChapters.adapter = adapter
        binding.btnProceed.setOnClickListener { onProceedClicked() }

        // getLocalFileName needs the folder extras read above.
        val file = File(filesDir, getLocalFileName())
        if (file.exists() && file.length() > 0) parseAndPopulate(file.readText())
        syncDataFromServer()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_chapters, menu)
        // menu_chapters must give action_select_all an action view with the switch layout, or the
        // non-null assertion throws.
        val switchBinding = ActionViewSwitchBinding.bind(menu.findItem(R.id.action_select_all).actionView!!)
        // Hands each change of the switch state to the adapter's selectAll.
        switchBinding.actionSwitch.setOnCheckedChangeListener { _, isChecked -> adapter.selectAll(isChecked) }
        return true
    }

    private fun onProceedClicked() {
        // Blocks a second tap from opening QuestionsSelectionActivity twice; cleared in onResume.
        if (isNavigating) return
        isNavigating = true
        if (isFinishing || isDestroyed) {
            isNavigating = false
            return
        }
        val selected = adapter.getSelectedChapters()
        val intent = Intent(this, QuestionsSelectionActivity::class.java)
        intent.putExtra("boardId", boardId)
        intent.putExtra("boardFolder", boardFolder)
        intent.putExtra("className", className)
        intent.putExtra("classFolder", classFolder)
        intent.putExtra("subjectName", subjectName)
        intent.putExtra("subjectFolder", subjectFolder)
        intent.putExtra("subjectId", subjectId)
        // Index-aligned: chapterFiles[i] belongs to chapterIds[i].
        intent.putStringArrayListExtra("chapterIds", ArrayList(selected.map { it.id }))
        // All three lists come from the same selected list in one order, so the names share the
        // index alignment of ids and files.
        intent.putStringArrayListExtra("chapterNames", ArrayList(selected.map { it.name }))
        intent.putStringArrayListExtra("chapterFiles", ArrayList(selected.map { it.file }))
        startActivity(intent)
    }

    private fun parseAndPopulate(jsonString: String) {
        try {
            val jsonText = jsonString.trim()
            // Takes the same two shapes as the board screen: a bare array, or an object with
            // success true and a data array.
            val arr = if (jsonText.startsWith("{")) JSONObject(jsonText).takeIf { it.optBoolean("success", false) }?.getJSONArray("data")
                else JSONArray(jsonText)
            val items = if (arr == null) emptyList() else (0 until arr.length()).map { ChapterModel.fromJson(arr.getJSONObject(it)) }
            // An empty result keeps the chapters already on screen, together with their selection
            // flags.
            if (items.isNotEmpty()) {
                chaptersList.clear()
                chaptersList.addAll(items)
                adapter.notifyDataSetChanged()
                binding.errorText.visibility = View.GONE
            }
        } catch (e: Exception) {
            // Malformed JSON or a non-object entry is logged, and the list stays as it was.
            Log.e("ChaptersActivity", "Parse Error: ${e.message}")
        }
    }

    private fun syncDataFromServer() {
        // The spinner appears only when the cache gave nothing.
        if (chaptersList.isEmpty()) binding.progressBar.visibility = View.VISIBLE
        ioScope.launch {
            try {
                val localFile = File(filesDir, getLocalFileName())
                // The query carries subjectId, while the cache file is keyed by folders.
                with(URL("$API_BASE_URL?subject_id=$subjectId").openConnection() as HttpURLConnection) {
                    connectTimeout = 8000
                    readTimeout = 8000
                    requestMethod = "GET"
                    // With a cache file present, a 304 reply skips the block below and keeps both
                    // the cache and the list.
                    if (localFile.exists()) ifModifiedSince = localFile.lastModified()
                    connect()
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        val serverLastModified = lastModified
                        val jsonString = inputStream.bufferedReader().use { it.readText() }
                        // Written before parsing. The server's Last-Modified, when sent, becomes
                        // the file time that the next If-Modified-Since reports.
                        localFile.writeText(jsonString)
                        if (serverLastModified > 0) localFile.setLastModified(serverLastModified)
                        withContext(Dispatchers.Main) { parseAndPopulate(jsonString) }
                    }
                }
            } catch (e: Exception) {
                Log.e("ChaptersSync", "Failed: ${e.message}")
            } finally {
                withContext(Dispatchers.Main) {
                    // Runs after both success and failure. The error text names the subject and
                    // shows only when the list is still empty.
                    binding.progressBar.visibility = View.GONE
                    if (chaptersList.isEmpty()) {
                        binding.errorText.text = "No chapters found for $subjectName."
                        binding.errorText.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Lets Proceed open the next screen again after the user comes back here.
        isNavigating = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the sync scope together with the screen.
        ioScope.cancel()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
