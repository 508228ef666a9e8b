package com.atlassian.android.jira.core.features.reports

import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.SignedInDevice
import com.atlassian.android.jira.core.features.board.BoardScreens
import com.atlassian.android.jira.core.site.SiteServer.StatusCategory
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** A scrum board's reports: the velocity of its closed sprints, from their issues' estimates. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "h1024dp")
class ReportsTest {
    private val device = SignedInDevice()
    private val site = device.site
    private val screens = BoardScreens(device)
    private val project = site.addProject("TEAM", "Team").apply { avatarUrls["48x48"] = device.server.url("/team.png").toString() }
    private val story = site.addIssueType("Story")
    private val toDo = site.addStatus("To Do", StatusCategory.TO_DO)
    private val done = site.addStatus("Done", StatusCategory.DONE)
    private val board = site.addBoard("Team board", "scrum", project).also { site.addColumn(it, "Waiting", toDo, done) }

    @Test
    fun theVelocityChartAveragesTheClosedSprintsCommittedAndCompletedEstimates() {
        val gate = site.addIssue(project, "Fix the gate", story, done)
        val fence = site.addIssue(project, "Paint the fence", story, toDo)
        val shed = site.addIssue(project, "Build the shed", story, toDo)
        listOf(gate, fence, shed).forEach { site.originalEstimates[it] = 7 * 3600L }
        site.addSprint(board, "Sprint 1", "closed", gate, fence)
        site.addSprint(board, "Sprint 2", "active", shed)

        screens.openBoard(project)
        screens.tap(string(R.string.project_view_title_reports))

        screens.waitForText(string(R.string.charts_velocity_name))
        // 14 hours committed and 7 completed in the one closed sprint, averaged over the chart's seven columns
        screens.waitForText("7200.0")
        screens.waitForText("3600.0")
    }

    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)
}
