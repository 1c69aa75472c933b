/*
 * Walks the paper-building screens in order, boards to classes to subjects to chapters to question
 * selection, launching each activity with the intent the previous one started and tapping its list
 * rows. BackendRule provides the server these screens read from. waitUntil polls because replies
 * arrive off the main thread. Tests check the extras passed at each step, the JSON cache files
 * written under filesDir, the error texts when the server has no data or is stopped, and whether
 * cached boards stay or are replaced by the server's list.
 */
package com.daldalor.App

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daldalor.App.Boards.BoardsActivity
import com.daldalor.App.Chapters.ChaptersActivity
import com.daldalor.App.Classes.ClassesActivity
import com.daldalor.App.Subjects.SubjectsActivity
import com.daldalor.BackendRule
import com.daldalor.Models.QuestionsSelectionActivity
import com.daldalor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PaperChainTest {
    /**
     * Its server is stopped in one test to make the boards request fail.
     */
    @get:Rule val backend = BackendRule()

    /**
     * Falls back to an empty Intent so the activity never gets a null intent.
     */
    private fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent ?: Intent()).setup().get()

    /**
     * Tries up to 250 times, idling and then sleeping 20 ms, so a condition gets about five
     * seconds of sleeps to become true. The sleep lets background replies arrive and the idle runs
     * the UI updates they post. A timeout throws with the given label.
     */
    private fun waitUntil(what: String, cond: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out: $what")
    }

    /**
     * Returns only the rows attached to the RecyclerView now, in display order, not every adapter
     * item.
     */
    private fun rows(activity: Activity, listId: Int): List<View> {
        val rv = activity.requireViewById<RecyclerView>(listId)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    private fun rowTexts(activity: Activity, listId: Int, textId: Int) =
        rows(activity, listId).map { it.requireViewById<TextView>(textId).text.toString() }

    /**
     * findViewHolderForAdapterPosition gives null for a position with no bound row, which the !!
     * turns into a failure.
     */
    private fun tapRow(activity: Activity, listId: Int, position: Int) =
        activity.requireViewById<RecyclerView>(listId).findViewHolderForAdapterPosition(position)!!.itemView.performClick()

    /**
     * Turns the extras into a map so one equality checks every key and value; a missing or surplus
     * key fails it.
     */
    private fun extras(intent: Intent) = intent.extras!!.keySet().associateWith { intent.extras!!.get(it) }

    @Test
    fun boardTapOpensClassesOfThatBoardFromTheServer() {
        val boards = launch(BoardsActivity::class.java)
        waitUntil("boards") { rowTexts(boards, R.id.rvBoards, R.id.boardName) == listOf("Punjab Board", "Federal Board") }

        tapRow(boards, R.id.rvBoards, 0)
        tapRow(boards, R.id.rvBoards, 1) // a second tap before returning opens nothing
        val toClasses = shadowOf(boards).nextStartedActivity
        // nextStartedActivity removes each intent it returns, so a second null means the two taps
        // started exactly one activity.
        assertNull(shadowOf(boards).nextStartedActivity)
        assertEquals(ClassesActivity::class.java.name, toClasses.component!!.className)
        // Tapping the first row passes that board's id, name and folder, and nothing else.
        assertEquals(mapOf("boardId" to "1", "boardName" to "Punjab Board", "boardFolder" to "punjab"), extras(toClasses))

        val classes = launch(ClassesActivity::class.java, toClasses)
        // The board folder extra is part of the cache file name.
        val cache = File(classes.filesDir, "classes_db_punjab.json")
        // Waits for both the file and the hidden progress bar, so the list assert below runs after
        // loading has ended.
        waitUntil("server reply cached") { cache.exists() && classes.requireViewById<View>(R.id.progress_bar).visibility == View.GONE }
        // The cached reply must be for the board id that was requested.
        assertTrue(cache.readText().contains("\"board_id\":\"1\""))
        assertEquals(listOf("9th Class", "10th Class"), rowTexts(classes, R.id.rvClasses, R.id.tvClassName))
    }

    @Test
    fun classTapOpensSubjectsOfThatClass() {
        val classes = launch(ClassesActivity::class.java, Intent()
            .putExtra("boardId", "1").putExtra("boardName", "Punjab Board").putExtra("boardFolder", "punjab"))
        waitUntil("classes") { rowTexts(classes, R.id.rvClasses, R.id.tvClassName).size == 2 }
        // Tapping the second of the two classes opens SubjectsActivity, whose list must then show
        // only that class's single subject.
        tapRow(classes, R.id.rvClasses, 1)
        val toSubjects = shadowOf(classes).nextStartedActivity
        assertEquals(SubjectsActivity::class.java.name, toSubjects.component!!.className)

        val subjects = launch(SubjectsActivity::class.java, toSubjects)
        waitUntil("subjects") { rowTexts(subjects, R.id.rvSubjects, R.id.tvSubjectName) == listOf("Chemistry") }
    }

    @Test
    fun proceedSendsTheSelectedChaptersAsAlignedLists() {
        val subjects = launch(SubjectsActivity::class.java, Intent().putExtra("boardId", "1").putExtra("boardName", "Punjab Board")
            .putExtra("boardFolder", "punjab").putExtra("classId", "9").putExtra("className", "9th Class").putExtra("classFolder", "class9"))
        waitUntil("subjects") { rowTexts(subjects, R.id.rvSubjects, R.id.tvSubjectName) == listOf("Physics") }
        tapRow(subjects, R.id.rvSubjects, 0)
        val chapters = launch(ChaptersActivity::class.java, shadowOf(subjects).nextStartedActivity)
        waitUntil("chapters") { rowTexts(chapters, R.id.rvChapters, R.id.txtChapterName).size == 2 }

        // A chapter counts as selected when its imgSelected view is VISIBLE; the lambda re-reads
        // the rows on each call.
        val checks = { rows(chapters, R.id.rvChapters).map { it.requireViewById<View>(R.id.imgSelected).visibility == View.VISIBLE } }
        tapRow(chapters, R.id.rvChapters, 1)
        shadowOf(Looper.getMainLooper()).idle()
        // Tapping the second row selects only that chapter.
        assertEquals(listOf(false, true), checks())
        chapters.requireViewById<CompoundButton>(R.id.action_switch).isChecked = true // the toolbar's select-all
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true, true), checks())
        chapters.requireViewById<View>(R.id.btnProceed).performClick()

        val toQuestions = shadowOf(chapters).nextStartedActivity
        assertEquals(QuestionsSelectionActivity::class.java.name, toQuestions.component!!.className)
        // Map equality means boardName and classId, though given to the subjects screen, must not
        // be sent on. The three chapter lists line up by index: entry 0 of each describes chapter
        // 7_1 and entry 1 describes chapter 7_2.
        assertEquals(mapOf(
            "boardId" to "1", "boardFolder" to "punjab", "className" to "9th Class", "classFolder" to "class9",
            "subjectName" to "Physics", "subjectFolder" to "physics", "subjectId" to "7",
            "chapterIds" to arrayListOf("7_1", "7_2"),
            "chapterNames" to arrayListOf("Physical Quantities and Measurement", "Kinematics"),
            "chapterFiles" to arrayListOf("chapter_1.json", "chapter_2.json")), extras(toQuestions))
    }

    @Test
    fun serverErrorsShowTheScreensErrorText() {
        // Federal has no classes on the server; the shared offline asset must not fill in another board's.
        val classes = launch(ClassesActivity::class.java, Intent()
            .putExtra("boardId", "2").putExtra("boardName", "Federal Board").putExtra("boardFolder", "federal"))
        val classesError = classes.requireViewById<TextView>(R.id.error_text)
        waitUntil("classes error") { classesError.visibility == View.VISIBLE }
        assertEquals("No classes found for Federal Board.", classesError.text.toString())
        // Zero adapter items, so no rows from any other board's data were shown next to the error.
        assertEquals(0, classes.requireViewById<RecyclerView>(R.id.rvClasses).adapter!!.itemCount)

        // With the server stopped, the boards request fails and must still end in the boards error
        // text.
        backend.server.stop()
        val boards = launch(BoardsActivity::class.java)
        val boardsError = boards.requireViewById<TextView>(R.id.error_text)
        waitUntil("boards error") { boardsError.visibility == View.VISIBLE }
        assertEquals("No boards found.", boardsError.text.toString())
    }

    @Test
    fun cachedBoardsShowAndStayUntilTheServerHasNewerData() {
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
        // The boards screen's cache file; the test fills it with one board whose name the server
        // never returns, so the rows show which source was used.
        val cache = File(app.filesDir, "boards_db.json")
        cache.writeText("""{"success":true,"data":[{"id":"1","folder":"punjab","name":"Cached Board","imageUrl":""}]}""")

        // Cache newer than the server's data: the server answers 304 and the cache stays on screen.
        val fresh = launch(BoardsActivity::class.java)
        // Checks 40 times over about a second of sleeps, and the cached board must be the only row
        // each time, so no server reply replaced it or added to it.
        repeat(40) {
            Thread.sleep(25)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf("Cached Board"), rowTexts(fresh, R.id.rvBoards, R.id.boardName))
        }

        // Cache older than the server's data: the server's list replaces it, on screen and on disk.
        cache.setLastModified(1000)
        // With the file's modification time set to 1000 ms after the epoch, this screen's cache is
        // older than the server's data.
        val stale = launch(BoardsActivity::class.java)
        waitUntil("server boards") { rowTexts(stale, R.id.rvBoards, R.id.boardName) == listOf("Punjab Board", "Federal Board") }
        // The server's list is also written back over the cache file.
        assertTrue(cache.readText().contains("Federal Board"))
    }
}
