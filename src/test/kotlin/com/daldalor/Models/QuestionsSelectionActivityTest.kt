/*
 * Tests the question selection screen. It renders questions in a WebView by handing it
 * renderQuestions(...) scripts and receives ticks back through the AndroidInterface bridge.
 * ScriptLogWebView replaces the WebView shadow so every script is kept and lastRender can find the
 * newest render call. Each test starts the screen with a fixed board, class, subject and two
 * chapters, and waits for the loading container to hide. It then plays the page's part by calling
 * bridge methods and idling the main looper so their effects land. Question ids carry the chapter
 * id as a prefix, such as 7_1_m1, which the assertions use to tell chapters apart.
 */
package com.daldalor.Models

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.daldalor.BackendRule
import com.daldalor.R
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWebView

/** Keeps every script the screen hands its page (ShadowWebView keeps only the last). */
@Implements(WebView::class)
class ScriptLogWebView : ShadowWebView() {
    /**
     * Scripts are kept in call order. The list belongs to one shadow instance, so each new
     * activity's WebView starts empty.
     */
    val scripts = mutableListOf<String>()

    @Implementation
    override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) {
        scripts += script
        // Still calls through, so the ShadowWebView behaviour stays in place alongside the log.
        super.evaluateJavascript(script, callback)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ScriptLogWebView::class])
class QuestionsSelectionActivityTest {
    @get:Rule val backend = BackendRule()

    private lateinit var activity: QuestionsSelectionActivity

    private fun start(): QuestionsSelectionActivity {
        // chapterIds, chapterNames and chapterFiles are parallel lists. Index 0 is chapter 7_1 in
        // chapter_1.json, and index 1 is 7_2 in chapter_2.json.
        val intent = Intent(ApplicationProvider.getApplicationContext(), QuestionsSelectionActivity::class.java)
            .putExtra("boardId", "1").putExtra("boardFolder", "punjab")
            .putExtra("className", "9th Class").putExtra("classFolder", "class9")
            .putExtra("subjectName", "Physics").putExtra("subjectFolder", "physics").putExtra("subjectId", "7")
            .putStringArrayListExtra("chapterIds", arrayListOf("7_1", "7_2"))
            .putStringArrayListExtra("chapterNames", arrayListOf("Physical Quantities and Measurement", "Kinematics"))
            .putStringArrayListExtra("chapterFiles", arrayListOf("chapter_1.json", "chapter_2.json"))
        activity = Robolectric.buildActivity(QuestionsSelectionActivity::class.java, intent).setup().get()
        // Loading finishes off the main thread, so a hidden loading container is the signal that
        // questions are on screen.
        waitFor { activity.binding.loadingContainer.visibility == View.GONE }
        return activity
    }

