/*
 * Checks that PaperPreviewActivity turns a PaperModel from its intent into HTML for its WebView,
 * and what its buttons do with that page. Settings regenerate the page; favorites save it as a
 * file that FavoriteActivity lists, reopens and deletes; print goes through PdfLoadingProgress and
 * on to PrintManager. The HTML is read from Robolectric's record of the last loadDataWithBaseURL
 * call, polled with sleeps until it appears or changes. The print test swaps in the two shadow
 * classes declared after the test class.
 */
package com.daldalor.App.PaperPreview

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintJob
import android.print.PrintJobId
import android.print.PrintJobInfo
import android.print.PrintManager
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.daldalor.Models.PaperModel
import com.daldalor.Models.QuestionModel.LongQuestion
import com.daldalor.Models.QuestionModel.McqQuestion
import com.daldalor.Models.QuestionModel.ShortQuestion
import com.daldalor.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWebView
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@RunWith(RobolectricTestRunner::class)
class PaperPreviewActivityTest {

    /**
     * One question of each kind, so a single render covers the MCQ, short and long sections;
     * totalMarks is checked only as header text.
     */
    private val paper = PaperModel(schoolName = "Northfield Academy", className = "9th", subjectName = "Physics", totalMarks = 8,
        mcqQuestions = listOf(McqQuestion(id = "m1", question = "Which quantity is a vector?", options = listOf("Speed", "Velocity", "Mass", "Time"))),
        shortQuestions = listOf(ShortQuestion(id = "s1", question = "Define uniform motion.")),
        longQuestions = listOf(LongQuestion(id = "l1", question = "Derive the second equation of motion.")))

    /**
     * By default the intent carries this fixture paper and English mode; tests needing another
     * paper build their own intent with the same two extras.
     */
    private fun launch(intent: Intent = Intent(ApplicationProvider.getApplicationContext(), PaperPreviewActivity::class.java)
        .putExtra("paper", paper).putExtra("languageMode", "English")) =
        Robolectric.buildActivity(PaperPreviewActivity::class.java, intent).setup().get()

    /**
     * Tries up to 200 times, idling and sleeping 20 ms, and returns the first non-null probe
     * result. fail() throws, so the throw after it is there only because the compiler requires the
     * function to return or throw.
     */
    private fun <T : Any> poll(what: String, probe: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            probe()?.let { return it }
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
        throw AssertionError()
    }

    /**
     * Given previous, it waits for data that differs from it, which is how a test sees a
     * regenerated page rather than the first one.
     */
    private fun html(webView: WebView, previous: String? = null) =
        poll("HTML") { shadowOf(webView).lastLoadDataWithBaseURL?.data?.takeIf { it != previous } }

    @Test
    fun paperRendersEachQuestionAndTheHeaderFields() {
        val webView = launch().binding.webView
        val html = html(webView)
        // The assets folder as base URL makes relative paths in the page resolve to bundled
        // assets.
        assertEquals("file:///android_asset/", shadowOf(webView).lastLoadDataWithBaseURL.baseUrl)
        listOf("Which quantity is a vector?", "Velocity", "Define uniform motion.", "Derive the second equation of motion.",
            "Northfield Academy", "<b>Subject:</b> Physics", "<b>Class:</b> 9th", "<b>T.M:</b> 8").forEach { assertTrue(it, html.contains(it)) }
    }

    @Test
    fun questionTextKeepsAllowedTagsByNameWithoutAttributesAndEscapesMarkupInsideMath() {
        val marked = paper.copy(shortQuestions = listOf(ShortQuestion(id = "s1",
            question = "Name the <big>largest</big> planet and its <span style=\"color: red\">moons</span>. Show that \$a<b\$ here. <img src=\"vernier.png\">")))
        val html = html(launch(Intent(ApplicationProvider.getApplicationContext(), PaperPreviewActivity::class.java)
            .putExtra("paper", marked).putExtra("languageMode", "English")).binding.webView)
        // A span written with a style keeps its name but loses the attribute; big is not an
        // allowed tag and shows escaped; a less-than sign between dollar signs is escaped; the img
        // keeps its src.
        listOf("&lt;big&gt;largest&lt;/big&gt;", "<span>moons</span>", "\$a&lt;b\$ here", "<img src=\"vernier.png\">").forEach { assertTrue(it, html.contains(it)) }
    }

