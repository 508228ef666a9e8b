package com.atlassian.android.jira.core.features.board

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.atlassian.android.jira.core.app.R
import com.atlassian.android.jira.core.app.SignedInDevice
import com.atlassian.android.jira.core.site.SiteServer.StatusCategory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** A board's cards: created at a column's foot. */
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
    private val fence = site.addIssue(project, "Paint the fence", story, toDo)

    @Test
    fun aCardCreatedAtTheFootOfAColumnJoinsIt() {
        site.addTransition("Reopen", toDo)
        openBoard()

        screens.tap(columnView("WAITING").findViewById<View>(R.id.footer))
        val summary = screens.waitForView<EditText>(R.id.summary)
        summary.setText("Mend the roof")
        summary.onEditorAction(EditorInfo.IME_ACTION_DONE)

        val created = device.waitFor { site.issues.find { it.summary == "Mend the roof" } }
        assertEquals(project to toDo, created.project to created.status)
        device.waitFor { columnOf("Mend the roof").takeIf { it == "WAITING" } }
    }

    /** Opens the board and waits, as a user does, until it has loaded: the site has served it and no column shows its loading bar. */
    private fun openBoard() {
        screens.openBoard(project)
        device.waitFor { site.views.lastOrNull { it.item == board } }
        screens.waitForText("Paint the fence")
        device.waitFor { Unit.takeIf { listOf("WAITING", "DOING").none { columnView(it).findViewById<View>(R.id.progress).isShown } } }
    }

    /** The column on the board headed [name]. */
    private fun columnView(name: String): View =
        generateSequence<View>(screens.waitForText(name)) { it.parent as? View }.first { (it.parent as? View)?.id == R.id.boardRv }

    /** The heading of the column that shows the card [card]. */
    private fun columnOf(card: String): String =
        generateSequence<View>(screens.waitForText(card)) { it.parent as? View }.first { (it.parent as? View)?.id == R.id.boardRv }
            .findViewById<android.widget.TextView>(R.id.columnNameTv).text.toString()
}
