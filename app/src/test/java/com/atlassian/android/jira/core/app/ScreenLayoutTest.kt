/*
 * Robolectric tests that open the app's screens against a site built in memory, at a phone's size
 * and at two tablet configurations, and move through them with taps, touches, menu actions and
 * back presses. After each step of interest a test calls check, which idles the main looper, finds
 * the topmost shown window, saves a PNG of it and asserts two rules: every toolbar action lies
 * inside the window, and no two visible texts, from Android views or Compose semantics nodes,
 * intersect unless an opaque view drawn later covers one. The fields build one project, issue
 * type, status and issue that each test adds to; JUnit makes a new instance per test, so no test
 * sees another's additions. Most waits go through device.waitFor, whose block yields null until
 * the screen is ready and whose non-null result the test then uses.
 */
package com.atlassian.android.jira.core.app

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.graphics.Rect
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheetFragment
import com.atlassian.android.jira.core.features.backlog.presentation.BacklogHeaderItemView
import com.atlassian.android.jira.core.features.board.BoardScreens
import com.atlassian.android.jira.core.features.dashboards.presentation.DashboardsTabConfig
import com.atlassian.android.jira.core.features.deeplink.DeepLinkDispatchActivity
import com.atlassian.android.jira.core.features.fragments
import com.atlassian.android.jira.core.features.home.HomeActivity
import com.atlassian.android.jira.core.features.issue.common.field.IssueFieldScreen
import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.create.VersionEditorFragment
import com.atlassian.android.jira.core.features.issue.common.field.text.description.DescriptionField
import com.atlassian.android.jira.core.features.issue.common.presentation.IssuePanelFragment
import com.atlassian.android.jira.core.features.issue.create.presentation.CreateIssueFragment
import com.atlassian.android.jira.core.features.issue.transition.TransitionScreenFragment
import com.atlassian.android.jira.core.features.issue.view.ViewIssueFragment
import com.atlassian.android.jira.core.features.issue.view.transition.TransitionDialogFragment
import com.atlassian.android.jira.core.features.main.MainTabs
import com.atlassian.android.jira.core.features.profile.ProfileTabFragment
import com.atlassian.android.jira.core.features.project.presentation.create.CreateProjectFragment
import com.atlassian.android.jira.core.features.pvs.ui.PvsFragment
import com.atlassian.android.jira.core.features.pvs.ui.PvsToolbar
import com.atlassian.android.jira.core.features.releases.ui.VersionFilterFragment
import com.atlassian.android.jira.core.features.search.status.presentation.StatusPickerFragment
import com.atlassian.android.jira.core.features.settings.debug.DebugActivity
import com.atlassian.android.jira.core.features.viewWithText
import com.atlassian.android.jira.core.site.SiteServer.StatusCategory
import com.atlassian.mobilekit.module.featureflags.EvaluationReason
import com.atlassian.mobilekit.module.featureflags.FeatureFlag
import com.atlassian.mobilekit.module.featureflags.editor.FeatureFlagEditor
import java.io.File
import java.time.LocalDate
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The screens draw readably at a phone's size, opened as a user does: home and its tabs, a project's board, a card's
 * issue, backlog, reports, releases and a version, create from home's toolbar, the searches, a field's picker, the profile and the settings
 * each show their toolbar's actions in the window and no text drawn over another.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScreenLayoutTest {
    /**
     * Every fixture below is added to this device's site, and its server gives the URLs that
     * avatars and icons point at.
     */
    private val device = SignedInDevice()
    private val site = device.site
    /**
     * The project is marked as viewed by the signed-in user before any screen opens.
     */
    private val project = site.addProject("TEAM", "Team").also { site.view(device.siteUser, it) }
    private val story = site.addIssueType("Story")
    private val toDo = site.addStatus("To Do", StatusCategory.TO_DO)
    /**
     * The one issue that most tests find by its summary or key; its assignee is the signed-in
     * user, so the quick filters and the dashboard gadget that query assignee = currentUser()
     * match it.
     */
    private val gate = site.addIssue(project, "Fix the gate", story, toDo, device.siteUser).apply { assignee = device.siteUser }

    @Test
    fun aProjectsRoadmapItsSettingsAndDetailsDrawReadably() {
        // The signed-in user becomes an administrator of the project before its settings and
        // details are opened at the end of this test.
        project.administrators += device.siteUser.accountId
        // All four avatar sizes point at the same file on the test server, so any size a screen
        // asks for gets the same image.
        listOf("16x16", "24x24", "32x32", "48x48").forEach { project.avatarUrls[it] = "${device.server.url("/avatars/team.png")}" }
        // A kanban board with one column that holds To Do, listed in boardsWithRoadmap so the
        // project offers a roadmap.
        site.boardsWithRoadmap += site.addBoard("Team board", "kanban", project).also { site.addColumn(it, "Grain in", toDo) }
        // An epic that started a week ago and ends in two weeks: with today as day 0 its bar runs
        // from day -7 to day 14, so it crosses today on the roadmap.
        site.addIssue(project, "Garden makeover", site.addIssueType("Epic", 1, iconUrl = "${device.server.url("/epic.png")}"), toDo).apply {
            startDate = LocalDate.now().minusWeeks(1)
            dueDate = LocalDate.now().plusWeeks(2)
        }
        val screens = BoardScreens(device)
        val main = screens.openBoard(project)
        screens.tap(main.getString(R.string.project_view_title_roadmap))
        // The roadmap's bar must have been laid out with a nonzero size before the picture and the
        // layout rules are taken.
        device.waitFor { screens.waitForView<View>(R.id.bar).takeIf { it.width > 0 && it.height > 0 } }
        check("roadmap")
        // the epics as a list, the toolbar's other display mode
        device.waitFor {
            // The pvsToolbar of the first PvsFragment among the activity's fragments, once its
            // list display mode item is visible; the item is then run through the menu rather than
            // by tapping its view.
            main.fragments().filterIsInstance<PvsFragment>().firstOrNull()?.view?.findViewById<PvsToolbar>(R.id.pvsToolbar)?.toolbar
                ?.takeIf { it.menu.findItem(R.id.displayModeList)?.isVisible == true }
        }.menu.performIdentifierAction(R.id.displayModeList, 0)
        // The list mode is ready once the epic's summary has been laid out with some size.
        device.waitFor { screens.waitForText("Garden makeover").takeIf { it.width > 0 && it.height > 0 } }
        check("roadmap-list")
        screens.tap(main.getString(R.string.project_view_title_settings))
        // The details row is kept, since it is tapped after the settings check.
        val details = device.waitFor { screens.waitForView<View>(R.id.details).takeIf { it.width > 0 && it.height > 0 } }
        check("project-settings")
        screens.tap(details)
        // The details screen is ready once its projectSettingsItemEt has a size.
        device.waitFor { screens.waitForView<View>(R.id.projectSettingsItemEt).takeIf { it.width > 0 && it.height > 0 } }
        check("project-details")
    }

    @Test
    fun createProjectAsItOpensForASiteWithNoProjectAndATransitionsScreenDrawReadably() {
        site.projects -= project // a site with no project yet: the projects tab opens create project by itself
        // One project template, so the create project screen has a template to offer.
        site.addProjectTemplate("com.pyxis.greenhopper.jira:gh-simplified-agility-scrum", "Scrum")
        // Marking the issue viewed puts it among home's recent issues, which is where it is tapped
        // below.
        site.viewIssue(device.siteUser, gate)
        // A required text field; the transition screen below shows its name and the required
        // marker (requiredTv).
        val cause = site.addField("Root cause", "string", "textfield", required = true)
        // The Resolve transition leads to a new Done status, and hasScreen with the field makes
        // picking it open a screen rather than move the issue at once.
        site.addTransition("Resolve", site.addStatus("Done", StatusCategory.DONE)).apply { hasScreen = true; fields += cause }
        val main = MainTabs(device)
        main.openTab(R.id.home_tab_board)
        // With no project on the site the projects tab opens CreateProjectFragment, waited for
        // until its template view is shown.
        val create = device.waitFor { main.fragment(CreateProjectFragment::class.java).takeIf { it.view?.findViewById<View>(R.id.projectTemplateV)?.isShown == true } }
        for (id in listOf(R.id.titleTb, R.id.projectNameEt, R.id.submitCreateProject)) {
            // Each of the title bar, name field and submit button must be shown with a size before
            // the check runs.
            device.waitFor { create.requireView().findViewById<View>(id).takeIf { it.isShown && it.width > 0 && it.height > 0 } }
        }
        check("create-project")
        // The project is put back before the create screen is dismissed, so the issue opened next
        // from home belongs to a project the site lists again.
        site.projects += project
        // dismissNow removes the fragment at once, so home's tabs are reachable on the next line.
        create.dismissNow()

        // a recent issue opened from home, its status tapped and the transition that has a screen picked
        main.openTab(R.id.home_tab_home)
        // main.tap takes the container as a lambda and taps the row showing the issue's summary.
        main.tap({ main.root().findViewById(R.id.homeListRv) }, gate.summary)
        // The primary status button of the issue panel, once shown; clicking it opens the
        // TransitionDialogFragment.
        device.waitFor { main.fragment(IssuePanelFragment::class.java).view?.findViewById<View>(R.id.primaryStatus)?.takeIf { it.isShown } }.performClick()
        val picker = main.fragment(TransitionDialogFragment::class.java)
        // The picker is checked only once its label has text and a width, and once the Done option
        // has appeared.
        device.waitFor { picker.view?.findViewById<TextView>(R.id.transitionLabel)?.takeIf { it.isShown && it.text.isNotBlank() && it.width > 0 } }
        device.waitFor { picker.view?.viewWithText("Done") }
        check("transition-picker")
        main.tap({ picker.view }, "Done")
        val transition = main.fragment(TransitionScreenFragment::class.java)
        // The transition screen's title is the transition's name, Resolve, not the status's; the
        // wait also needs its save action to be visible.
        device.waitFor { transition.view?.findViewById<Toolbar>(R.id.titleTb)?.takeIf { it.title == "Resolve" && it.menu.findItem(R.id.saveBtn)?.isVisible == true } }
        device.waitFor { transition.view?.viewWithText(cause.name) }
        // The required marker of the field must be shown with a width before the check.
        device.waitFor { transition.view?.findViewById<TextView>(R.id.requiredTv)?.takeIf { it.isShown && it.width > 0 } }
        check("transition-screen")
    }

    @Test
    fun homeItsTabsAndTheirScreensDrawReadably() {
        // The dashboards flag is set through the callback given to MainTabs, so the dashboards tab
        // loads dashboards when it is opened below.
        val main = MainTabs(device, ::turnOnTheDashboardsTab)
        val done = site.addStatus("Done", StatusCategory.DONE)
        // A scrum board with one column holding both To Do and Done.
        val board = site.addBoard("Team board", "scrum", project).also { site.addColumn(it, "Grain in", toDo, done) }
        // Two quick filters with the same query; only their names, shown as chips, matter here.
        listOf("Mine", "Late").forEach { site.addQuickFilter(board, it, "assignee = currentUser()") }
        site.addIssue(project, "Paint the fence", story, toDo)
        val shed = site.addIssue(project, "Build the shed", story, done)
        // Seven hours in seconds: 7 * 3600 = 25200, the value that the reports step waits to see
        // as "25200.0".
        site.originalEstimates[shed] = 7 * 3600L
        // The closed sprint holds the estimated, done issue, and the active sprint holds the gate
        // issue shown on the board.
        site.addSprint(board, "Sprint 0", "closed", shed)
        site.addSprint(board, "Sprint 1", "active", gate)
        // Version 1.0 holds the gate issue; the releases step and the version screen look for its
        // name.
        site.addVersion(project, "1.0", false, gate)
        site.viewIssue(device.siteUser, gate)
        site.view(device.siteUser, board)
        // A notification on the gate issue, so the notifications tab shows its summary.
        site.addNotification(device.siteUser, gate, "Bo mentioned you")
        // A dashboard with one gadget whose query matches the gate issue, so the dashboards tab
        // shows its summary.
        site.addGadget(site.addDashboard("Team"), "Assigned to me", "assigned-to-me", "assignee = currentUser() ORDER BY key ASC")

        // Each poll first runs 20 ms of main looper work, so posted tasks and animations move on
        // between searches of home's root.
        fun shows(text: String) = device.waitFor { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); main.root().viewWithText(text) }
        shows("Fix the gate")
        check("home")
        // Each entry is a tab to open, the picture's name and a text that shows the tab has
        // loaded.
        for ((tab, name, text) in listOf(
            Triple(R.id.home_tab_filter, "issues", "My open issues"), Triple(R.id.home_tab_dashboards, "dashboards", "Fix the gate"),
            Triple(R.id.home_tab_notification, "notifications", "Fix the gate"), Triple(R.id.home_tab_board, "projects", "Team"),
        )) {
            main.openTab(tab)
            shows(text)
            check(name)
        }
        // Tapping the Team row opens the project, which shows its board.
        main.tap({ main.root().findViewById(R.id.projectsRv) }, "Team")
        shows("Fix the gate")
        val screens = BoardScreens(device)
        // the filter bar opened: its chips stand side by side, each as wide as its name
        screens.tap(screens.waitForView<View>(R.id.boardFilterAction))
        listOf("Mine", "Late").forEach { withRoom(screens, it) }
        check("board")
        main.activity.onBackPressed() // the filter bar closed, the project's tabs show again
        // a card tapped: its issue takes the project's screen, bar and all; back leaves it
        screens.tap(device.waitFor { screens.waitForView<View>(R.id.boardRv).viewWithText(gate.summary) })
        // Among the activity's fragments, the first ViewIssueFragment shows the issue's key once
        // it has loaded.
        device.waitFor { main.activity.fragments().filterIsInstance<ViewIssueFragment>().firstOrNull()?.view?.viewWithText(gate.key) }
        check("issue-over-board")
        main.activity.onBackPressed()
        // Each project tab is tapped by its title and waited for by a text it shows; the picture
        // names are backlog, reports and releases.
        for ((title, text) in listOf("Backlog" to "Paint the fence", "Reports" to "25200.0", "Releases" to "1.0")) {
            screens.tap(title)
            shows(text)
            check(title.lowercase())
        }
        // a version opened from the list: over the list and the project's bar
        screens.tap("1.0")
        // The version screen is ready once its to-do section heading has room.
        withRoom(screens, string(R.string.version_detail_section_to_do))
        check("version")
        main.openTab(R.id.home_tab_home)
        // Create is run through home toolbar's menu item rather than by tapping its view.
        main.view<Toolbar>(R.id.homeToolbar).menu.performIdentifierAction(R.id.issue_create_action, 0)
        // the form once the project's create fields are in
        device.waitFor { main.fragment(CreateIssueFragment::class.java).view?.let(::shown)?.firstOrNull { it is EditText } }
        check("create")
    }

    @Test
    fun theSearchesDrawReadably() {
        val main = MainTabs(device)
        // The issues tab; its filtersToolbar is clicked before the filter bar is used.
        main.openTab(R.id.home_tab_filter)
        main.view<View>(R.id.filtersToolbar).performClick()
        // the filter bar swiped back to its start and along until its status chip shows
        main.view<RecyclerView>(R.id.issueSearchQuickFilterList).scrollToPosition(0)
        device.waitFor {
            main.root().findViewById<View>(R.id.issue_filter_bar_status)?.takeIf { it.isShown }
                ?: null.also { main.root().findViewById<RecyclerView>(R.id.issueSearchQuickFilterList)?.let { it.scrollBy(it.width / 2, 0) } }
        }.performClick()
        // The status picker opens once the status chip is clicked and is checked once its view is
        // shown.
        device.waitFor { main.fragment(StatusPickerFragment::class.java).view?.takeIf { it.isShown } }
        check("status-picker")
        // Picking To Do and dismissing the bottom sheet leaves the search with that status, whose
        // results must list the gate issue.
        main.tap({ main.fragment(StatusPickerFragment::class.java).view }, toDo.name)
        main.fragment(BottomSheetFragment::class.java).dismissNow()
        main.waitForTexts(R.id.issueSearchResultList, R.id.summary, listOf(gate.summary))
        check("issue-search")
        // a result tapped: its issue covers the results
        main.rowOf(R.id.issueSearchResultList, R.id.summary, gate.summary).performClick()
        device.waitFor { main.activity.fragments().filterIsInstance<ViewIssueFragment>().firstOrNull()?.view?.viewWithText(gate.key) }
        check("issue-over-search")
        main.activity.onBackPressed()

        main.openTab(R.id.home_tab_home)
        // Global search from home: the query is typed and submitted, and its results are read from
        // Compose texts.
        main.view<View>(R.id.global_search_action).performClick()
        main.typeAndSubmit("gate")
        device.waitFor { main.composeTexts().takeIf { gate.summary in it } }
        check("global-search")
    }

    @Test
    fun aRequestsApprovalFieldDrawsReadably() {
        // A service desk project, whose request issue gets an approval below.
        val desk = site.addProject("HELP", "Help desk", projectTypeKey = "service_desk")
        val request = site.addIssue(desk, "My laptop does not start", site.addIssueType("Service Request"), toDo, device.siteUser)
        // One approval on the request for the signed-in user, so the approval field has approve
        // buttons.
        site.addApproval(request, 1, device.siteUser)
        val screen = IssueFieldScreen(device, request)
        // the field scrolled into the window, its buttons read
        val field = screen.field(site.approvalField().id)
        // The rectangle is in the field's own coordinates, so this asks the parents to scroll the
        // whole field on screen, immediately as the true flag asks.
        field.requestRectangleOnScreen(Rect(0, 0, field.width, field.height), true)
        // The approve button must be shown and have text before the check.
        device.waitFor { field.findViewById<TextView>(R.id.approveBtn)?.takeIf { it.isShown && it.text.isNotBlank() } }
        check("approval")
    }

    @Test
    fun twoNotificationsDrawReadably() {
        val main = MainTabs(device)
        // A second user, named as the actor of both notifications.
        val bo = site.addUser("bo-1", "Bo", "bo@example.net")
        site.addNotification(device.siteUser, site.addIssue(project, "Paint the fence", story, toDo), "Bo changed the status", actor = bo)
        site.addNotification(device.siteUser, gate, "Bo mentioned you", actor = bo)
        main.openTab(R.id.home_tab_notification)
        // Both rows must be found before the check; the let runs the second search only once the
        // first has found its text.
        device.waitFor { main.root().viewWithText("Bo changed the status")?.let { main.root().viewWithText("Bo mentioned you") } }
        check("notifications-two-rows")
    }

    @Test
    fun theIssueScreenItsCommentAndDescriptionEditorsAndAFieldsPickerDrawReadably() {
        // Two priorities, so the priority picker has more than one option; also returns High,
        // which the issue gets.
        gate.priority = site.addPriority("High").also { site.addPriority("Low") }
        site.addComment(gate, device.siteUser, "Seen on the tablet too")
        gate.description = "The latch sticks"
        val screen = IssueFieldScreen(device, gate)
        // The assignee field must be on the issue screen before the first check.
        screen.field("assignee")
        check("issue")
        // the description's full-screen editor (which asks for a frame on every frame): its title names the field once,
        // its toolbar lies above it
        ShadowChoreographer.setPaused(true)
        screen.edit(DescriptionField.KEY)
        // The editor's title is found across all the screen's windows, since the editor opens in a
        // dialog.
        val title = device.waitFor {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            screen.roots().firstNotNullOfOrNull { it.findViewById<TextView>(R.id.editorTitle)?.takeIf(View::isShown) }
        }
        check("description-editor")
        assertEquals("Edit Description", title.text.toString())
        // The title must have height, and the bottom of the toolbar in the same root view must be
        // at or above the title's top.
        assertTrue(title.height > 0 && rectOf(title.rootView.findViewById(R.id.titleTb)).bottom <= rectOf(title).top)
        // left as a user leaves it: back, then the confirmation's leave
        FragmentManager.findFragment<DialogFragment>(title).requireDialog().onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Frames run again once the editor has been left, so the pickers below draw as usual.
        ShadowChoreographer.setPaused(false)
        for (key in listOf("assignee", "priority")) {
            // Each field's picker is opened, checked, then every dialog fragment's dialog is
            // cancelled and the main looper idled before the next field.
            screen.edit(key)
            check("$key-picker")
            screen.activity.fragments().filterIsInstance<DialogFragment>().forEach { it.dialog?.cancel() }
            ShadowLooper.idleMainLooper()
        }
        // the comment editor at the screen's foot, tapped into: its toolbar shows
        val editor = device.waitFor { composeNodes(screen.activity.window.decorView).firstOrNull { SemanticsActions.SetText in it.config } }
        // Focus is asked for through the node's RequestFocus action; the action can be null, and
        // !! fails the test if it is.
        editor.config[SemanticsActions.RequestFocus].action!!.invoke()
        check("issue-comment-editor")
    }

    @Test
    fun theProfileAndTheSettingsDrawReadably() {
        // the avatar on home's toolbar opens the profile over home, its settings row the settings; back returns to home
        val main = MainTabs(device).apply { view<View>(R.id.avatarMenu).performClick() }.activity
        // The settings row must be shown and have part of it inside the window.
        device.waitFor { main.findViewById<View>(R.id.settingsPIV)?.takeIf { it.isShown && it.getGlobalVisibleRect(Rect()) } }
        check("profile")
        main.findViewById<View>(R.id.settingsPIV).performClick()
        device.waitFor { main.findViewById<View>(R.id.logout)?.takeIf { it.isShown } }
        check("settings")
        // Two back presses, each followed by idling the main looper: the first leaves the
        // settings, the second the profile.
        repeat(2) { main.onBackPressed(); ShadowLooper.idleMainLooper() }
        // Home is back once its list is found and the profile's info view is gone from the
        // activity.
        device.waitFor { main.findViewById<View>(R.id.homeListRv).takeIf { main.findViewById<View>(R.id.profileInfoView) == null } }
    }

    @Test
    fun aLinkedBoardTheSprintSheetsTheNotificationSettingsAndTheDebugScreenDrawReadably() {
        // A scrum board for the project with a future sprint holding the gate issue; the backlog
        // shows it and starts it below.
        val board = site.addBoard("Team board", "scrum", project).also { site.addColumn(it, "Grain in", toDo) }
        val sprint = site.addSprint(board, "Sprint 1", "future", gate)
        // the projects that the linked board's screen lists each have an avatar, as the site gives them
        project.avatarUrls["48x48"] = device.server.url("/team.png").toString()
        val ops = site.addProject("OPS", "Ops").apply { avatarUrls["48x48"] = device.server.url("/ops.png").toString() }
        val linked = site.addBoard("Ops board", "scrum", ops).also { site.addColumn(it, "Waiting", toDo) }
        // The linked board has its own active sprint with one issue, whose summary shows that the
        // link opened that board.
        val pump = site.addIssue(ops, "Check the pump", story, toDo).also { site.addSprint(linked, "Ops sprint", "active", it) }
        // Created before MainTabs, since the signed-in callback uses it to wait for the linked
        // board's issue and tap away the OK prompts; that callback destroys its home activity
        // before MainTabs goes on.
        val screens = BoardScreens(device)
        // a link to another project's board, opened once signed in: the link screen hands it to the launcher, which opens it
        val main = MainTabs(device, signedIn = {
            val siteUrl = device.identity.sites.single { it.cloudId == device.cloudId }.url
            val link = Intent(Intent.ACTION_VIEW, Uri.parse("$siteUrl/secure/RapidBoard.jspa?rapidView=${linked.id}"))
            Robolectric.buildActivity(DeepLinkDispatchActivity::class.java, link.setClass(RuntimeEnvironment.getApplication(), DeepLinkDispatchActivity::class.java)).setup()
            Robolectric.buildActivity(LauncherActivity::class.java, device.nextStartedScreen()).setup()
            val home = Robolectric.buildActivity(HomeActivity::class.java, device.nextStartedScreen()).setup()
            withRoom(screens, pump.summary)
            // the screens tell that the device has no Play services, each once
            while (screens.shows(string(android.R.string.ok))) screens.tap(string(android.R.string.ok))
            check("linked-board")
            home.pause().stop().destroy()
        })

        // The rest of the test runs on the home screens that MainTabs opens.
        main.openTab(R.id.home_tab_board)
        main.tap({ main.root().findViewById(R.id.projectsRv) }, "Team")
        screens.tap("Backlog")
        withRoom(screens, sprint.name)
        check("backlog")
        // The sprint's menu button is touched rather than clicked.
        screens.touch(sprintMenu(screens, sprint.name))
        // Start sprint is tapped twice: once as the menu item, then as the dialog's button.
        screens.tap(string(R.string.backlog_start_sprint))
        listOf("Duration", "End date").forEach { withRoom(screens, it) }
        check("start-sprint")
        screens.tap(string(R.string.backlog_start_sprint))
        // The sprint's state on the site becomes active once the start request has gone through.
        device.waitFor { sprint.takeIf { it.state == "active" } }
        // the app goes on to the board, then back to the backlog
        device.waitFor { screens.waitForView<View>(R.id.boardRv).viewWithText(gate.summary) }
        screens.tap("Backlog")
        // The active sprint's header reads its name followed by the active sprint suffix, so that
        // is the title sprintMenu searches for.
        screens.touch(sprintMenu(screens, sprint.name + string(R.string.backlog_active_sprint_header)))
        screens.tap(string(R.string.backlog_complete_sprint))
        // The completion dialog tells of one incomplete issue, the gate issue still in To Do; the
        // plural is resolved with a count of 1.
        withRoom(screens, RuntimeEnvironment.getApplication().resources.getQuantityString(R.plurals.boards_incomplete_issues_in_sprint, 1, "1"))
        check("complete-sprint")
        ShadowDialog.getLatestDialog().cancel()
        // a new sprint has no dates yet, so its dialog tells of no wrong ones
        device.waitFor { shown(main.activity.window.decorView).filterIsInstance<Toolbar>().firstOrNull { it.menu.findItem(R.id.createSprint) != null } }
            .menu.performIdentifierAction(R.id.createSprint, 0)
        screens.waitForView<View>(R.id.sprintNameContentEt)
        // The dialog for a new sprint, with no dates yet, shows no start date error.
        assertFalse(screens.shows(string(R.string.sprint_start_date_error)))
        check("create-sprint")
        ShadowDialog.getLatestDialog().cancel()

        main.openTab(R.id.home_tab_notification)
        // The notification settings item is run through the notifications toolbar's menu.
        main.view<Toolbar>(R.id.notificationsToolbar).menu.performIdentifierAction(R.id.notification_settings, 0)
        withRoom(screens, "I'm watching")
        check("notification-settings")
        ShadowDialog.getLatestDialog().cancel()
        main.view<View>(R.id.avatarMenu).performClick()
        // The profile's settings row, then the about row ten times, then the debug row; each is
        // clicked once it is shown.
        for (row in listOf(R.id.settingsPIV) + List(10) { R.id.about } + R.id.debug) {
            device.waitFor { main.activity.findViewById<View>(row)?.takeIf { it.isShown } }.performClick()
        }
        // The debug activity is built from the screen that the debug row last started.
        Robolectric.buildActivity(DebugActivity::class.java, device.nextStartedScreen()).setup()
        withRoom(screens, "Feature flags")
        check("debug")
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    fun theBoardItsBacklogAndItsReleasesDrawReadablyAtATabletsWidth() {
        project.administrators += device.siteUser.accountId // who may edit the board gets a create row at each column's foot
        // One column, an active sprint holding the gate issue and two quick filters.
        site.addBoard("Team board", "scrum", project).also { site.addColumn(it, "Grain in", toDo); site.addSprint(it, "Sprint 1", "active", gate) }
            .also { board -> listOf("Mine", "Late").forEach { site.addQuickFilter(board, it, "assignee = currentUser()") } }
        // Version 1.0 holds the gate issue and 2.0 holds none, so 2.0 shows the no-issues heading
        // and text.
        site.addVersion(project, "1.0", false, gate)
        site.addVersion(project, "2.0")
        val main = MainTabs(device)
        val screens = BoardScreens(device)
        main.openTab(R.id.home_tab_board)
        main.tap({ main.root().findViewById(R.id.projectsRv) }, "Team")
        // the card on the board (home's list, beside it in the pager, shows the issue too)
        device.waitFor { screens.waitForView<View>(R.id.boardRv).viewWithText(gate.summary)?.takeIf { it.width > 0 && it.getGlobalVisibleRect(Rect()) } }
        // The create row that administrators get at a column's foot must have room.
        withRoom(screens, string(R.string.backlog_create_issue))
        listOf("Mine", "Late").forEach { withRoom(screens, it) }
        // "Mine" picked stands apart from "Late"
        device.waitFor { withRoom(screens, "Mine").takeIf { it.isSelected } ?: null.also { screens.tap("Mine") } }
        check("tablet-board")
        // an issue of the backlog opens beside it
        screens.tap("Backlog")
        val backlog = screens.waitForView<RecyclerView>(R.id.backlogRv)
        // The gate issue's row in the backlog list is tapped.
        screens.tap(device.waitFor { backlog.viewWithText(gate.summary) })
        val key = device.waitFor { main.fragment(ViewIssueFragment::class.java).view?.viewWithText(gate.key)?.takeIf { it.width > 0 && it.getGlobalVisibleRect(Rect()) } }
        // The issue's key must start at or to the right of the backlog list's right edge, so the
        // two stand side by side.
        assertTrue(Rect().also(key::getGlobalVisibleRect).left >= Rect().also(backlog::getGlobalVisibleRect).right)
        check("tablet-backlog")
        screens.tap("Releases")
        // the list beside the version's details, once it has loaded
        device.waitFor { screens.waitForView<RecyclerView>(R.id.releasesRv).viewWithText("1.0")?.takeIf { it.width > 0 && it.height > 0 } }
        // a version with no issues: its heading, then its text under it
        screens.tap(device.waitFor { screens.waitForView<RecyclerView>(R.id.releasesRv).viewWithText("2.0") })
        listOf("No issues in 2.0", string(R.string.version_detail_no_issues_body)).forEach { withRoom(screens, it) }
        check("tablet-releases")
        // Create version opens the version editor, which is dismissed at once once shown.
        screens.tap(withRoom(screens, string(R.string.releases_create_version)))
        device.waitFor { main.fragment(VersionEditorFragment::class.java).view?.takeIf { it.isShown } }
        main.fragment(VersionEditorFragment::class.java).dismissNow()
        // the filter reads the statuses it shows
        screens.tap(device.waitFor { screens.waitForView<TextView>(R.id.releaseFilter).takeIf { it.text.isNotBlank() && it.width > 0 && it.height > 0 } })
        device.waitFor { main.fragment(VersionFilterFragment::class.java).view?.takeIf { it.isShown } }
    }

    @Test
    @Config(qualifiers = "sw600dp-w800dp-h1280dp")
    fun homeAndTheProfileDrawReadablyAtATabletsWidth() {
        // The issue is marked viewed, so it is in home's recent list.
        site.viewIssue(device.siteUser, gate)
        val main = MainTabs(device)
        // a recent issue opens beside home's list
        main.tap({ main.root().findViewById(R.id.homeListRv) }, gate.summary)
        val key = device.waitFor { main.fragment(ViewIssueFragment::class.java).view?.viewWithText(gate.key)?.takeIf { it.width > 0 && it.getGlobalVisibleRect(Rect()) } }
        // The key's left edge must be at or right of home list's right edge.
        assertTrue(Rect().also(key::getGlobalVisibleRect).left >= Rect().also(main.view<View>(R.id.homeListRv)::getGlobalVisibleRect).right)
        check("tablet-home")
        // the avatar on home's toolbar opens the profile, its settings row the settings
        main.view<View>(R.id.avatarMenu).performClick()
        val profile = main.fragment(ProfileTabFragment::class.java)
        device.waitFor { profile.view?.findViewById<View>(R.id.settingsPIV)?.takeIf { it.isShown && it.getGlobalVisibleRect(Rect()) } }
        check("tablet-profile")
        // Settings open inside the profile fragment, so the rows are read from its view.
        profile.requireView().findViewById<View>(R.id.settingsPIV).performClick()
        device.waitFor { profile.view?.findViewById<View>(R.id.logout)?.takeIf { it.isShown } }
        check("tablet-settings")
        // the back key closes the settings first, then the profile
        val dialog = profile.requireDialog()
        // A back press is sent straight to the profile's dialog as a key down then a key up event.
        fun back() = listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { dialog.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        back()
        // After the first back the profile's settings row shows again inside the still-showing
        // dialog and the logout row is gone.
        device.waitFor { profile.view?.findViewById<View>(R.id.settingsPIV)?.takeIf { it.isShown && dialog.isShowing && profile.requireView().findViewById<View>(R.id.logout) == null } }
        back()
        // Unit.takeIf yields a non-null value only once the dialog has closed.
        device.waitFor { Unit.takeIf { !dialog.isShowing } }
    }

    @Test
    @Config(qualifiers = "sw600dp-w800dp-h1280dp")
    fun theSearchTheRoadmapAndAProjectsSettingsDrawReadablyAtATabletsWidth() {
        project.administrators += device.siteUser.accountId
        site.boardsWithRoadmap += site.addBoard("Team board", "kanban", project).also { site.addColumn(it, "Grain in", toDo) }
        // An epic starting today and ending in two weeks, so its bar lies on the roadmap's visible
        // dates.
        val epic = site.addIssue(project, "Garden makeover", site.addIssueType("Epic", 1), toDo)
            .apply { startDate = LocalDate.now(); dueDate = LocalDate.now().plusWeeks(2) }
        val main = MainTabs(device)
        val screens = BoardScreens(device)
        // the search opens on its first result beside its chips and results; a chip and the other result take a touch
        main.openTab(R.id.home_tab_filter)
        screens.touch(main.view(R.id.filtersToolbar))
        main.view<RecyclerView>(R.id.issueSearchQuickFilterList).scrollToPosition(0) // the filter bar swiped back to its start
        // The status chip is touched once it has a height and part of it inside the window.
        screens.touch(device.waitFor { main.root().findViewById<View>(R.id.issue_filter_bar_status)?.takeIf { it.height > 0 && it.getGlobalVisibleRect(Rect()) } })
        main.tap({ main.fragment(StatusPickerFragment::class.java).view }, toDo.name)
        main.fragment(BottomSheetFragment::class.java).dismissNow()
        // Which of the two issues the search opens first is not fixed here, so whichever key the
        // split container shows first is taken as opened.
        val opened = device.waitFor { listOf(gate, epic).firstOrNull { main.root().findViewById<View>(R.id.splitContainer).viewWithText(it.key) != null } }
        // The other issue is touched in the results, and its key must then show in the split
        // container.
        val other = if (opened == gate) epic else gate
        screens.touch(main.rowOf(R.id.issueSearchResultList, R.id.summary, other.summary))
        device.waitFor { main.root().findViewById<View>(R.id.splitContainer).viewWithText(other.key) }
        check("tablet-issue-search")
        // an epic's bar opens its issue beside the roadmap
        main.openTab(R.id.home_tab_board)
        main.tap({ main.root().findViewById(R.id.projectsRv) }, "Team")
        screens.tap(string(R.string.project_view_title_roadmap))
        // The epic's bar is touched, which opens its issue in the issue panel.
        screens.touch(device.waitFor { screens.waitForView<View>(R.id.bar).takeIf { it.width > 0 && it.getGlobalVisibleRect(Rect()) } })
        device.waitFor { screens.waitForView<View>(R.id.issuePanel).viewWithText(epic.key) }
        check("tablet-roadmap")
        // the project's details beside its settings
        screens.tap(string(R.string.project_view_title_settings))
        screens.touch(device.waitFor { screens.waitForView<View>(R.id.details).takeIf { it.width > 0 } })
        val name = device.waitFor { screens.waitForView<View>(R.id.projectSettingsItemEt).takeIf { it.width > 0 } }
        // The name field's left edge must be at or right of the details row's right edge.
        assertTrue(rectOf(name).left >= rectOf(screens.waitForView(R.id.details)).right)
        check("tablet-project-details")
    }

    @Test
    @Config(qualifiers = "sw600dp-w800dp-h1280dp")
    fun projectsWithoutABoardDrawReadablyAtATabletsWidth() {
        // A service desk project, viewed by the signed-in user; no board is added for either
        // project in this test.
        val desk = site.addProject("HELP", "Help desk", projectTypeKey = "service_desk").also { site.view(device.siteUser, it) }
        val request = site.addIssue(desk, "Printer is on fire", site.addIssueType("Service request"), toDo)
        // A queue in the service project, so its boardless list has the request to show.
        site.addQueue("Open requests", desk, "Service requests")
        val main = MainTabs(device)
        val screens = BoardScreens(device)
        main.openTab(R.id.home_tab_board)
        // a business project with no board (Team), then a service project: the issue tapped opens beside the list
        for ((name, issue, list) in listOf(Triple("Team", gate, R.id.issues), Triple("Help desk", request, R.id.boardlessProjectRv))) {
            main.tap({ main.root().findViewById(R.id.projectsRv) }, name)
            // the row in the project's list (home's list, beside it in the pager, shows the issue too)
            val row = device.waitFor { screens.waitForView<View>(list).viewWithText(issue.summary)?.takeIf { it.width > 0 && it.getGlobalVisibleRect(Rect()) } }.also(screens::tap)
            val key = device.waitFor { main.fragment(ViewIssueFragment::class.java).view?.viewWithText(issue.key)?.takeIf { it.width > 0 && it.getGlobalVisibleRect(Rect()) } }
            assertTrue(Rect().also(key::getGlobalVisibleRect).left >= Rect().also(row::getGlobalVisibleRect).right)
            // The list's grandparent is taken as the project's screen, which holds the heading
            // with its name.
            val project = screens.waitForView<View>(list).parent.parent as View
            assertTrue(rectOf(device.waitFor { project.viewWithText(name) }).bottom <= rectOf(row).top) // the project's name heads the list
            // The picture's name comes from the project's name: Help desk gives tablet-help-desk.
            check("tablet-${name.lowercase().replace(' ', '-')}")
            // Back leaves the project, so the next entry opens from the projects list.
            main.activity.onBackPressed()
        }
    }

    /** The view on screen that shows [text], once it has room: some width and height, inside the window. */
    private fun withRoom(screens: BoardScreens, text: String): TextView =
        device.waitFor { screens.waitForText(text).takeIf { it.width > 0 && it.height > 0 && it.getGlobalVisibleRect(Rect()) } }

    /** The menu button on the backlog's header of the sprint titled [title]. */
    private fun sprintMenu(screens: BoardScreens, title: String): View =
        generateSequence<View>(screens.waitForText(title)) { it.parent as? View }.first { it is BacklogHeaderItemView }.findViewById(R.id.sprintMenuBtn)

    /**
     * Resolves a string resource of the app, so texts are matched as the app shows them.
     */
    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /**
     * The layout rule on the app's top window (the screen, or a sheet or dialog over it), once what fades in has come:
     * its toolbars' actions lie inside it and no two of its shown texts overlap. Its picture is kept in
     * `target/screens/[name].png`.
     */
    private fun check(name: String) {
        // Twenty runs of 100 ms give the main looper 2 s of posted work, so fades and delayed
        // posts are done before the picture.
        repeat(20) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        // The window manager's private mViews list is read through reflection; the last view in it
        // that is shown and has a size is taken as the topmost window.
        @Suppress("UNCHECKED_CAST")
        val window = (WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
            .get(WindowManagerGlobal.getInstance()) as List<View>).last { it.isShown && it.width > 0 && it.height > 0 }
        val picture = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(picture))
        // The PNG goes under target/screens, relative to the directory the tests run in; mkdirs
        // makes the folder if it is missing.
        File("target/screens").apply { mkdirs() }.resolve("$name.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }

        val bounds = Rect(0, 0, window.width, window.height)
        // Depth first, parent before children and children in child index order, so a later index
        // is a view that the default drawing order paints after. Toolbars are kept only where
        // their window rect crosses the window's width, and every child of their ActionMenuViews
        // is an action whose rect is checked.
        val shown = shown(window)
        // the toolbars of the screen shown (a pager lays its other pages beside it)
        val actions = shown.filterIsInstance<Toolbar>().filter { rectOf(it).let { bar -> bar.right > 0 && bar.left < window.width } }
            .flatMap { bar -> shown(bar).filterIsInstance<ActionMenuView>().flatMap { menu -> (0 until menu.childCount).map(menu::getChildAt) } }
        // a screen laid over another (a pane of the tab, a screen on top) hides what it covers with its background
        val covers = shown.withIndex().filter { (_, view) -> view.background?.opacity == PixelFormat.OPAQUE }
        // A text is hidden when an opaque background of a view later in the list wholly contains
        // its rect. For example, a pane at index 40 covering (0,0,800,1280) hides a text at index
        // 12 at (10,10,200,60), but not a text at index 45 inside the pane.
        fun hidden(at: Int, rect: Rect) = covers.any { (i, cover) -> i > at && rectOf(cover).contains(rect) }
        // Each text keeps its index in the shown list, so hidden can compare it with the covers'
        // indexes.
        val texts = shown.withIndex().flatMap { (at, view) ->
            when {
                // A TextView counts when its text or hint is not blank and getGlobalVisibleRect
                // finds some of it visible; its label is the text, or the hint when the text is
                // blank, and its rect is the visible part.
                view is TextView && (view.text.isNotBlank() || !view.hint.isNullOrBlank()) ->
                    listOfNotNull(Rect().takeIf { view.getGlobalVisibleRect(it) }?.let { view.text.ifBlank { view.hint }.toString() to it })
                // A Compose root contributes the texts of its semantics nodes, all under the
                // root's index.
                view is ViewRootForTest -> composeTexts(view)
                else -> emptyList()
            }.filterNot { (_, rect) -> hidden(at, rect) }
        }
        // Each pair is compared once, i against those after it. Rect.intersects is strict, so
        // rects that only share an edge, such as (0,0,100,50) and (0,50,100,90), are not an
        // overlap.
        val overlaps = texts.flatMapIndexed { i, (text, rect) ->
            texts.drop(i + 1).filter { (_, other) -> Rect.intersects(rect, other) }.map { (other, at) -> "\"$text\" $rect over \"$other\" $at" }
        }
        // Each action whose rect is not wholly inside the window is listed; the expected empty
        // list makes the message show the rects found outside.
        assertEquals("$name: toolbar actions outside the window $bounds", emptyList<Rect>(), actions.map(::rectOf).filterNot(bounds::contains))
        // Each overlap reads both texts and their rects.
        assertEquals("$name: texts drawn over each other", emptyList<String>(), overlaps)
    }

    /**
     * The view's unclipped rect in window coordinates, from its location in the window and its
     * measured width and height.
     */
    private fun rectOf(view: View): Rect {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        return Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
    }

    /**
     * Every semantics node, unmerged, of each Compose root among the shown views under root.
     */
    private fun composeNodes(root: View): List<SemanticsNode> =
        shown(root).filterIsInstance<ViewRootForTest>().flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }

    /**
     * Pre-order: the node first, then every descendant.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)

    /** The texts that a Compose view draws, with where they lie in the window. */
    private fun composeTexts(root: ViewRootForTest): List<Pair<String, Rect>> {
        // The part of the Compose view that is visible on screen.
        val shown = Rect().also { (root as View).getGlobalVisibleRect(it) }
        // A node's texts are joined with a comma and space, and nodes with blank text are skipped.
        // Rect.intersect both tests and, when true, shrinks box to the overlap, so the rect kept
        // is the visible part: a box (0,900,400,980) against (0,0,1080,940) becomes
        // (0,900,400,940).
        return nodes(root.semanticsOwner.unmergedRootSemanticsNode).mapNotNull { node ->
            val text = node.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }.takeIf { it.isNotBlank() }
            val box = node.boundsInWindow.let { Rect(it.left.toInt(), it.top.toInt(), it.right.toInt(), it.bottom.toInt()) }
            text?.takeIf { box.intersect(shown) }?.let { it to box }
        }
    }

    /**
     * A view that is not shown or has zero alpha drops out with all its children; otherwise it
     * comes before its children's lists, in child index order.
     */
    private fun shown(view: View): List<View> = if (!view.isShown || view.alpha == 0f) emptyList() else
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { shown(group.getChildAt(it)) } } ?: emptyList())

    /** The tab loads dashboards only where the account's feature flag turns them on, as the debug screens' flag editor does. */
    private fun turnOnTheDashboardsTab() {
        // The flag client of the current account's component gives the identifier that the editor
        // writes under.
        val app = JiraApp.from(RuntimeEnvironment.getApplication())
        val flags = app.authenticatedComponentFor(device.currentAccount()).provideFeatureFlagClient()
        // The dashboards tab key is stored as true with an override reason.
        FeatureFlagEditor(app, flags.identifier).putFlag(DashboardsTabConfig.DASHBOARDS_TAB_CONFIG_KEY, FeatureFlag(true, EvaluationReason.Override))
    }
}