    @Test
    fun numberedAndUnnumberedQuestionsAllReachThePaper() {
        val mixed = paper.copy(
            shortQuestions = listOf(ShortQuestion(id = "s1", questionNumber = "Q2", question = "Define speed."), ShortQuestion(id = "s2", question = "Define velocity.")),
            longQuestions = listOf(LongQuestion(id = "l1", questionNumber = "Q5", question = "State Newton's laws."), LongQuestion(id = "l2", question = "Derive the second equation of motion.")))
        val html = html(launch(Intent(ApplicationProvider.getApplicationContext(), PaperPreviewActivity::class.java)
            .putExtra("paper", mixed).putExtra("languageMode", "English")).binding.webView)
        // Questions with and without questionNumber are mixed in both sections, and every text
        // must still appear.
        listOf("Define speed.", "Define velocity.", "State Newton's laws.", "Derive the second equation of motion.").forEach { assertTrue(it, html.contains(it)) }
    }

    @Test
    fun settingsRegenerateWithTheNewFontSizeAndInstitution() {
        val activity = launch()
        val first = html(activity.binding.webView)
        activity.binding.btnSettings.performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.findViewById<EditText>(R.id.etInstitutionName)!!.setText("Hillside School")
        // Setting progress fires the SeekBar listener, which must label progress 6 as 14; that
        // value returns below as the page's 14px font size.
        dialog.findViewById<SeekBar>(R.id.sbFontSize)!!.progress = 6
        assertEquals("14", dialog.findViewById<TextView>(R.id.tvFontSizeValue)!!.text.toString())
        dialog.findViewById<Button>(R.id.btnSave)!!.performClick()

        val html = html(activity.binding.webView, first)
        // The exact style string pins both the padding and the font size.
        assertTrue(html.contains("padding: 5px 5px 0px 5px; font-size: 14px;"))
        assertTrue(html.contains("Hillside School"))
        // The new institution replaces the fixture school name rather than appearing beside it.
        assertFalse(html.contains("Northfield Academy"))
        // Saving also dismisses the settings dialog.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun favoriteIsSavedListedOpenedAndDeletedAfterConfirming() {
        val preview = launch()
        val shown = html(preview.binding.webView)
        preview.binding.btnFavorite.performClick()
        // The toast names the paper's subject.
        assertEquals("Paper saved to favorites: Physics", poll("save toast") { ShadowToast.getTextOfLatestToast() })
        // single() requires exactly one favorite file after one save.
        val name = FavoriteManager.getFavoriteFileNames(preview).single()

        preview.binding.btnViewFavorites.performClick()
        // FavoriteActivity is built from the intent that the view-favorites button started.
        val favorites = Robolectric.buildActivity(FavoriteActivity::class.java, shadowOf(preview).nextStartedActivity).setup().get()
        val list = favorites.findViewById<RecyclerView>(R.id.recyclerViewFavorites)!!
        val row = poll("favorite row") { list.getChildAt(0) }
        // The list shows the saved file name without its .html suffix.
        assertEquals(name.removeSuffix(".html"), row.findViewById<TextView>(R.id.tvFavoriteFileName)!!.text.toString())

        row.findViewById<View>(R.id.favoriteItemContainer)!!.performClick()
        val opened = launch(shadowOf(favorites).nextStartedActivity)
        // Opening a favorite starts the preview again, which must load exactly the HTML that was
        // saved and put the name after "Favorite - " in the title.
        assertEquals(shown, html(opened.binding.webView))
        assertEquals("Favorite - ${name.removeSuffix(".html")}", opened.supportActionBar!!.title)

        row.findViewById<View>(R.id.ivDeleteFavorite)!!.performClick()
        // Tapping delete only asks first: the file is still listed until the dialog's positive
        // button is clicked.
        assertEquals(listOf(name), FavoriteManager.getFavoriteFileNames(favorites))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // After confirming, the empty-state view becomes visible and no favorite files remain.
        poll("empty state") { favorites.findViewById<View>(R.id.tvEmptyState)!!.takeIf { it.visibility == View.VISIBLE } }
        assertTrue(FavoriteManager.getFavoriteFileNames(favorites).isEmpty())
    }

