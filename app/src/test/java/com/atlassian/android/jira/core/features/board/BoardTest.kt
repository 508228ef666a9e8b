/*
 * Tests of a project's board, each building a small fake site through the device's site (project,
 * issue type, two statuses, a kanban board), opening the board with BoardScreens.openBoard and
 * then driving the screen by text and view id. Checks are made either on what shows or on what the
 * fake site recorded, such as the board's views and an issue's status. JUnit builds a new instance
 * for each test, so the fields give every test a fresh device and site. Waits go through
 * device.waitFor with lambdas that give null until what they look for is there; `Unit.takeIf { ...
 * }` and `.takeIf { it }` turn a boolean check into that form.
 */
package com.atlassian.android.jira.core.features.board

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.app.SignedInDevice
import com.atlassian.android.jira.core.features.fragments
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.transition.TransitionScreenFragment
import com.atlassian.android.jira.core.features.issue.view.ViewIssueFragment
import com.atlassian.android.jira.core.features.viewWithText
import com.atlassian.android.jira.core.site.SiteServer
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
import org.robolectric.shadows.ShadowLooper
import java.time.Instant
import java.util.concurrent.TimeUnit

/** A project's board: its columns and cards, from the projects tab, and a card's issue opened over it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class BoardTest {
    private val device = SignedInDevice()
    private val site = device.site
    private val screens = BoardScreens(device)
    /**
     * The avatar URL is built from the device's server, so the app asks that server for the
     * project's icon.
     */
    private val project = site.addProject("TEAM", "Team").also { it.avatarUrls["48x48"] = "${device.server.url("/avatars/team.png")}" }
    private val story = site.addIssueType("Story")
    private val toDo = site.addStatus("To Do", StatusCategory.TO_DO)
    private val inProgress = site.addStatus("In Progress", StatusCategory.IN_PROGRESS)
    /**
     * Columns are added by each test: each pairs a heading with a status, so an issue's status
     * decides which column holds its card.
     */
    private val board = site.addBoard("Team board", "kanban", project)

    @Test
    fun theBoardShowsItsColumnsAndCardsAndACardTappedOpensItsIssueOverTheProjectsBar() {
        site.addColumn(board, "Waiting", toDo)
        site.addColumn(board, "Doing", inProgress)
        val fence = site.addIssue(project, "Paint the fence", story, toDo)

        val main = screens.openBoard(project)

        screens.waitForText("Paint the fence")
        // The column was added as "Waiting" but its heading shows upper-cased, so the wait is for
        // "WAITING".
        screens.waitForText("WAITING")
        // The fake site records each view of an item; the latest view of this board must be by the
        // signed-in user, so opening the board reported the view for that account.
        assertEquals(device.siteUser, site.views.last { it.item == board }.user)

        // the card tapped: its issue's toolbar, key and summary, nothing of the project's bar over them; back, the board
        screens.tap(device.waitFor { screens.waitForView<View>(R.id.boardRv).viewWithText("Paint the fence") })
        // Only the issue fragment whose view already shows the issue's key counts, so the wait
        // lasts until the issue has loaded, not just until the fragment exists.
        val issue = device.waitFor { main.fragments().filterIsInstance<ViewIssueFragment>().firstOrNull()?.view?.takeIf { it.viewWithText(fence.key) != null } }
        // The summary is awaited on its own because it can show later than the key.
        val shown = listOf(issue.findViewById<View>(R.id.titleTb), issue.viewWithText(fence.key)!!, device.waitFor { issue.viewWithText(fence.summary) })
        // True only if an opaque pane drawn after the project's bar covers the whole bar, and the
        // toolbar, key and summary are each drawn after that pane and lie inside the window.
        assertTrue(screens.showOverTheProjectsBar(main, shown))
        main.onBackPressed()
        // `.takeIf { it }` turns false into null, so the wait goes on until no issue fragment is
        // left.
        device.waitFor { main.fragments().none { it is ViewIssueFragment }.takeIf { it } }
        screens.waitForText("Paint the fence")
    }

    @Test
    fun aCardsIssueTransitionedAndLeftWithTheBackKeyShowsItsCardInTheNewColumn() {
        site.addColumn(board, "Waiting", toDo)
        site.addColumn(board, "Doing", inProgress)
        // The transition into inProgress; unlike the next test it has no screen set, so picking
        // the status needs no further input.
        site.addTransition("Start", inProgress)
        val fence = site.addIssue(project, "Paint the fence", story, toDo)
        val main = screens.openBoard(project)

        screens.tap(device.waitFor { screens.waitForView<View>(R.id.boardRv).viewWithText("Paint the fence") })
        // The issue's status button opens the list of statuses it can move to; "In Progress" is
        // the target status's name.
        screens.tap(screens.waitForView<View>(R.id.primaryStatus))
        screens.tap("In Progress")
        // Waiting on the fake site's own record of the status makes sure the server got the
        // transition before the back key leaves the issue.
        device.waitFor { fence.status.takeIf { it == inProgress } }
        screens.pressBack(main)

        // columnOf walks up from the card to its column's heading; the wait lasts until the card
        // shows under "DOING", however long the board takes to show the new state.
        device.waitFor { Unit.takeIf { columnOf("Paint the fence") == "DOING" } }
    }

    @Test
    fun aCardsIssueMovedThroughATransitionsScreenThatGivesAFieldItsFirstValueOpensAgainWithItsHistory() {
        site.addColumn(board, "Waiting", toDo)
        site.addColumn(board, "Doing", inProgress)
        // A required text field; the transition below puts it on its screen, so the move cannot be
        // saved without it.
        val cause = site.addField("Root cause", "string", "textfield", required = true)
        site.addTransition("Start", inProgress).apply { hasScreen = true; fields += cause }
        val fence = site.addIssue(project, "Paint the fence", story, toDo)
        // an earlier edit cleared a field: a change with no value after it
        site.changes += SiteServer.Change(1, fence, device.siteUser, "labels", "Labels", "outdoor", null, Instant.now().minusSeconds(3600))
        val main = screens.openBoard(project)
        // A lambda rather than a value: each call finds the issue pane again, since the pane
        // opened later from the card is a different fragment's view.
        val pane = { device.waitFor { main.fragments().filterIsInstance<ViewIssueFragment>().firstOrNull()?.view?.takeIf { it.viewWithText(fence.key) != null } } }

        screens.tap(device.waitFor { screens.waitForView<View>(R.id.boardRv).viewWithText("Paint the fence") })
        screens.tap(screens.waitForView<View>(R.id.primaryStatus))
        screens.tap("In Progress")
        // The transition screen counts as ready only once its toolbar's save action is visible.
        val transition = device.waitFor { main.fragments().filterIsInstance<TransitionScreenFragment>().firstOrNull()?.view?.takeIf { it.findViewById<Toolbar>(R.id.titleTb).menu.findItem(R.id.saveBtn)?.isVisible == true } }
        // Tapping the field view whose content key is the cause field's id opens its editor; the
        // first EditText then shown takes the text.
        screens.tap(device.waitFor { screens.shown(transition).filterIsInstance<FieldView>().firstOrNull { it.info?.content?.key == cause.id } })
        device.waitFor { screens.shown(transition).filterIsInstance<EditText>().firstOrNull() }.setText("Wet paint")
        Thread.sleep(4_000) // typing takes a person seconds; the app hands a tap within four seconds of the issue's load that same load
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the user stops typing
        // Saves through the toolbar menu's save action directly, as a tap on it would.
        transition.findViewById<Toolbar>(R.id.titleTb).menu.performIdentifierAction(R.id.saveBtn, 0)
        device.waitFor { fence.status.takeIf { it == inProgress } }
        // the issue read again after the transition: its history shows the change that gave the field its first value
        val moved = pane()
        // scrollTo scrolls the content list 100 pixels at a time until the activity picker is on
        // screen, then the picker is tapped to choose History.
        screens.tap(scrollTo(moved) { it.findViewById<View>(R.id.activitySelectionDropdownPicker)?.takeIf { picker -> picker.isShown } })
        screens.tap("History")
        scrollTo(moved) { it.viewWithText("changed the Root cause") }
        screens.pressBack(main)

        // its card opens it again from the copy the app keeps, with the change that gave the field its first value and one that cleared a field
        device.waitFor { Unit.takeIf { columnOf("Paint the fence") == "DOING" } }
        // The card is found again by its text, now in the "Doing" column.
        screens.tap(screens.waitForText("Paint the fence"))
        val opened = pane()
        screens.tap(scrollTo(opened) { it.findViewById<View>(R.id.activitySelectionDropdownPicker)?.takeIf { picker -> picker.isShown } })
        screens.tap("History")
        scrollTo(opened) { it.viewWithText("changed the Root cause") }
        // The "Labels" entry comes from the change added before the board opened, whose value
        // after is null.
        scrollTo(opened) { it.viewWithText("changed the Labels") }
    }

    @Test
    fun anEmptyTeamManagedKanbanBoardShowsItsColumnsWithNoSprintMessage() {
        // simplified = true makes this a team-managed project, the case the test name refers to.
        val team = site.addProject("NEXT", "Next", simplified = true).also { it.avatarUrls["48x48"] = "${device.server.url("/avatars/next.png")}" }
        // The board has one column and no issues at all.
        site.addColumn(site.addBoard("Next board", "kanban", team), "Waiting", toDo)

        screens.openBoard(team)

        screens.waitForText("WAITING")
        val empty = screens.waitForText(string(R.string.boards_no_issues_heading))
        // A positive width and height show the heading was laid out, not just present in the tree.
        assertTrue(empty.width > 0 && empty.height > 0)
        // The sprint empty state must not show on this kanban board.
        assertFalse(screens.shows(string(R.string.board_no_sprints_empty_state_heading)))
    }

    @Test
    fun theBoardPickerListsTheProjectsAndRecentBoardsFindsOneByNameAndOpensIt() {
        site.addColumn(board, "Waiting", toDo)
        // A second board of the same project, with its own "Queued" column.
        site.addColumn(site.addBoard("Ops board", "kanban", project), "Queued", toDo)
        // A third board on another project, given a view by the user, so it appears among the
        // recent boards.
        site.view(device.siteUser, site.addBoard("Web board", "kanban", site.addProject("WEB", "Web")))
        screens.openBoard(project)
        screens.waitForText("WAITING")

        // the board's name in the project's bar touched: the picker lists the project's two boards and the one viewed elsewhere
        screens.touch(screens.waitForView(R.id.pvsTitle))
        val results = screens.waitForView<View>(R.id.results)
        device.waitFor { Unit.takeIf { listOf("Team board", "Ops board", "Web board").all { results.viewWithText(it) != null } } }
        val search = screens.waitForView<SearchView>(R.id.search)
        // setQuery with submit false types without submitting, as a user does.
        search.setQuery("Nothing like it", false)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the user stops typing
        // A query matching no board's name gives the empty-search heading, which must be laid out.
        assertTrue(screens.waitForText(string(R.string.boards_search_empty_heading)).height > 0)
        search.setQuery("Ops", false)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // Touched only while the results list is shown, so the tap lands on the filtered list.
        screens.touch(device.waitFor { results.viewWithText("Ops board")?.takeIf { results.isShown } })

        // "QUEUED" is the heading of the Ops board's only column, so its showing proves that board
        // opened.
        screens.waitForText("QUEUED")
    }

    /** The heading of the board's column that shows the card [card]; null while none does. */
    private fun columnOf(card: String): String? = generateSequence<View>(screens.waitForText(card)) { it.parent as? View }
        .firstOrNull { (it.parent as? View)?.id == R.id.boardRv }?.findViewById<TextView>(R.id.columnNameTv)?.text?.toString()

    /** Scrolls the issue [pane]'s list down, a little at a time, until [view] finds what it shows. */
    private fun scrollTo(pane: View, view: (View) -> View?): View =
        device.waitFor { view(pane) ?: null.also { pane.findViewById<RecyclerView>(R.id.contentRv).scrollBy(0, 100) } }

    /**
     * Reads from the app's resources, so the tests compare against the text the app shows.
     */
    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)
}
