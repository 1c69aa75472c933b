package com.daldalor.Models

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.daldalor.Models.QuestionModel.LongQuestion
import com.daldalor.Models.QuestionModel.McqQuestion
import com.daldalor.Models.QuestionModel.ShortQuestion
import com.daldalor.databinding.ActivityQuestionsSelectionBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

// Part of QuestionsSelectionActivity: moving questions between the selected lists and the
// empty slot, network checks, and loading board and chapter content from cache, download
// or the bundled asset.
// Members used here, declared in the other parts of the class:
//   suspend fun performDownload(z: Boolean)
//   private suspend fun downloadBoardPattern(activity: QuestionsSelectionActivity, url: String, file: File): String?
//   private suspend fun applyBoardPattern(activity: QuestionsSelectionActivity, pattern: String)
//   private suspend fun showCachedContent(activity: QuestionsSelectionActivity, map: Map<String, String>)
//   private suspend fun syncNetworkContent(activity: QuestionsSelectionActivity)
//   private suspend fun showFallbackContent(map: Map<String, String>, activity: QuestionsSelectionActivity)
//   object CacheManager
//   class EmptySlotInfo(questionNumber: Int, heading: String?, headingUrdu: String?, chapterId: String?, type: KClass<out QuestionModel>)
class QuestionsSelectionActivity : AppCompatActivity() {

    internal lateinit var binding: ActivityQuestionsSelectionBinding

    // --- DATA STORAGE ---
    private val mcqList = ArrayList<McqQuestion>()
    private val shortQuestionsList = ArrayList<ShortQuestion>()
    private val longQuestionsList = ArrayList<LongQuestion>()


    // --- REPLACEMENT SLOT STORAGE ---
    private var emptySlot: EmptySlotInfo? = null

    // Track currently selected (checked) questions
    val selectedMcqs = mutableListOf<McqQuestion>()
    val selectedShorts = mutableListOf<ShortQuestion>()
    val selectedLongs = mutableListOf<LongQuestion>()

    // Configure a background scope for network and disk IO
    private val ioScope = CoroutineScope(Dispatchers.IO)

    internal lateinit var boardFolder: String
    internal lateinit var classFolder: String
    internal lateinit var subjectFolder: String
    private lateinit var subjectId: String
    internal lateinit var chapterIds: ArrayList<String>
    internal lateinit var chapterFiles: ArrayList<String>

    /**
     * Unchecking a selected question (fill false) opens the single empty slot; checking a question
     * (fill true) tries to fill it. type is "mcq", "short", or anything else for long questions.
     */
    internal fun handleStrictSwap(id: String, type: String, fill: Boolean) {
        if (!fill) {
            // Find object
            val obj = when(type) { "mcq"->selectedMcqs.find{it.id==id}; "short"->selectedShorts.find{it.id==id}; else->selectedLongs.find{it.id==id} }

            // Only one slot can be open at a time; unchecking another question while a slot is
            // pending changes nothing here.
            if(obj != null && emptySlot==null) {
                // Record the concrete question class so a slot is refilled with the same kind
                val kClass = when(obj) {
                    is McqQuestion -> McqQuestion::class
                    is ShortQuestion -> ShortQuestion::class
                    else -> LongQuestion::class
                }

                // Save metadata
                emptySlot = EmptySlotInfo(obj.questionNumber, obj.heading, obj.headingUrdu, obj.chapterId, kClass)

                // Remove from selection list
                when(type){ "mcq"->selectedMcqs.remove(obj); "short"->selectedShorts.remove(obj); else->selectedLongs.remove(obj) }
                Toast.makeText(this, "Slot Empty: Select replacement", Toast.LENGTH_SHORT).show()
            }
        } else {
            // Fill Slot: Ensure slot exists
            val slot = emptySlot ?: run {
                // The checkbox element id is "<type>_<id>"; the tick is reverted so the page
                // matches selectedMcqs, selectedShorts and selectedLongs.
                binding.webViewQuestions.evaluateJavascript("document.getElementById('${type}_$id').checked=false", null)
                return Toast.makeText(this, "Uncheck a question first to swap", Toast.LENGTH_SHORT).show()
            }

            // Candidates come from the full lists rather than the selected ones, so any loaded
            // question can fill the slot.
            val obj = when(type) { "mcq"->mcqList.find{it.id==id}; "short"->shortQuestionsList.find{it.id==id}; else->longQuestionsList.find{it.id==id} }

            // A replacement must come from the same chapter as the question it replaces; otherwise
            // its tick is reverted and the slot stays open.
            if (obj == null || obj.chapterId != slot.chapterId) {
                // WebView requires evaluateJavascript to UNCHECK elements programmatically
                binding.webViewQuestions.evaluateJavascript("document.getElementById('${type}_$id').checked=false", null)
                return Toast.makeText(this, "Must match chapter", Toast.LENGTH_SHORT).show()
            }

            // --- THE SWAP CLONE ---
            // Assign the OLD number, heading, and Urdu heading to the NEW question
            obj.questionNumber = slot.questionNumber
            obj.heading = slot.heading
            obj.headingUrdu = slot.headingUrdu

            // The casts hold because obj was found in the full list that matches type.
            when(type){ "mcq"->selectedMcqs.add(obj as McqQuestion); "short"->selectedShorts.add(obj as ShortQuestion); else->selectedLongs.add(obj as LongQuestion) }
            // Clearing the slot lets the next uncheck open a new one.
            emptySlot=null
            Toast.makeText(this, "Slot Filled", Toast.LENGTH_SHORT).show()
        }
    }

