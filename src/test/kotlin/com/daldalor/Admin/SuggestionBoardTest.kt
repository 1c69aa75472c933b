/*
 * Runs the suggestion board end to end under Robolectric. Most board tests sign a user up through
 * SignupActivity, follow the intent it starts into UserSuggestionActivity, and then post, vote,
 * reply or inspect buttons by clicking real views. After each step they idle the main looper so
 * queued work, such as Firestore task callbacks, finishes before the asserts. Rows are found by
 * their suggestion text after a forced measure and layout, because the RecyclerView binds no rows
 * until it is laid out. Other tests cover sign-up validation, a reply posted through
 * SuggestionViewModel, and whether a destroyed screen or a cleared view model still reacts to
 * newly added documents.
 */
package com.daldalor.Admin

import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.daldalor.Launcher.SignupActivity
import com.daldalor.R
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class SuggestionBoardTest {

    /**
     * Runs every task queued on the main looper; Robolectric holds posted work until this is
     * called, so each step that starts async work is followed by it.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * The !! makes a missing id fail the test at once instead of passing null along.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()
    /**
     * Clicks the view with this id and then idles, so the click's posted effects are on screen
     * before the caller reads anything.
     */
    private fun View.click(id: Int) = findViewById<View>(id)!!.performClick().also { idle() }
    /**
     * Depth-first search for the first EditText at or below this view, or null if there is none;
     * the reply dialog's input is found this way, by type rather than by id.
     */
    private fun View.edit(): EditText? = this as? EditText
        ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).edit() } }

    /** Measures and lays out a list, as a frame would, so its rows are bound. */
    private fun RecyclerView.rows(): List<View> {
        // Width is exactly 1080 px and height at most 20000 px, so the list can grow tall enough
        // to bind every row rather than only those that fit a phone screen.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        // Laying out at the measured height gives children real bounds; after this, childCount
        // counts the bound rows in display order.
        layout(0, 0, 1080, measuredHeight)
        return (0 until childCount).map { getChildAt(it) }
    }

    /**
     * Returns the started SignupActivity so callers can read field errors or the intent it
     * launched.
     */
    private fun signUp(name: String, email: String, password: String): SignupActivity {
        val signup = Robolectric.buildActivity(SignupActivity::class.java).setup().get()
        signup.findViewById<EditText>(R.id.nameBox)!!.setText(name)
        signup.findViewById<EditText>(R.id.emailBox)!!.setText(email)
        signup.findViewById<EditText>(R.id.passwordBox)!!.setText(password)
        signup.window.decorView.click(R.id.createNewBtn)
        return signup
    }

    /** Signs up through SignupActivity and opens the board it starts, on a device that is online. */
    private fun openBoard(email: String): View {
        val cm = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        // Only NET_CAPABILITY_INTERNET is added, and it is attached to cm.activeNetwork, so a
        // check on the active network's capabilities finds it.
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, online)
        // The intent SignupActivity queued is passed unchanged to the board, with whatever extras
        // it carries.
        val next = shadowOf(signUp("Asma", email, "secret1")).nextStartedActivity
        // The decor view is returned so helpers can search both the layout and views added to the
        // window later.
        val board = Robolectric.buildActivity(UserSuggestionActivity::class.java, next).setup().get().window.decorView
        // Lets the board's first load finish before the caller posts or reads rows.
        idle()
        return board
    }

    private fun post(board: View, text: String) {
        board.click(R.id.fabAddSuggestion)
        // The latest dialog is the one the FAB click just opened; the cast fails the test if it is
        // not an AppCompat AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.suggestion_input)!!.setText(text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /**
     * Lays the list out again and returns the one row with this text; single() fails on zero or
     * several matches, so each test posts a unique text and fetches the row afresh after every
     * change.
     */
    private fun row(board: View, text: String) =
        board.findViewById<RecyclerView>(R.id.suggestionRecyclerView)!!.rows().single { it.text(R.id.textSuggestion) == text }

    @Test
    fun signupWithValidFieldsOpensTheBoardAndStoresTheUser() {
        // A password of six characters passes, so sign-up must start UserSuggestionActivity and
        // sign the new user in.
        val next = shadowOf(signUp("Bilal", "bilal@school.pk", "secret1")).nextStartedActivity
        assertEquals(UserSuggestionActivity::class.java.name, next.component!!.className)
        val user = FirebaseAuth.getInstance().currentUser!!
        assertEquals("bilal@school.pk", user.email)
        // Reads back the users document keyed by the new uid; the idle lets the get() task
        // complete so result holds the stored name and email.
        val read = FirebaseFirestore.getInstance().collection("users").document(user.uid).get()
        idle()
        assertEquals("Bilal", read.result.getString("name"))
        assertEquals("bilal@school.pk", read.result.getString("email"))
    }

    @Test
    fun aShortPasswordIsRefused() {
        // Five characters is one short of the six in the error text, so the password field shows
        // that error and nothing is started.
        val signup = signUp("Chand", "chand@school.pk", "12345")
        assertEquals("Password must be at least 6 characters", signup.findViewById<EditText>(R.id.passwordBox)!!.error)
        assertNull(shadowOf(signup).nextStartedActivity)
    }

    @Test
    fun aPostedSuggestionShowsOnTheBoard() {
        val board = openBoard("dua@school.pk")
        post(board, "Add Urdu papers")
        val row = row(board, "Add Urdu papers")
        // A new suggestion shows the signed-up user's name as author and a like count of 0.
        assertEquals("Asma", row.text(R.id.textUser))
        assertEquals("0", row.text(R.id.likeCountText))
    }

    @Test
    fun likeThenDislikeLeavesOneDislike() {
        val board = openBoard("emaan@school.pk")
        post(board, "Dark mode please")
        // Switching a vote moves it: after a like and then a dislike on one suggestion, likes fall
        // from 1 back to 0 and dislikes read 1.
        row(board, "Dark mode please").click(R.id.likeButton)
        assertEquals("1", row(board, "Dark mode please").text(R.id.likeCountText))
        row(board, "Dark mode please").click(R.id.dislikeButton)
        val row = row(board, "Dark mode please")
        assertEquals("0", row.text(R.id.likeCountText))
        assertEquals("1", row.text(R.id.dislikeCountText))
    }

    @Test
    fun aReplyShowsUnderItsSuggestion() {
        val board = openBoard("faiz@school.pk")
        post(board, "More chemistry chapters")
        row(board, "More chemistry chapters").click(R.id.replyButton)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.window!!.decorView.edit()!!.setText("Coming soon")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // The replies list inside the row is its own RecyclerView, laid out the same way, and must
        // hold exactly one reply.
        val reply = row(board, "More chemistry chapters").findViewById<RecyclerView>(R.id.repliesRecyclerView)!!.rows().single()
        assertEquals("Asma", reply.text(R.id.replyUserName))
        assertEquals("Coming soon", reply.text(R.id.replyText))
    }

    @Test
    fun theDeleteButtonIsHiddenForANonAdminUser() {
        val board = openBoard("ghazal@school.pk")
        post(board, "Print two papers per page")
        // For a newly signed-up user the delete button is GONE, so it takes no space, rather than
        // INVISIBLE.
        assertEquals(View.GONE, row(board, "Print two papers per page").findViewById<View>(R.id.deleteButton)!!.visibility)
    }

    @Test
    fun aClosedBoardStopsTakingUpdates() {
        val next = shadowOf(signUp("Asma", "hina@school.pk", "secret1")).nextStartedActivity
        val screen = Robolectric.buildActivity(UserSuggestionActivity::class.java, next).setup()
        idle()
        val list = screen.get().findViewById<RecyclerView>(R.id.suggestionRecyclerView)!!
        // Counts what the screen shows before it is destroyed; the same count afterwards means the
        // new document reached no listener still attached to this list.
        val shown = list.adapter!!.itemCount
        // The lifecycle is walked in order down to destroy before the write below.
        screen.pause().stop().destroy()
        FirebaseFirestore.getInstance().collection("suggestions_PG").add(mapOf("suggestion" to "Answer keys", "timestamp" to FieldValue.serverTimestamp()))
        idle()
        assertEquals(shown, list.adapter!!.itemCount)
    }

    @Test
    fun aReplyPostedThroughTheViewModelIsStored() {
        signUp("Asma", "iqra@school.pk", "secret1")
        // Built directly rather than through a provider, so it is never cleared during this test.
        val model = SuggestionViewModel()
        FirebaseFirestore.getInstance().collection("suggestions").add(mapOf("suggestion" to "Keys for every paper", "timestamp" to FieldValue.serverTimestamp()))
        idle()
        // The id comes from the model's own list, so this relies on the listener having delivered
        // the new document during the idle above.
        model.postReply(model.suggestions.value!!.single { it.suggestion == "Keys for every paper" }.id, "Coming soon")
        idle()
        assertEquals("Coming soon", model.suggestions.value!!.single { it.suggestion == "Keys for every paper" }.replies.single().text)
    }

    @Test
    fun aClearedViewModelStopsListening() {
        val store = ViewModelStore()
        // A provider-made model, so store.clear() below runs its onCleared.
        val model = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[SuggestionViewModel::class.java]
        idle()
        val shown = model.suggestions.value
        store.clear()
        FirebaseFirestore.getInstance().collection("suggestions").add(mapOf("suggestion" to "Mark schemes", "timestamp" to FieldValue.serverTimestamp()))
        idle()
        // assertSame checks that the LiveData still holds the very same list object, so no
        // snapshot was delivered after clearing.
        assertSame(shown, model.suggestions.value)
    }
}
