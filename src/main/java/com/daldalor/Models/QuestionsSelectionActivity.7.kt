package com.daldalor.Models

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.transition.TransitionManager
import android.view.Menu
import android.view.View
import android.widget.Toast
import androidx.core.graphics.toColorInt
import com.daldalor.App.Boards.BoardPattern
import com.daldalor.Models.QuestionModel.LongQuestion
import com.daldalor.Models.QuestionModel.McqQuestion
import com.daldalor.Models.QuestionModel.ShortQuestion
import com.daldalor.R
import com.daldalor.databinding.ActivityQuestionsSelectionBinding
import h.k_2
import org.json.JSONArray
import org.json.JSONObject

class QuestionsSelectionActivity : k_2() {
    private var isHeaderVisible = true

    // These will be populated from the Intent
    private lateinit var boardId: String
    private lateinit var boardFolder: String
    private lateinit var className: String
    private lateinit var classFolder: String
    private lateinit var subjectName: String
    private lateinit var subjectFolder: String
    private lateinit var subjectId: String
    private lateinit var chapterIds: ArrayList<String>
    private lateinit var chapterNames: ArrayList<String>
    private lateinit var chapterFiles: ArrayList<String>

    // Data Management
    private lateinit var binding: ActivityQuestionsSelectionBinding
    private var isHtmlLoaded = false
    private var isDataLoaded = false
    private var isMinimumTimeElapsed = false
    private val loadingHandler = Handler(Looper.getMainLooper())
    var totalChapters: Int = 0
    val selectedMcqs = mutableListOf<McqQuestion>()
    val selectedShorts = mutableListOf<ShortQuestion>()
    val selectedLongs = mutableListOf<LongQuestion>()
    private val boardPatterns = mutableListOf<BoardPattern>()

    // Helper to convert model -> JSON

    private fun toJSONObject(question: McqQuestion): JSONObject {
        return JSONObject().apply {
            val q: McqQuestion = question

            put("id", q.id)
            put("question", q.question)
            put("questionUrdu", q.questionUrdu)
            put("options", JSONArray(q.options))
            put("optionsUrdu", JSONArray(q.optionsUrdu))
            put("correctOption", q.correctOption)
            // Blank values, null and the literal text "null" are all written as an empty string.
            put("exerciseLabel", if (q.sectionTitle.isNullOrBlank() || q.sectionTitle == "null") "" else q.sectionTitle)
            put("remarks", if (q.remarks.isNullOrBlank() || q.remarks == "null") "" else q.remarks)
            put("topic", if (q.topic.isNullOrBlank() || q.topic == "null") "" else q.topic)
        }
    }

    private fun toggleHeader() {
        val headerRowsContainer = binding.headerRowsContainer
        // The transition must begin before the visibility change so the collapse or expand
        // animates.
        TransitionManager.beginDelayedTransition(binding.appBarLayout)

        if (this.isHeaderVisible) {
            headerRowsContainer.visibility = View.GONE
            binding.ivToggleArrow.setImageResource(R.drawable.ic_arrow_down)
            isHeaderVisible = false
        } else {
            headerRowsContainer.visibility = View.VISIBLE
            binding.ivToggleArrow.setImageResource(R.drawable.ic_arrow_up)
            isHeaderVisible = true
        }
    }
    private fun tryHideLoading() {
        // Whichever of the three flags is set last reveals the WebView; an earlier call leaves the
        // loading view up. This is why each flag's setter calls this method.
        if (isHtmlLoaded && isDataLoaded && isMinimumTimeElapsed) {
            runOnUiThread {
                binding.loadingContainer.visibility = View.GONE
                binding.webViewQuestions.visibility = View.VISIBLE
            }
        }
    }

    // Helper to Uncheck via JS
    private fun uncheckInWebView(type: String, number: String) {
        binding.webViewQuestions.evaluateJavascript("document.getElementById('${type}_${number}').checked = false;", null)
    }

