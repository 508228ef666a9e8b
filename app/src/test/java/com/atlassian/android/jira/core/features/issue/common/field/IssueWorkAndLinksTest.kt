/*
 * Drives the issue screen for one Bug issue and checks what each action writes back to the site:
 * watching it from the toolbar, and logging work from the time-tracking field. Each test opens
 * IssueFieldScreen on the issue, waits on the device for a menu item, text or sheet view to
 * appear, acts on it, then waits until the site's records and the screen both show the change.
 */
package com.atlassian.android.jira.core.features.issue.common.field

import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import com.atlassian.android.jira.core.app.SignedInDevice
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.site.SiteServer.StatusCategory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The work on an issue and what hangs off it: watching it, its logged time, its files and its links, from the issue screen. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w400dp-h3000dp")
class IssueWorkAndLinksTest {
    /**
     * JUnit builds a new instance of the class for each test method, so every test gets its own
     * device, project and issue.
     */
    private val device = SignedInDevice()
    private val site = device.site
    private val me = device.siteUser
    private val project = site.addProject("SHOP", "Shop")
    private val issue = site.addIssue(project, "Checkout button does nothing", site.addIssueType("Bug"),
        site.addStatus("To Do", StatusCategory.TO_DO), me)

    @Test
    fun watchingTheIssueFromItsBarAddsTheUserToItsWatchers() {
        val screen = IssueFieldScreen(device, issue)
        val toolbar = screen.activity.findViewById<Toolbar>(R.id.titleTb)
        // The item is kept once it is visible, so its icon can be checked again after the save.
        val watching = device.waitFor { toolbar.menu.findItem(R.id.issue_watching)?.takeIf { it.isVisible } }

        toolbar.menu.performIdentifierAction(R.id.issue_watching, 0)
        screen.tap(me.displayName)
        screen.tap(screen.activity.getString(R.string.save_button))

        device.waitFor { issue.watchers.takeIf { me in it } }
        device.waitFor { watching.takeIf { shadowOf(it.icon).createdFromResId == R.drawable.jira_ic_issue_watching_filled } }
        assertEquals(setOf(me), issue.watchers.toSet())
    }

    @Test
    fun workLoggedFromTheTimeTrackingFieldIsSavedAndTakenFromTheEstimate() {
        // An 8-hour original estimate shows as 1d remaining, so the screen counts a day as 8
        // hours.
        site.originalEstimates[issue] = 8 * 3600L
        val screen = IssueFieldScreen(device, issue)
        screen.waitForText("timetracking", screen.activity.getString(R.string.time_tracking_remaining, "1d"))

        screen.edit("timetracking")
        // No time is typed here. The 4 hours asserted below come from the value the sheet starts
        // with.
        inSheet<EditText>(screen, R.id.commentEt).setText("Found the cause")
        inSheet<View>(screen, R.id.submitBtn).performClick()

        // 8h of estimate minus 4h logged leaves 4h, which is shown as hours because it is less
        // than the 8-hour day.
        screen.waitForText("timetracking", screen.activity.getString(R.string.time_tracking_remaining, "4h"))
        val logged = site.worklogs.single()
        assertEquals(4 * 3600L, logged.timeSpentSeconds)
        assertEquals("Found the cause", logged.comment)
    }

    /** The view [id] of the open sheet or dialog once it shows. */
    private fun <T : View> inSheet(screen: IssueFieldScreen, id: Int): T =
        device.waitFor { screen.roots().firstNotNullOfOrNull { it.findViewById<T>(id)?.takeIf { v -> v.isShown } } }
}
