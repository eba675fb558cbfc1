package com.fenratro.storage

import java.security.Security
import org.junit.runner.Description
import org.junit.runner.notification.RunListener
import standin.keystore.AndroidKeyStoreStandIn

/** Surefire's run listener: puts the AndroidKeyStore stand-in into the JVM before Robolectric creates the app. */
class AndroidKeyStoreListener : RunListener() {
    override fun testRunStarted(description: Description?) {
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(AndroidKeyStoreStandIn())
    }
}
