/*
 * Three tests drive sign-in through SignedInDevice. The first checks that sign-in ends on home
 * with the account's cloudId. The second makes the device policy server refuse once, and it sees
 * the compliance error drawn and retries it from inside the compliance step. The third starts the
 * launcher again and expects home with the same stored account.
 */
package com.atlassian.android.jira.core.app

import com.atlassian.android.jira.core.features.board.BoardScreens
import com.atlassian.android.jira.core.features.main.MainActivity
import com.atlassian.mobilekit.devicecompliance.R as ComplianceR
import com.atlassian.mobilekit.idcore.R as IdCoreR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The signed-in start: sign-in through its own screens against the identity stand-in, the site's
 * backend stand-in behind the private API host that sign-in hands out, both served on this machine
 * and set before the program starts.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SignedInStartTest {
    private val device = SignedInDevice()

    @Test
    fun signingInLandsOnHomeWithTheAccountsSite() {
        val home = device.signIn()

        assertEquals(MainActivity::class.java.name, home.component?.className)
        assertEquals(device.cloudId, device.currentAccount().cloudId)
        // Starting home from the returned intent must not throw.
        Robolectric.buildActivity(MainActivity::class.java, home).setup()
    }

    @Test
    fun aPolicyServiceThatRefusesShowsTheErrorWhoseRetryAsksAgainAndGoesOnToHome() {
        val app = RuntimeEnvironment.getApplication()
        val screens = BoardScreens(device)
        // One refusal, so the first policy request fails and the retry can succeed.
        device.devicePolicy.refusals.set(1)

        // The lambda runs while the compliance screen is up, before signIn waits for that screen
        // to finish.
        val home = device.signIn {
            val error = screens.waitForText(app.getString(ComplianceR.string.devicecompliance_error_title_fetch_policy))
            // A nonzero size shows that the error text was laid out, not merely present.
            assertTrue(error.width > 0 && error.height > 0)
            // The retry is tapped only once refusals reads 0.
            device.waitFor { device.devicePolicy.refusals.get().takeIf { it == 0 } }
            screens.tap(app.getString(IdCoreR.string.idcore_retry))
        }

        assertEquals(MainActivity::class.java.name, home.component?.className)
    }

    @Test
    fun aRestartWithAStoredAccountGoesStraightToHome() {
        device.signIn()
        val account = device.currentAccount()

        Robolectric.buildActivity(LauncherActivity::class.java).setup()

        assertEquals(MainActivity::class.java.name, device.nextStartedScreen().component?.className)
        // uniqueId matching shows that the restart kept the same account rather than registering
        // another.
        assertEquals(account.uniqueId, device.currentAccount().uniqueId)
    }
}
