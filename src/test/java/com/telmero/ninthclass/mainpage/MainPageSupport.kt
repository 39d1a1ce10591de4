/*
 * Provides the shared set-up for the main-page tests: it clears cached singletons, stores a
 * logged-in user with an optional board and medium, reads that user back, and fetches the server's
 * stored inquiries as raw text.
 */
package com.telmero.ninthclass.mainpage

import com.telmero.ninthclass.data.Repository
import com.telmero.ninthclass.model.Profile
import com.telmero.ninthclass.model.User
import com.telmero.ninthclass.utils.Constants
import com.telmero.ninthclass.utils.TinyDB
import org.robolectric.RuntimeEnvironment
import java.net.URL

/** Stored-user set-up for the main-page tests (the seed member 1 of stubs/server/data/users.json). */
object MainPageSupport {
    val app get() = RuntimeEnvironment.getApplication()

    /** Drops the singletons that keep the previous test's Application (and its preferences). */
    fun resetSingletons() {
        // Each named static field is made accessible and set to null, so the next getInstance
        // builds a new instance for the current test's application; it must run before storeUser.
        for ((cls, field) in listOf(TinyDB::class.java to "instance", Repository::class.java to "sInstance")) {
            cls.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
    }

    fun storeUser(board: String? = null, medium: String? = null): User {
        val user = User("login successful", false, Profile(memberID = 1, fullName = "Ali Raza", email = "ali@example.com",
            phoneNumber = "03001234567", phoneCode = "0300", number = "1234567", cityId = 8))
        Repository.getInstance(app).saveUser(user)
        // A null argument leaves the preference unset; SplashRoutesTest relies on this to send a
        // user without a medium to the preferences.
        if (board != null) TinyDB.getInstance(app).putString(Constants.boardId, board)
        if (medium != null) TinyDB.getInstance(app).putString(Constants.mediam, medium)
        return user
    }

    fun storedUser(): User? = Repository.getInstance(app).user

    /**
     * Returns the raw response body, which InquiryTest searches for JSON fragments.
     */
    fun serverInquiries(): String = URL("https://www.learning-portal.example/loadmore.asmx/GetCSSInquiries").readText()
}
