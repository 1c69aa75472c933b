package com.daldalor.Models

import android.util.Log
import com.daldalor.App.Boards.BoardPattern
import com.daldalor.App.Boards.ChapterPattern
import com.daldalor.databinding.ActivityQuestionsSelectionBinding

import h.k_2
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

class QuestionsSelectionActivity : k_2() {

    private var isDataLoaded = false
    private var isMinimumTimeElapsed = false

    // "exercise", "additional" or "mixed"
    private var currentSourceMode = "mixed"

    // Questions storage
    private val mcqList = mutableListOf<QuestionModel.McqQuestion>()
    private val shortQuestionsList = mutableListOf<QuestionModel.ShortQuestion>()
    private val longQuestionsList = mutableListOf<QuestionModel.LongQuestion>()

    internal val selectedMcqs = mutableListOf<QuestionModel.McqQuestion>()
    internal val selectedShorts = mutableListOf<QuestionModel.ShortQuestion>()
    internal val selectedLongs = mutableListOf<QuestionModel.LongQuestion>()

    // Available (mcq, short, long) counts per chapter id
    private val chapterAvailableCounts = mutableMapOf<String, Triple<Int, Int, Int>>()

    // Board patterns
    private val boardPatterns = mutableListOf<BoardPattern>()

    // Chapter data (parallel arrays)
    internal var chapterIds = ArrayList<String>()
    private var chapterNames = ArrayList<String>()
    internal  var chapterFiles = ArrayList<String>()

    internal lateinit var binding: ActivityQuestionsSelectionBinding

private fun onDataReady() {
    // With nothing loaded, isDataLoaded stays false and the loading view is not hidden here.
    if (mcqList.isEmpty() && shortQuestionsList.isEmpty() && longQuestionsList.isEmpty()) {
        binding.progressText.text = "No questions found. Please connect to internet."
        return
    }

    // Calculate availability for each chapter
    for (chapterId in chapterIds) {
        // Availability counts every question in the chapter, before the ALP and source-mode
        // filters used for selection.
        val mcqCount = mcqList.count { it.chapterId == chapterId }
        val shortCount = shortQuestionsList.count { it.chapterId == chapterId }
        val longCount = longQuestionsList.count { it.chapterId == chapterId }

        chapterAvailableCounts[chapterId] = Triple(mcqCount, shortCount, longCount)
    }

    isDataLoaded = true

    autoSelectLanguage()

    renderQuestionsInWebView()
    tryHideLoading()
}

   // chapter data parsing
   private fun parseAndPopulateData(chapterData: Map<String, String>) {
       // chapterIds, chapterFiles and chapterNames are parallel: the same index must describe the
       // same chapter in all three. A chapter whose file has no JSON or empty JSON is skipped.
       chapterIds.forEachIndexed { index, chapterId ->
           val fileName = chapterFiles[index]
           val jsonString = chapterData[fileName]
           if (!jsonString.isNullOrEmpty()) {
               val chapterName = chapterNames[index]
               parseChapterJson(jsonString, chapterId, chapterName)
           }
       }
   }

    internal fun parseBoardPatternJson(jsonString: String) {
        try {
            val fullJson = JSONObject(jsonString)
            // When success is missing or false, nothing is changed.
            if (fullJson.optBoolean("success", false)) {
                val data = fullJson.getJSONObject("data")
                val patternData = data.getJSONObject("pattern_data")
                val headings = data.getJSONObject("headings")

                // Cleared only after data, pattern_data and headings are all found, so a response
                // missing any of them keeps the previous patterns. A failure later in the loop
                // leaves the list empty and the button untouched.
                boardPatterns.clear()

                // Question counts per chapter
                val chapterPatterns = LinkedHashMap<String, ChapterPattern>()
                for (chapterKey in patternData.keys()) {
                    // Chapters without a "questions" object are skipped. A chapter value that is
                    // not an object throws and aborts the whole parse.
                    val questions = patternData.getJSONObject(chapterKey).optJSONObject("questions") ?: continue
                    // LinkedHashMap keeps the key order the JSON iterator returns.
                    val questionCounts = LinkedHashMap<String, Int>()
                    val questionKeys = questions.keys()
                    while (questionKeys.hasNext()) {
                        val questionKey = questionKeys.next()
                        questionCounts[questionKey] = questions.getInt(questionKey)
                    }
                    chapterPatterns[chapterKey] = ChapterPattern(chapterKey, questionCounts)
                }

                // Section headings
                val headingMap = LinkedHashMap<String, String>()
                val headingKeys = headings.keys()
                while (headingKeys.hasNext()) {
                    val headingKey = headingKeys.next()
                    headingMap[headingKey] = headings.getString(headingKey)
                }

                boardPatterns.add(BoardPattern("Pattern", 0, "", chapterPatterns, headingMap))
                // runOnUiThread lets this parser run off the main thread while the view change
                // still happens on it.
                runOnUiThread { binding.boardpattern.isEnabled = true }
            }
        } catch (e: Exception) {
            Log.e("PatternError", "Parsing failed: ${e.message}")
        }
    }

