package com.daldalor.App.Subjects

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
import com.daldalor.App.Chapters.ChaptersActivity
import com.daldalor.databinding.ActivitySubjectsBinding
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

class SubjectsActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySubjectsBinding
    private lateinit var adapter: SubjectsAdapter
    private val subjectsList = mutableListOf<SubjectModel>()
    private var isNavigating = false
    private val ioScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    private var boardId: String = ""
    private var boardName: String = ""
    private var boardFolder: String = ""
    private var classId: String = ""
    private var className: String = ""
    private var classFolder: String = ""

    private val API_BASE_URL = "https://quizapp.example/appdata/api/get_subjects.php"

    private fun getLocalFileName() = "subjects_db_${boardFolder}_$classFolder.json"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowCompat.setDecorFitsSystemWindows(window, false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val params = window.attributes
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = params
        }

        binding = ActivitySubjectsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        boardId = intent.getStringExtra("boardId") ?: ""
        boardName = intent.getStringExtra("boardName") ?: ""
        boardFolder = intent.getStringExtra("boardFolder") ?: ""
        classId = intent.getStringExtra("classId") ?: ""
        className = intent.getStringExtra("className") ?: ""
        classFolder = intent.getStringExtra("classFolder") ?: ""

        ViewCompat.setOnApplyWindowInsetsListener(binding.mainContainer) { view, windowInsets ->
            val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            WindowInsetsCompat.CONSUMED
        }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = "$className Subjects"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        adapter = SubjectsAdapter(subjectsList) { subject -> onSubjectClicked(subject) }
        val metrics = resources.displayMetrics
        binding.rvSubjects.layoutManager = GridLayoutManager(this, maxOf(1, (metrics.widthPixels / metrics.density / 180).toInt()))
        binding.rvSubjects.adapter = adapter

        val file = File(filesDir, getLocalFileName())
        if (file.exists() && file.length() > 0) parseAndPopulate(file.readText())
        syncDataFromServer()
    }

    private fun onSubjectClicked(subject: SubjectModel) {
        // Blocks a second tap from opening ChaptersActivity twice; cleared in onResume.
        if (isNavigating) return
        isNavigating = true
        if (isFinishing || isDestroyed) {
            isNavigating = false
            return
        }
        val intent = Intent(this, ChaptersActivity::class.java)
        intent.putExtra("boardId", boardId)
        intent.putExtra("boardName", boardName)
        intent.putExtra("boardFolder", boardFolder)
        intent.putExtra("classId", classId)
        intent.putExtra("className", className)
        intent.putExtra("classFolder", classFolder)
        intent.putExtra("subjectId", subject.id)
        intent.putExtra("subjectName", subject.name)
        intent.putExtra("subjectFolder", subject.folder)
        startActivity(intent)
    }

    private fun parseAndPopulate(jsonString: String) {
        try {
            val jsonText = jsonString.trim()
            val arr = if (jsonText.startsWith("{")) JSONObject(jsonText).takeIf { it.optBoolean("success", false) }?.getJSONArray("data")
                else JSONArray(jsonText)
            val items = if (arr == null) emptyList() else (0 until arr.length()).map { SubjectModel.fromJson(arr.getJSONObject(it)) }
            if (items.isNotEmpty()) {
                subjectsList.clear()
                subjectsList.addAll(items)
                adapter.notifyDataSetChanged()
                binding.errorText.visibility = View.GONE
            }
        } catch (e: Exception) {
            Log.e("SubjectsActivity", "Parse Error: ${e.message}")
        }
    }

    private fun syncDataFromServer() {
        if (subjectsList.isEmpty()) binding.progressBar.visibility = View.VISIBLE
        ioScope.launch {
            try {
                val localFile = File(filesDir, getLocalFileName())
                with(URL("$API_BASE_URL?class_id=$classId").openConnection() as HttpURLConnection) {
                    connectTimeout = 8000
                    readTimeout = 8000
                    requestMethod = "GET"
                    if (localFile.exists()) ifModifiedSince = localFile.lastModified()
                    connect()
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        val serverLastModified = lastModified
                        val jsonString = inputStream.bufferedReader().use { it.readText() }
                        localFile.writeText(jsonString)
                        if (serverLastModified > 0) localFile.setLastModified(serverLastModified)
                        withContext(Dispatchers.Main) { parseAndPopulate(jsonString) }
                    }
                }
            } catch (e: Exception) {
                Log.e("SubjectsSync", "Failed: ${e.message}")
            } finally {
                withContext(Dispatchers.Main) {
                    binding.progressBar.visibility = View.GONE
                    if (subjectsList.isEmpty()) {
                        binding.errorText.text = "No subjects found for $className."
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
