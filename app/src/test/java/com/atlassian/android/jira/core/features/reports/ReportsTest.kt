/*
 * Checks a scrum board's reports screen against a fake site. Each test seeds issues, estimates,
 * sprints and status changes, opens the board, taps into reports and reads the values handed to
 * the charts. The shared scrum board has a single column holding both the to-do and the done
 * status. The next-gen tests add a simplified project whose board has a column per status. Chart
 * contents are read from the BarChart and LineChart data only once waitFor sees the expected
 * number of data sets, so the assertions run after the data has loaded.
 */
package com.atlassian.android.jira.core.features.reports

import android.widget.TextView
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.SignedInDevice
import com.atlassian.android.jira.core.features.board.BoardScreens
import com.atlassian.android.jira.core.site.SiteServer
import com.atlassian.android.jira.core.site.SiteServer.StatusCategory
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * A scrum board's reports: the velocity of its closed sprints, from their issues' estimates; on a next-gen board also
 * the active sprint's burndown and the board's cumulative flow, from its issues' status changes.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "h2048dp")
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
    fun theVelocityChartDrawsEachClosedSprintsCommittedAndCompletedBarsSideBySideAndAveragesThem() {
        val gate = site.addIssue(project, "Fix the gate", story, done)
        val fence = site.addIssue(project, "Paint the fence", story, toDo)
        val shed = site.addIssue(project, "Build the shed", story, toDo)
        val roof = site.addIssue(project, "Mend the roof", story, toDo)
        // Every issue gets an original estimate of 25200 seconds, seven hours, which the velocity
        // chart sums per sprint.
        listOf(gate, fence, shed, roof).forEach { site.originalEstimates[it] = 7 * 3600L }
        site.addSprint(board, "Sprint 1", "closed", gate, fence)
        // Sprint 1 commits 50400 and completes 25200, as only the gate is done; Sprint 2 commits
        // 25200 and completes none.
        site.addSprint(board, "Sprint 2", "closed", shed)
        // The active sprint is not a closed one, so the roof's estimate should count in neither
        // bar.
        site.addSprint(board, "Sprint 3", "active", roof)

        screens.openBoard(project)
        screens.tap(string(R.string.project_view_title_reports))

        screens.waitForText(string(R.string.charts_velocity_name))
        // 21 hours committed and 7 completed in the two closed sprints, averaged over those two sprints
        screens.waitForText("37800.0")
        screens.waitForText("12600.0")
        // each sprint's group holds its committed bar, then its completed bar beside it, within the sprint's own unit of the x axis
        val bars = device.waitFor { screens.waitForView<BarChart>(R.id.chart).data?.takeIf { it.dataSetCount == 2 } }
        // Takes the x of the first two entries of each data set, reading the first set as
        // committed and the second as completed.
        val (committed, completed) = bars.dataSets.map { set -> (0 until 2).map { set.getEntryForIndex(it).x } }
        // Bars are centred on their x, so each spans from x - half to x + half.
        val half = bars.barWidth / 2
        for (sprint in 0 until 2) {
            // For sprint index 0 both bars must lie between 1 and 2 on the x axis, for index 1
            // between 2 and 3, with the committed bar ending before the completed one starts.
            assertTrue("bars of sprint ${sprint + 1} at $committed and $completed", committed[sprint] + half <= completed[sprint] - half &&
                committed[sprint] - half >= 1 + sprint && completed[sprint] + half <= 2 + sprint)
        }
    }

    @Test
    fun aNextGenBoardDrawsItsSprintsBurndownAndItsCumulativeFlowFromTheIssuesStatusChanges() {
        val nextGen = site.addProject("NEXT", "Next", simplified = true).apply { avatarUrls["48x48"] = device.server.url("/next.png").toString() }
        val nextBoard = site.addBoard("Next board", "scrum", nextGen)
        site.addColumn(nextBoard, "Waiting", toDo)
        site.addColumn(nextBoard, "Finished", done)
        val points = site.addField("Story point estimate", "number", "float")
        // Points of 5, 3 and 2 add up to 10 at the sprint's start.
        val gate = site.addIssue(nextGen, "Fix the gate", story, done).apply { values[points.id] = 5.0 }
        val fence = site.addIssue(nextGen, "Paint the fence", story, toDo).apply { values[points.id] = 3.0 }
        val shed = site.addIssue(nextGen, "Build the shed", story, toDo).apply { values[points.id] = 2.0 }
        // Starting a day ago puts the sprint's start well before the gate's status change.
        site.addSprint(nextBoard, "Sprint 1", "active", gate, fence, shed).apply { startDate = Instant.now().minusSeconds(24 * 3600) }
        // Dated 10 ms after now, the change falls inside the sprint and gives the gate's move to
        // done its own moment.
        site.changes += SiteServer.Change(1, gate, device.siteUser, "status", "Status", "To Do", "Done", Instant.now().plusMillis(10))

        screens.openBoard(nextGen)
        screens.tap(string(R.string.project_view_title_reports))

        // the sprint starts with 10 points to do; the gate's 5 are done since
        screens.waitForText("Sprint 1")
        // Remaining work is the start's 10 minus the gate's 5.
        assertEquals("5", screens.waitForView<TextView>(R.id.remainingWorkValue).text.toString())
        // Waits until all five data sets are present; only the set at index 3 is checked.
        val burndown = device.waitFor { screens.waitForView<LineChart>(R.id.burndownChart).data?.takeIf { it.dataSetCount == 5 } }
        // The set's points: 10 at the start, 5 after the gate's change, and still 5 at the end.
        assertEquals(listOf(10f, 5f, 5f), burndown.getDataSetByIndex(3).let { set -> (0 until set.entryCount).map { set.getEntryForIndex(it).y } })
        // the three cards came in waiting, then the gate moved to the finished column
        val flow = device.waitFor { screens.waitForView<LineChart>(R.id.cfdChart).data?.takeIf { it.dataSetCount == 2 } }
        // Each series' label is paired with its last y value: 3 for Waiting and 1 for Finished.
        assertEquals(listOf("Waiting" to 3f, "Finished" to 1f), flow.dataSets.map { it.label to it.getEntryForIndex(it.entryCount - 1).y })
    }

    @Test
    fun anActiveSprintWithNoWorkDoneYetBurnsDownFromItsStartEstimateToNow() {
        val nextGen = site.addProject("NEXT", "Next", simplified = true).apply { avatarUrls["48x48"] = device.server.url("/next.png").toString() }
        val nextBoard = site.addBoard("Next board", "scrum", nextGen).also { site.addColumn(it, "Waiting", toDo) }
        val points = site.addField("Story point estimate", "number", "float")
        // A single 3-point issue, with no status changes recorded.
        val fence = site.addIssue(nextGen, "Paint the fence", story, toDo).apply { values[points.id] = 3.0 }
        site.addSprint(nextBoard, "Sprint 1", "active", fence).apply { startDate = Instant.now().minusSeconds(24 * 3600) }

        screens.openBoard(nextGen)
        screens.tap(string(R.string.project_view_title_reports))

        screens.waitForText("Sprint 1")
        val burndown = device.waitFor { screens.waitForView<LineChart>(R.id.burndownChart).data?.takeIf { it.dataSetCount == 5 } }
        // With nothing done the set at index 3 has just two points, both 3: the sprint's start and
        // now.
        assertEquals(listOf(3f, 3f), burndown.getDataSetByIndex(3).let { set -> (0 until set.entryCount).map { set.getEntryForIndex(it).y } })
    }

    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)
}
