/*
 * Drives a scrum board's backlog under Robolectric through BoardScreens, on a screen 1024dp tall.
 * The site is set up as fields before each test: a project with an avatar, a status, a board with
 * one column, and two issues. Each test adds what else it needs to the site, opens the backlog
 * with openBacklog, and acts on views found by their text or id. It then waits, through
 * device.waitFor, until the site's stored data and the screen agree with the action. Boolean
 * conditions become waitable values through takeIf, which stays null while false. Gate is added
 * before fence, and the move-to-top test expects that order reversed.
 */
package com.atlassian.android.jira.core.features.backlog

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.SignedInDevice
import com.atlassian.android.jira.core.features.backlog.presentation.BacklogFragment
import com.atlassian.android.jira.core.features.backlog.presentation.BacklogIssueItemView
import com.atlassian.android.jira.core.features.board.BoardScreens
import com.atlassian.android.jira.core.features.fragments
import com.atlassian.android.jira.core.features.issue.create.presentation.CreateIssueFragment
import com.atlassian.android.jira.core.features.issue.view.ViewIssueFragment
import com.atlassian.android.jira.core.features.viewWithText
import com.atlassian.android.jira.core.features.search.epic.presentation.EpicFilterFragment
import com.atlassian.android.jira.core.site.SiteServer.StatusCategory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** A scrum board's backlog: its sprints and issues, an issue opened over it and moved to a done status, an issue moved into a sprint or to the top from it, its filter bar's epic picker, and an issue created from its menu. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "h1024dp")
class BacklogTest {
    private val device = SignedInDevice()
    private val site = device.site
    private val screens = BoardScreens(device)
    /**
     * The project avatar is served from the device's server, so the screens load it over the same
     * connection as the rest of the site.
     */
    private val project = site.addProject("TEAM", "Team").apply { avatarUrls["48x48"] = device.server.url("/team.png").toString() }
    private val story = site.addIssueType("Story")
    private val toDo = site.addStatus("To Do", StatusCategory.TO_DO)
    /**
     * The board's one column, "Waiting", maps to the To Do status, which every issue below starts
     * in.
     */
    private val board = site.addBoard("Team board", "scrum", project).also { site.addColumn(it, "Waiting", toDo) }
    private val gate = site.addIssue(project, "Fix the gate", story, toDo)
    private val fence = site.addIssue(project, "Paint the fence", story, toDo)

    @Test
    fun theBacklogShowsItsSprintsWithTheirIssuesAndTheIssuesInNoSprintAndAnIssueTappedOpensOverTheProjectsBar() {
        // Only gate joins the sprint, so fence is the issue in no sprint. Fence gets a priority,
        // so its row has a priority icon to check.
        site.addSprint(board, "Sprint 1", "future", gate)
        fence.priority = site.addPriority("High")

        val main = openBacklog()

        screens.waitForText("Sprint 1")
        screens.waitForText("Fix the gate")
        // Walks up from fence's text to the enclosing BacklogIssueItemView, so the icon ids below
        // are looked up in that row alone.
        val row = generateSequence<View>(screens.waitForText("Paint the fence")) { it.parent as? View }.first { it is BacklogIssueItemView }
        screens.smallIcon(row.findViewById(R.id.issueType))
        screens.smallIcon(row.findViewById(R.id.priority))

        // an issue tapped: its toolbar, key and summary, nothing of the project's bar over them; back, the backlog
        screens.tap(device.waitFor { screens.waitForView<View>(R.id.backlogRv).viewWithText("Paint the fence") })
        // Waits for a ViewIssueFragment whose view already shows fence's key, because the fragment
        // can exist before its content has loaded.
        val issue = device.waitFor { main.fragments().filterIsInstance<ViewIssueFragment>().firstOrNull()?.view?.takeIf { it.viewWithText(fence.key) != null } }
        // Passes the toolbar, the key and the summary, which may show later than the key, and
        // expects none of them to lie under the project's bar.
        assertTrue(screens.showOverTheProjectsBar(main, listOf(issue.findViewById(R.id.titleTb), issue.viewWithText(fence.key)!!, device.waitFor { issue.viewWithText(fence.summary) })))
        main.onBackPressed()
        // takeIf { it } yields null until no ViewIssueFragment remains, so the wait ends only once
        // the issue screen is gone.
        device.waitFor { main.fragments().none { it is ViewIssueFragment }.takeIf { it } }
        screens.waitForText("Fix the gate")
    }

