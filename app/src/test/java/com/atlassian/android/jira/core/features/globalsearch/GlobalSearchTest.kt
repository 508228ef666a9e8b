/*
 * Opens the global search from the signed-in home screen's toolbar, types and submits a query, and
 * checks the Compose results: every kind of site item named with the query appears, and a project
 * that doesn't match does not. Picking the board result must then be recorded on the site as a
 * view by the user and must open the board's screen.
 */
package com.atlassian.android.jira.core.features.globalsearch

import android.view.View
import com.atlassian.android.jira.core.app.R
import com.atlassian.android.jira.core.app.SignedInDevice
import com.atlassian.android.jira.core.features.main.MainTabs
import com.atlassian.android.jira.core.site.SiteServer.StatusCategory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The global search, opened from the home screen's toolbar: the site's issues, projects, boards and filters as the user types. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class GlobalSearchTest {
    private val device = SignedInDevice()
    private val site = device.site
    private val main = MainTabs(device)

    @Test
    fun typingFindsTheSitesIssuesProjectsBoardsAndFiltersAndPickingABoardOpensIt() {
        // One project, board, issue and filter each contain "alpha", and the Beta project must
        // stay out of the results.
        val alpha = site.addProject("ALP", "Alpha")
        val board = site.addBoard("Alpha board", "kanban", alpha)
        site.addIssue(alpha, "Alpha login fails", site.addIssueType("Task"), site.addStatus("Open", StatusCategory.TO_DO))
        site.addFilter("Alpha open issues", "project = ALP", device.siteUser)
        site.addProject("BET", "Beta")

        main.view<View>(R.id.global_search_action).performClick()
        main.typeAndSubmit("alpha")

        device.waitFor { main.composeTexts().takeIf { it.containsAll(listOf("Alpha login fails", "Alpha", "Alpha board", "Alpha open issues")) } }
        // Checked only after all four matches have shown, so the results have already arrived.
        assertFalse("Beta" in main.composeTexts())
        main.tapComposeText("Alpha board")

        // The site records the pick as a view of the board by the signed-in site user.
        assertEquals(device.siteUser, device.waitFor { site.views.lastOrNull { it.item == board } }.user)
        main.textView("Alpha board")
    }
}
