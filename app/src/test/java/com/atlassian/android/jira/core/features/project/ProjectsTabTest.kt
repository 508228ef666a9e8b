/*
 * Exercises the projects tab of the main screen through MainTabs against the fake site of a
 * SignedInDevice. Each test seeds projects, views, favourites, boards or templates, opens the tab
 * and reads the list's titles top down, where a project can appear twice, once in favourites or
 * recent and once under all projects. Taps go through MainTabs and BoardScreens, and project
 * creation runs the toolbar's create action into CreateProjectFragment. The site's own state, such
 * as favourites, views and new projects, is polled to prove each change reached it.
 */
package com.atlassian.android.jira.core.features.project

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.atlassian.android.jira.core.app.LauncherActivity
import com.atlassian.android.jira.core.app.R
import com.atlassian.android.jira.core.app.SignedInDevice
import com.atlassian.android.jira.core.features.blankViews
import com.atlassian.android.jira.core.features.board.BoardScreens
import com.atlassian.android.jira.core.features.issue.view.ViewIssueFragment
import com.atlassian.android.jira.core.features.main.MainTabs
import com.atlassian.android.jira.core.common.internal.presentation.views.OptionFieldView
import com.atlassian.android.jira.core.features.project.presentation.create.CreateProjectFragment
import com.atlassian.android.jira.core.features.viewWithText
import com.atlassian.android.jira.core.site.SiteServer
import com.atlassian.android.jira.core.site.SiteServer.StatusCategory
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The projects tab of the main screen, signed in: the favourite, recent and all projects, the search, a new project. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "h1500dp") // a tall screen: the three sections' rows all show
class ProjectsTabTest {
    /**
     * MainTabs builds its activity lazily, so each test seeds the site before openTab first starts
     * the screen.
     */
    private val device = SignedInDevice()
    private val site = device.site
    private val main = MainTabs(device)

    @Test
    fun theTabListsTheFavouriteThenTheRecentThenAllProjects() {
        // Alpha is favourited, Beta is viewed, Gamma neither, giving Alpha under favourites, Beta
        // under recent, then Alpha, Beta and Gamma under all projects.
        site.addProject("ALP", "Alpha").favouritedBy += device.user.accountId
        site.view(device.siteUser, site.addProject("BET", "Beta"))
        site.addProject("GAM", "Gamma")

        main.openTab(R.id.home_tab_board)

        main.waitForTexts(R.id.projectsRv, R.id.titleTv, listOf("Alpha", "Beta", "Alpha", "Beta", "Gamma"))
    }

    @Test
    fun aUserWhoViewedNoProjectSeesAllTheSitesProjectsAndOneOpens() {
        // With nothing viewed or favourited there is no recent or favourites section, so only all
        // projects show.
        site.addProject("ALP", "Alpha")
        val gamma = site.addProject("GAM", "Gamma")
        site.addBoard("Gamma board", "kanban", gamma)

        main.openTab(R.id.home_tab_board)
        main.waitForTexts(R.id.projectsRv, R.id.titleTv, listOf("Alpha", "Gamma"))
        main.tap({ main.root().findViewById(R.id.projectsRv) }, "Gamma")

        main.textView("Gamma board")
    }

    @Test
    fun aNewUsersProjectsStillShowUnderAllProjectsWhenTheAppStartsAgain() {
        site.addProject("ALP", "Alpha")
        site.addProject("GAM", "Gamma")
        main.openTab(R.id.home_tab_board)
        main.waitForTexts(R.id.projectsRv, R.id.titleTv, listOf("Alpha", "Gamma"))

        // the app started again with the stored account: the projects tab reads the projects it kept
        val again = MainTabs(device, start = { Robolectric.buildActivity(LauncherActivity::class.java).setup().let { device.nextStartedScreen() } })
        // This MainTabs starts LauncherActivity and builds MainActivity from the screen it starts;
        // no sign-in runs, so the tab works from the stored account and what the app kept.
        again.openTab(R.id.home_tab_board)

        again.waitForTexts(R.id.projectsRv, R.id.titleTv, listOf("Alpha", "Gamma"))
    }