    @Test
    fun anIssueLeftWithTheBackKeyOpensAgainFromItsRow() {
        val main = openBacklog()
        // Kept as a lambda so the same check, an issue screen showing fence's key, runs after each
        // of the two taps.
        val opened = { device.waitFor { main.fragments().filterIsInstance<ViewIssueFragment>().firstOrNull()?.view?.viewWithText(fence.key) } }

        screens.tap(device.waitFor { screens.waitForView<View>(R.id.backlogRv).viewWithText("Paint the fence") })
        opened()
        // Leaves through screens.pressBack rather than onBackPressed, so the back key path is the
        // one tested.
        screens.pressBack(main)
        device.waitFor { main.fragments().none { it is ViewIssueFragment }.takeIf { it } }
        screens.tap(device.waitFor { screens.waitForView<View>(R.id.backlogRv).viewWithText("Paint the fence") })

        opened()
    }

    @Test
    fun anIssueOpenedFromItsRowAndMovedToADoneStatusShowsThatStatusOnItsButton() {
        val done = site.addStatus("Done", StatusCategory.DONE)
        // Adds a transition named "Finish" to the new Done status; the test then taps "Done" from
        // the status button.
        site.addTransition("Finish", done)
        val main = openBacklog()

        screens.tap(device.waitFor { screens.waitForView<View>(R.id.backlogRv).viewWithText("Paint the fence") })
        val issue = device.waitFor { main.fragments().filterIsInstance<ViewIssueFragment>().firstOrNull()?.view?.takeIf { it.viewWithText(fence.key) != null } }
        screens.touch(device.waitFor { issue.findViewById<View>(R.id.primaryStatus)?.takeIf { it.isShown } })
        screens.tap("Done")

        // Waits on the site's stored status first, so the drawing loop below starts only after the
        // change has been saved.
        device.waitFor { fence.status.takeIf { it == done } }
        // the screen drawn as the clock moves, as a device draws its frames: the button's spinner, tick and new name play
        val frame = Canvas(Bitmap.createBitmap(issue.width, issue.height, Bitmap.Config.ARGB_8888))
        // Each pass draws the issue into a bitmap and then advances the main looper by 100 ms. The
        // wait ends once statusTv reads "Done" at full alpha, which means its animation has run to
        // the end.
        device.waitFor {
            issue.draw(frame)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            issue.findViewById<TextView>(R.id.statusTv).takeIf { it.text.toString() == "Done" && it.alpha == 1f }
        }
    }

    @Test
    fun anIssueMovedIntoASprintFromItsMenuJoinsTheSprint() {
        val sprint = site.addSprint(board, "Sprint 1", "future", gate)

        openBacklog()
        // Long-clicks the nearest long-clickable ancestor of fence's text, which opens that row's
        // menu.
        generateSequence<View>(screens.waitForText("Paint the fence")) { it.parent as? View }.first { it.isLongClickable }.performLongClick()
        // The menu item's text is built from a format string with the sprint name, as the app
        // builds it.
        screens.tap(string(R.string.action_move_to_sprint, "Sprint 1"))

        device.waitFor { sprint.issues.takeIf { fence in it } }
    }

    @Test
    fun anIssueMovedToTheTopOfTheBacklogIsRankedFirst() {
        openBacklog()
        generateSequence<View>(screens.waitForText("Paint the fence")) { it.parent as? View }.first { it.isLongClickable }.performLongClick()
        screens.tap(string(R.string.action_top_of_backlog))

        // Gate starts ahead of fence in the site's list. This waits until the site stores fence
        // first.
        device.waitFor { site.issues.takeIf { it.indexOf(fence) < it.indexOf(gate) } }
        // Then waits until the screen agrees, by comparing the window y of each summary: fence
        // must stand higher.
        device.waitFor { Unit.takeIf { top("Paint the fence") < top("Fix the gate") } }
    }

    @Test
    fun anEpicPickedInTheFilterBarLeavesTheIssuesOfThatEpic() {
        // hierarchyLevel 1 gives an issue type one level up, which the epic picker lists. Payments
        // is created with that type.
        val payments = site.addIssue(project, "Payments", site.addIssueType("Epic", hierarchyLevel = 1), toDo)
        // Only gate is linked to the epic, through the epic link field holding the epic's key, so
        // fence should drop out of the filtered list.
        gate.values[site.epicLinkField().id] = payments.key
        val main = openBacklog()

        screens.tap(screens.waitForView<View>(R.id.backlogFilterAction))
        screens.tap(chip(R.id.issue_filter_bar_epic))
        val picker = device.waitFor { main.fragments().filterIsInstance<EpicFilterFragment>().firstOrNull() }
        screens.tap(device.waitFor { picker.view?.viewWithText("Payments") })
        // dismissNow closes the picker at once, so the backlog is on top before the waits below.
        picker.dismissNow()

        // Fence leaving is checked first; gate staying, and the chip showing the epic's name,
        // confirm that the filter was applied.
        device.waitFor { Unit.takeIf { !screens.shows("Paint the fence") } }
        screens.waitForText("Fix the gate")
        device.waitFor { chip(R.id.issue_filter_bar_epic).takeIf { it.text.toString() == "Payments" } }
    }

