/*
 * Drives the notifications tab under Robolectric against the fake site that SignedInDevice holds.
 * Each test seeds that site with a project, issues and notifications for the signed-in user, then
 * starts MainActivity signed in and taps the notifications tab. Rows are found by their title text
 * and climbed to their NotificationItemView, whose drawable state carries the unread mark. A tap
 * must open IssuePanelFragment for the tapped issue, over the list on a phone and beside it on a
 * wide tablet. Each test ends by waiting until the site itself holds the notification as read.
 */
package com.atlassian.android.jira.core.features.notification

import android.view.View
import android.widget.TextView
import com.atlassian.android.jira.core.app.R
import com.atlassian.android.jira.core.app.SignedInDevice
import com.atlassian.android.jira.core.features.fragments
import com.atlassian.android.jira.core.features.issue.common.presentation.IssuePanelFragment
import com.atlassian.android.jira.core.features.issue.common.presentation.IssueDetails
import com.atlassian.android.jira.core.features.main.MainActivity
import com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationItemView
import com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationListFragment
import com.atlassian.android.jira.core.features.tapText
import com.atlassian.android.jira.core.features.viewWithText
import com.atlassian.android.jira.core.site.SiteServer.StatusCategory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The notifications tab: the user's notifications from the site's notification log, each reading its own text, unread
 * ones marked, and a tap on one opening its issue and marking it read.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class NotificationListTest {
    private val device = SignedInDevice()

    @Test
    fun theListShowsReadAndUnreadAndATapOpensTheIssue() {
        val site = device.site
        val project = site.addProject("PROJ", "Rockets")
        val type = site.addIssueType("Task")
        val status = site.addStatus("To Do", StatusCategory.TO_DO)
        val fuel = site.addIssue(project, "Fuel the rocket", type, status)
        val paint = site.addIssue(project, "Paint the rocket", type, status)
        val bo = site.addUser("bo-1", "Bo", "bo@example.net")
        // Marked read at the site before the app starts, so only the Fuel notification should
        // reach the screen unread.
        site.addNotification(device.siteUser, paint, "Bo changed the status", actor = bo).state = "READ"
        val unread = site.addNotification(device.siteUser, fuel, "Bo mentioned you", actor = bo)

        val main = openNotifications()

        // The list fills after the tab opens, so the first row is waited on; the Paint row is then
        // read at once, and the !! throws if it did not come in the same load.
        val fuelRow = device.waitFor { main.viewWithText("Fuel the rocket") }
        val paintRow = main.viewWithText("Paint the rocket")!!
        for ((title, text) in listOf("Fuel the rocket" to "Bo mentioned you", "Paint the rocket" to "Bo changed the status")) {
            // The subtitle is reached through the title's row and waited on until it holds that
            // notification's own text; the size check then proves the text is laid out and
            // visible, not only set.
            val line = device.waitFor { main.viewWithText(title)?.let { rowOf(it).findViewById<TextView>(R.id.subtitleTv) }?.takeIf { it.text.toString() == text } }
            assertTrue(line.isShown && line.width > 0 && line.height > 0)
        }
        // The unread mark is a custom drawable state on the row view, so it is read from
        // drawableState rather than from any text.
        assertTrue(R.attr.notification_unread in rowOf(fuelRow).drawableState)
        assertFalse(R.attr.notification_unread in rowOf(paintRow).drawableState)
        main.tapText("Fuel the rocket")
        val panel = device.waitFor { main.fragments().filterIsInstance<IssuePanelFragment>().firstOrNull() }
        // The panel's arguments are decoded back into IssueDetails, so the check is that the
        // tapped notification's issue opened, not just any issue.
        assertEquals(fuel.id, IssueDetails.toArguments(panel.requireArguments())!!.viewIssueParams.issueId)
        // Marking read is a request to the site made after the tap, so the state is polled rather
        // than asserted at once.
        device.waitFor { unread.takeIf { it.state == "READ" } }
    }

    /**
     * A landscape screen 1280dp wide, on which the issue must open beside the list instead of over
     * it.
     */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    fun onATabletTheTappedNotificationsIssueOpensBesideTheList() {
        val site = device.site
        val project = site.addProject("PROJ", "Rockets")
        val fuel = site.addIssue(project, "Fuel the rocket", site.addIssueType("Task"), site.addStatus("To Do", StatusCategory.TO_DO))
        val unread = site.addNotification(device.siteUser, fuel, "Bo mentioned you")

        val main = openNotifications()

        device.waitFor { main.viewWithText("Fuel the rocket") }
        main.tapText("Fuel the rocket")
        // Waits for the panel to be resumed, not only added, so its view is laid out before its
        // position is measured.
        val panel = device.waitFor { main.fragments().filterIsInstance<IssuePanelFragment>().firstOrNull()?.takeIf { it.isResumed } }
        assertEquals(R.id.splitContainer, panel.id)
        val list = main.fragments().filterIsInstance<NotificationListFragment>().single().requireView()
        assertTrue(list.isShown)
        // Compares screen x: the panel's left edge must be at or past the list's right edge, so a
        // list at x 0 and 400 px wide needs the panel at x 400 or more.
        assertTrue(IntArray(2).also(panel.requireView()::getLocationOnScreen)[0] >= IntArray(2).also(list::getLocationOnScreen)[0] + list.width)
        device.waitFor { unread.takeIf { it.state == "READ" } }
    }

    private fun openNotifications(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, device.signIn()).setup().get()
            .also { it.findViewById<View>(R.id.home_tab_notification).performClick() }

    /**
     * Climbs from a view through its parents to the first NotificationItemView; first() throws if
     * the view is in no such row.
     */
    private fun rowOf(view: View): NotificationItemView =
        generateSequence(view) { it.parent as? View }.filterIsInstance<NotificationItemView>().first()
}
