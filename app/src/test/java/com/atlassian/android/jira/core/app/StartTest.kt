package com.atlassian.android.jira.core.app

import android.content.Intent
import com.atlassian.android.jira.core.features.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The program's start as its host runs it: the manifest's application and the launcher screen.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun aSignedOutStartShowsSignIn() {
        Robolectric.buildActivity(LauncherActivity::class.java).setup()

        assertEquals(LoginActivity::class.java.name, nextStartedScreen().component?.className)
    }

    /** The next screen the app starts; the launcher decides on background threads and posts back. */
    private fun nextStartedScreen(): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        repeat(100) {
            ShadowLooper.idleMainLooper()
            app.nextStartedActivity?.let { return it }
            Thread.sleep(100)
        }
        throw AssertionError("no screen started")
    }
}