    @Test
    fun anIssueCreatedFromTheMenuIsStoredAndListedAndTheCreateScreenNamesEachButton() {
        val main = openBacklog()
        screens.waitForText("Paint the fence")
        // Finds, among the shown views, the toolbar whose menu has the create item, and fires that
        // item as a menu tap would.
        device.waitFor { screens.shown(main.window.decorView).filterIsInstance<Toolbar>().firstOrNull { it.menu.findItem(R.id.createIssue) != null } }
            .menu.performIdentifierAction(R.id.createIssue, 0)
        // The file view being shown marks the create form as laid out. Before that, the buttons
        // and the text field may not exist yet.
        val create = device.waitFor { main.fragments().filterIsInstance<CreateIssueFragment>().firstOrNull()?.view?.takeIf { it.findViewById<View>(R.id.file)?.isShown == true } }
        // Lists the ids of shown buttons with blank text; an empty list means every button names
        // itself. The ids make a failure readable.
        assertEquals(emptyList<Int>(), screens.shown(create).filterIsInstance<Button>().filter { it.text.isBlank() }.map { it.id })

        device.waitFor { screens.shown(create).filterIsInstance<EditText>().firstOrNull() }.setText("Mend the roof")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the form takes what was typed once the typing pauses
        // Submits through the create screen's toolbar menu, the same way the create item was
        // fired.
        create.findViewById<Toolbar>(R.id.titleTb).menu.performIdentifierAction(R.id.submit, 0)

        device.waitFor { site.issues.find { it.summary == "Mend the roof" } }
        screens.waitForText("Mend the roof")
    }

    @Test
    fun theBacklogLeftWithinASecondOfAnIssueCreatedFromTheMenuLeavesTheAppRunning() {
        val main = openBacklog()
        screens.waitForText("Paint the fence")
        device.waitFor { screens.shown(main.window.decorView).filterIsInstance<Toolbar>().firstOrNull { it.menu.findItem(R.id.createIssue) != null } }
            .menu.performIdentifierAction(R.id.createIssue, 0)
        val create = device.waitFor { main.fragments().filterIsInstance<CreateIssueFragment>().firstOrNull()?.view?.takeIf { it.findViewById<View>(R.id.file)?.isShown == true } }
        device.waitFor { screens.shown(create).filterIsInstance<EditText>().firstOrNull() }.setText("Mend the roof")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the form takes what was typed once the typing pauses
        create.findViewById<Toolbar>(R.id.titleTb).menu.performIdentifierAction(R.id.submit, 0)
        device.waitFor { site.issues.find { it.summary == "Mend the roof" } }
        // Waits for the create screen to close, so the back press below acts on the backlog.
        device.waitFor { main.fragments().none { it is CreateIssueFragment }.takeIf { it } }

        // out of the project before the created issue's message is due, and that second passing
        main.onBackPressed()
        // Waits until the BacklogFragment is gone; the two seconds that follow let any delayed
        // message posted after the creation run with the backlog away. The test fails only if
        // something throws.
        device.waitFor { main.fragments().none { it is BacklogFragment }.takeIf { it } }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
    }

    @Test
    fun anIssueCreatedFromTheCreateRowIsStored() {
        // A second type, so the pick below changes the editor away from the first type listed,
        // story.
        val bug = site.addIssueType("Bug")
        val sprint = site.addSprint(board, "Sprint 1", "future", gate)
        openBacklog()
        screens.touch(createRow())
        val summary = device.waitFor { screens.shown(screens.waitForView(R.id.backlogRv)).filterIsInstance<EditText>().firstOrNull() }
        // The summary field must take more than half the root view's width.
        assertTrue(summary.width > summary.rootView.width / 2)
        // A width above zero shows that the tooltip has been laid out before its position is read.
        val tip = device.waitFor { screens.waitForText(string(R.string.issue_type_tooltip)).takeIf { it.width > 0 } }
        assertTrue(tip.x >= 0)
        // the tooltip stands whole on screen, below the backlog's header, over the editor's issue types, each as wide as its name
        val types = generateSequence<View>(screens.waitForText(story.name)) { it.parent as? View }.first { it is RecyclerView } as RecyclerView
        // The tooltip's top in window coordinates: its parent's window y plus the tooltip's own y
        // within that parent.
        val top = IntArray(2).also { (tip.parent as View).getLocationInWindow(it) }[1] + tip.y
        val list = IntArray(2).also { screens.waitForView<View>(R.id.backlogRv).getLocationInWindow(it) }[1]
        // The tooltip must start at or below the top of the backlog list and end at or above the
        // top of the issue type list.
        assertTrue(top >= list && top + tip.height <= IntArray(2).also { types.getLocationInWindow(it) }[1])
        // The first type chip being narrower than half its list shows that the chips size to their
        // names rather than filling the row.
        assertTrue(types.getChildAt(0).width < types.width / 2)
        // a type picked by a touch shows picked, the other not, and the editor shows the type's icon
        screens.pickType("Bug", story.name)
        // Walks up from the summary to the first ancestor that holds an issueTypeIcon and checks
        // that icon.
        screens.smallIcon(generateSequence<View>(summary) { it.parent as? View }.firstNotNullOf { it.findViewById<ImageView>(R.id.issueTypeIcon) })
        summary.setText("Mend the roof")
        // IME_ACTION_DONE is what submits the row here. The assertion below expects the issue in
        // the sprint, with the picked Bug type.
        summary.onEditorAction(EditorInfo.IME_ACTION_DONE)

        // created from the sprint's create row: stored in the sprint, with the picked type
        assertEquals(bug, device.waitFor { sprint.issues.find { it.summary == "Mend the roof" } }.type)
    }

