package com.atlassian.android.jira.core.app

import com.atlassian.android.jira.core.features.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class RestartTest {
    private val device = SignedInDevice()

    @Test
    fun aRestartWithAStoredAccountGoesStraightToHome() {
        device.signIn()
        val account = device.currentAccount()

        Robolectric.buildActivity(LauncherActivity::class.java).setup()

        assertEquals(MainActivity::class.java.name, device.nextStartedScreen().component?.className)
        assertEquals(account.uniqueId, device.currentAccount().uniqueId)
    }
}