    @Test
    @Config(shadows = [PrintableWebView::class, RecordingPrintManager::class])
    fun printGoesThroughThePreparationScreenToPrintManager() {
        val activity = launch()
        val webView = activity.binding.webView
        html(webView)
        activity.binding.btnPrint.performClick()
        // Print starts PdfLoadingProgress for a result; receiveResult then hands RESULT_OK back to
        // the preview as if that screen had finished.
        val preparation = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PdfLoadingProgress::class.java.name, preparation.intent.component!!.className)
        shadowOf(activity).receiveResult(preparation.intent, Activity.RESULT_OK, null)
        // The page answers the "document and images loaded" check, as the WebView's JavaScript would.
        shadowOf(webView).lastEvaluatedJavascriptCallback.onReceiveValue("\"complete|1\"")
        // Moves the looper clock 500 ms ahead so work posted with a delay after the script's reply
        // also runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        // Exactly one job reached the print manager, named from the subject followed by " -
        // Print".
        assertEquals(listOf("Physics - Print"), RecordingPrintManager.jobNames)
        assertTrue(activity.currentPrintJob != null)
        // Printing leaves the WebView on a software layer.
        assertEquals(View.LAYER_TYPE_SOFTWARE, webView.layerType)
        assertEquals("Choose 'Save as PDF' to export.", ShadowToast.getTextOfLatestToast())
    }
}

/** Robolectric's WebView has no print adapter and its PrintManager no print service: these stand in for both. */
@Implements(WebView::class)
class PrintableWebView : ShadowWebView() {
    /**
     * Its layout and write steps do nothing and never call their callbacks; the test only needs
     * print() to receive an adapter.
     */
    @Implementation
    fun createPrintDocumentAdapter(name: String): PrintDocumentAdapter = object : PrintDocumentAdapter() {
        override fun onLayout(o: PrintAttributes?, n: PrintAttributes?, c: CancellationSignal?, cb: LayoutResultCallback?, e: Bundle?) = Unit
        override fun onWrite(p: Array<out PageRange>?, d: ParcelFileDescriptor?, c: CancellationSignal?, cb: WriteResultCallback?) = Unit
    }
}

@Implements(PrintManager::class)
class RecordingPrintManager {
    /**
     * Robolectric injects the PrintManager this shadow stands in for; it becomes the PrintJob's
     * manager.
     */
    @RealObject lateinit var real: PrintManager

    /**
     * Records the name, then builds a PrintJob by reflection from an empty PrintJobInfo, since
     * PrintJob cannot be constructed through public API.
     */
    @Implementation
    fun print(name: String, adapter: PrintDocumentAdapter, attributes: PrintAttributes?): PrintJob {
        jobNames.add(name)
        return ReflectionHelpers.callConstructor(PrintJob::class.java,
            ClassParameter.from(PrintJobInfo::class.java, ReflectionHelpers.callConstructor(PrintJobInfo::class.java)),
            ClassParameter.from(PrintManager::class.java, real))
    }

    /**
     * Returns null for every id, so anything that asks about the returned job's state gets no
     * info.
     */
    @Implementation
    fun getPrintJobInfo(id: PrintJobId?): PrintJobInfo? = null

    /**
     * Kept in the companion so the test reads the names recorded by whichever shadow instance
     * handled print().
     */
    companion object { val jobNames = mutableListOf<String>() }
}
