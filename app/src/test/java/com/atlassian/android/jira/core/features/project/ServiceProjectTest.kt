/*
 * Drives a signed-in test device's main screen through a service project opened from the board
 * tab's projects list, against a site that each test fills first. The tests add the project, issue
 * types, statuses, issues and queues, record a view of the project by the site user, and only then
 * open the tab. The checks look inside the queue screen's rows and title, and the first test goes
 * on through the queue picker dialog.
 */
package com.atlassian.android.jira.core.features.project

import android.view.View
import android.widget.TextView
import com.atlassian.android.jira.core.app.R
import com.atlassian.android.jira.core.app.SignedInDevice
import com.atlassian.android.jira.core.features.blankViews
import com.atlassian.android.jira.core.features.main.MainTabs
import com.atlassian.android.jira.core.features.tapText
import com.atlassian.android.jira.core.features.viewWithText
import com.atlassian.android.jira.core.site.SiteServer.StatusCategory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog

/** A service project opened from the projects tab: its queues, each listing the issues that its query selects. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "h1500dp")
class ServiceProjectTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own device, site and tabs.
     */
    private val device = SignedInDevice()
    private val site = device.site
    private val main = MainTabs(device)

    @Test
    fun aServiceProjectListsItsFirstQueuesIssuesAndAQueuePickedFromItsTitleListsItsOwn() {
        val desk = site.addProject("HELP", "Help desk", projectTypeKey = "service_desk")
        val type = site.addIssueType("Service request")
        // The two statuses fall in different categories, and the two queue queries split on
        // statusCategory Done, so the printer issue belongs only to Open requests and the password
        // issue only to Resolved requests.
        site.addIssue(desk, "Printer is on fire", type, site.addStatus("Waiting for support", StatusCategory.TO_DO))
        site.addIssue(desk, "Password reset", type, site.addStatus("Resolved", StatusCategory.DONE))
        // Open requests is added first, and the title check below expects it to be the queue the
        // screen shows on opening.
        site.addQueue("Open requests", desk, "Service requests", "project = HELP AND statusCategory != Done")
        site.addQueue("Resolved requests", desk, "Service requests", "project = HELP AND statusCategory = Done")
        site.view(device.siteUser, desk)
        main.openTab(R.id.home_tab_board)

        // The list is passed as a lambda, so it is looked up when the tap is made rather than now.
        main.tap({ main.root().findViewById(R.id.projectsRv) }, "Help desk")

        val row = main.textView("Printer is on fire").parent as View
        device.waitFor { row.takeIf { it.blankViews().isEmpty() } } // the row shows no blank view once its type icon has come, and its status
        // takeIf yields null for a hidden status view, so the check fails rather than reading text
        // the user can't see.
        assertEquals("Waiting for support", row.findViewById<TextView>(R.id.status).takeIf { it.isShown }?.text?.toString())
        assertEquals("Open requests", main.view<TextView>(R.id.jsdTitle).text.toString())
        assertNull(main.activity.viewWithText("Password reset"))
        main.view<View>(R.id.titleClickableArea).performClick()
        val picker = device.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView }
        // The picker's entries may arrive after the dialog is up, so the entry is waited for
        // before the tap.
        device.waitFor { picker.viewWithText("Resolved requests") }
        picker.tapText("Resolved requests")

        main.textView("Password reset")
        assertEquals("Resolved requests", main.view<TextView>(R.id.jsdTitle).text.toString())
        assertNull(main.activity.viewWithText("Printer is on fire"))
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun aMajorIncidentsRowInTheQueueReadsMajorIncident() {
        val desk = site.addProject("OPS", "Operations", projectTypeKey = "service_desk")
        val incident = site.addIssue(desk, "Checkout is down", site.addIssueType("Incident"), site.addStatus("Investigating", StatusCategory.IN_PROGRESS))
        // Sets the major incident field's value on the issue; the chip check below expects the row
        // to read Major incident for this issue.
        incident.values[site.majorIncidentField().id] = "MAJOR_INCIDENT"
        site.addQueue("All incidents", desk, "Incidents")
        site.view(device.siteUser, desk)
        main.openTab(R.id.home_tab_board)

        main.tap({ main.root().findViewById(R.id.projectsRv) }, "Operations")

        val row = main.textView("Checkout is down").parent as View
        // takeIf yields null while the chip is hidden, so waitFor keeps trying until it shows.
        val chip = device.waitFor { row.findViewById<TextView>(R.id.major_incident_status_lv).takeIf { it.isShown } }
        assertEquals("Major incident", chip.text.toString())
        // the row's type icon comes from the site once the image loader has started
        device.waitFor { row.takeIf { it.blankViews().isEmpty() } }
    }
}
