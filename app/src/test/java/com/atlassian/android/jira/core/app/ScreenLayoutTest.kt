package com.atlassian.android.jira.core.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.features.board.BoardScreens
import com.atlassian.android.jira.core.features.dashboards.presentation.DashboardsTabConfig
import com.atlassian.android.jira.core.features.main.MainTabs
import com.atlassian.android.jira.core.features.viewWithText
import com.atlassian.android.jira.core.site.SiteServer.StatusCategory
import com.atlassian.mobilekit.module.featureflags.EvaluationReason
import com.atlassian.mobilekit.module.featureflags.FeatureFlag
import com.atlassian.mobilekit.module.featureflags.editor.FeatureFlagEditor
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowLooper

/**
 * The screens draw readably at a phone's size: home and its tabs, a project's board, its backlog, reports and
 * releases, opened as a user does, each with its toolbar's actions in the window and no text drawn over another.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScreenLayoutTest {
    private val device = SignedInDevice()
    private val site = device.site
    private val main = MainTabs(device, ::turnOnTheDashboardsTab)
    private val screens = BoardScreens(device)

    @Test
    fun eachScreenShowsItsToolbarsActionsAndNoTextOverAnother() {
        val project = site.addProject("TEAM", "Team")
        val story = site.addIssueType("Story")
        val toDo = site.addStatus("To Do", StatusCategory.TO_DO)
        val done = site.addStatus("Done", StatusCategory.DONE)
        val board = site.addBoard("Team board", "scrum", project).also { site.addColumn(it, "Grain in", toDo, done) }
        val gate = site.addIssue(project, "Fix the gate", story, toDo).apply { assignee = device.siteUser }
        site.addIssue(project, "Paint the fence", story, toDo)
        val shed = site.addIssue(project, "Build the shed", story, done)
        site.originalEstimates[shed] = 7 * 3600L
        site.addSprint(board, "Sprint 0", "closed", shed)
        site.addSprint(board, "Sprint 1", "active", gate)
        site.addVersion(project, "1.0", false, gate)
        site.viewIssue(device.siteUser, gate)
        site.view(device.siteUser, project)
        site.view(device.siteUser, board)
        site.addNotification(device.siteUser, gate, "Bo mentioned you")
        site.addGadget(site.addDashboard("Team"), "Assigned to me", "assigned-to-me", "assignee = currentUser() ORDER BY key ASC")

        check("home", "Fix the gate")
        main.openTab(R.id.home_tab_filter)
        check("issues", "My open issues")
        main.openTab(R.id.home_tab_dashboards)
        check("dashboards", "Fix the gate")
        main.openTab(R.id.home_tab_notification)
        check("notifications", "Fix the gate")
        main.openTab(R.id.home_tab_board)
        check("projects", "Team")
        main.tap({ main.root().findViewById(R.id.projectsRv) }, "Team")
        check("board", "Fix the gate")
        for ((name, title, shows) in listOf(
            Triple("backlog", "Backlog", "Paint the fence"), Triple("reports", "Reports", "3600.0"), Triple("releases", "Releases", "1.0"),
        )) {
            screens.tap(title)
            check(name, shows)
        }
    }

    /**
     * Waits until the screen shows [text], the clock running so that what fades in is drawn, saves its picture in
     * `target/screens/[name].png` and checks the layout rule on it.
     */
    private fun check(name: String, text: String) {
        device.waitFor { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); main.root().viewWithText(text) }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        val screen = main.activity.window.decorView
        val picture = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(picture))
        File("target/screens").apply { mkdirs() }.resolve("$name.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertReadable(screen)
    }

    /** The tab loads dashboards only where the account's feature flag turns them on, as the debug screens' flag editor does. */
    private fun turnOnTheDashboardsTab() {
        val app = JiraApp.from(RuntimeEnvironment.getApplication())
        val flags = app.authenticatedComponentFor(device.currentAccount()).provideFeatureFlagClient()
        FeatureFlagEditor(app, flags.identifier).putFlag(DashboardsTabConfig.DASHBOARDS_TAB_CONFIG_KEY, FeatureFlag(true, EvaluationReason.Override))
    }
}

/**
 * The layout rule of a screen, checked on the window of [screen]: each toolbar's actions lie inside the window, and no
 * two shown texts overlap.
 */
fun assertReadable(screen: View) {
    val window = Rect(0, 0, screen.rootView.width, screen.rootView.height)
    // a list's rows scrolled out of it (a pager's other pages) are not on screen
    fun shown(view: View): Sequence<View> = if (!view.isShown) emptySequence() else sequence {
        yield(view)
        if (view is ViewGroup) (0 until view.childCount).map(view::getChildAt)
            .filter { view !is RecyclerView || (it.right > 0 && it.left < view.width && it.bottom > 0 && it.top < view.height) }
            .forEach { yieldAll(shown(it)) }
    }
    fun bounds(view: View) = IntArray(2).also(view::getLocationInWindow).let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }
    shown(screen).filterIsInstance<Toolbar>().flatMap { shown(it).filterIsInstance<ActionMenuView>() }.flatMap { shown(it).drop(1) }
        .forEach { action -> if (!window.contains(bounds(action))) throw AssertionError("the toolbar's action ${action.contentDescription} lies at ${bounds(action)}, outside the window $window") }
    val texts = shown(screen).filterIsInstance<TextView>().filter { !it.text.isNullOrBlank() || !it.hint.isNullOrBlank() }
        .mapNotNull { text -> Rect().takeIf { text.getGlobalVisibleRect(it) && !it.isEmpty }?.let { text to it } }.toList()
    for ((i, a) in texts.withIndex()) for (b in texts.drop(i + 1)) if (Rect.intersects(a.second, b.second))
        throw AssertionError("\"${a.first.text.ifBlank { a.first.hint }}\" at ${a.second} and \"${b.first.text.ifBlank { b.first.hint }}\" at ${b.second} overlap")
}
