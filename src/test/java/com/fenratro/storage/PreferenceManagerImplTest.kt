/*
 * Checks that PreferenceManagerImpl keeps the base URL, the current user id and the credentials
 * across instances, and that it replaces a PIN by email. Every instance is built by preferences()
 * over the same app and the same encrypted preference file, so a second instance can only see the
 * first one's values through storage.
 */
package com.fenratro.storage

import android.content.Context
import com.fenratro.core.model.UserCredentials
import com.fenratro.mobile.FenratroApp
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.fenratro.mobile.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@RunWith(AppTestRunner::class)
class PreferenceManagerImplTest {
    private val moshi = Moshi.Builder().build()

    // FenratroApp without its onCreate: the preferences only need its application context.
    private val app = FenratroApp().also {
        ReflectionHelpers.callInstanceMethod<Any>(
            it, "attachBaseContext", ClassParameter.from(Context::class.java, RuntimeEnvironment.getApplication())
        )
    }

    // Robolectric has no AndroidKeyStore, so the encrypted file is stood in for by a plain one.
    private val encrypted = app.getSharedPreferences("fenratro_encrypted_preferences", Context.MODE_PRIVATE)

    /**
     * The second argument is the default base URL, which is read back until baseUrl is set.
     */
    private fun preferences() = PreferenceManagerImpl(app, "https://backend.default/", moshi, encrypted)

    @Test
    fun keepsTheBaseUrlUserAndPinForTheNextStart() {
        preferences().apply {
            assertEquals("https://backend.default/", baseUrl)
            baseUrl = "http://127.0.0.1:8080/"
            currentUserId = "user-1"
            userCredentials = listOf(UserCredentials("1234", "ada@example.org", "secret"))
        }

        // A new instance holds nothing in memory, so these values can only come from the
        // preference files.
        val reopened = preferences()
        assertEquals("http://127.0.0.1:8080/", reopened.baseUrl)
        assertEquals("user-1", reopened.currentUserId)
        assertEquals("1234", reopened.userCredentials.single().pin)
    }

    @Test
    fun theNewPinGoesToTheUserOfThatEmail() {
        val preferences = preferences()
        preferences.userCredentials = listOf(UserCredentials("1234", "old@example.org", "secret"))

        // The arguments are the email to match and the new PIN; the expected list shows the email
        // and the password unchanged.
        preferences.updateUserCredentialsEmail("old@example.org", "5678")

        assertEquals(listOf(UserCredentials("5678", "old@example.org", "secret")), preferences.userCredentials)
    }
}