    @Test
    fun searchingGivesTheProjectsWhoseNameOrKeyHoldsTheText() {
        // Alpha is viewed, so it shows twice: once under recent and once under all projects.
        site.view(device.siteUser, site.addProject("ALP", "Alpha"))
        site.addProject("GAM", "Gamma")
        main.openTab(R.id.home_tab_board)
        main.waitForTexts(R.id.projectsRv, R.id.titleTv, listOf("Alpha", "Alpha", "Gamma"))

        // am is in Gamma's name and key only, not in Alpha or ALP.
        search("am")

        main.waitForTexts(R.id.projectsRv, R.id.titleTv, listOf("Gamma"))
    }

    @Test
    fun aSearchThatNoProjectMatchesShowsTheEmptyState() {
        site.view(device.siteUser, site.addProject("ALP", "Alpha"))
        main.openTab(R.id.home_tab_board)
        main.waitForTexts(R.id.projectsRv, R.id.titleTv, listOf("Alpha", "Alpha"))

        // zz is in no project's name or key, so the list gives way to the empty state.
        search("zz")

        main.view<View>(R.id.projectsEmptyStateV)
    }

    @Test
    fun starringAProjectAddsItToTheFavouritesAndASecondTouchTakesItOut() {
        site.view(device.siteUser, site.addProject("ALP", "Alpha"))
        val gamma = site.addProject("GAM", "Gamma")
        main.openTab(R.id.home_tab_board)
        main.waitForTexts(R.id.projectsRv, R.id.titleTv, listOf("Alpha", "Alpha", "Gamma"))

        // Starring Gamma puts it first under favourites: Gamma, then Alpha under recent, then
        // Alpha and Gamma under all projects.
        BoardScreens(device).touch(main.rowOf(R.id.projectsRv, R.id.titleTv, "Gamma").findViewById(R.id.starIcon))

        main.waitForTexts(R.id.projectsRv, R.id.titleTv, listOf("Gamma", "Alpha", "Alpha", "Gamma"))
        assertEquals(setOf(device.user.accountId), gamma.favouritedBy)
        // The star is found again from the current row, since the list has changed since the first
        // touch.
        BoardScreens(device).touch(main.rowOf(R.id.projectsRv, R.id.titleTv, "Gamma").findViewById(R.id.starIcon))
        device.waitFor { gamma.favouritedBy.takeIf { it.isEmpty() } }
    }

    @Test
    fun openingAProjectShowsItsBoard() {
        site.view(device.siteUser, site.addProject("ALP", "Alpha"))
        val gamma = site.addProject("GAM", "Gamma")
        site.addBoard("Gamma board", "kanban", gamma)
        main.openTab(R.id.home_tab_board)

        main.tap({ main.root().findViewById(R.id.projectsRv) }, "Gamma")

        main.textView("Gamma board")
        // Opening a project records a view at the site, made by the signed-in user.
        assertEquals(device.siteUser, device.waitFor { site.views.lastOrNull { it.item == gamma } }.user)
    }

    @Test
    fun aProjectOpenedAgainAndAnotherAfterItShowTheirBoardsAndBackLeadsToTheList() {
        val toDo = site.addStatus("To Do", StatusCategory.TO_DO)
        val task = site.addIssueType("Task")
        listOf("ALP" to "Alpha", "GAM" to "Gamma").forEach { (key, name) ->
            val project = site.addProject(key, name)
            site.addColumn(site.addBoard("$name board", "kanban", project), "Waiting", toDo)
            site.addIssue(project, "$name card", task, toDo)
        }
        main.openTab(R.id.home_tab_board)

        // the second time the board is read from what the app kept, before the project is
        listOf("Alpha", "Alpha", "Gamma").forEach { name ->
            main.tap({ main.root().findViewById(R.id.projectsRv) }, name)
            // Each board is known by its issue card, and back returns to the list before the next
            // tap.
            main.textView("$name card")
            main.activity.onBackPressed()
        }

        // After the last back press the list shows again.
        main.view<View>(R.id.projectsRv)
    }