    @Test
    fun anIssueCreatedFromTheCreateRowWithTheEnterKeyIsStoredOnce() {
        val sprint = site.addSprint(board, "Sprint 1", "future", gate)
        openBacklog()
        screens.touch(createRow())
        val summary = device.waitFor { screens.shown(screens.waitForView(R.id.backlogRv)).filterIsInstance<EditText>().firstOrNull() }
        summary.setText("Mend the roof")
        // A full press of the enter key, down and then up. Only one issue may come of it.
        summary.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        summary.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))

        val created = device.waitFor { sprint.issues.find { it.summary == "Mend the roof" } }
        device.waitFor { screens.waitForView<View>(R.id.backlogRv).viewWithText(created.key) }
        // had the key's release submitted the row again, that second request would be under way by now
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(100) }
        // Exactly one stored issue with this summary, the one already listed.
        assertEquals(listOf(created), site.issues.filter { it.summary == "Mend the roof" })
    }

    /**
     * No sprint is added, so the only create row is the backlog's own, and the new issue must
     * still show in the list by its key.
     */
    @Test
    fun anIssueCreatedFromTheBacklogsCreateRowWithNoSprintIsListed() {
        openBacklog()
        screens.touch(createRow())
        val summary = device.waitFor { screens.shown(screens.waitForView(R.id.backlogRv)).filterIsInstance<EditText>().firstOrNull() }
        summary.setText("Mend the roof")
        summary.onEditorAction(EditorInfo.IME_ACTION_DONE)

        val created = device.waitFor { site.issues.find { it.summary == "Mend the roof" } }
        device.waitFor { screens.waitForView<View>(R.id.backlogRv).viewWithText(created.key) }
    }

    @Test
    fun theCreateRowsMediaButtonOpensTheMediaSheet() {
        openBacklog()
        // Walks up from the create row's text to the first ancestor holding the media button, then
        // touches that button.
        screens.touch(generateSequence(createRow()) { it.parent as? View }.firstNotNullOf { it.findViewById<View>(R.id.createIssueFromMedia) })

        screens.waitForText(string(R.string.create_issue_from_media_bottom_sheet_title))
    }

    /** The backlog's row that creates an issue. */
    private fun createRow(): View = device.waitFor { screens.waitForView<View>(R.id.backlogRv).viewWithText(string(R.string.backlog_create_issue)) }

    /** The filter bar's chip [id], the bar swiped along until it shows. */
    private fun chip(id: Int): TextView = device.waitFor {
        // If the chip is missing or not shown, scrolls the bar by half its width and yields null,
        // so the next waitFor pass looks again after the scroll.
        screens.waitForView<RecyclerView>(R.id.backlogFilterRv).let { bar -> bar.findViewById<TextView>(id)?.takeIf { it.isShown } ?: null.also { bar.scrollBy(bar.width / 2, 0) } }
    }

    /** Where the text [text] stands on screen, from the top. */
    private fun top(text: String) = IntArray(2).also { screens.waitForText(text).getLocationInWindow(it) }[1]

    /**
     * Opens the project's board through BoardScreens, then taps the Backlog tab by its title
     * string.
     */
    private fun openBacklog() = screens.openBoard(project).also {
        screens.tap(string(R.string.project_view_title_backlog))
    }

    /**
     * Formats the resource string with args, as the app does for texts such as the move-to-sprint
     * item.
     */
    private fun string(id: Int, vararg args: Any) = RuntimeEnvironment.getApplication().getString(id, *args)
}
