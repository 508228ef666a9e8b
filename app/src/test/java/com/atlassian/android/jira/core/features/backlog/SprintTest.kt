/*
 * Drives the app's backlog and board screens against a seeded site on the test device, checking
 * that starting, editing and completing a sprint from the interface changes the site's own sprint
 * record. The fields seed one project, one issue type, one status, a scrum board with a single
 * column and one issue, in declaration order, before any test body runs. Each test then adds its
 * sprints, works the screens through `screens`, and polls with `device.waitFor` until the site's
 * sprint shows the change. `openBacklog` and `menuOf` are the shared paths into the backlog, and
 * `string` turns resource ids into the texts that taps look for.
 */
package com.atlassian.android.jira.core.features.backlog

import android.view.View
import android.widget.EditText
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.SignedInDevice
import com.atlassian.android.jira.core.features.backlog.presentation.BacklogHeaderItemView
import com.atlassian.android.jira.core.features.board.BoardScreens
import com.atlassian.android.jira.core.features.viewWithText
import com.atlassian.android.jira.core.site.SiteServer.StatusCategory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** A scrum board's sprints, started and completed from its backlog, and completed from the board's actions. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "h1024dp")
class SprintTest {
    private val device = SignedInDevice()
    private val site = device.site
    private val screens = BoardScreens(device)
    /**
     * The project's 48x48 avatar points at a path on the device's own server.
     */
    private val project = site.addProject("TEAM", "Team").apply { avatarUrls["48x48"] = device.server.url("/team.png").toString() }
    private val story = site.addIssueType("Story")
    private val toDo = site.addStatus("To Do", StatusCategory.TO_DO)
    /**
     * The board's only column, Waiting, maps the To Do status, so its heading shows as WAITING.
     */
    private val board = site.addBoard("Team board", "scrum", project).also { site.addColumn(it, "Waiting", toDo) }
    /**
     * The one issue that the tests put into sprints.
     */
    private val gate = site.addIssue(project, "Fix the gate", story, toDo)
    /**
     * A getter, so the resource is read only when a test uses it and not while the fields are
     * built; an active sprint's title is its name followed by the active-sprint header text.
     */
    private val active get() = "Sprint 1" + string(R.string.backlog_active_sprint_header)

    @Test
    fun aSprintStartedFromTheBacklogIsActive() {
        val sprint = site.addSprint(board, "Sprint 1", "future", gate)

        openBacklog()
        // `menuOf` waits until the button has a size, so the touch lands on a laid-out view.
        screens.touch(menuOf("Sprint 1"))
        screens.tap(string(R.string.backlog_start_sprint))
        // The same text names the menu item and the dialog's confirm button; waiting for the
        // start-date field makes sure the dialog is open before the second tap.
        screens.waitForView<View>(R.id.startDateDropDownView)
        screens.tap(string(R.string.backlog_start_sprint))

        // `waitFor` keeps polling while the block gives null; `takeIf` gives null until the site
        // reports the sprint as active.
        device.waitFor { sprint.takeIf { it.state == "active" } }
        // the app goes on to the board, where the sprint's columns and its card show; back on the backlog, the sprint shows active
        device.waitFor { screens.waitForView<View>(R.id.boardRv).viewWithText("Fix the gate") }
        // The board's column heading, which shows only once the board has loaded.
        screens.waitForText("WAITING")
        screens.tap(string(R.string.project_view_title_backlog))
        // its menu's edit renames it on the site
        screens.touch(menuOf(active))
        screens.tap(string(R.string.backlog_edit_sprint))
        // Setting the text directly stands in for typing into the name field.
        screens.waitForView<EditText>(R.id.sprintNameContentEt).setText("Gate sprint")
        screens.tap(string(R.string.save_button))
        device.waitFor { sprint.takeIf { it.name == "Gate sprint" } }
    }

    @Test
    fun aSprintRenamedAndGivenAGoalFromItsMenusEditKeepsBoth() {
        val sprint = site.addSprint(board, "Sprint 1", "future", gate)

        openBacklog()
        screens.touch(menuOf("Sprint 1"))
        screens.tap(string(R.string.backlog_edit_sprint))
        screens.waitForView<EditText>(R.id.sprintNameContentEt).setText("Gate sprint")
        screens.waitForView<EditText>(R.id.sprintGoalEt).setText("Fix the gate first")
        screens.tap(string(R.string.save_button))

        // Both fields are saved by one tap, so once the goal has arrived, the name is checked
        // without waiting again.
        device.waitFor { sprint.takeIf { it.goal == "Fix the gate first" } }
        assertEquals("Gate sprint", sprint.name)
    }

