package com.atlassian.android.jira.core.features.board

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.atlassian.android.jira.core.app.R
import com.atlassian.android.jira.core.app.SignedInDevice
import com.atlassian.android.jira.core.features.main.MainActivity
import com.atlassian.android.jira.core.site.SiteServer.StatusCategory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The board, reached as a user reaches it: the projects tab, then the project, whose board opens.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class BoardTest {
    private val device = SignedInDevice()
    private val site = device.site
    private val project = site.addProject("TEAM", "Team").also { site.view(device.siteUser, it) }
    private val story = site.addIssueType("Story")
    private val toDo = site.addStatus("To Do", StatusCategory.TO_DO)
    private val inProgress = site.addStatus("In Progress", StatusCategory.IN_PROGRESS)
    private val board = site.addBoard("Team board", "kanban", project)
    private val toDoColumn = site.addColumn(board, "Waiting", toDo)
    private val inProgressColumn = site.addColumn(board, "Doing", inProgress)
    private val card = site.addIssue(project, "Paint the fence", story, toDo)

    @Test
    fun theBoardShowsItsColumnsAndCards() {
        val screen = openBoard()

        device.waitFor { textView(screen, "Paint the fence") }
        textView(screen, "Waiting")!!
        assertEquals(listOf(toDoColumn.name, inProgressColumn.name), site.columns.filter { it.board == board }.map { it.name })
        assertEquals(device.siteUser, site.views.last { it.item == board }.user)
    }

    /** Opens the main screen, its projects tab and the project, whose board the app opens. */
    private fun openBoard(): View {
        val main = Robolectric.buildActivity(MainActivity::class.java, device.signIn()).setup().get()
        main.findViewById<View>(R.id.home_tab_board).performClick()
        val root = main.window.decorView
        click(device.waitFor { textView(root, project.name) })
        return root
    }

    private fun textView(root: View, text: String): TextView? = when (root) {
        is TextView -> root.takeIf { it.text.toString() == text && it.isShown }
        is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { textView(root.getChildAt(it), text) }
        else -> null
    }

    private fun click(view: View) {
        generateSequence(view) { it.parent as? View }.first { it.isClickable }.performClick()
    }
}
