package com.daldalor.Admin

import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.daldalor.Launcher.SignupActivity
import com.daldalor.R
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class SuggestionBoardTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun signUp(name: String, email: String, password: String): SignupActivity {
        val signup = Robolectric.buildActivity(SignupActivity::class.java).setup().get()
        signup.findViewById<EditText>(R.id.nameBox)!!.setText(name)
        signup.findViewById<EditText>(R.id.emailBox)!!.setText(email)
        signup.findViewById<EditText>(R.id.passwordBox)!!.setText(password)
        signup.findViewById<View>(R.id.createNewBtn)!!.performClick()
        idle()
        return signup
    }

    /** Signs up through SignupActivity and opens the board it starts, on a device that is online. */
    private fun openBoard(email: String): UserSuggestionActivity {
        val cm = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, online)
        val next = shadowOf(signUp("Asma", email, "secret1")).nextStartedActivity
        val board = Robolectric.buildActivity(UserSuggestionActivity::class.java, next).setup().get()
        idle()
        return board
    }

    private fun post(board: UserSuggestionActivity, text: String) {
        board.findViewById<View>(R.id.fabAddSuggestion)!!.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.suggestion_input)!!.setText(text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** The laid-out row showing this suggestion text. */
    private fun row(board: UserSuggestionActivity, text: String): View {
        val list = board.findViewById<RecyclerView>(R.id.suggestionRecyclerView)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.textSuggestion)!!.text == text }
    }

    private fun stored(collection: String, id: String): DocumentSnapshot {
        val task = FirebaseFirestore.getInstance().collection(collection).document(id).get()
        idle()
        return task.result
    }

    @Test
    fun signupWithValidFieldsOpensTheBoardAndStoresTheUser() {
        val next = shadowOf(signUp("Bilal", "bilal@school.pk", "secret1")).nextStartedActivity
        assertEquals(UserSuggestionActivity::class.java.name, next.component!!.className)
        val user = FirebaseAuth.getInstance().currentUser!!
        assertEquals("bilal@school.pk", user.email)
        val doc = stored("users", user.uid)
        assertEquals("Bilal", doc.getString("name"))
        assertEquals("bilal@school.pk", doc.getString("email"))
    }

    @Test
    fun aShortPasswordIsRefused() {
        val signup = signUp("Chand", "chand@school.pk", "12345")
        assertEquals("Password must be at least 6 characters", signup.findViewById<EditText>(R.id.passwordBox)!!.error)
        assertNull(shadowOf(signup).nextStartedActivity)
    }

    @Test
    fun aPostedSuggestionShowsOnTheBoard() {
        val board = openBoard("dua@school.pk")
        post(board, "Add Urdu papers")
        val row = row(board, "Add Urdu papers")
        assertEquals("Asma", row.findViewById<TextView>(R.id.textUser)!!.text)
        assertEquals("0", row.findViewById<TextView>(R.id.likeCountText)!!.text)
    }

    @Test
    fun likeThenDislikeLeavesOneDislike() {
        val board = openBoard("emaan@school.pk")
        post(board, "Dark mode please")
        row(board, "Dark mode please").findViewById<View>(R.id.likeButton)!!.performClick()
        idle()
        assertEquals("1", row(board, "Dark mode please").findViewById<TextView>(R.id.likeCountText)!!.text)
        row(board, "Dark mode please").findViewById<View>(R.id.dislikeButton)!!.performClick()
        idle()
        val row = row(board, "Dark mode please")
        assertEquals("0", row.findViewById<TextView>(R.id.likeCountText)!!.text)
        assertEquals("1", row.findViewById<TextView>(R.id.dislikeCountText)!!.text)
    }

    @Test
    fun aReplyShowsUnderItsSuggestion() {
        val board = openBoard("faiz@school.pk")
        post(board, "More chemistry chapters")
        row(board, "More chemistry chapters").findViewById<View>(R.id.replyButton)!!.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        (dialog.window!!.decorView.findFocus() as? EditText ?: findEdit(dialog.window!!.decorView)).setText("Coming soon")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val replies = row(board, "More chemistry chapters").findViewById<RecyclerView>(R.id.repliesRecyclerView)!!
        replies.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST))
        replies.layout(0, 0, 1000, replies.measuredHeight)
        assertEquals(View.VISIBLE, replies.visibility)
        val reply = replies.getChildAt(0)
        assertEquals("Asma", reply.findViewById<TextView>(R.id.replyUserName)!!.text)
        assertEquals("Coming soon", reply.findViewById<TextView>(R.id.replyText)!!.text)
    }

    @Test
    fun theDeleteButtonIsHiddenForANonAdminUser() {
        val board = openBoard("ghazal@school.pk")
        post(board, "Print two papers per page")
        assertEquals(View.GONE, row(board, "Print two papers per page").findViewById<View>(R.id.deleteButton)!!.visibility)
    }

    private fun findEdit(v: View): EditText = v as? EditText
        ?: (0 until (v as android.view.ViewGroup).childCount).firstNotNullOf { i -> runCatching { findEdit(v.getChildAt(i)) }.getOrNull() }
}