    private fun jsonToList(array: JSONArray?): ArrayList<String> {
        val list = ArrayList<String>()
        // A null array gives an empty list.
        array?.let { j -> for(i in 0 until j.length()) list.add(j.getString(i)) }
        return list
    }

    // Loads the board pattern from cache, downloading it when missing or on a manual refresh.
    private suspend fun loadBoardPattern(manual: Boolean) {
        var pJson = withContext(Dispatchers.IO) { CacheManager.readJsonFromCache(this@QuestionsSelectionActivity, boardFolder, classFolder, subjectFolder, "board_pattern.json") }
        // A manual refresh always downloads; if that download returns null, the cached pattern,
        // when present, is still applied.
        if (pJson == null || manual) {
            val url = "https://content-host.example/appdata/api/get_board_pattern.php?subject_id=$subjectId"
            val file = CacheManager.getFile(this@QuestionsSelectionActivity, boardFolder, classFolder, subjectFolder, "board_pattern.json")
            val downloaded = withContext(Dispatchers.IO) { downloadBoardPattern(this@QuestionsSelectionActivity, url, file) }
            if (downloaded != null) pJson = downloaded
        }
        // The pattern is applied on the main thread, and nothing is applied when neither cache nor
        // download gave one.
        pJson?.let { withContext(Dispatchers.Main) { applyBoardPattern(this@QuestionsSelectionActivity, it) } }
    }

    private fun loadContentStrategy(isManualSync: Boolean) {
        ioScope.launch {

            // 1. Try to read questions directly from cache
            val cachedData = loadFromCache()
            // A chapter counts as missing when loadFromCache rejected or could not find its file.
            val missingFiles = chapterFiles.any { !cachedData.containsKey(it) }
            // With no chapter files nothing can be missing, so the cached path is taken.
            val shouldSyncInBackground = missingFiles && chapterFiles.isNotEmpty()

            // If everything exists and we aren't forcing a refresh, show cache immediately,
            // then refresh silently when online.
            if (!shouldSyncInBackground && !isManualSync) {
                withContext(Dispatchers.Main) {
                    showCachedContent(this@QuestionsSelectionActivity, cachedData)
                }
                // Cached content is already on screen; this download only refreshes it in the
                // background.
                if (isNetworkAvailable()) {
                    performDownload(false)
                }
                return@launch
            }

            // 2. If cache is missing something OR user manually synced, check network
            if (isNetworkAvailable()) {
                withContext(Dispatchers.Main) {
                    syncNetworkContent(this@QuestionsSelectionActivity)
                }
            } else {
                // 3. ERROR CASE: Missing cache AND no network (or Manual Refresh with no network)
                // Fall back to the embedded asset file
                val assetData = loadFromFallbackAsset()
                withContext(Dispatchers.Main) {
                    showFallbackContent(assetData, this@QuestionsSelectionActivity)
                }
            }
        }
    }

    private fun isNetworkAvailable(): Boolean {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        // activeNetworkInfo is null when there is no default network.
        return activeNetwork != null && activeNetwork.isConnected
    }

    private fun loadFromCache(): Map<String, String> {
        val dataMap = mutableMapOf<String, String>()
        // Collect every chapter file whose cached content is a non-blank JSON object
        for (fileName in chapterFiles) {
            val json = CacheManager.readJsonFromCache(
                this@QuestionsSelectionActivity,
                boardFolder,
                classFolder,
                subjectFolder,
                fileName
            )

            // Only content whose first character is "{" is kept, so a value with leading
            // whitespace is also skipped.
            if (!json.isNullOrEmpty()) {
                if (json.isBlank()) continue
                if (!json.startsWith("{")) continue

                dataMap[fileName] = json
                continue
            }
        }
        return dataMap
    }

    private fun loadFromFallbackAsset(): Map<String, String> {
        val dataMap = mutableMapOf<String, String>()
        try {
            // Read Big JSON
            val fileName = "katex/contrib/all_contentsf.json"
            val jsonString = assets.open(fileName).bufferedReader().use { it.readText() }
            val rootObject = JSONObject(jsonString)

            // Navigate Structure: Class -> Subject -> ChapterID -> Object
            val classNode = rootObject.optJSONObject(classFolder) ?: return emptyMap()
            val subjectNode = classNode.optJSONObject(subjectFolder) ?: return emptyMap()

            // Map ChapterFile (Name) to content by finding corresponding Chapter ID
            chapterIds.forEachIndexed { index, chapId ->
                val targetFilename = chapterFiles[index]
                // Chapters absent from the asset are left out of the map rather than mapped to
                // empty content.
                val chapObj = subjectNode.optJSONObject(chapId)
                if (chapObj != null) {
                    dataMap[targetFilename] = chapObj.toString()
                }
            }
        } catch (e: Exception) {
            // Any read or parse error is logged and the entries collected so far are returned,
            // possibly none.
            Log.e("QuestionsSelection", "Asset load error", e)
        }
        return dataMap
    }

}
