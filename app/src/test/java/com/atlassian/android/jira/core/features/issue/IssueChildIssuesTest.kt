/*
 * Checks in Robolectric, against a stubbed site, how the issue screen lists child issues and
 * subtasks and how it creates them. Each test seeds the site through the fields (project, status,
 * issue types, parent links), opens a screen, acts on it through BoardScreens and the overflow
 * menu, and then polls with device.waitFor or later until the site records the change or the views
 * show it. later idles the main looper for 100 ms on every poll so that layout passes run, and
 * shown and createFromMenu build on it. The failure test swaps the server's dispatcher so that one
 * kind of request fails while every other request still reaches the stubbed site.
 */
package com.atlassian.android.jira.core.features.issue

import android.graphics.Rect
import android.view.View
import android.widget.EditText
import com.atlassian.android.jira.core.app.SignedInDevice
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.board.BoardScreens
import com.atlassian.android.jira.core.features.issue.common.field.IssueFieldScreen
import com.atlassian.android.jira.core.features.issue.view.ViewIssueFragment
import com.atlassian.android.jira.core.features.tapText
import com.atlassian.android.jira.core.features.texts
import com.atlassian.android.jira.core.site.SiteServer
import com.atlassian.android.jira.core.site.SiteServer.StatusCategory
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The child issues of an issue, as the issue screen shows them. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w400dp-h3000dp")
class IssueChildIssuesTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own device and site. The
     * fields below are set up in declaration order, each from the ones above it.
     */
    private val device = SignedInDevice()
    private val site = device.site
    private val me = device.siteUser
    private val project = site.addProject("TEAM", "Team")
    private val todo = site.addStatus("To Do", StatusCategory.TO_DO)

    @Test
    fun anIssueShowsItsChildIssues() {
        // The epic's type is made with hierarchyLevel 1 and the child's type with the default. The
        // parent link is then written straight into site.parents instead of being made through the
        // app.
        val epic = site.addIssue(project, "Tablet layout", site.addIssueType("Epic", hierarchyLevel = 1), todo, me)
        val child = site.addIssue(project, "Fix the login page", site.addIssueType("Task"), todo, me)
        site.parents[child] = epic
        val screen = IssueFieldScreen(device, epic)

        // the child issues' panel opens when its header is tapped
        device.waitFor { Unit.takeIf { "Child issues" in screen.activity.texts() } }
        // The waitFor above makes sure the header text exists before tapText looks for it.
        screen.activity.tapText("Child issues")

        device.waitFor { Unit.takeIf { child.summary in screen.activity.texts() } }
        // The key is not waited on, because it is expected to be drawn along with the summary that
        // was just waited for.
        assertTrue("${child.key} is not shown", child.key in screen.activity.texts())
    }

    /**
     * This field is declared after a test but is still set up with the other fields, from device,
     * before any test runs.
     */
    private val screens = BoardScreens(device)

    /** What [value] gives once it gives something, the clock running on (the list lays out what it is given in the next frames). */
    private fun <T : Any> later(value: () -> T?): T = device.waitFor { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); value() }

    /** The shown view of [id] on [screen] that [wanted] takes. */
    private fun shown(screen: ViewIssueFragment, id: Int, wanted: (View) -> Boolean = { true }) =
        later { IssueFieldScreen.views(screen.requireView()).firstOrNull { it.id == id && it.isShown && wanted(it) } }

    /** Opens [parent]'s screen, picks [item] from its menu, types [summary] in the row that opens and touches Save. */
    private fun createFromMenu(parent: SiteServer.Issue, item: String, summary: String): ViewIssueFragment {
        val screen = openIssueScreen(device, parent)
        chooseFromOverflowMenu(screen, item)
        // The row's text box is the first shown EditText among the screen's views. setText fills
        // it directly, with no keyboard involved.
        device.waitFor { IssueFieldScreen.views(screen.requireView()).filterIsInstance<EditText>().firstOrNull { it.isShown } }.setText(summary)
        // shown keeps polling until the save button is enabled as well as shown, so the touch
        // never lands on a disabled button.
        screens.touch(shown(screen, R.id.saveBtn) { it.isEnabled })
        return screen
    }

    @Test
    fun aChildIssueAddedOnAnEpicIsStoredUnderItAndListed() {
        val epic = site.addIssue(project, "Tablet layout", site.addIssueType("Epic", hierarchyLevel = 1), todo, me)
        site.addIssueType("Task")
        createFromMenu(epic, "Add child issue", "Fix the login page")

        // The new child is found by its summary, because its key is assigned by the site.
        val child = device.waitFor { site.issues.find { it.summary == "Fix the login page" } }
        assertEquals(epic, device.waitFor { site.parents[child] })
        // later keeps the looper running until the list has laid out the new row with the child's
        // key.
        later { Unit.takeIf { screens.shows(child.key) } }
    }

    @Test
    fun aChildIssueWhoseLayoutFailsShowsTheErrorInItsRow() {
        val epic = site.addIssue(project, "Tablet layout", site.addIssueType("Epic", hierarchyLevel = 1), todo, me)
        site.addIssueType("Task")
        // The current dispatcher is kept so that the wrapper can pass every other request on to
        // it.
        val served = device.server.dispatcher
        device.server.dispatcher = object : Dispatcher() {
            // body.clone() lets the body text be read without consuming the recorded buffer that
            // the delegate reads. For example, a body naming GetIssueSubtaskCreateLayout gets a
            // 500, and any other body is served as before.
            override fun dispatch(request: RecordedRequest): MockResponse =
                if ("GetIssueSubtaskCreateLayout" in request.body.clone().readUtf8()) MockResponse().setResponseCode(500) else served.dispatch(request)
        }
        val screen = createFromMenu(epic, "Add child issue", "Fix the login page")

        // the screen stays, its row shows the title kept with the error and Retry, each with room, and nothing is created
        for (text in listOf("Fix the login page", "Something went wrong", "Retry")) {
            // A text counts only when it has nonzero width and height and some part of it is
            // visible in the window, so text that is merely laid out does not pass.
            later { screens.waitForText(text).takeIf { it.width > 0 && it.height > 0 && it.getGlobalVisibleRect(Rect()) } }
        }
        // Both conditions are checked together: the issue screen must not be finishing, and no
        // issue with the typed summary may exist on the site.
        assertTrue(!screen.requireActivity().isFinishing && site.issues.none { it.summary == "Fix the login page" })
    }

    @Test
    fun aSubtaskCreatedFromTheMenuIsStoredWithItsParentAndStaysListed() {
        val task = site.addIssue(project, "Fix the login page", site.addIssueType("Task"), todo, me)
        val subtask = site.addIssueType("Subtask", hierarchyLevel = -1)
        // An existing subtask is parented to the task so the test can check that it stays listed
        // after a later change.
        site.parents[site.addIssue(project, "Write the tests", subtask, todo, me)] = task
        site.addIssueLink(site.addLinkType("Blocks", "is blocked by", "blocks"), task, site.addIssue(project, "Release", site.addIssueType("Story"), todo, me))
        // docs is the issue that the link flow below searches for and links to.
        val docs = site.addIssue(project, "Write the release notes", site.addIssueType("Story"), todo, me)
        val screen = createFromMenu(task, "Create subtask", "Check the error text")

        val created = device.waitFor { site.issues.find { it.summary == "Check the error text" } }
        // The parent can appear on the site after the issue itself, so the parent is waited on
        // separately.
        assertEquals(task, device.waitFor { site.parents[created] })
        // listed, and the row closed back to "Create subtask", with no text box
        later { Unit.takeIf { screens.shows(created.key) && screens.shows("Create subtask") && IssueFieldScreen.views(screen.requireView()).none { it is EditText && it.isShown } } }
        // another section changes (a link made) and the sub-tasks stay listed, the row closed
        chooseFromOverflowMenu(screen, "Link issues")
        screens.touch(screens.waitForText("Select issue"))
        // The query matches the summary of docs, which makes it appear as a result to touch.
        screens.waitForView<EditText>(R.id.issueQuery).setText("release notes")
        screens.touch(screens.waitForText(docs.summary))
        screens.touch(screens.waitForText("Link"))
        // Either end of the link may hold docs, so the check does not depend on the link's
        // direction.
        device.waitFor { site.issueLinks.find { docs in listOf(it.inward, it.outward) } }
        // Both the subtask made before the screen opened and the one created here must still be
        // listed.
        later { Unit.takeIf { screens.shows("Write the tests") && screens.shows(created.key) && screens.shows("Create subtask") } }
    }
}
