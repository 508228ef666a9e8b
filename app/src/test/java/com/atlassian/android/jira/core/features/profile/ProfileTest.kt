package com.atlassian.android.jira.core.features.profile

import com.atlassian.android.jira.core.app.SignedInDevice
import com.atlassian.android.jira.core.features.openProfile
import com.atlassian.android.jira.core.features.viewWithText
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The profile, opened from the avatar on a tab's toolbar: the signed-in user and their site.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class ProfileTest {
    private val device = SignedInDevice(email = "cy@example.net", name = "Cy")

    @Test
    fun theProfileShowsTheUserAndTheirSite() {
        val main = device.openProfile()

        device.waitFor { main.viewWithText("Cy") }
        assertTrue(main.viewWithText("cy@example.net") != null)
        assertTrue(main.viewWithText("Cy-team") != null)
    }
}