    @Test
    fun aProjectWithoutABoardListsItsIssuesOneOpensAndBackLeadsToTheList() {
        val team = site.addProject("TEAM", "Team").also { site.view(device.siteUser, it) }
        val gate = site.addIssue(team, "Fix the gate", site.addIssueType("Story"), site.addStatus("To Do", StatusCategory.TO_DO))
        main.openTab(R.id.home_tab_board)

        main.tap({ main.root().findViewById(R.id.projectsRv) }, "Team")
        device.waitFor { (main.textView(gate.summary).parent as View).takeIf { it.blankViews().isEmpty() } } // the row shows no blank view once its type icon has come
        main.tap({ main.root().findViewById(R.id.issues) }, gate.summary)
        // The issue opens in ViewIssueFragment, known by showing the issue's key.
        device.waitFor { main.fragment(ViewIssueFragment::class.java).view?.viewWithText(gate.key) }

        main.activity.onBackPressed() // the issue closes on the project's issues
        // The first back press closes the issue, leaving the split container empty while the
        // project's issues stay.
        device.waitFor { main.view<ViewGroup>(R.id.splitContainer).takeIf { it.childCount == 0 } }
        main.activity.onBackPressed()
        main.view<View>(R.id.projectsRv)
    }

    @Test
    fun aProjectCreatedFromATemplateIsAddedToTheSiteAndOpensOnItsBoard() {
        site.addProject("MA", "Mobile Apps")
        site.addProjectTemplate("com.pyxis.greenhopper.jira:gh-simplified-agility-scrum", "Scrum")
        main.openTab(R.id.home_tab_board)
        // The create action runs through the toolbar's menu, as a tap on its item would.
        toolbar().menu.performIdentifierAction(R.id.project_create_action, 0)
        val create = device.waitFor { main.fragment(CreateProjectFragment::class.java).view }

        device.waitFor { create.findViewById<EditText>(R.id.projectNameEt)?.takeIf { it.isShown } }.setText("Mobile App")
        // Waits for the template field to read Scrum, the only template seeded, before submitting.
        device.waitFor { create.findViewById<OptionFieldView>(R.id.projectTemplateV).content.takeIf { it.text.toString() == "Scrum" } }
        create.findViewById<View>(R.id.submitCreateProject).performClick()

        val created = device.waitFor { site.projects.find { it.name == "Mobile App" } }
        // MA is held by Mobile Apps, so the key the site gave the new project is MA2.
        assertEquals("MA2", created.key)
        assertEquals(setOf(device.user.accountId), created.administrators)
        // The new project opens on its board, whose To Do column shows.
        BoardScreens(device).waitForText("TO DO")
    }

    @Test
    fun aProjectNameAnotherProjectHoldsIsRefusedWithTheSitesReason() {
        site.addProject("MA", "Mobile Apps")
        site.addProjectTemplate("com.pyxis.greenhopper.jira:gh-simplified-agility-scrum", "Scrum")
        main.openTab(R.id.home_tab_board)
        toolbar().menu.performIdentifierAction(R.id.project_create_action, 0)
        val create = device.waitFor { main.fragment(CreateProjectFragment::class.java).view }

        device.waitFor { create.findViewById<EditText>(R.id.projectNameEt)?.takeIf { it.isShown } }.setText("Mobile Apps")
        device.waitFor { create.findViewById<OptionFieldView>(R.id.projectTemplateV).content.takeIf { it.text.toString() == "Scrum" } }
        create.findViewById<View>(R.id.submitCreateProject).performClick()

        // The site's refusal shows on the create screen.
        BoardScreens(device).waitForText("A project with that name already exists.")
        // The site still holds one project of that name.
        assertEquals(1, site.projects.count { it.name == "Mobile Apps" })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // native drawing: the reveal on Close has no render thread to end it
    @Config(qualifiers = "w320dp-h470dp") // a phone
    fun aTemplatesLearnMoreShowsItsPagesAndCloseLeadsBackToThePicker() {
        site.addProjectTemplate("com.pyxis.greenhopper.jira:gh-simplified-agility-scrum", "Scrum")
        site.addProjectTemplate("com.pyxis.greenhopper.jira:gh-simplified-agility-kanban", "Kanban").infoPages +=
            listOf(SiteServer.InfoPage("See your work", "Cards move along the board.", "/images/kanban-1.png"), SiteServer.InfoPage("Limit your work", "Columns hold few cards.", "/images/kanban-2.png"))
        main.openTab(R.id.home_tab_board)
        toolbar().menu.performIdentifierAction(R.id.project_create_action, 0)
        val create = device.waitFor { main.fragment(CreateProjectFragment::class.java).view }
        val screens = BoardScreens(device)

        // Touching the template field opens the template picker.
        screens.touch(device.waitFor { create.findViewById<OptionFieldView>(R.id.projectTemplateV).takeIf { it.content.text.toString() == "Scrum" } })
        val link = (screens.waitForText("Kanban").parent as View).findViewById<TextView>(R.id.templateLearnMoreTv)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.projects_template_learn_more), link.text.toString())
        screens.touch(link)

