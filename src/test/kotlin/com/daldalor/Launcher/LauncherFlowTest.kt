/*
 * Walks the launcher flow against the local backend that BackendRule starts for each test: splash
 * to launcher, home cards from the server or from the HomeCache preferences, the paper generator
 * card, login and logout with the device lock, and the privacy page. Replies arrive off the main
 * thread, so waitUntil alternates idling the main looper with short real sleeps until a condition
 * holds. login builds a fresh LoginActivity each time and waits for submit to be enabled again.
 * started then pops the class name of the next started activity.
 */
package com.daldalor.Launcher

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.daldalor.App.Boards.BoardsActivity
import com.daldalor.BackendRule
import com.daldalor.Extra.Privacy
import com.daldalor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LauncherFlowTest {
    /**
     * Runs as a JUnit rule, so the server is up before any activity in the test is built.
     */
    @get:Rule val backend = BackendRule()
    /**
     * A getter, so each read fetches the preferences from the current application context.
     * RSP_PREFS holds saved_user, which the login tests check.
     */
    private val prefs get() = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("RSP_PREFS", Context.MODE_PRIVATE)

    /**
     * Polls up to 400 times, 25 ms apart (about 10 seconds of real time), running queued
     * main-thread work before each check. Fails the test if the condition never holds.
     */
    private fun waitUntil(check: () -> Boolean) {
        repeat(400) { shadowOf(Looper.getMainLooper()).idle(); if (check()) return; Thread.sleep(25) }
        fail("timed out")
    }

    /**
     * When force is true, the logout button on the login screen is pressed instead of submit. The
     * refusal test shows that this takes over an account held elsewhere.
     */
    private fun login(user: String, pass: String, force: Boolean): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.v<EditText>(R.id.usernameBox).setText(user)
        login.v<EditText>(R.id.passwordBox).setText(pass)
        login.v<View>(if (force) R.id.logoutBtn else R.id.submitBtn).performClick()
        // Waits until the submit button is enabled again, which the test treats as the request
        // having finished.
        waitUntil { login.v<View>(R.id.submitBtn).isEnabled }
        return login
    }

    /**
     * A missing id fails at once with a NullPointerException rather than at a later assertion.
     */
    private fun <T : View> android.app.Activity.v(id: Int): T = findViewById<T>(id)!!

    /**
     * nextStartedActivity removes the intent it returns, so a null here means nothing was started.
     */
    private fun started(from: android.app.Activity): String? = shadowOf(from).nextStartedActivity?.component?.className

    @Test
    fun startPassesTheSplashAndTheLauncherShowsTheServerCards() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // 2.5 seconds of virtual time is enough for the splash to start the launcher and finish
        // itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(LauncherActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)

        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, next).setup().get()
        // Waits for the server's card text to appear in the subtitle.
        waitUntil { launcher.v<TextView>(R.id.subtitlecpg).text.toString() == "Build a paper from the question bank" }
        assertEquals("Make papers in your browser", launcher.v<TextView>(R.id.subtitletWebverson).text.toString())
        assertEquals("Chat with us on WhatsApp", launcher.v<TextView>(R.id.subtitle_support).text.toString())
    }

    @Test
    fun homeCardsPaintTheCacheAndKeepItWhileTheServerSaysNotModified() {
        val cache = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("HomeCache", Context.MODE_PRIVATE)
        // Seeds HomeCache with one card and a last_modified of now. The test expects the server to
        // answer not modified, so the cached card should stay.
        cache.edit().putString("json_data", """{"tpg":{"text":"Cached","subtitle":"From the cache"}}""")
            .putLong("last_modified", System.currentTimeMillis()).commit()
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        // Checked straight after setup, so the cached card must be painted before any network
        // reply arrives.
        assertEquals("From the cache", launcher.v<TextView>(R.id.subtitlecpg).text.toString())
        // A fixed 60 rounds of idle and sleep (about 1.5 s) instead of waitUntil, because the
        // expected outcome is that nothing changes.
        repeat(60) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
        assertEquals("From the cache", launcher.v<TextView>(R.id.subtitlecpg).text.toString())
        // The stored JSON must not have been replaced by the server's copy.
        assertTrue(cache.getString("json_data", "")!!.contains("From the cache"))
    }

    @Test
    fun paperGeneratorCardStartsBoards() {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        launcher.v<View>(R.id.btntpg).performClick()
        assertEquals(BoardsActivity::class.java.name, started(launcher))
    }

    @Test
    fun loginSavesTheUserAndLogoutFreesTheLockAndClearsIt() {
        assertEquals(LauncherActivity::class.java.name, started(login("teacher", "teach123", false)))
        assertEquals("teacher", prefs.getString("saved_user", null))

        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        launcher.v<View>(R.id.logoutBtn).performClick()
        // Logout is asynchronous. peekNextStartedActivity waits without using up the intent, which
        // the next line then consumes.
        waitUntil { shadowOf(launcher).peekNextStartedActivity() != null }
        val next = shadowOf(launcher).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        // CLEAR_TASK means back cannot return to the launcher after logout.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertEquals("Logged out. You can now use another device.", ShadowToast.getTextOfLatestToast())
        assertNull(prefs.getString("saved_user", null))

        // Logging in again right away succeeds, which shows that logout released the account lock.
        assertEquals(LauncherActivity::class.java.name, started(login("teacher", "teach123", false)))
    }

    @Test
    fun refusalsToastTheServerMessageAndTheForceButtonTakesTheAccountOver() {
        // A wrong password toasts the server's message and starts nothing.
        val wrong = login("teacher", "nope", false)
        assertEquals("Invalid username or password.", ShadowToast.getTextOfLatestToast())
        assertNull(started(wrong))

        assertEquals(LauncherActivity::class.java.name, started(login("principal", "school456", false)))
        // A second login on the same account is refused while the first holds it. Only the start
        // of the toast text is checked.
        val second = login("principal", "school456", false)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("This account is in use on another device."))
        assertNull(started(second))

        // Forcing takes the account over and saves principal as the user.
        assertEquals(LauncherActivity::class.java.name, started(login("principal", "school456", true)))
        assertEquals("principal", prefs.getString("saved_user", null))
    }

    @Test
    fun privacyShowsItsPageAndBackReturnsToTheLauncher() {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        launcher.v<View>(R.id.privacy).performClick()
        val intent = shadowOf(launcher).nextStartedActivity
        assertEquals(Privacy::class.java.name, intent.component!!.className)

        val privacy = Robolectric.buildActivity(Privacy::class.java, intent).setup().get()
        // The page loads from the bundled asset, and the asset itself is checked for its heading.
        assertEquals("file:///android_asset/privacy.html", shadowOf(privacy.v<WebView>(R.id.webView)).lastLoadedUrl)
        assertTrue(privacy.assets.open("privacy.html").reader().readText().contains("Privacy Policy"))
        // Back through the dispatcher starts the launcher and finishes the privacy screen.
        privacy.onBackPressedDispatcher.onBackPressed()
        assertEquals(LauncherActivity::class.java.name, started(privacy))
        assertTrue(privacy.isFinishing)
    }
}