    private fun parseChapterJson(jsonString: String, chapterId: String, chapterName: String) {
        // Skip chapters that are already parsed
        if (mcqList.any { it.chapterId == chapterId }) return

        try {
            val fullJson = JSONObject(jsonString)

            // Handle Wrapper
            val dataObj = when {
                // "data" wins over "questions"; if neither key exists, the top-level object is
                // read as the question map. A non-object value here throws and the whole chapter
                // is skipped.
                fullJson.has("data") -> fullJson.getJSONObject("data")
                fullJson.has("questions") -> fullJson.getJSONObject("questions")
                else -> fullJson
            }

            // The marks argument alone picks the subclass (1 → MCQ, 2 → short, anything else →
            // long), and the cast lists are unchecked at runtime, so each call must pair a list
            // with its matching marks value.
            fun parseType(
                type: String,
                targetList: MutableList<in com.daldalor.Models.QuestionModel>,
                marks: Int
            ) {
                // Check if the key exists
                val questionsData = dataObj.opt(type) ?: return

                if (questionsData is org.json.JSONArray) {
                    val jsonArray = questionsData
                    for (i in 0 until jsonArray.length()) {
                        val qJson = jsonArray.getJSONObject(i)

                        // Try to get key from 'q_key' or 'id'
                        val questionKey = qJson.optString("q_key", qJson.optString("id"))

                        val newQuestion: com.daldalor.Models.QuestionModel = when (marks) {
                            1 -> QuestionModel.McqQuestion()
                            2 -> QuestionModel.ShortQuestion()
                            else -> QuestionModel.LongQuestion()
                        }

                        // Map ID and Chapter info
                        newQuestion.id = questionKey
                        newQuestion.chapterId = chapterId
                        newQuestion.chapterName = chapterName

                        // Map Questions
                        newQuestion.question = qJson.optString("question")
                        newQuestion.questionUrdu = qJson.optString("question_urdu", qJson.optString("questionUrdu"))
                        // A per-question "marks" value overrides the stored marks but never
                        // changes which list or subclass the question lands in.
                        newQuestion.marks = qJson.optInt("marks", marks)

                        // Map Metadata
                        newQuestion.sectionTitle = qJson.optString("exercise_label", qJson.optString("exerciseLabel"))
                        newQuestion.remarks = qJson.optString("remarks", "")
                        newQuestion.topic = qJson.optString("topic", "")

                        // If MCQ, map options
                        if (newQuestion is QuestionModel.McqQuestion) {
                            newQuestion.options = jsonToList(qJson.optJSONArray("options"))
                            newQuestion.optionsUrdu = jsonToList(qJson.optJSONArray("options_urdu") ?: qJson.optJSONArray("optionsUrdu"))
                            newQuestion.correctOption = qJson.optInt("correct_option", qJson.optInt("correctOption"))
                        }

                        // Avoid duplicates
                        val isDuplicate = targetList.filterIsInstance<QuestionModel>().any {
                            it.id == questionKey && it.chapterId == chapterId
                        }

                        if (!isDuplicate) {
                            @Suppress("UNCHECKED_CAST")
                            (targetList as MutableList<com.daldalor.Models.QuestionModel>).add(newQuestion)
                        }
                    }
                } else if (questionsData is org.json.JSONObject) {
                    // Handle Map structure if server returns keys as objects
                    val jsonObj = questionsData
                    val keys = jsonObj.keys()
                    while(keys.hasNext()) {
                        val key = keys.next()
                        val qJson = jsonObj.getJSONObject(key)

                        val newQuestion: com.daldalor.Models.QuestionModel = when (marks) {
                            1 -> QuestionModel.McqQuestion()
                            2 -> QuestionModel.ShortQuestion()
                            else -> QuestionModel.LongQuestion()
                        }
                        newQuestion.id = key
                        newQuestion.chapterId = chapterId
                        newQuestion.chapterName = chapterName
                        newQuestion.question = qJson.optString("question")
                        newQuestion.questionUrdu = qJson.optString("questionUrdu")
                        newQuestion.marks = qJson.optInt("marks", marks)
                        newQuestion.sectionTitle = qJson.optString("exerciseLabel")
                        newQuestion.remarks = qJson.optString("remarks")
                        newQuestion.topic = qJson.optString("topic")

                        if(newQuestion is QuestionModel.McqQuestion) {
                            newQuestion.options = jsonToList(qJson.optJSONArray("options"))
                            newQuestion.optionsUrdu = jsonToList(qJson.optJSONArray("optionsUrdu"))
                            newQuestion.correctOption = qJson.optInt("correctOption")
                        }

                        @Suppress("UNCHECKED_CAST")
                        (targetList as MutableList<com.daldalor.Models.QuestionModel>).add(newQuestion)
                    }
                }
            }

            // Parse Objective (mcqs)
            @Suppress("UNCHECKED_CAST")
            parseType(
                "mcqs",
                mcqList as MutableList<in com.daldalor.Models.QuestionModel>,
                1
            )

            // Parse Short
            @Suppress("UNCHECKED_CAST")
            parseType("short", shortQuestionsList as MutableList<in com.daldalor.Models.QuestionModel>, 2)

            // Parse Long
            @Suppress("UNCHECKED_CAST")
            parseType("long", longQuestionsList as MutableList<in com.daldalor.Models.QuestionModel>, 5)

        } catch (e: Exception) {
            Log.e("QuestionsSelection", "Parsing error $chapterName: ${e.message}")
        }
    }

