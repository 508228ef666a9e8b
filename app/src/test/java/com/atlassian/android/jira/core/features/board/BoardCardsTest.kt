package com.atlassian.android.jira.core.features.board

import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import android.view.DragEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.Space
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.app.R
import com.atlassian.android.jira.core.app.SignedInDevice
import com.atlassian.android.jira.core.features.fragments
import com.atlassian.android.jira.core.features.issue.view.ViewIssueFragment
import com.atlassian.android.jira.core.features.main.MainActivity
import com.atlassian.android.jira.core.features.viewWithText
import com.atlassian.android.jira.core.site.SiteServer.StatusCategory
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.DragEventBuilder
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock

/** A board's cards: moved to another column by a finger (a screen's first drag onto an empty one out of sight too, also one that comes into sight as the site answers), narrowed by a quick filter and the search, created at a column's foot, and their icons (a team-managed board's too). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w590dp-h900dp") // wide enough for both columns side by side
class BoardCardsTest {
    private val device = SignedInDevice()
    private val site = device.site
    private val screens = BoardScreens(device)
    private val project = site.addProject("TEAM", "Team").also { it.avatarUrls["48x48"] = "${device.server.url("/avatars/team.png")}" }
    private val story = site.addIssueType("Story")
    private val toDo = site.addStatus("To Do", StatusCategory.TO_DO)
    private val inProgress = site.addStatus("In Progress", StatusCategory.IN_PROGRESS)
    private val board = site.addBoard("Team board", "kanban", project).also {
        site.addColumn(it, "Waiting", toDo)
        site.addColumn(it, "Doing", inProgress)
    }
    private val start = site.addTransition("Start", inProgress)
    private val fence = site.addIssue(project, "Paint the fence", story, toDo)

    @Test
    fun aCardDroppedOnAnotherColumnTransitionsItsIssue() {
        val main = openBoard()
        // first lifted where it was picked up, which ranks it beside itself: it is still on the board once the board is read again
        drag("Paint the fence", "WAITING")
        screens.tap(device.waitFor { screens.waitForView<View>(R.id.boardRv).viewWithText("Paint the fence") })
        device.waitFor { main.fragments().filterIsInstance<ViewIssueFragment>().firstOrNull() }
        main.onBackPressed() // the board reads itself again
        device.waitFor { main.fragments().none { it is ViewIssueFragment }.takeIf { it } }
        device.waitFor { columnOf("Paint the fence").takeIf { it == "WAITING" } }

        drag("Paint the fence", "DOING")

        device.waitFor { fence.takeIf { it.status == inProgress } }
        device.waitFor { columnOf("Paint the fence").takeIf { it == "DOING" } }
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp") // a phone, where DOING lies out of sight behind a third column until the board scrolls
    fun theFirstDragOfABoardScreenOntoAnEmptyColumnOutOfSightIsTaken() {
        site.addColumn(board, "Review", site.addStatus("In Review", StatusCategory.IN_PROGRESS))
        site.columns.sortBy { it.name == "Doing" } // DOING last
        openBoard()

        assertTrue("the empty column DOING opened no space for the screen's first drag", tryDrag("Paint the fence", "DOING", {}))

        device.waitFor { fence.takeIf { it.status == inProgress } }
        device.waitFor { columnOf("Paint the fence").takeIf { it == "DOING" } }
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp") // a phone, where DOING, the third column, lies out of sight until the board scrolls
    fun theFirstDragOfABoardScreenOntoAnEmptyColumnThatComesIntoSightAsTheSiteAnswersIsTaken() {
        site.addColumn(board, "Review", site.addStatus("In Review", StatusCategory.IN_PROGRESS))
        site.columns.sortBy { it.name == "Doing" } // DOING last
        val answer = CountDownLatch(1)
        val answers = device.server.dispatcher
        device.server.dispatcher = object : Dispatcher() { // the site holds its answer of the card's transitions until it is let go
            override fun dispatch(request: RecordedRequest) = answers.dispatch(request).also {
                if (request.method == "GET" && request.path!!.substringBefore('?').endsWith("/issue/${fence.id}/transitions")) answer.await(10, TimeUnit.SECONDS)
            }
        }
        openBoard()
        val boardRv = screens.waitForView<RecyclerView>(R.id.boardRv)

        val taken = tryDrag("Paint the fence", "DOING", {}) {
            // from here the phone draws a frame only as its clock moves on, and the finger's rest of 200 ms starts the board's edge scroll
            ShadowChoreographer.setPaused(true)
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
            answer.countDown()
            // a millisecond at a time until the answer has reached the board, whose columns then wait for its next layout
            device.waitFor { Unit.takeIf { boardRv.hasPendingAdapterUpdates() } ?: null.also { ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS) } }
            // the phone stalls for a second, so its next frame lays the answer out and scrolls the board far enough to bring DOING into sight
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        }

        assertTrue("the empty column DOING opened no space for the screen's first drag", taken)
        device.waitFor { fence.takeIf { it.status == inProgress } }
        device.waitFor { columnOf("Paint the fence").takeIf { it == "DOING" } }
    }

    @Test
    fun aMoveTheSiteRefusesPutsTheCardBack() {
        openBoard()

        drag("Paint the fence", "DOING") { site.transitions.remove(start) } // the workflow changes during the drag

        screens.waitForText("Transition id '${start.id}' is not valid for this issue.") // the site's reason
        device.waitFor { columnOf("Paint the fence").takeIf { it == "WAITING" } }
        assertEquals(toDo, fence.status)
    }

    @Test
    fun aQuickFilterAndTheSearchNarrowTheCards() {
        site.addIssue(project, "Fix the gate", story, toDo).assignee = device.siteUser
        site.addIssue(project, "Fix the shed", story, inProgress).assignee = device.siteUser
        site.addQuickFilter(board, "Only mine", "assignee = currentUser()", assignee = device.siteUser)
        openBoard()

        screens.tap(screens.waitForView<View>(R.id.boardFilterAction))
        assertFalse(screens.waitForText("Clear all").isEnabled) // nothing picked yet
        val looks = { screens.waitForText("Only mine").let { it.currentTextColor to (it.background.current as GradientDrawable).color?.defaultColor } }
        val unpicked = looks()
        // the filter is picked until it shows picked (a board that was still loading may come back without it)
        device.waitFor {
            val chip = generateSequence<View>(screens.waitForText("Only mine")) { it.parent as? View }.first { it.parent is RecyclerView }
            if (!chip.isSelected) screens.tap(chip)
            Unit.takeIf { chip.isSelected && !screens.shows("Paint the fence") }
        }
        // the picked chip's text and shape take other colours than it had unpicked
        looks().let { (text, shape) -> assertTrue("$unpicked, then $text and $shape", text != unpicked.first && shape != unpicked.second) }
        screens.waitForText("Fix the gate")
        screens.tap("Clear all")
        screens.waitForText("Paint the fence")
        screens.waitForView<EditText>(R.id.searchEditText).setText("shed")

        device.waitFor { Unit.takeIf { !screens.shows("Fix the gate") } }
        screens.waitForText("Fix the shed")
    }

    @Test
    fun aCardCreatedAtTheFootOfAColumnJoinsIt() {
        val bug = site.addIssueType("Bug")
        site.addTransition("Reopen", toDo)
        openBoard()
        screens.smallIcon(generateSequence<View>(screens.waitForText("Paint the fence")) { it.parent as? View }.firstNotNullOf { it.findViewById<ImageView>(R.id.issueTypeIv) })

        screens.touch(columnView("DOING").findViewById<View>(R.id.footer))
        val summary = device.waitFor { columnView("DOING").findViewById<EditText>(R.id.summary).takeIf { it.isShown } }
        // the type choices show above the keyboard at the window's next layout, which on a device the keyboard's opening brings
        device.waitFor { summary.rootView.requestLayout(); Unit.takeIf { screens.shows("Bug") } }
        // a type picked by a touch shows picked, the other not, and the editor shows the type's icon
        screens.pickType("Bug", story.name)
        screens.smallIcon(columnView("DOING").findViewById(R.id.issueTypeIcon))
        summary.setText("Mend the roof")
        summary.onEditorAction(EditorInfo.IME_ACTION_DONE)

        val created = device.waitFor { site.issues.find { it.summary == "Mend the roof" } }
        assertEquals(Triple(project, inProgress, bug), Triple(created.project, created.status, created.type))
        device.waitFor { columnOf("Mend the roof").takeIf { it == "DOING" } }
    }

    @Test
    fun aCardShowsItsPriorityIcon() {
        fence.priority = site.addPriority("High")
        openBoard()

        screens.smallIcon(iconOf("Paint the fence", R.id.priorityIv))
    }

    @Test
    fun aTeamManagedBoardsCardsAndCreateShowTheirTypeAndPriorityIcons() {
        val team = site.addProject("NEXT", "Next", simplified = true)
        site.addColumn(site.addBoard("Next board", "simple", team), "Next up", toDo)
        site.addIssue(team, "Sweep the yard", story, toDo).priority = site.addPriority("Medium")
        site.addIssueType("Bug")
        site.addTransition("Reopen", toDo)
        screens.openBoard(team)

        screens.smallIcon(iconOf("Sweep the yard", R.id.issueTypeIv))
        screens.smallIcon(iconOf("Sweep the yard", R.id.priorityIv))
        device.waitFor { Unit.takeIf { !columnView("NEXT UP").findViewById<View>(R.id.progress).isShown } }
        screens.touch(columnView("NEXT UP").findViewById<View>(R.id.footer))
        val summary = device.waitFor { columnView("NEXT UP").findViewById<EditText>(R.id.summary).takeIf { it.isShown } }
        device.waitFor { summary.rootView.requestLayout(); Unit.takeIf { screens.shows("Bug") } }
        screens.pickType("Bug", story.name)
        screens.smallIcon(iconOf("Bug", R.id.icon))
        screens.smallIcon(columnView("NEXT UP").findViewById(R.id.issueTypeIcon))
    }

    @Test
    fun theMediaButtonAtTheFootOfAColumnOpensTheMediaSheet() {
        openBoard()

        screens.touch(columnView("DOING").findViewById<View>(R.id.footer).findViewById(R.id.createIssueFromMedia))

        screens.waitForText(RuntimeEnvironment.getApplication().getString(R.string.create_issue_from_media_bottom_sheet_title))
    }

    /** Opens the board and waits, as a user does, until it has loaded: the site has served it and no column in sight shows its loading bar. */
    private fun openBoard(): MainActivity {
        val main = screens.openBoard(project)
        device.waitFor { site.views.lastOrNull { it.item == board } }
        screens.waitForText("Paint the fence")
        device.waitFor { screens.waitForView<RecyclerView>(R.id.boardRv).let { board -> Unit.takeIf { (0 until board.childCount).none { board.getChildAt(it).findViewById<View>(R.id.progress)?.isShown == true } } } }
        return main
    }

    /**
     * Presses the card showing [card] long, which starts its drag, then moves the finger over the column headed [column]
     * (scrolling the board at its edge until that column is in sight) until that column opens a space for the card, and
     * lifts it there (after [beforeDrop]); the system's drag events go to the screen's window as they would on a device.
     * A board that finishes loading ends the drag it finds (the card goes back to its place), also one whose column has
     * just opened its space, so that the drop asks the site nothing; then the card is pressed again, as a user does.
     */
    private fun drag(card: String, column: String, beforeDrop: () -> Unit = {}) {
        repeat(3) {
            var asked = 0
            if (tryDrag(card, column, { beforeDrop(); asked = device.server.requestCount }) && siteAskedSince(asked)) return
        }
        throw AssertionError("the column $column never took the card")
    }

    /** Whether the site is asked something (the move, or the card's rank) within a second after it had been asked [asked] times. */
    private fun siteAskedSince(asked: Int): Boolean =
        (1..20).any { ShadowLooper.idleMainLooper(); Thread.sleep(50); device.server.requestCount > asked }

    private fun tryDrag(card: String, column: String, beforeDrop: () -> Unit, atEdge: () -> Unit = {}): Boolean {
        val item = generateSequence<View>(screens.waitForText(card)) { it.parent as? View }.first { (it.parent as? View)?.id == R.id.columnRv }
        val root = item.rootView
        val now = SystemClock.uptimeMillis()
        val at = IntArray(2).also { item.getLocationInWindow(it) }
        val viewRoot = View::class.java.getMethod("getViewRootImpl").invoke(root)
        val dragState = viewRoot.javaClass.getDeclaredField("mLocalDragState").apply { isAccessible = true }
        val before = dragState.get(viewRoot)
        item.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, item.width / 2f, item.height / 2f, 0))
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100L, TimeUnit.MILLISECONDS)
        // the drag's own state, which the system hands back with each event of the drag that the card started
        val localState = device.waitFor { dragState.get(viewRoot)?.takeIf { it !== before } }
        fun send(action: Int, x: Float, y: Float, result: Boolean = true) =
            root.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(action).setX(x).setY(y).setLocalState(localState).setResult(result).build())
        send(DragEvent.ACTION_DRAG_STARTED, at[0] + item.width / 2f, at[1] + item.height / 2f)
        var x = 0f
        var y = 0f
        // the column opens a space for the card once the site's transitions into it are known; while the column or its middle
        // is out of sight, the finger rests at the window's edge, where the board scrolls
        repeat(100) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS) // the next frame lays the column out
            val list = if (screens.shows(column)) columnView(column).findViewById<RecyclerView>(R.id.columnRv) else null
            val to = IntArray(2).also { list?.getLocationInWindow(it) }
            x = if (list == null) root.width - 1f else minOf(to[0] + list.width / 2f, root.width - 1f)
            y = if (list == null) at[1] + item.height / 2f else to[1] + 1f
            send(DragEvent.ACTION_DRAG_LOCATION, x, y)
            if (it == 0) atEdge() // the finger's first rest, at the board's edge when the column is out of sight
            val rows = list?.let { (0 until it.childCount).map(it::getChildAt) }.orEmpty()
            val space = rows.find { it is Space && it.height > 0 }
            // over its own column, the finger rests until the space moves up from below the card itself to where the finger is
            if (space != null && rows.none { it.top < space.top && it.viewWithText(card) != null }) {
                beforeDrop()
                send(DragEvent.ACTION_DROP, x, y)
                send(DragEvent.ACTION_DRAG_ENDED, x, y)
                return true
            }
            Thread.sleep(50)
        }
        send(DragEvent.ACTION_DRAG_ENDED, x, y, result = false)
        return false
    }

    /** The icon [id] beside the text [text]: on its card, or its type choice. */
    private fun iconOf(text: String, id: Int): ImageView =
        generateSequence<View>(screens.waitForText(text)) { it.parent as? View }.firstNotNullOf { it.findViewById<ImageView>(id) }

    /** The column on the board headed [name]. */
    private fun columnView(name: String): View =
        generateSequence<View>(screens.waitForText(name)) { it.parent as? View }.first { (it.parent as? View)?.id == R.id.boardRv }

    /** The heading of the column that shows the card [card]. */
    private fun columnOf(card: String): String =
        generateSequence<View>(screens.waitForText(card)) { it.parent as? View }.first { (it.parent as? View)?.id == R.id.boardRv }
            .findViewById<android.widget.TextView>(R.id.columnNameTv).text.toString()
}
