package com.daldalor.Models

import android.content.Intent
import android.view.View
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.daldalor.App.Boards.BoardPattern
import com.daldalor.R
import com.daldalor.databinding.ActivityQuestionsSelectionBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class QuestionsSelectionActivity : AppCompatActivity() {

    lateinit var binding: ActivityQuestionsSelectionBinding

    var currentChapterIndex = 0
    var totalChapters = 0

    // Filters
    val selectedTopics = mutableSetOf<String>()
    private var isTopicFilterActive = false
    var currentLanguageMode = "Bilingual"
    private var currentSourceMode = "mixed"

    // Data Holders
    private val mcqList = ArrayList<QuestionModel.McqQuestion>()
    private val shortQuestionsList = ArrayList<QuestionModel.ShortQuestion>()
    private val longQuestionsList = ArrayList<QuestionModel.LongQuestion>()

    val selectedMcqs = ArrayList<QuestionModel.McqQuestion>()
    val selectedShorts = ArrayList<QuestionModel.ShortQuestion>()
    val selectedLongs = ArrayList<QuestionModel.LongQuestion>()
    private val boardPatterns = ArrayList<BoardPattern>()

    private val ioScope = CoroutineScope(Dispatchers.IO)

    // Metadata
    lateinit var classFolder: String
    lateinit var subjectFolder: String
    lateinit var boardFolder: String
    lateinit var chapterIds: ArrayList<String>
    private lateinit var chapterNames: ArrayList<String>

    private var isDataLoaded = false
    private var isHtmlLoaded = false

    private fun setupWebView() {
        binding.webViewQuestions.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            allowFileAccess = true
            loadWithOverviewMode = true
            useWideViewPort = true
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }

        // The app bar collapses only when scrolling down past 100 px, and expands on any upward
        // scroll.
        binding.webViewQuestions.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            if (scrollY > oldScrollY && scrollY > 100) {
                binding.appBarLayout.setExpanded(false, true)
            } else if (scrollY < oldScrollY) {
                binding.appBarLayout.setExpanded(true, true)
            }
        }

        binding.webViewQuestions.addJavascriptInterface(WebBridge(this), "AndroidInterface")
        binding.webViewQuestions.loadDataWithBaseURL(
            "file:///android_asset/", // Base URL should point to where assets are relative to
            getHtmlContent(),
            "text/html",
            "UTF-8",
            null
        )
        // Questions render only once both the page and the data are ready. This callback covers
        // the case where the data arrived first.
        binding.webViewQuestions.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                isHtmlLoaded = true
                if (isDataLoaded) renderQuestionsInWebView()
            }
        }
    }

    fun renderQuestionsInWebView() {
        // An out-of-range index renders nothing. chapterNames is read with the same index, so it
        // must line up with chapterIds.
        val chapId = chapterIds.getOrNull(currentChapterIndex) ?: return

        val filteredMcqs = filterQuestionsForChapter(chapId, mcqList)
        // The cast holds because the filter only returns elements taken from mcqList.
        val mcqJson = JSONArray(filteredMcqs.map { toJSONObject(it as QuestionModel.McqQuestion) })

        val filteredShorts = filterQuestionsForChapter(chapId, shortQuestionsList)
        val shortJson = JSONArray(filteredShorts.map { toJSONObject(it as QuestionModel.ShortQuestion) })

        val filteredLongs = filterQuestionsForChapter(chapId, longQuestionsList)
        val longJson = JSONArray(filteredLongs.map { toJSONObject(it as QuestionModel.LongQuestion) })

        val baseUrlForImages = "https://questionbank.example/images/"

        // The chapter name is quoted as a JS string literal so quotes in it cannot break the script
        val renderScript = "renderQuestions(${mcqJson}, ${shortJson}, ${longJson}, ${JSONObject.quote(chapterNames[currentChapterIndex])}, $currentChapterIndex, $totalChapters, '$currentLanguageMode', '$baseUrlForImages')"
        binding.webViewQuestions.evaluateJavascript(renderScript, null)

        val checkScript = StringBuilder()
        checkScript.append("document.querySelectorAll('input').forEach(i=>i.checked=false);")
        // The page rebuilds its inputs on each render, so every box is cleared first and only this
        // chapter's selections are re-checked. An id hidden by the source or topic filter has no
        // element, and the try/catch lets the later statements still run.
        selectedMcqs.filter { it.chapterId == chapId }.forEach { checkScript.append("try{document.getElementById('mcq_${it.id}').checked=true}catch(e){};") }
        selectedShorts.filter { it.chapterId == chapId }.forEach { checkScript.append("try{document.getElementById('short_${it.id}').checked=true}catch(e){};") }
        selectedLongs.filter { it.chapterId == chapId }.forEach { checkScript.append("try{document.getElementById('long_${it.id}').checked=true}catch(e){};") }
        binding.webViewQuestions.evaluateJavascript(checkScript.toString(), null)
    }


    private fun saveMapToCache(map: Map<String, String>) {
        map.forEach { (chapId, json) ->
            CacheManager.saveJsonToCache(this, boardFolder, classFolder, subjectFolder, chapId, json)
        }
    }


    private fun filterQuestionsForChapter(
        chapId: String,
        list: List<out QuestionModel>
    ): List<QuestionModel> {
        // A sectionTitle equal to the text "null" counts as missing. "exercise" keeps only titled
        // questions, "additional" keeps only untitled ones, and any other mode keeps all.
        return list.filter { it.chapterId == chapId }
            .filter { q ->
                val isSourceMatch = when (currentSourceMode) {
                    "exercise" -> !q.sectionTitle.isNullOrBlank() && q.sectionTitle != "null"
                    "additional" -> q.sectionTitle.isNullOrBlank() || q.sectionTitle == "null"
                    else -> true
                }
                // An active topic filter with no topics chosen lets every topic through.
                val isTopicMatch = !isTopicFilterActive || selectedTopics.isEmpty() || selectedTopics.contains(q.topic)

                isSourceMatch && isTopicMatch
            }
    }

    private fun onLanguageRadioChecked(group: RadioGroup, checkedId: Int) {
        currentLanguageMode = when (checkedId) {
            R.id.rbEnglish -> "English"
            R.id.rbUrdu -> "Urdu"
            else -> "Bilingual"
        }
        if (isDataLoaded) renderQuestionsInWebView()
    }

    private fun onSourceRadioChecked(group: RadioGroup, checkedId: Int) {
        currentSourceMode = when (checkedId) {
            R.id.rbExercise -> "exercise"
            R.id.rbAdditional -> "additional"
            else -> "mixed"
        }
        // Custom selections are not rebuilt when the source changes, so the user is asked to
        // regenerate them.
        if (binding.customPattern.isChecked) {
            Toast.makeText(this, "Source changed. Please re-generate custom.", Toast.LENGTH_SHORT).show()
        }
        if (isDataLoaded) renderQuestionsInWebView()
    }

    private fun onProceedClicked(view: View) {
        binding.webViewQuestions.clearHistory()
        binding.webViewQuestions.clearCache(true)
        if (selectedMcqs.isEmpty() && selectedShorts.isEmpty() && selectedLongs.isEmpty()) {
            Toast.makeText(this, "Select at least one question", Toast.LENGTH_SHORT).show()
            return
        }

        // Each question type is capped at 60 on its own, not as a combined total.
        if (selectedMcqs.size > 60 ||
            selectedShorts.size > 60 ||
            selectedLongs.size > 60
        ) {
            Toast.makeText(
                this,
                "Selection exceeds allowed limits. Please reduce questions.",
                Toast.LENGTH_LONG
            ).show()
            return
        }

        // The intent is built off the main thread, but startActivity must run on the UI thread.
        ioScope.launch(Dispatchers.IO) {
            val intent = Intent(this@QuestionsSelectionActivity, PaperPreviewActivity::class.java).apply {
                putExtra("classFolder", classFolder)
                putExtra("subjectFolder", subjectFolder)
                putExtra("boardFolder", boardFolder)
                putExtra("selectedMcqs", selectedMcqs.toJSONArrayString())
                putExtra("selectedShorts", selectedShorts.toJSONArrayString())
                putExtra("selectedLongs", selectedLongs.toJSONArrayString())
            }
            runOnUiThread {
                startActivity(intent)
            }
        }
    }

    private fun setupSourceRadioGroup() {
        binding.rgSource.setOnCheckedChangeListener { group, checkedId ->
            onSourceRadioChecked(group, checkedId)
        }
    }

    private fun setupLanguageRadioGroup() {
        binding.rgLanguage.setOnCheckedChangeListener { group, checkedId ->
            onLanguageRadioChecked(group, checkedId)
        }
    }

    private fun setupProceedButton() {
        binding.btnProceed.setOnClickListener { view ->
            onProceedClicked(view)
        }
    }

    private fun setupSwitches() {
        // The auto switch becomes usable only while the board pattern switch is on. customPattern
        // is reset before its listener is attached, so no callback fires here.
        binding.boardpattern.isEnabled = false
        binding.boardpatternAuto.isEnabled = false
        binding.customPattern.isChecked = false

        binding.switchTopicFilter.setOnCheckedChangeListener { button, isChecked ->
            onTopicFilterToggled(button, isChecked)
        }
        binding.boardpattern.setOnCheckedChangeListener { button, isChecked ->
            onSwitchCheckedChanged(button, isChecked)
        }
        binding.boardpatternAuto.setOnCheckedChangeListener { button, isChecked ->
            onBoardPatternAutoToggled(button, isChecked)
        }
        binding.customPattern.setOnCheckedChangeListener { button, isChecked ->
            onCustomPatternToggled(button, isChecked)
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
    }

    private fun onTopicFilterToggled(buttonView: CompoundButton, isChecked: Boolean) {
        isTopicFilterActive = isChecked
        if (isChecked) {
            showTopicSelectionDialog()
        } else {
            selectedTopics.clear()
            renderQuestionsInWebView()
        }
    }

    /**
     * Board pattern and custom pattern exclude each other.
     */
    private fun onSwitchCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            binding.customPattern.isChecked = false
            if (boardPatterns.isEmpty()) {
                // Unchecking here re-enters this listener with false, which disables auto and
                // clears selections before the return.
                binding.boardpattern.isChecked = false
                Toast.makeText(this, "Pattern unavailable", Toast.LENGTH_SHORT).show()
                return
            }
        }
        binding.boardpatternAuto.isEnabled = isChecked
        if (!isChecked) {
            // Unchecking auto fires its own listener, which also clears selections.
            binding.boardpatternAuto.isChecked = false
        }
        clearAllSelectionsAndReload()
        if (isChecked) updateSelectionCounts()
    }

    /**
     * Selections are always cleared first, so turning auto off leaves nothing selected. When no
     * pattern exists, the switch unchecks itself, which only clears again.
     */
    private fun onBoardPatternAutoToggled(buttonView: CompoundButton, isChecked: Boolean) {
        clearAllSelectionsAndReload()
        if (isChecked) {
            boardPatterns.firstOrNull()?.let { autoSelectAllQuestions(it) }
                ?: run { binding.boardpatternAuto.isChecked = false }
        }
    }

    private fun onCustomPatternToggled(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            // Unchecking these fires their listeners, which clear selections before the dialog
            // opens.
            binding.boardpattern.isChecked = false
            binding.boardpatternAuto.isChecked = false
            showCustomSelectionDialog()
        } else {
            clearAllSelectionsAndReload()
        }
    }

    private fun showCustomSelectionDialog() {
        if (chapterIds.isEmpty()) return
        // Pairs each chapter id with the name at the same index, so both lists must be the same
        // length.
        val chapters = chapterIds.mapIndexed { index, id ->
            CustomChapterSelection(id, chapterNames[index])
        }

        val view = layoutInflater.inflate(R.layout.dialog_custom_selection, null)
        val container = view.findViewById<FrameLayout>(R.id.chapterContainer)
        val btnPrev = view.findViewById<Button>(R.id.btnPrev)
        val btnNext = view.findViewById<Button>(R.id.btnNext)
        val chapterTitle = view.findViewById<TextView>(R.id.tvChapterTitle)

        // Index of the chapter currently shown in the dialog
        var currentIndex = 0

        btnNext.setOnClickListener {
            if (currentIndex < chapters.size - 1) {
                currentIndex++
                showCustomSelectionDisplay(container, chapters, this, chapterTitle, btnPrev, btnNext, currentIndex)
            }
        }
        btnPrev.setOnClickListener {
            if (currentIndex > 0) {
                currentIndex--
                showCustomSelectionDisplay(container, chapters, this, chapterTitle, btnPrev, btnNext, currentIndex)
            }
        }

        showCustomSelectionDisplay(container, chapters, this, chapterTitle, btnPrev, btnNext, 0)

        // The dialog cannot be dismissed by tapping outside it. Cancel and an empty Generate both
        // uncheck customPattern, and that listener then clears all selections.
        MaterialAlertDialogBuilder(this)
            .setTitle("Custom Selection")
            .setView(view)
            .setCancelable(false)
            .setPositiveButton("Generate") { _, _ ->
                val allSelectedMcqs = ArrayList<QuestionModel.McqQuestion>()
                val allSelectedShorts = ArrayList<QuestionModel.ShortQuestion>()
                val allSelectedLongs = ArrayList<QuestionModel.LongQuestion>()
                var totalSelected = 0

                for (chap in chapters) {
                    for ((qId, state) in chap.mcqs) {
                        if (state.selectedIndices.isNotEmpty()) {
                            // A question id that is not found in the loaded list is skipped and
                            // not counted.
                            val q = mcqList.find { it.chapterId == chap.id && it.id == qId }
                            q?.let {
                                val s = ArrayList<String>()
                                // Indices past the end of the options are dropped. For example,
                                // indices [0, 5] with 4 options keep only option 0.
                                state.selectedIndices.forEach { index -> if (index < it.options.size) s.add(it.options[index]) }
                                allSelectedMcqs.add(it.copy(selectedAnswers = s))
                                totalSelected++
                            }
                        }
                    }
                    for ((qId, selected) in chap.shorts) {
                        if (selected) {
                            val q = shortQuestionsList.find { it.chapterId == chap.id && it.id == qId }
                            if (q != null) { allSelectedShorts.add(q); totalSelected++ }
                        }
                    }
                    for ((qId, selected) in chap.longs) {
                        if (selected) {
                            val q = longQuestionsList.find { it.chapterId == chap.id && it.id == qId }
                            if (q != null) { allSelectedLongs.add(q); totalSelected++ }
                        }
                    }
                }

                if (totalSelected == 0) {
                    binding.customPattern.isChecked = false
                    return@setPositiveButton
                }

                // The generated set replaces earlier selections instead of merging with them.
                selectedMcqs.clear(); selectedMcqs.addAll(allSelectedMcqs)
                selectedShorts.clear(); selectedShorts.addAll(allSelectedShorts)
                selectedLongs.clear(); selectedLongs.addAll(allSelectedLongs)

                updateSelectionCounts()
                renderQuestionsInWebView()
            }
            .setNegativeButton("Cancel") { _, _ ->
                binding.customPattern.isChecked = false
            }
            .create()
            .apply { window?.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE) }
            .show()
    }
}
