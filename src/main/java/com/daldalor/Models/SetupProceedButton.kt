/*
 * Builds a paper from the activity's selected MCQs, short questions and long questions, then opens
 * the paper editor with it. Section headings and per-question headings come from pattern lookups
 * keyed in English and Urdu. Total marks are the sum over all three lists; for example, 12 MCQs of
 * 1 mark, 5 shorts of 2 and 2 longs of 5 give 12 + 10 + 10 = 32. The paper is turned into JSON and
 * placed in the launch intent on the main dispatcher. The selection lists are cleared shortly
 * after launch.
 */
package com.daldalor.Models

import android.content.Intent
import android.util.Log
import android.widget.Toast
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun QuestionsSelectionActivity.savePaperAndOpen() {
    try {
        // Retrieve headings from the pattern
        val h1En =
            getPatternHeading("section_heading_I", "Part-I (Objective)")
        val h1Ur =
            getPatternHeading("section_heading_IUrdu", "حصہ اوّل (معروضی)")
        val h1SubEn = getPatternHeading("mcqs", "Tick the correct Answer. (12 Marks)")
        val h1SubUr = getPatternHeading("mcqsUrdu", "درست جواب منتخب کریں۔ (12 نمبر)")

        val h2En =
            getPatternHeading("section_heading_II", "Part-II (Subjective)")
        val h2Ur =
            getPatternHeading("section_heading_IIUrdu", "حصہ دوم (انشائیہ)")
        val h3En =
            getPatternHeading("section_heading_III", "Part-III (Long Questions)")
        val h3Ur =
            getPatternHeading("section_heading_IIIUrdu", "حصہ سوم (طویل سوالات)")

        // Prepare Question Lists with Headings
        selectedShorts.forEach { q ->
            q.heading = getPatternHeading(q.questionNumber, "Answer the following.")
            // Urdu heading keys are the question number with "Urdu" appended, so question "Q2"
            // reads "Q2Urdu". These writes change the shared question objects in place.
            q.headingUrdu = getPatternHeading(q.questionNumber + "Urdu", "درج ذیل کے جوابات لکھیں۔")
        }
        selectedLongs.forEach { q ->
            q.heading = getPatternHeading(q.questionNumber, "Attempt the following.")
            q.headingUrdu = getPatternHeading(q.questionNumber + "Urdu", "مندرجہ ذیل حل کریں۔")
        }

        // Calculate total mark
        val totalMarks = selectedMcqs.sumOf { it.marks } +
                selectedShorts.sumOf { it.marks } +
                selectedLongs.sumOf { it.marks }

        // Create PaperModel
        val paper = PaperModel(
            schoolName = "Northfield Academy",
            className = className,
            subjectName = subjectName,
            totalMarks = totalMarks,
            mcqQuestions = ArrayList(selectedMcqs),
            shortQuestions = ArrayList(selectedShorts),
            longQuestions = ArrayList(selectedLongs),
            // Section 1
            mcqSectionHeading = h1En,
            mcqSectionHeadingUrdu = h1Ur,
            mcqSubHeading = h1SubEn,
            mcqSubHeadingUrdu = h1SubUr,
            // Section 2
            shortSectionHeading = h2En,
            shortSectionHeadingUrdu = h2Ur,
            // Section 3
            longSectionHeading = h3En,
            longSectionHeadingUrdu = h3Ur
        )

        // Starting an activity and showing toasts must happen on the main thread, so this switches
        // there whatever dispatcher called the function.
        withContext(Dispatchers.Main) {
            try {
                val intent =
                    Intent(
                        this@savePaperAndOpen,
                        Quick_PaperEditorActivity::class.java
                    )

                // The whole paper, with its copied question lists and all headings, travels as one
                // JSON string. The language mode is sent as a separate extra.
                intent.putExtra("paperJson", Gson().toJson(paper))
                intent.putExtra("languageMode", currentLanguageMode)
                // CLEAR_TOP with SINGLE_TOP reuses an editor already on the back stack and
                // finishes the activities above it, instead of stacking a second editor.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)

                startActivity(intent)

                // Cleanup after transition
                android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
                    // The lists are cleared 300 ms after launch. The JSON was built before this,
                    // so the clear does not change what the editor receives.
                    selectedMcqs.clear()
                    selectedShorts.clear()
                    selectedLongs.clear()
                }, 300)

            } catch (innerEx: Exception) {
                // If the launch fails, the cleanup is never posted, so the selections stay intact,
                // and the exception message is shown.
                Log.e("QuestionsSelection", "Error starting Activity", innerEx)
                Toast.makeText(
                    this@savePaperAndOpen,
                    "Error: ${innerEx.message}",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    } catch (e: Exception) {
        // A failure while building the paper is logged and reported with a generic toast. Nothing
        // is launched or cleared.
        Log.e("QuestionsSelection", "Error preparing paper data", e)
        withContext(Dispatchers.Main) {
            Toast.makeText(this@savePaperAndOpen, "Error preparing data", Toast.LENGTH_SHORT).show()
        }
    }
}
