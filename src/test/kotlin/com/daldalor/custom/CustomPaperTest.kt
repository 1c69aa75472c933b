/*
 * Tests the custom paper path: the Custom_Paper_Generator editor, CustomPaperPreviewActivity, the
 * favorites list and the Parcel form of Custom_PaperModel. A paper goes from editor to preview as
 * a Parcelable under paper, plus a languageMode string. previewFrom clicks Preview and builds the
 * activity from the started intent. The preview saves its rendered HTML as a favorite through
 * CustomFavoriteManager, which keeps files under custom_favorite_papers in the app's files
 * directory, and the list reads them back. Rendering and saving finish off the main thread, so
 * waitFor polls, and html reads the last data passed to loadDataWithBaseURL.
 */
package com.daldalor.custom

import android.app.AlertDialog as FrameworkAlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.daldalor.R
import com.daldalor.custom.Custom_QuestionModel.LongQuestion
import com.daldalor.custom.Custom_QuestionModel.McqQuestion
import com.daldalor.custom.Custom_QuestionModel.ShortQuestion
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CustomPaperTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val twoQuestions = Custom_PaperModel(
        mcqQuestions = listOf(McqQuestion(id = "m1", question = "Unit of force?", options = listOf("Newton", "Joule", "Watt", "Pascal"))),
        shortQuestions = listOf(ShortQuestion(id = "s1", question = "Define speed.")))

    /**
     * 100 rounds, 50 ms apart (about 5 seconds). The final assertTrue reports a timeout as a
     * failed assertion.
     */
    private fun waitFor(what: () -> Boolean) {
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); if (what()) return; Thread.sleep(50) }
        assertTrue(what())
    }

    /**
     * Returns an empty string before the first load, so waitFor conditions can run before anything
     * is shown.
     */
    private fun html(webView: View?) = shadowOf(webView as WebView).lastLoadDataWithBaseURL?.data ?: ""

    /**
     * The language reaches the editor as languageMode. Tests override it to check the Urdu and
     * Bilingual output.
     */
    private fun editor(paper: Custom_PaperModel, language: String = "English") = Robolectric.buildActivity(Custom_Paper_Generator::class.java,
        Intent(app, Custom_Paper_Generator::class.java).putExtra("paper", paper).putExtra("languageMode", language)).setup().get()

    private fun previewFrom(editor: Custom_Paper_Generator): CustomPaperPreviewActivity {
        editor.binding.btnPreviewPaper.performClick()
        return Robolectric.buildActivity(CustomPaperPreviewActivity::class.java, shadowOf(editor).nextStartedActivity).setup().get()
    }

    private fun favorites() = Robolectric.buildActivity(CustomFavoriteActivity::class.java).setup().get()
    private fun rows(activity: CustomFavoriteActivity): RecyclerView = activity.findViewById<RecyclerView>(R.id.recyclerViewFavorites)!!

    @Test
    fun editorPreviewsBothQuestionsOfThePaper() {
        val preview = previewFrom(editor(twoQuestions))
        val webView = preview.findViewById<WebView>(R.id.webView)
        // Rendering is asynchronous, so the first question's text marks a finished page.
        waitFor { html(webView).contains("Unit of force?") }
        assertTrue(html(webView).contains("Define speed."))
        // the MCQ's 1 mark and the short question's 2 marks
        assertTrue(html(webView).contains("<b>Total Marks:</b> 3<"))
        assertEquals("file:///android_asset/", shadowOf(webView!!).lastLoadDataWithBaseURL.baseUrl)
    }

    @Test
    fun mathInsideATagsAttributeStaysInsideThatAttribute() {
        val paper = Custom_PaperModel(shortQuestions = listOf(ShortQuestion(id = "s1",
            question = "Find the <span title='\$f'(x)\$'>slope</span> and the <span title=\$v = u + at\$>speed</span>.")))
        val webView = previewFrom(editor(paper)).findViewById<WebView>(R.id.webView)
        waitFor { html(webView).contains("slope") }
        // The apostrophe becomes &#39; so it does not close the single-quoted value.
        assertTrue(html(webView).contains("<span title='\$f&#39;(x)\$'>slope</span>"))
        // The unquoted value gains double quotes, so the spaces in v = u + at stay inside the
        // title.
        assertTrue(html(webView).contains("<span title=\"\$v = u + at\$\">speed</span>"))
    }

    @Test
    fun aQuestionsDiagramMapAndReferenceFlagsSurviveAParcel() {
        val paper = Custom_PaperModel(mcqQuestions = listOf(McqQuestion(id = "m1").apply { hasMap = true }),
            shortQuestions = listOf(ShortQuestion(id = "s1").apply { hasDiagram = true }),
            longQuestions = listOf(LongQuestion(id = "l1").apply { hasReference = true; hasDiagram = true }))
        val parcel = Parcel.obtain()
        paper.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val back = Custom_PaperModel.CREATOR.createFromParcel(parcel)
        // Each flag comes back only on the question it was set on, and unset flags read false.
        assertEquals(listOf(false, true, false), back.mcqQuestions.single().let { listOf(it.hasDiagram, it.hasMap, it.hasReference) })
        assertEquals(listOf(true, false, false), back.shortQuestions.single().let { listOf(it.hasDiagram, it.hasMap, it.hasReference) })
        assertEquals(listOf(true, false, true), back.longQuestions.single().let { listOf(it.hasDiagram, it.hasMap, it.hasReference) })
        assertEquals(0, parcel.dataAvail())
    }

    @Test
    fun addingAShortQuestionInTheEditorShowsIt() {
        val editor = editor(Custom_PaperModel())
        val webView = editor.binding.questionsWebView
        waitFor { html(webView).isNotEmpty() }
        // The page-finished callback is called by hand. After the first finish with an empty paper
        // the loading container is still shown; only the finish after adding a question hides it.
        shadowOf(webView).webViewClient.onPageFinished(webView, null)
        assertEquals(View.VISIBLE, editor.binding.loadingContainer.visibility)
        editor.binding.btnAddShort.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.etQuestion)!!.setText("State the first law of motion.")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { html(webView).contains("State the first law of motion.") }
        shadowOf(webView).webViewClient.onPageFinished(webView, null)
        assertEquals(View.GONE, editor.binding.loadingContainer.visibility)
    }

    @Test
    fun savedFavoriteIsListedAndOpensItsSavedHtml() {
        val preview = previewFrom(editor(twoQuestions))
        waitFor { html(preview.findViewById<WebView>(R.id.webView)).isNotEmpty() }
        preview.findViewById<View>(R.id.btnFavorite)!!.performClick()
        // Saving runs in the background. The test waits until exactly one file name is listed.
        waitFor { CustomFavoriteManager.getFavoriteFileNames(app).size == 1 }
        val name = CustomFavoriteManager.getFavoriteFileNames(app).single()

        preview.findViewById<View>(R.id.btnViewFavorites)!!.performClick()
        assertEquals(CustomFavoriteActivity::class.java.name, shadowOf(preview).nextStartedActivity.component!!.className)
        val list = favorites()
        waitFor { rows(list).childCount == 1 }
        val row = rows(list).getChildAt(0)
        // The row shows the file name without its Custom_ prefix and .html suffix.
        assertEquals(name.removePrefix("Custom_").removeSuffix(".html"), row.findViewById<TextView>(R.id.tvFavoriteFileName)!!.text.toString())
        row.findViewById<View>(R.id.favoriteItemContainer)!!.performClick()

        val opened = Robolectric.buildActivity(CustomPaperPreviewActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        val webView = opened.findViewById<WebView>(R.id.webView)
        waitFor { html(webView).isNotEmpty() }
        // The reopened preview shows the saved file's HTML exactly as stored.
        assertEquals(File(app.filesDir, "custom_favorite_papers/$name").readText(), html(webView))
        assertTrue(html(webView).contains("Define speed."))
        // Edit on a saved favorite opens the editor.
        opened.findViewById<View>(R.id.btnEdit)!!.performClick()
        assertEquals(Custom_Paper_Generator::class.java.name, shadowOf(opened).nextStartedActivity.component!!.className)
    }

    @Test
    fun deleteAfterConfirmingRemovesTheFavorite() {
        // Calls the suspend function directly with runBlocking. The !! means the test fails at
        // once if no name comes back.
        val name = runBlocking { CustomFavoriteManager.saveCustomFavorite(app, "<p>Saved</p>", twoQuestions) }!!
        val list = favorites()
        waitFor { rows(list).childCount == 1 }
        // The delete icon asks first, and the positive button in the following dialog confirms.
        rows(list).getChildAt(0).findViewById<View>(R.id.ivDeleteFavorite)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The empty-state view appears once the list has no rows.
        waitFor { list.findViewById<View>(R.id.tvEmptyState)!!.visibility == View.VISIBLE }
        assertTrue(CustomFavoriteManager.getFavoriteFileNames(app).isEmpty())
        assertFalse(File(app.filesDir, "custom_favorite_papers/$name").exists())
    }

    @Test
    fun withoutANetworkThePreviewShowsItsDialogAndFinishes() {
        // Removing the active network makes the preview show a framework AlertDialog on start, not
        // the AppCompat one.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val preview = Robolectric.buildActivity(CustomPaperPreviewActivity::class.java,
            Intent(app, CustomPaperPreviewActivity::class.java).putExtra("paper", twoQuestions)).setup().get()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as FrameworkAlertDialog
        assertEquals("No Internet Connection", shadowOf(dialog).title)
        // The dialog's positive button finishes the preview.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(preview.isFinishing)
    }

    @Test
    fun theEditorsLanguageWinsOverTheOneSavedByAnEarlierPreview() {
        val urdu = previewFrom(editor(twoQuestions, "Urdu"))
        // The Urdu preview renders rtl first. The English preview that follows must not pick up
        // that saved setting.
        waitFor { html(urdu.findViewById<WebView>(R.id.webView)).contains("dir=\"rtl\"") }
        val english = previewFrom(editor(twoQuestions, "English"))
        waitFor { html(english.findViewById<WebView>(R.id.webView)).contains("Unit of force?") }
        assertFalse(html(english.findViewById<WebView>(R.id.webView)).contains("dir=\"rtl\""))
    }

    @Test
    fun settingsKeepTheClassAndABilingualPaperShowsIt() {
        val preview = previewFrom(editor(twoQuestions, "Bilingual"))
        val webView = preview.findViewById<WebView>(R.id.webView)!!
        waitFor { html(webView).isNotEmpty() }
        // Opens settings, optionally types a class name, saves, and waits for a load different
        // from the previous one.
        fun saveSettings(className: String?) {
            val before = shadowOf(webView).lastLoadDataWithBaseURL
            preview.findViewById<View>(R.id.btnSettings)!!.performClick()
            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            className?.let { dialog.findViewById<EditText>(R.id.etClassName)!!.setText(it) }
            dialog.findViewById<View>(R.id.btnSave)!!.performClick()
            // !== compares identity, so even an identical page counts once it arrives as a new
            // load.
            waitFor { shadowOf(webView).lastLoadDataWithBaseURL !== before }
        }
        saveSettings("9-A")
        assertTrue(html(webView).contains("9-A"))
        // Saving with the field left untouched keeps 9-A, so the dialog is filled from the saved
        // settings.
        saveSettings(null)
        assertTrue(html(webView).contains("9-A"))
    }
}
