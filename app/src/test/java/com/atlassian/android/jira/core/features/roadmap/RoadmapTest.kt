/*
 * Exercises a kanban board's roadmap on a tall screen against a fake site. Each test adds the
 * board to the site's roadmap boards, seeds an epic, opens the board and taps into the roadmap.
 * Toolbar actions are invoked directly on the PvsToolbar's menu once waitFor sees the items
 * visible, either switching to the list or opening the create form. One test wraps the server's
 * dispatcher to hold back a roadmap reload while the new row is measured. Another checks what each
 * press of back closes and that the bottom bar stays shown.
 */
package com.atlassian.android.jira.core.features.roadmap

import android.graphics.Rect
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.SignedInDevice
import com.atlassian.android.jira.core.features.board.BoardScreens
import com.atlassian.android.jira.core.features.fragments
import com.atlassian.android.jira.core.features.issue.common.presentation.IssuePanelFragment
import com.atlassian.android.jira.core.features.issue.create.presentation.CreateIssueFragment
import com.atlassian.android.jira.core.features.pvs.ui.PvsFragment
import com.atlassian.android.jira.core.features.pvs.ui.PvsToolbar
import com.atlassian.android.jira.core.features.viewWithText
import com.atlassian.android.jira.core.site.SiteServer.StatusCategory
import java.time.LocalDate
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowLooper

/**
 * A board's roadmap: its project's epics on the timeline, and as a list with their dates; an epic opened from its bar, left with the
 * back key; an epic created from the list, with a row for it while the list reloads.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "h1024dp")
class RoadmapTest {
    private val device = SignedInDevice()
    private val site = device.site
    private val screens = BoardScreens(device)
    private val project = site.addProject("TEAM", "Team").apply { avatarUrls["48x48"] = device.server.url("/team.png").toString() }
    private val epic = site.addIssueType("Epic", 1, iconUrl = device.server.url("/epic.png").toString())
    private val toDo = site.addStatus("To Do", StatusCategory.TO_DO)
    private val board = site.addBoard("Team board", "kanban", project).also { site.addColumn(it, "Waiting", toDo) }

    @Test
    fun theRoadmapShowsTheProjectsEpicOnTheTimelineAndWithItsDatesInTheList() {
        // Marks the board as one the fake site offers a roadmap for.
        site.boardsWithRoadmap += board
        site.addIssue(project, "Garden makeover", epic, toDo).apply {
            startDate = LocalDate.of(2026, 3, 2)
            dueDate = LocalDate.of(2026, 4, 17)
        }

        val main = screens.openBoard(project)
        screens.tap(string(R.string.project_view_title_roadmap))
        screens.waitForView<View>(R.id.bar)
        // Waits until the list display item is visible in the toolbar's menu, then invokes it as a
        // tap on that item would.
        device.waitFor {
            main.fragments().filterIsInstance<PvsFragment>().firstOrNull()?.view?.findViewById<PvsToolbar>(R.id.pvsToolbar)?.toolbar
                ?.takeIf { it.menu.findItem(R.id.displayModeList)?.isVisible == true }
        }.menu.performIdentifierAction(R.id.displayModeList, 0)

        screens.waitForText("Garden makeover")
        // The list shows the start and due dates set above as day, short month and year.
        screens.waitForText("02 Mar 2026 - 17 Apr 2026")
    }

    @Test
    fun anEpicCreatedFromTheListShowsARowWhileTheSiteAnswersSlowly() {
        site.boardsWithRoadmap += board
        site.addIssue(project, "Garden makeover", epic, toDo)
        val answer = CountDownLatch(1) // the roadmap's reload after the creation waits until the row is seen
        // The original dispatcher is kept so every request is still answered by it.
        val served = device.server.dispatcher
        device.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = served.dispatch(request.also {
                // Holds only roadmap requests made after the new epic exists on the site;
                // body.clone() reads a copy, so the wrapped dispatcher still gets the whole body,
                // and the 20-second limit bounds the hold.
                if (site.issues.any { it.summary == "Plant the roses" } && "GetRoadmapRequest" in it.body.clone().readUtf8()) answer.await(20, TimeUnit.SECONDS)
            })
        }

        val main = screens.openBoard(project)
        screens.tap(string(R.string.project_view_title_roadmap))
        val toolbar = device.waitFor {
            main.fragments().filterIsInstance<PvsFragment>().firstOrNull()?.view?.findViewById<PvsToolbar>(R.id.pvsToolbar)?.toolbar
                ?.takeIf { it.menu.findItem(R.id.displayModeList)?.isVisible == true && it.menu.findItem(R.id.issue_create_action)?.isVisible == true }
        }
        toolbar.menu.performIdentifierAction(R.id.displayModeList, 0)
        screens.waitForText("Garden makeover")
        toolbar.menu.performIdentifierAction(R.id.issue_create_action, 0)
        // Waits until the create form's toolbar is shown, so its fields and menu are ready.
        val create = device.waitFor { main.fragments().filterIsInstance<CreateIssueFragment>().firstOrNull()?.view?.takeIf { it.findViewById<View>(R.id.titleTb)?.isShown == true } }
        device.waitFor { screens.shown(create).filterIsInstance<EditText>().firstOrNull() }.setText("Plant the roses")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the form takes what was typed once the typing pauses
        create.findViewById<Toolbar>(R.id.titleTb).menu.performIdentifierAction(R.id.submit, 0)

        val box = screens.waitForView<View>(R.id.summarySv)
        // The sizes are taken while the roadmap reload is still held, so they describe the row
        // shown in the meantime.
        val sizes = listOf((box.parent as View).height, box.width)
        // Released before asserting, so a failed assertion does not leave the server thread
        // waiting out its limit.
        answer.countDown()
        assertTrue(sizes.all { it > 0 })
        // Once the held reload is answered, the epic's summary shows in the list.
        screens.waitForText("Plant the roses")
    }

    @Test
    fun theBackKeyClosesAnEpicOpenedFromItsBarAndThenLeavesTheProjectWithTheBottomBarShown() {
        site.boardsWithRoadmap += board
        // The epic gets dates starting today, so it has a bar on the timeline to touch.
        val garden = site.addIssue(project, "Garden makeover", epic, toDo).apply { startDate = LocalDate.now(); dueDate = LocalDate.now().plusWeeks(2) }
        val main = screens.openBoard(project)
        // Kept from before the roadmap opens, to check after each back press that it is shown.
        val bottomBar = main.findViewById<View>(R.id.bottomNavigation)
        screens.tap(string(R.string.project_view_title_roadmap))
        // Touched only once the bar has a width and part of it is on screen; getGlobalVisibleRect
        // returns false otherwise.
        screens.touch(device.waitFor { screens.waitForView<View>(R.id.bar).takeIf { it.width > 0 && it.getGlobalVisibleRect(Rect()) } })
        // The issue panel is open once it shows the epic's key.
        device.waitFor { screens.waitForView<View>(R.id.issuePanel).viewWithText(garden.key) }

        screens.pressBack(main)
        // takeIf { it } turns false into null, so waitFor keeps polling until no issue panel
        // fragment is left.
        device.waitFor { main.fragments().none { it is IssuePanelFragment }.takeIf { it } }
        screens.waitForView<View>(R.id.bar)
        device.waitFor { bottomBar.takeIf { it.isShown } }

        screens.pressBack(main)
        // The second back leaves the roadmap's PvsFragment as well.
        device.waitFor { main.fragments().none { it is PvsFragment }.takeIf { it } }
        device.waitFor { bottomBar.takeIf { it.isShown } }
    }

    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)
}