    /**
     * Up to 300 rounds, 20 ms apart (about 6 seconds), draining main-thread work before each
     * check.
     */
    private fun waitFor(cond: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            Thread.sleep(20)
        }
        fail("timed out")
    }

    private val page get() = Shadow.extract<ScriptLogWebView>(activity.binding.webViewQuestions)
    /**
     * last with a predicate throws if no render call exists, which fails the test.
     */
    private val lastRender get() = page.scripts.last { it.startsWith("renderQuestions(") }
    /**
     * The object the screen registered for its page, so tests can call it as the page script
     * would.
     */
    private val bridge get() = page.getJavascriptInterface("AndroidInterface") as WebViewBridge
    private fun counts() = listOf(activity.binding.tvMcqSelectedCount, activity.binding.tvShortSelectedCount,
        activity.binding.tvLongSelectedCount).map { it.text.toString() }

    /**
     * Bridge calls may post work to the main thread. Idling after each call lets the screen finish
     * reacting before the assertions run.
     */
    private fun js(call: () -> Unit) { call(); shadowOf(Looper.getMainLooper()).idle() }
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog
    /**
     * Depth-first walk of a view tree that collects every view of the given type, the root
     * included. Used for views that have no id to look up.
     */
    private fun <T : View> views(root: View, type: Class<T>): List<T> =
        if (type.isInstance(root)) listOf(type.cast(root)!!)
        else (root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it), type) } } ?: emptyList()

    @Test
    fun questionsOfTwoChaptersLoadFromTheServerAndCountsStartAtZero() {
        start()
        // Only chapter 7_1 is rendered at first. Navigating next replaces it with 7_2.
        assertTrue(lastRender.contains("\"id\":\"7_1_m1\"") && lastRender.contains("Physical Quantities"))
        assertTrue(lastRender.contains("\"id\":\"7_1_l2\"") && !lastRender.contains("7_2_"))
        js { bridge.navigateChapter("next") }
        assertTrue(lastRender.contains("\"id\":\"7_2_s3\"") && !lastRender.contains("7_1_"))
        assertEquals(listOf("MCQs: 0", "Shorts: 0", "Longs: 0"), counts())
        assertTrue(activity.binding.boardpattern.isEnabled)
    }

    @Test
    fun offlineWithoutCacheTheBundledQuestionsShow() {
        val cm = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)
        // With no active network and no cache in a new test, the screen falls back to its bundled
        // questions.
        shadowOf(cm).setActiveNetworkInfo(null)
        start()
        assertTrue(lastRender.contains("\"id\":\"7_1_m2\""))
        assertEquals(View.VISIBLE, activity.binding.webViewQuestions.visibility)
    }

    @Test
    fun unchangedChaptersStayOnScreenAfterADownload() {
        start()
        // Deleting one cached chapter file forces a download on the second start. Chapter 7_1,
        // still cached, must still render.
        val chapter2 = QuestionsSelectionActivity.CacheManager.getFile(activity, "punjab", "class9", "physics", "chapter_2.json")
        assertTrue(chapter2.delete())
        start()
        assertTrue(lastRender.contains("\"id\":\"7_1_m1\""))
    }

    @Test
    fun tickingAnMcqAndAShortUpdatesTheCountersAndUntickRemoves() {
        start()
        js { bridge.updateSelection("7_1_m1", "mcq", true) }
        js { bridge.updateSelection("7_1_s1", "short", true) }
        // Ticking a short question opens a dialog asking which question number it goes under.
        // Choosing Q2 produces the [Q2:1] count.
        val destination = dialog()
        destination.findViewById<RadioButton>(R.id.rbShortQ2)!!.performClick()
        destination.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("MCQs: 1", "Shorts: 1 [Q2:1]", "Longs: 0"), counts())
        // Confirming the dialog must not produce a script that unticks the box on the page.
        assertFalse(page.scripts.any { it.contains("short_7_1_s1').checked = false") })

        // Unticking both questions returns every counter to zero.
        js { bridge.updateSelection("7_1_m1", "mcq", false) }
        js { bridge.updateSelection("7_1_s1", "short", false) }
        assertEquals(listOf("MCQs: 0", "Shorts: 0", "Longs: 0"), counts())
    }

    @Test
    fun boardPatternAutoFillsThePatternCounts() {
        start()
        activity.binding.boardpattern.performClick()
        // Switches to board pattern mode, then auto-fills it. The counters show picked / required:
        // 4 of 4 MCQs, 5 of 5 shorts and 2 of 2 longs.
        activity.binding.boardpatternAuto.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("MCQs: 4 / 4", "Shorts: 5 / 5", "Longs: 2 / 2"), counts())
    }

    @Test
    fun customSelectionPicksTheAskedCountsPerChapter() {
        start()
        activity.binding.customPattern.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val custom = dialog()
        // Field ids are looked up by name at run time through getIdentifier.
        fun set(id: String, value: String) = custom.findViewById<EditText>(
            activity.resources.getIdentifier(id, "id", activity.packageName))!!.setText(value)
        set("etMcqCount", "2"); set("etShortQ2", "1")
        custom.findViewById<View>(R.id.btnNextChapter)!!.performClick()
        set("etMcqCount", "1"); set("etLongQ5", "1")
        custom.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("MCQs: 3", "Shorts: 1 [Q2:1]", "Longs: 1 [Q5:1]"), counts())
        // The last script ticks the picked boxes on the page: two mcq_7_1_ ids for the first
        // chapter, then one mcq_7_2_ id after moving on.
        assertEquals(2, Regex("mcq_7_1_").findAll(page.scripts.last()).count())
        js { bridge.navigateChapter("next") }
        assertEquals(1, Regex("mcq_7_2_").findAll(page.scripts.last()).count())
    }

    @Test
    fun topicFilterNarrowsTheList() {
        start()
        activity.binding.switchTopicFilter.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val topics = dialog()
        val list = views(topics.window!!.decorView, RecyclerView::class.java).single()
        // The dialog's RecyclerView creates no rows until it is measured and laid out. A 1000 by
        // 2000 layout is forced here before searching for checkboxes.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
        views(list, CheckBox::class.java).single { it.text == "Vernier Callipers" }.performClick()
        topics.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Only questions tagged with the chosen topic remain: m3 and l1 stay, and m1 drops out.
        assertTrue(lastRender.contains("\"id\":\"7_1_m3\"") && lastRender.contains("\"id\":\"7_1_l1\""))
        assertFalse(lastRender.contains("\"id\":\"7_1_m1\""))
    }

    @Test
    fun proceedIsRefusedWithNothingSelectedAndOpensTheEditorWithTheSelection() {
        start()
        // With nothing selected, Proceed toasts and starts nothing.
        activity.binding.btnProceed.performClick()
        assertEquals("Select at least one question", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)

        js { bridge.updateSelection("7_1_m2", "mcq", true) }
        activity.binding.btnProceed.performClick()
        var started: Intent? = null
        // Proceed may finish off the main thread. The also block keeps the intent, because
        // nextStartedActivity removes it once read.
        waitFor { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        assertEquals(Quick_PaperEditorActivity::class.java.name, started!!.component!!.className)
        // The paper arrives as JSON under paperJson, with the language passed separately under
        // languageMode.
        val paper = Gson().fromJson(started!!.getStringExtra("paperJson"), PaperModel::class.java)
        assertEquals(listOf("7_1_m2"), paper.mcqQuestions.map { it.id })
        assertEquals("Physics", paper.subjectName)
        assertEquals("Bilingual", started!!.getStringExtra("languageMode"))
    }
}
