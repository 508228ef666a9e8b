package com.atlassian.android.jira.core.features.board

import android.view.View
import android.widget.TextView
import com.atlassian.android.jira.core.app.SignedInDevice
import com.atlassian.android.jira.core.features.fragments
import com.atlassian.android.jira.core.features.issue.view.ViewIssueFragment
import com.atlassian.android.jira.core.features.viewWithText
import com.atlassian.android.jira.core.site.SiteServer.StatusCategory
import com.atlassian.android.jira.core.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** A project's board: its columns and cards, from the projects tab, and a card's issue opened over it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class BoardTest {
    private val device = SignedInDevice()
    private val site = device.site
    private val screens = BoardScreens(device)
    private val project = site.addProject("TEAM", "Team").also { it.avatarUrls["48x48"] = "${device.server.url("/avatars/team.png")}" }
    private val story = site.addIssueType("Story")
    private val toDo = site.addStatus("To Do", StatusCategory.TO_DO)
    private val inProgress = site.addStatus("In Progress", StatusCategory.IN_PROGRESS)
    private val board = site.addBoard("Team board", "kanban", project)

    @Test
    fun theBoardShowsItsColumnsAndCardsAndACardTappedOpensItsIssueOverTheProjectsBar() {
        site.addColumn(board, "Waiting", toDo)
        site.addColumn(board, "Doing", inProgress)
        val fence = site.addIssue(project, "Paint the fence", story, toDo)

        val main = screens.openBoard(project)

        screens.waitForText("Paint the fence")
        screens.waitForText("WAITING")
        assertEquals(device.siteUser, site.views.last { it.item == board }.user)

        // the card tapped: its issue's toolbar, key and summary, nothing of the project's bar over them; back, the board
        screens.tap(device.waitFor { screens.waitForView<View>(R.id.boardRv).viewWithText("Paint the fence") })
        val issue = device.waitFor { main.fragments().filterIsInstance<ViewIssueFragment>().firstOrNull()?.view?.takeIf { it.viewWithText(fence.key) != null } }
        val shown = listOf(issue.findViewById<View>(R.id.titleTb), issue.viewWithText(fence.key)!!, device.waitFor { issue.viewWithText(fence.summary) })
        assertTrue(screens.showOverTheProjectsBar(main, shown))
        main.onBackPressed()
        device.waitFor { main.fragments().none { it is ViewIssueFragment }.takeIf { it } }
        screens.waitForText("Paint the fence")
    }

    @Test
    fun aCardsIssueTransitionedAndLeftWithTheBackKeyShowsItsCardInTheNewColumn() {
        site.addColumn(board, "Waiting", toDo)
        site.addColumn(board, "Doing", inProgress)
        site.addTransition("Start", inProgress)
        val fence = site.addIssue(project, "Paint the fence", story, toDo)
        val main = screens.openBoard(project)

        screens.tap(device.waitFor { screens.waitForView<View>(R.id.boardRv).viewWithText("Paint the fence") })
        screens.tap(screens.waitForView<View>(R.id.primaryStatus))
        screens.tap("In Progress")
        device.waitFor { fence.status.takeIf { it == inProgress } }
        screens.pressBack(main)

        device.waitFor { Unit.takeIf { columnOf("Paint the fence") == "DOING" } }
    }

    @Test
    fun anEmptyTeamManagedKanbanBoardShowsItsColumnsWithNoSprintMessage() {
        val team = site.addProject("NEXT", "Next", simplified = true).also { it.avatarUrls["48x48"] = "${device.server.url("/avatars/next.png")}" }
        site.addColumn(site.addBoard("Next board", "kanban", team), "Waiting", toDo)

        screens.openBoard(team)

        screens.waitForText("WAITING")
        val empty = screens.waitForText(string(R.string.boards_no_issues_heading))
        assertTrue(empty.width > 0 && empty.height > 0)
        assertFalse(screens.shows(string(R.string.board_no_sprints_empty_state_heading)))
    }

    /** The heading of the board's column that shows the card [card]; null while none does. */
    private fun columnOf(card: String): String? = generateSequence<View>(screens.waitForText(card)) { it.parent as? View }
        .firstOrNull { (it.parent as? View)?.id == R.id.boardRv }?.findViewById<TextView>(R.id.columnNameTv)?.text?.toString()

    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)
}