    // UI Helpers
    fun updateSelectionCounts() {
        // 1. DETERMINE MAXIMUMS (Board vs Manual)
        var maxMcq = 0
        var maxShort = 0
        var maxLong = 0
        // Only the first loaded pattern is used. If the switch is on but no pattern is loaded, the
        // manual breakdown below is shown instead.
        val isBoardPatternLoaded = if (binding.boardpattern.isChecked) {
            boardPatterns.firstOrNull()
        } else {
            null
        }

        if (binding.boardpattern.isChecked && isBoardPatternLoaded != null) {
            // Loop through all chapters to calculate the maximum allowed questions from the Board Pattern
            isBoardPatternLoaded.chapterSelection.forEach { entry ->
                val chapterFileName = entry.key
                val chapterConfig = entry.value

                // Board question entries always count; chapter entries only count when the chapter is selected
                if (chapterFileName.startsWith("BoardQ_") || chapterIds.contains("${subjectId}_${chapterFileName}")) {
                    // Question keys missing from the chapter config add 0 instead of failing.
                    maxMcq += chapterConfig.questions["mcqs"] ?: 0

                    // Sum Short Question limits (Q2, Q3, Q4 regardless of logic)
                    maxShort += listOf("Q2", "Q3", "Q4").sumOf { chapterConfig.questions[it] ?: 0 }

                    // Sum Long Question limits (Q5-Q10 regardless of logic)
                    maxLong += listOf("Q5", "Q6", "Q7", "Q8", "Q9", "Q10").sumOf { chapterConfig.questions[it] ?: 0 }
                }
            }

            // Board mode sets plain text, replacing any spans left from the manual display.
            binding.tvMcqSelectedCount.text = "MCQs: ${selectedMcqs.size} / $maxMcq"
            binding.tvShortSelectedCount.text = "Shorts: ${selectedShorts.size} / $maxShort"
            val displayLong = "Longs: ${selectedLongs.size} / $maxLong"

            binding.tvLongSelectedCount.text = displayLong

            // Colors
            val greenColor = Color.parseColor("#4CAF50")
            val redColor = Color.RED
            // Color counts:
            binding.tvMcqSelectedCount.setTextColor(if (selectedMcqs.size == maxMcq) greenColor else redColor)
            binding.tvShortSelectedCount.setTextColor(if (selectedShorts.size == maxShort) greenColor else redColor)
            binding.tvLongSelectedCount.setTextColor(if (selectedLongs.size == maxLong) greenColor else redColor)
        }else {
            val shortCounts = selectedShorts.groupBy { it.questionNumber }
            val longCounts = selectedLongs.groupBy { it.questionNumber }

            // 1) Build sorted short keys present
            val sortedShortKeys = (1..10).map { "Q$it" }
                .filter { shortCounts[it]?.isNotEmpty() == true }
                .sortedBy { it.substringAfter("Q").toIntOrNull() ?: Int.MAX_VALUE }

            // 2) Build sorted long keys present
            val sortedLongKeys = (1..10).map { "Q$it" }
                .filter { longCounts[it]?.isNotEmpty() == true }
                .sortedBy { it.substringAfter("Q").toIntOrNull() ?: Int.MAX_VALUE }

            // 3) Build the strings to be displayed
            val shortTextBuilder = StringBuilder("Shorts: ${selectedShorts.size}")
            if (selectedShorts.isNotEmpty()) {
                shortTextBuilder.append(" [")
                sortedShortKeys.forEachIndexed { index, key ->
                    val count = shortCounts[key]?.size ?: 0
                    if (index > 0) shortTextBuilder.append(" ")
                    shortTextBuilder.append("$key:$count")
                }
                shortTextBuilder.append("]")
            }
            val shortText = shortTextBuilder.toString()

            val longTextBuilder = StringBuilder("Longs: ${selectedLongs.size}")
            if (selectedLongs.isNotEmpty()) {
                longTextBuilder.append(" [")
                sortedLongKeys.forEachIndexed { index, key ->
                    val count = longCounts[key]?.size ?: 0
                    if (index > 0) longTextBuilder.append(" ")
                    longTextBuilder.append("$key:$count")
                }
                longTextBuilder.append("]")
            }
            val longText = longTextBuilder.toString()

            // 4) Spannable logic for COLOR
            // Shorts Spannable
            val shortSpannable = SpannableString(shortText)
            if (selectedShorts.isNotEmpty()) {
                // The span covers only the total, e.g. "Shorts: 3 [Q2:2 Q3:1]" gives start 8 and
                // end 9, coloring "3". The isNotEmpty guard ensures " [" exists, so end is never
                // -1.
                val start = shortText.indexOf(": ") + 2
                val end = shortText.indexOf(" [")

                // Total count after "Shorts: " in dark gray
                shortSpannable.setSpan(ForegroundColorSpan(Color.DKGRAY), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                // Color the numbers for each key
                sortedShortKeys.forEach { key ->
                    val count = shortCounts[key]?.size ?: 0
                    val countText = "$key:$count"       // e.g.: "Q2:1"
                    val keyEnd = key.length
                    // Every occurrence of "Qn:count" is colored. The search resumes past the end
                    // of each match, so the loop always ends.
                    var currentPos = shortText.indexOf(countText)

                    while (currentPos != -1) {
                        // Make the "Q2" part black
                        shortSpannable.setSpan(ForegroundColorSpan(Color.BLACK),currentPos, currentPos + keyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                        // Make the ":X" part green
                        shortSpannable.setSpan(ForegroundColorSpan("#4CAF50".toColorInt()), currentPos + keyEnd, currentPos + countText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        // Find the next occurrence of the same countText (in case of multiple Q2's)
                        currentPos = shortText.indexOf(countText, currentPos + countText.length)
                    }
                }
            }

            // Longs Spannable (Same logic)
            val longSpannable = SpannableString(longText)
            if (selectedLongs.isNotEmpty()) {
                val start = longText.indexOf(": ") + 2
                val end = longText.indexOf(" [")

                longSpannable.setSpan(ForegroundColorSpan(Color.DKGRAY), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                sortedLongKeys.forEach { key ->
                    val count = longCounts[key]?.size ?: 0
                    val countText = "$key:$count"
                    val keyEnd = key.length
                    var currentPos = longText.indexOf(countText)

                    while (currentPos != -1) {
                        // Make the "Q2" part black
                        longSpannable.setSpan(ForegroundColorSpan(Color.BLACK),currentPos, currentPos + keyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                        // Make the ":X" part green
                        longSpannable.setSpan(ForegroundColorSpan("#4CAF50".toColorInt()),currentPos + keyEnd, currentPos + countText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                        currentPos = longText.indexOf(countText, currentPos + countText.length)
                    }
                }
            }

            // 5) Set TextViews
            binding.tvMcqSelectedCount.text = "MCQs: ${selectedMcqs.size}"
            binding.tvShortSelectedCount.text = shortSpannable
            binding.tvLongSelectedCount.text = longSpannable

            // The MCQ total has no per-question breakdown in manual mode, so it gets one flat
            // color.
            binding.tvMcqSelectedCount.setTextColor(Color.DKGRAY) // Color also for MCQ
        }}

    private fun validateAndPerformCustom(selections: List<CustomChapterSelection>) {
        val totalMcq = selections.sumOf { it.mcqCount }
        val totalShort = selections.sumOf { it.shortQuestionAssignments.values.sum() }
        val totalLong = selections.sumOf { it.longQuestionAssignments.values.sum() }

        // Each type is capped at 60 across all chapters. Checks run in order, so only the first
        // exceeded limit is reported, and selection runs only when none is exceeded.
        val maxMcq = 60
        val maxShort = 60
        val maxLong = 60

        when {
            totalMcq > maxMcq -> showLimitError("MCQs", totalMcq, maxMcq)
            totalShort > maxShort -> showLimitError("Shorts", totalShort, maxShort)
            totalLong > maxLong -> showLimitError("Longs", totalLong, maxLong)
            else -> performCustomRandomSelection(selections)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        @Suppress("DEPRECATION")
        q3.C_2.u(window, false)

        // The attributes are changed on the object read from the window, then assigned back so the
        // window applies them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val layoutParams = window.attributes
            com.bumptech.glide.load.resource.a_2.q(layoutParams)
            window.attributes = layoutParams
        }

        binding = ActivityQuestionsSelectionBinding.inflate(layoutInflater)
        // The binding must exist before the listeners and setup calls below use it.
        setContentView(binding.root)

        binding.btnToggleHeader.setOnClickListener {
            toggleHeader()
        }
        val intent = intent
        boardId = intent.getStringExtra("boardId") ?: ""

        boardFolder = intent.getStringExtra("boardFolder") ?: ""
        className = intent.getStringExtra("className") ?: ""
        classFolder = intent.getStringExtra("classFolder") ?: ""
        subjectName = intent.getStringExtra("subjectName") ?: ""

        subjectFolder = intent.getStringExtra("subjectFolder") ?: ""

        // Three spellings of the subject id key are accepted, first non-null wins; none present
        // leaves it empty.
        subjectId = intent.getStringExtra("subjectId")
                ?: intent.getStringExtra("subjectid")
                ?: intent.getStringExtra("subject_id")
                ?: ""

        chapterIds = intent.getStringArrayListExtra("chapterIds") ?: arrayListOf()

        chapterNames = intent.getStringArrayListExtra("chapterNames") ?: arrayListOf()

        chapterFiles = intent.getStringArrayListExtra("chapterFiles") ?: arrayListOf()


        // The count is taken after the extras are read, so it is 0 when no list was passed.
        this.totalChapters = chapterIds.size

        // With no chapters there is nothing to load. The return stops setup from running on a
        // finishing activity.
        if (chapterIds.isEmpty()) {
            Toast.makeText(
                this,
                "No chapters selected.",
                Toast.LENGTH_LONG
            ).show()
            finish()
            return
        }

        applyWindowInsets()

        setupToolbar()
        setupLanguageRadioGroup()
        setupSourceRadioGroup()
        setupSwitches()
        setupWebView()
        setupProceedButton()

        // The loading view stays up for at least 500 ms even if the HTML and data finish sooner.
        loadingHandler.postDelayed({
            this.isMinimumTimeElapsed = true
            tryHideLoading()
        }, 500L)

        // Loading starts after the timer is posted, so all three conditions for hiding the loading
        // view can eventually be met.
        loadContentStrategy(false)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_questions_selection, menu)
        return true
    }

}