        screens.waitForText("See your work")
        // The Use button is laid out with a width, not only present.
        assertTrue(screens.waitForText(RuntimeEnvironment.getApplication().getString(R.string.projects_template_use)).width > 0)
        // the page dots lie in the window, each drawn on the row, the current page's apart from the next one's
        val dots = screens.waitForView<TabLayout>(R.id.pageIndicator)
        val at = IntArray(2).also { dots.getLocationInWindow(it) }
        // The indicator has a height and its bottom lies inside the window.
        assertTrue("${at[1]}+${dots.height}", dots.height > 0 && at[1] + dots.height <= dots.rootView.height)
        // The indicator is drawn to a bitmap so the dots' colours can be read.
        val picture = Bitmap.createBitmap(dots.width, dots.height, Bitmap.Config.ARGB_8888).also { dots.draw(Canvas(it)) }
        val tabs = dots.getChildAt(0) as ViewGroup
        // Reads the pixel at a tab's centre; tabs.left moves the tab's x from the strip into the
        // indicator's coordinates, while y comes from the tab alone.
        val dot = { tab: Int -> tabs.getChildAt(tab).let { picture.getPixel(tabs.left + it.left + it.width / 2, it.top + it.height / 2) } }
        // Three different colours: the background at the left edge, the current page's dot and the
        // next page's dot.
        assertEquals(3, setOf(picture.getPixel(0, dots.height / 2), dot(0), dot(1)).size)
        // Two rounds: the first closes the pages opened above, the second opens them again from
        // the link and closes them, so Close must work each time.
        repeat(2) {
            if (it == 1) screens.touch(screens.waitForText("Kanban").let { k -> (k.parent as View).findViewById<TextView>(R.id.templateLearnMoreTv) })
            device.waitFor { (screens.waitForText("See your work").parent as View).findViewById<ImageView>(R.id.pageImage).takeIf { p -> p.height > 0 } }
            // A finger touch with frames drawn between down and up, rather than performClick, so
            // the close reveal runs as on a device.
            fingerTouch(screens.waitForView(R.id.close))
            // Done once the page text no longer shows.
            device.waitFor { Unit.takeIf { !screens.shows("See your work") } }
        }
        screens.waitForText("Kanban")
    }

    /** A finger's touch at the centre of [view]: down, a pause with frames drawn, up. */
    private fun fingerTouch(view: View) {
        val at = Rect().also { view.getGlobalVisibleRect(it) }
        val down = SystemClock.uptimeMillis()
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at.exactCenterX(), at.exactCenterY(), 0))
        // Four idles of 15 ms let frames run while the finger is down.
        repeat(4) { ShadowLooper.idleMainLooper(15, TimeUnit.MILLISECONDS) }
        // The up event keeps the down time and the same point, so both events form one gesture.
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at.exactCenterX(), at.exactCenterY(), 0))
        ShadowLooper.idleMainLooper()
    }

    private fun toolbar() = main.view<Toolbar>(R.id.toolbar)

    /** Opens the tab's search and types [text] into it. */
    private fun search(text: String) {
        toolbar().menu.performIdentifierAction(R.id.project_search_action, 0)
        // Typing into the search field filters the list without a submit.
        main.view<EditText>(R.id.search_et).setText(text)
    }
}
