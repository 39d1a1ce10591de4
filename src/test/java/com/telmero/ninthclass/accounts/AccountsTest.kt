/*
 * Drives AccountActivity's login, sign-up and password-recovery screens under Robolectric against
 * the server that AccountsDriver.reset starts. Each test types into fields and clicks buttons. It
 * then polls the main looper until the Repository holds a user or a toast appears, because replies
 * come over the network. Results are checked through the stored user, the server's Store record
 * and the next started activity's class name, which is peeked and so stays queued. Facebook and
 * Google test accounts are static, so tearDown clears them after every test.
 */
package com.telmero.ninthclass.accounts

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.telmero.ninthclass.AppDriver
import com.telmero.ninthclass.R
import com.telmero.ninthclass.accounts.AccountsDriver.click
import com.telmero.ninthclass.accounts.AccountsDriver.startedClassName
import com.telmero.ninthclass.accounts.AccountsDriver.storedUser
import com.telmero.ninthclass.accounts.AccountsDriver.toast
import com.telmero.ninthclass.accounts.AccountsDriver.type
import com.telmero.ninthclass.ui.activities.AccountActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import replacement.server.Store
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AccountsTest {

    /**
     * startedClassName returns the started intent's component class name, so these strings must
     * equal the app's class names exactly.
     */
    private val mainPage = "com.telmero.ninthclass.ui.activities.MainPage_Activity"
    private val prefSetting = "com.telmero.ninthclass.ui.activities.PrefSettingAcitivity"

    /**
     * Runs before every test; without it a user saved by an earlier test would send the splash
     * past the login form.
     */
    @Before
    fun setUp() = AccountsDriver.reset()

    /**
     * A test account left set would turn the next test's cancel case into a login.
     */
    @After
    fun tearDown() {
        LoginManager.clearTestAccount()
        GoogleSignIn.clearTestAccount()
    }

    /** No stored user -> splash -> AccountActivity showing the login form. */
    @Test
    fun startWithoutUserShowsLoginForm() {
        // launchFromLauncher follows every started activity; with no stored user the chain stops
        // at AccountActivity.
        val activity = AppDriver.launchFromLauncher()
        assertTrue(activity is AccountActivity)
        val texts = AppDriver.texts(activity.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Login", "Login with Facebook", "Login with Google")))
        assertNotNull(activity.findViewById<EditText>(R.id.email))
        assertNotNull(activity.findViewById<EditText>(R.id.password))
    }

    /** E-mail login saves the server's user and opens the main page. */
    @Test
    fun emailLoginSavesUserAndOpensMainPage() {
        // openLogin returns only once the login view model has registered its Facebook callback.
        val activity = AccountsDriver.openLogin()
        type(activity, R.id.email, "sara@example.com")
        type(activity, R.id.password, "sara12345")
        click(activity, R.id.btn_login)
        // The reply comes over the network, so the test polls until the Repository holds the user
        // instead of asserting right after the click.
        assertTrue(AppDriver.waitFor { storedUser()?.profile?.email == "sara@example.com" })
        assertEquals(2, storedUser()!!.profile.memberID)
        assertEquals("Sara Khan", storedUser()!!.profile.fullName)
        assertEquals(mainPage, startedClassName(activity))
    }

    /** E-mail login errors: a wrong password shows the server's message; a bad e-mail is refused before sending. */
    @Test
    fun emailLoginErrors() {
        val activity = AccountsDriver.openLogin()
        type(activity, R.id.email, "sara@example.com")
        type(activity, R.id.password, "wrong")
        click(activity, R.id.btn_login)
        assertTrue(AppDriver.waitFor { toast() == "Invalid Email or Password" })
        // A failed login must leave no user stored and start no activity.
        assertNull(storedUser())
        assertNull(startedClassName(activity))

        // The password field still holds the wrong value; this time the e-mail check fails locally
        // and marks the field.
        type(activity, R.id.email, "not-an-email")
        click(activity, R.id.btn_login)
        assertNotNull(activity.findViewById<EditText>(R.id.email).error)
        assertEquals("Invalid Email or Password", toast())
        assertNull(storedUser())
    }

    /** Facebook login (stand-in account) -> CheckuserName -> user saved with the server's member id. */
    @Test
    fun facebookLoginSavesServerMemberId() {
        // A unique e-mail keeps this account apart from accounts made by other tests.
        val email = "fb${System.nanoTime()}@example.com"
        LoginManager.setTestAccount("fb-1", "Hina", "Shah", email)
        val activity = AccountsDriver.openLogin()
        click(activity, R.id.fb_login)
        assertTrue(AppDriver.waitFor { storedUser()?.profile?.email == email })
        val profile = storedUser()!!.profile
        // The stored memberID must equal the id the server's Store holds for this e-mail.
        assertEquals(Store.userByEmail(email).memberId, profile.memberID)
        assertEquals("Hina Shah", profile.fullName)
        assertEquals(mainPage, startedClassName(activity))
    }

    /** Facebook by default: the stand-in cancels; nothing is saved. */
    @Test
    fun facebookCancelSavesNothing() {
        // No test account is set, so the login ends cancelled; the toast is read right after the
        // click with no waiting.
        val activity = AccountsDriver.openLogin()
        click(activity, R.id.fb_login)
        assertEquals("Request Canceled", toast())
        assertNull(storedUser())
        assertNull(startedClassName(activity))
    }

    /** Google sign-in (stand-in account) -> CheckuserName -> user saved; cancel tells the user, saves nothing and ends the button's loading. */
    @Test
    fun googleLoginAndCancel() {
        val activity = AccountsDriver.openLogin()
        googleSignIn(activity)
        // First round, with no Google test account: the sign-in comes back without an account.
        assertEquals("Google sign-in was not completed", toast())
        assertNull(storedUser())
        assertNull(startedClassName(activity))
        val google = activity.findViewById<Button>(R.id.btn_gmail_login)
        // The button shows its normal label again, so its loading state ended.
        assertEquals("Login with Google", google.text.toString())

        val email = "g${System.nanoTime()}@example.com"
        GoogleSignIn.setTestAccount("g-1", "Bilal", "Ahmed", email)
        googleSignIn(activity)
        assertTrue(AppDriver.waitFor { storedUser()?.profile?.email == email })
        assertEquals(Store.userByEmail(email).memberId, storedUser()!!.profile.memberID)
        assertEquals(mainPage, startedClassName(activity))
    }

    /** Clicks the Google button and hands the stand-in sign-in screen's result back to the login screen. */
    private fun googleSignIn(activity: android.app.Activity) {
        click(activity, R.id.btn_gmail_login)
        val request = shadowOf(activity).nextStartedActivityForResult
        // Robolectric records a for-result start in both queues; popping the plain one too keeps
        // startedClassName from seeing the sign-in screen.
        shadowOf(activity).nextStartedActivity
        // Builds the sign-in activity from the request's own intent; setup takes it through
        // create, start and resume.
        val signIn = Robolectric.buildActivity(Class.forName(request.intent.component!!.className)
            .asSubclass(android.app.Activity::class.java), request.intent).setup().get()
        val result = shadowOf(signIn)
        // Hands that screen's result code and intent to the login screen's onActivityResult; a
        // null result intent becomes an empty one.
        shadowOf(activity).receiveResult(request.intent, result.resultCode, result.resultIntent ?: Intent())
        AppDriver.idle()
    }

    /** Sign-up -> user saved -> preferences; passwords that differ are refused on the confirm field. */
    @Test
    fun signUpSavesUserAndOpensPreferences() {
        val activity = AccountsDriver.openLogin()
        // Switches to the sign-up form, which reuses the email and password view ids.
        click(activity, R.id.txt_sign_up)
        val email = "new${System.nanoTime()}@example.com"
        type(activity, R.id.profile_et_name, "Zara Noor")
        type(activity, R.id.email, email)
        type(activity, R.id.phone_code, "0300")
        type(activity, R.id.phone, "7654321")
        type(activity, R.id.password, "zara12345")
        type(activity, R.id.confirm_password, "zara99999")
        // The city picked here is checked on the server's record at the end.
        activity.findViewById<Spinner>(R.id.sp_city).setSelection(2)
        click(activity, R.id.sign_up)
        // Mismatched passwords are refused locally: the error sits on the confirm field and the
        // server has no record for the e-mail.
        assertEquals("Passwords must match", activity.findViewById<EditText>(R.id.confirm_password).error.toString())
        assertNull(Store.userByEmail(email))

        type(activity, R.id.confirm_password, "zara12345")
        click(activity, R.id.sign_up)
        assertTrue(AppDriver.waitFor { storedUser()?.profile?.email == email })
        assertEquals("Account Created Succesfully", toast())
        assertEquals(Store.userByEmail(email).memberId, storedUser()!!.profile.memberID)
        assertEquals(8, Store.userByEmail(email).cityId)
        // A new account goes to the preference screen, not the main page.
        assertEquals(prefSetting, startedClassName(activity))
    }

    /** Recovery for a known e-mail shows the server's note, then returns to login. */
    @Test
    fun recoverPasswordShowsNoteAndReturnsToLogin() {
        val activity = AccountsDriver.openLogin()
        click(activity, R.id.forgot_password)
        // The link navigates inside the nav host, so the activity stays and only the destination
        // changes.
        assertEquals(R.id.dest_recover_password, AccountsDriver.currentDestination(activity))
        type(activity, R.id.email, "ali@example.com")
        click(activity, R.id.btn_recover_password)
        assertTrue(AppDriver.waitFor { toast() == "Password recovery instructions have been sent to ali@example.com" })
        // The return to login is posted with a delay, and waitFor's idle runs only tasks already
        // due, so each poll moves the looper clock 200 ms forward.
        assertTrue(AppDriver.waitFor {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            AccountsDriver.currentDestination(activity) == R.id.dest_login
        })
    }

    /** Back (which closes the account screens) within the second before the return to login does not crash. */
    @Test
    fun recoverPasswordLeftBeforeReturnToLogin() {
        val errors = ArrayList<Throwable>()
        // Collects uncaught exceptions on the test thread so the final assert can list any crash
        // from the delayed return.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> errors.add(e) }
        try {
            val controller = Robolectric.buildActivity(AccountActivity::class.java).setup()
            val activity = controller.get()
            click(activity, R.id.forgot_password)
            type(activity, R.id.email, "ali@example.com")
            click(activity, R.id.btn_recover_password)
            assertTrue(AppDriver.waitFor { toast() == "Password recovery instructions have been sent to ali@example.com" })
            activity.onBackPressed()
            // Destroys the activity before the delayed return to login has run.
            controller.pause().stop().destroy()
            // Two seconds of looper time let the delayed return fire against the destroyed
            // activity.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            assertEquals(emptyList<Throwable>(), errors)
        } finally {
            Thread.currentThread().uncaughtExceptionHandler = null
        }
    }
}
