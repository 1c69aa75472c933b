/*
 * Tests the quick paper editor. It receives a paper as JSON, renders it into a WebView with
 * loadDataWithBaseURL, and takes edits from that page through the WebAppInterface registered as
 * Android. Each test calls an interface method as the page's buttons would, fills the dialog that
 * opens and confirms it. It then checks both the rebuilt page and the Parcelable paper sent to the
 * preview. Confirming and reading the page both idle the main looper first, since the rebuild can
 * be posted.
 */
package com.daldalor.Models

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.daldalor.App.PaperPreview.PaperPreviewActivity
import com.daldalor.Models.QuestionModel.LongQuestion
import com.daldalor.Models.QuestionModel.McqQuestion
import com.daldalor.Models.QuestionModel.ShortQuestion
import com.daldalor.R
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class QuickPaperEditorTest {

    /**
     * Three short questions: s1 and s2 under Q2, and s3 under Q3. A Q2 heading edit must therefore
     * reach two of them and leave the third. totalMarks 12 is the starting point for the marks
     * edit.
     */
    private val paper = PaperModel(
        schoolName = "Northfield Academy", className = "9", subjectName = "Physics", totalMarks = 12,
        mcqQuestions = listOf(McqQuestion(id = "m1", questionNumber = "MCQs", question = "Unit of force?", options = listOf("newton", "joule", "watt", "pascal"))),
        shortQuestions = listOf(
            ShortQuestion(id = "s1", questionNumber = "Q2", question = "Define speed.", heading = "Answer briefly."),
            ShortQuestion(id = "s2", questionNumber = "Q2", question = "Define velocity.", heading = "Answer briefly."),
            ShortQuestion(id = "s3", questionNumber = "Q3", question = "What is inertia?", heading = "Answer briefly.")),
        longQuestions = listOf(LongQuestion(id = "l1", questionNumber = "Q5", question = "Derive the first equation of motion."))
    )

    private fun open(): Quick_PaperEditorActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), Quick_PaperEditorActivity::class.java)
            .putExtra("paperJson", Gson().toJson(paper)).putExtra("languageMode", "Bilingual")
        return Robolectric.buildActivity(Quick_PaperEditorActivity::class.java, intent).setup().get()
    }

    private fun Quick_PaperEditorActivity.page(): String {
        shadowOf(Looper.getMainLooper()).idle()
        // Only the latest loadDataWithBaseURL call is kept, so this is the page as last rebuilt.
        return shadowOf(binding.questionsWebView).lastLoadDataWithBaseURL.data
    }

    private fun Quick_PaperEditorActivity.js() =
        shadowOf(binding.questionsWebView).getJavascriptInterface("Android") as Quick_PaperEditorActivity.WebAppInterface

    private fun dialog(): AlertDialog {
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    private fun AlertDialog.type(id: Int, text: String) = findViewById<EditText>(id)!!.setText(text)

    private fun AlertDialog.confirm() {
        getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun Quick_PaperEditorActivity.preview(): Intent {
        binding.btnPreviewPaper.performClick()
        // Returns the intent the preview button started. Reading it removes it from the queue.
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun opensWithThePaperAndShowsItsQuestionsWithEditControls() {
        val activity = open()
        val load = shadowOf(activity.binding.questionsWebView).lastLoadDataWithBaseURL
        // A base URL of the assets folder lets the page load katex/katex.min.js by a relative
        // path.
        assertEquals("file:///android_asset/", load.baseUrl)
        // Each string doubles as the assertion message, so a failure names what is missing from
        // the page.
        listOf("Unit of force?", "Define speed.", "What is inertia?", "Derive the first equation of motion.", "katex/katex.min.js",
            "Android.editQuestion('s1','short')", "Android.deleteQuestion('l1','long')", "Android.editSubheading('Q3','short')")
            .forEach { assertTrue(it, load.data.contains(it)) }
    }

    @Test
    fun editingAShortQuestionChangesThePaperAndThePage() {
        val activity = open()
        activity.js().editQuestion("s1", "short")
        dialog().apply { type(R.id.etQuestion, "Define average speed."); type(R.id.etMarks, "3") }.confirm()

        assertTrue(activity.page().contains("Define average speed."))
        val sent = activity.preview().getParcelableExtra("paper", PaperModel::class.java)!!
        assertEquals("Define average speed.", sent.shortQuestions[0].question)
        assertEquals(3, sent.shortQuestions[0].marks)
        // After s1 is given 3 marks, the total moves from 12 to 13, so the total follows the
        // change in that question's marks.
        assertEquals(13, sent.totalMarks)
    }

    @Test
    fun addingAnMcqAppendsItToThePaper() {
        val activity = open()
        activity.binding.fabAdd.performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // The add menu is a PopupMenu. Calling its listener directly picks the MCQ entry without
        // showing the menu.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.menu_add_mcq))
        dialog().apply {
            type(R.id.etDialogQuestion, "Unit of power?")
            listOf("joule", "watt", "newton", "volt").forEachIndexed { i, o -> type(listOf(R.id.etDialogOption1, R.id.etDialogOption2, R.id.etDialogOption3, R.id.etDialogOption4)[i], o) }
            // The second radio button marks watt as correct, stored as the zero-based index 1.
            findViewById<RadioButton>(R.id.radioOption2)!!.isChecked = true
        }.confirm()

        assertTrue(activity.page().contains("Unit of power?"))
        val mcqs = activity.preview().getParcelableExtra("paper", PaperModel::class.java)!!.mcqQuestions
        assertEquals(listOf("Unit of force?", "Unit of power?"), mcqs.map { it.question })
        assertEquals(listOf("joule", "watt", "newton", "volt"), mcqs[1].options)
        assertEquals(1, mcqs[1].correctOption)
    }

    @Test
    fun deletingALongQuestionTakesEffectOnlyAfterConfirming() {
        val activity = open()
        activity.js().deleteQuestion("l1", "long")
        // Cancelling leaves the question on the page. Only the second, confirmed delete removes
        // it.
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertTrue(activity.page().contains("Derive the first equation of motion."))

        activity.js().deleteQuestion("l1", "long")
        dialog().confirm()
        assertFalse(activity.page().contains("Derive the first equation of motion."))
        assertTrue(activity.preview().getParcelableExtra("paper", PaperModel::class.java)!!.longQuestions.isEmpty())
    }

    @Test
    fun editingASubheadingSetsItOnThatQuestionsOnly() {
        val activity = open()
        // Subheadings are edited per question number and section, here Q2 in the short section.
        activity.js().editSubheading("Q2", "short")
        dialog().apply { type(R.id.etHeadingEng, "Write short answers."); type(R.id.etHeadingUrdu, "مختصر جواب لکھیں") }.confirm()

        assertTrue(activity.page().contains("Write short answers."))
        val shorts = activity.preview().getParcelableExtra("paper", PaperModel::class.java)!!.shortQuestions
        // s1 and s2 share Q2 and take the new heading. s3, under Q3, keeps Answer briefly.
        assertEquals(listOf("Write short answers.", "Write short answers.", "Answer briefly."), shorts.map { it.heading })
        assertEquals("مختصر جواب لکھیں", shorts[1].headingUrdu)
    }

    @Test
    fun previewStartsThePreviewWithTheEditedPaperLanguageAndDirection() {
        val activity = open()
        // The long section's heading reaches the preview as longSectionHeading.
        activity.js().editSectionHeading("long")
        dialog().apply { type(R.id.etHeadingEng, "PART-III") }.confirm()
        // Single language on a Bilingual paper is sent as English. The direction switch turns into
        // force_ltr true.
        activity.binding.radioSingleLanguage.isChecked = true
        activity.binding.directionSwitch.isChecked = true

        val intent = activity.preview()
        assertEquals(PaperPreviewActivity::class.java.name, intent.component!!.className)
        val sent = intent.getParcelableExtra("paper", PaperModel::class.java)!!
        assertEquals("PART-III", sent.longSectionHeading)
        assertEquals("English", intent.getStringExtra("languageMode"))
        assertTrue(intent.getBooleanExtra("force_ltr", false))
    }
}