    // --- CUSTOM SELECTION HELPERS ---

    private fun performCustomRandomSelection(selections: List<CustomChapterSelection>) {
        // Questions of a chapter that fit the current source mode
        fun <T : QuestionModel> filter(sourceList: List<T>, chapterId: String): List<T> {
            // ALP-marked questions are dropped in every mode. An unknown mode behaves like mixed.
            val filtered = sourceList
                .filter { it.chapterId == chapterId }
                .filter { question ->
                    // Check 1: ALWAYS Exclude ALP Questions
                    val isALP = question.remarks.contains("ALP Excluded")
                    if (isALP) return@filter false

                    // Check 2: Source Mode Specific Exclusions
                    when (currentSourceMode) {
                        "exercise" -> {
                            // In Exercise mode, exclude questions that don't have an Exercise Label
                            !question.sectionTitle.isNullOrEmpty()
                        }
                        "additional" -> {
                            // In Additional mode, keep only questions without a section title
                            (question.sectionTitle ?: "").length == 0
                        }
                        else -> {
                            // In Mixed mode, include everything except ALP (already filtered above)
                            true
                        }
                    }
                }

            return filtered
        }

        clearAllSelectionsAndReload()

        for (selection in selections) {
            val mcqPool = filter(mcqList, selection.chapterId).shuffled().toMutableList()
            // take returns fewer than mcqCount when the pool is smaller, so a short pool gives a
            // short selection rather than an error.
            selectedMcqs.addAll(mcqPool.take(selection.mcqCount))

            // Short questions are assigned per label Q1..Q10
            val shortPool = filter(shortQuestionsList, selection.chapterId).shuffled().toMutableList()
            // Only labels Q1..Q10 are read; any other key in the assignments is ignored.
            for (index in 1 until 11) {
                val label = "Q$index"
                val count = selection.shortQuestionAssignments[label] ?: 0
                val picked = shortPool.take(count)
                for (question in picked) {
                    // questionNumber is set on the same object held in shortQuestionsList, so the
                    // label stays on that question after this call.
                    question.questionNumber = label
                    selectedShorts.add(question)
                }
                // Picked questions leave the pool, so no question gets two labels. With 5 shorts,
                // Q1=2 and Q2=4, Q1 gets 2 and Q2 gets the remaining 3.
                shortPool.removeAll(picked)
            }

            // Long questions are assigned per label Q1..Q10
            val longPool = filter(longQuestionsList, selection.chapterId).shuffled().toMutableList()
            for (index in 1 until 11) {
                val label = "Q$index"
                val count = selection.longQuestionAssignments[label] ?: 0
                val picked = longPool.take(count)
                for (question in picked) {
                    question.questionNumber = label
                    selectedLongs.add(question)
                }
                longPool.removeAll(picked)
            }
        }

        updateSelectionCounts()
        renderQuestionsInWebView()
    }

    internal suspend fun performDownload(isPdf: Boolean) {
        val localJsonMap = ConcurrentHashMap<String, String>()

        // An Int is passed by value, so the download call cannot change this local.
        var downloadedCount = 0
        val totalChapters = chapterIds.size

            // download selected chapter json + fetch board pattern
            loadBoardPattern(isPdf)

            withContext(Dispatchers.IO) {
                downloadChapterQuestions(this@QuestionsSelectionActivity, localJsonMap, isPdf, downloadedCount, totalChapters)
            }
        // Runs only after the IO block has returned.
        withContext(Dispatchers.Main) { finishDownload(isPdf, localJsonMap) }

    }

}
