package com.atlassian.android.jira.core.features.pvs

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.app.R
import com.atlassian.android.jira.core.app.SignedInDevice
import com.atlassian.android.jira.core.features.board.BoardScreens
import com.atlassian.android.jira.core.features.fragments
import com.atlassian.android.jira.core.features.viewWithText
import com.atlassian.android.jira.core.features.issue.create.presentation.CreateIssueFragment
import com.atlassian.android.jira.core.features.issue.transition.TransitionScreenFragment
import com.atlassian.android.jira.core.features.main.MainActivity
import com.atlassian.android.jira.core.site.SiteServer.StatusCategory
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowLooper

/**
 * The screens that a project's board tab opens over itself: the create screen, where a column takes no new card in
 * place, and the screen of the transition that a card created at a column's foot needs to reach that column.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w590dp-h900dp") // wide enough for both columns side by side
class BoardTabScreensTest {
    private val device = SignedInDevice()
    private val site = device.site
    private val screens = BoardScreens(device)
    private val project = site.addProject("TEAM", "Team").also {
        it.administrators += device.siteUser.accountId // who may edit the board gets a create action at every column's foot
        it.avatarUrls["48x48"] = "${device.server.url("/avatars/team.png")}"
    }
    private val story = site.addIssueType("Story")
    private val toDo = site.addStatus("To Do", StatusCategory.TO_DO)
    private val inProgress = site.addStatus("In Progress", StatusCategory.IN_PROGRESS)
    private val board = site.addBoard("Team board", "simple", project).also {
        site.addColumn(it, "Waiting", toDo)
        site.addColumn(it, "Doing", inProgress)
    }
    private val start = site.addTransition("Start", inProgress)

    @Test
    fun aColumnNoTransitionLeadsIntoOpensTheCreateScreenForANewCard() {
        val main = openBoard()

        screens.tap(columnView("WAITING").findViewById<View>(R.id.footer))
        val create = device.waitFor { main.fragments().filterIsInstance<CreateIssueFragment>().firstOrNull()?.view }
        device.waitFor { shown(create).filterIsInstance<EditText>().firstOrNull() }.setText("Mend the roof")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the form takes what was typed once the typing pauses
        create.findViewById<Toolbar>(R.id.titleTb).menu.performIdentifierAction(R.id.submit, 0)

        val created = device.waitFor { site.issues.find { it.summary == "Mend the roof" } }
        assertEquals(listOf(project, story, toDo), listOf(created.project, created.type, created.status))
        device.waitFor { main.fragments().none { it is CreateIssueFragment }.takeIf { it } }
        device.waitFor { columnOf(main, "Mend the roof").takeIf { it == "WAITING" } }
    }

    @Test
    fun aCardCreatedWhereItsTransitionHasAScreenMovesOnceTheScreenIsSaved() {
        start.hasScreen = true
        val main = openBoard()

        screens.tap(columnView("DOING").findViewById<View>(R.id.footer))
        val summary = device.waitFor { columnView("DOING").findViewById<EditText>(R.id.summary)?.takeIf { it.isShown } }
        summary.setText("Mend the roof")
        summary.onEditorAction(EditorInfo.IME_ACTION_DONE)

        val created = device.waitFor { site.issues.find { it.summary == "Mend the roof" } }
        val transition = device.waitFor { main.fragments().filterIsInstance<TransitionScreenFragment>().firstOrNull()?.view }
        assertEquals(toDo, created.status)
        val save = device.waitFor { transition.findViewById<Toolbar>(R.id.titleTb)?.menu?.findItem(R.id.saveBtn)?.takeIf { it.isVisible } }
        transition.findViewById<Toolbar>(R.id.titleTb).menu.performIdentifierAction(save.itemId, 0)

        device.waitFor { created.takeIf { it.status == inProgress } }
        device.waitFor { main.fragments().none { it is TransitionScreenFragment }.takeIf { it } }
        device.waitFor { columnOf(main, "Mend the roof").takeIf { it == "DOING" } }
    }

    /** Opens the board and waits, as a user does, until it has loaded: the site has served it and no column shows its loading bar. */
    private fun openBoard(): MainActivity {
        site.addIssue(project, "Paint the fence", story, toDo)
        val main = screens.openBoard(project)
        device.waitFor { site.views.lastOrNull { it.item == board } }
        screens.waitForText("Paint the fence")
        device.waitFor { Unit.takeIf { listOf("WAITING", "DOING").none { columnView(it).findViewById<View>(R.id.progress).isShown } } }
        return main
    }

    /** The column on the board headed [name]. */
    private fun columnView(name: String): View =
        generateSequence<View>(screens.waitForText(name)) { it.parent as? View }.first { (it.parent as? View)?.id == R.id.boardRv }

    /** The heading of the board's column that shows the card [card] once the next frame is drawn; null while none does. */
    private fun columnOf(main: MainActivity, card: String): String? {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        val board = main.window.decorView.findViewById<RecyclerView>(R.id.boardRv) ?: return null
        return (0 until board.childCount).map(board::getChildAt).firstOrNull { it.viewWithText(card) != null }
            ?.findViewById<TextView>(R.id.columnNameTv)?.text?.toString()
    }

    private fun shown(view: View): List<View> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> listOf(view) + (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
        else -> listOf(view)
    }
}