    @Test
    fun completingASprintWithOpenIssuesAsksWhereTheyGo() {
        // One active sprint holding the open issue, and an empty future sprint to receive it.
        val sprint = site.addSprint(board, "Sprint 1", "active", gate)
        val next = site.addSprint(board, "Sprint 2", "future")

        openBacklog()
        screens.touch(menuOf(active))
        screens.tap(string(R.string.backlog_complete_sprint))
        // Quantity 1 picks the heading's wording for a single open issue, matching `gate`; tapping
        // it lets the test pick Sprint 2 next.
        screens.tap(RuntimeEnvironment.getApplication().resources.getQuantityString(R.plurals.boards_complete_sprint_incomplete_destination_heading, 1))
        screens.tap("Sprint 2")
        // The second tap on this text confirms the dialog.
        screens.tap(string(R.string.backlog_complete_sprint))

        device.waitFor { sprint.takeIf { it.state == "closed" } }
        // The open issue has moved into the chosen sprint.
        assertEquals(setOf(gate), next.issues)
        // Polls until Sprint 2 is listed and no active sprint heading is left.
        device.waitFor { screens.waitForText("Sprint 2").takeIf { !screens.shows(active) } }
    }

    @Test
    fun aTeamManagedScrumBoardShowsOnlyItsActiveSprintsIssuesAndHasItsBacklogWhereASprintIsStarted() {
        // A second, simplified project with its own board; this test's assertions concern it and
        // not `board`.
        val team = site.addProject("NEXT", "Next", simplified = true).apply { avatarUrls["48x48"] = device.server.url("/next.png").toString() }
        val nextBoard = site.addBoard("Next board", "scrum", team).also { site.addColumn(it, "Waiting", toDo) }
        val sprint = site.addSprint(nextBoard, "Sprint 1", "future", site.addIssue(team, "Mend the roof", story, toDo))
        site.addIssue(team, "Sweep the yard", story, toDo) // in the backlog, in no sprint

        screens.openBoard(team)
        // With only a future sprint, the board shows its no-sprints empty state.
        screens.waitForText(string(R.string.board_no_sprints_empty_state_heading))
        val backlog = screens.waitForText(string(R.string.project_view_title_backlog))
        // A non-zero size shows the backlog entry is laid out and can be tapped, not just present
        // in the tree.
        assertTrue(backlog.width > 0 && backlog.height > 0)
        screens.tap(backlog)
        screens.touch(menuOf("Sprint 1"))
        screens.tap(string(R.string.backlog_start_sprint))
        screens.waitForView<View>(R.id.startDateDropDownView)
        screens.tap(string(R.string.backlog_start_sprint))

        device.waitFor { sprint.takeIf { it.state == "active" } }
        // on the board that the app goes on to: the sprint's issue, not the backlog's
        val board = device.waitFor { screens.waitForView<View>(R.id.boardRv).takeIf { it.viewWithText("Mend the roof") != null } }
        // The backlog issue in no sprint must not appear on the board.
        assertNull(board.viewWithText("Sweep the yard"))
    }

    @Test
    fun aBoardWithOnlyAFutureSprintSaysItHasNoActiveSprintAndOffersNoCompleteSprint() {
        site.addSprint(board, "Sprint 1", "future", gate)

        val main = screens.openBoard(project)

        val heading = screens.waitForText(string(R.string.board_no_sprints_empty_state_heading))
        assertTrue(heading.width > 0 && heading.height > 0)
        // Comparing with false, not null, means the test also fails when the toolbar has no such
        // item at all.
        assertEquals(false, screens.toolbarItem(main.window.decorView, R.id.boardOptions)?.isVisible)
    }

    @Test
    fun theBoardsActionsCompleteTheSprintWithItsOpenIssuesMovedAsPicked() {
        val sprint = site.addSprint(board, "Sprint 1", "active", gate)
        val next = site.addSprint(board, "Sprint 2", "future")

        screens.openBoardActions(screens.openBoard(project))
        screens.tap(string(R.string.backlog_complete_sprint))
        screens.tap(RuntimeEnvironment.getApplication().resources.getQuantityString(R.plurals.boards_complete_sprint_incomplete_destination_heading, 1))
        screens.tap("Sprint 2")
        screens.tap(string(R.string.backlog_complete_sprint))

        device.waitFor { sprint.takeIf { it.state == "closed" } }
        assertEquals(setOf(gate), next.issues)
    }

    /** The menu button on the backlog's header of the sprint titled [title], once it has room. */
    private fun menuOf(title: String): View = device.waitFor {
        // Climbs from the title's text view through its parents to the sprint's header; `takeIf`
        // on the size makes `waitFor` retry until the button is laid out.
        generateSequence<View>(screens.waitForText(title)) { it.parent as? View }.first { it is BacklogHeaderItemView }
            .findViewById<View>(R.id.sprintMenuBtn).takeIf { it.width > 0 && it.height > 0 }
    }

    private fun openBacklog() {
        screens.openBoard(project)
        // The backlog is a tab beside the board, reached by its title.
        screens.tap(string(R.string.project_view_title_backlog))
    }

    /**
     * Reads the string from the running application's resources.
     */
    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)
}
