package com.atlassian.android.jira.core.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheetFragment
import com.atlassian.android.jira.core.features.issue.common.field.IssueFieldScreen
import com.atlassian.android.jira.core.features.issue.create.presentation.CreateIssueFragment
import com.atlassian.android.jira.core.features.main.MainTabs
import com.atlassian.android.jira.core.features.openProfile
import com.atlassian.android.jira.core.features.search.status.presentation.StatusPickerFragment
import com.atlassian.android.jira.core.site.SiteServer.StatusCategory
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowLooper

/**
 * The issue screens at the default screen size, opened as a user opens them: the issue's fields' pickers, create, the
 * searches, the profile and the settings each show their toolbar's actions in the window and draw no text over another.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IssueScreensLayoutTest {
    private val device = SignedInDevice()
    private val site = device.site
    private val project = site.addProject("TEAM", "Team").also { site.view(device.siteUser, it) }
    private val todo = site.addStatus("To Do", StatusCategory.TO_DO)
    private val issue = site.addIssue(project, "Fix the login page", site.addIssueType("Task"), todo, device.siteUser).apply {
        priority = site.addPriority("High")
        assignee = device.siteUser
        labels += "login"
    }

    @Test
    fun theIssueFieldsPickersDrawReadably() {
        site.addPriority("Low")
        val screen = IssueFieldScreen(device, issue)

        listOf("assignee", "priority").forEach { key ->
            screen.edit(key)
            assertReadable("$key-picker")
            fragments(screen.activity.supportFragmentManager.fragments).filterIsInstance<DialogFragment>().forEach { it.dialog?.cancel() }
            ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun createDrawsReadably() {
        val main = MainTabs(device)
        main.view<Toolbar>(R.id.homeToolbar).menu.performIdentifierAction(R.id.issue_create_action, 0)
        // the form once the project's create fields are in
        device.waitFor { main.fragment(CreateIssueFragment::class.java).view?.let(::shown)?.firstOrNull { it is EditText } }

        assertReadable("create")
    }

    @Test
    fun theSearchesAndTheirPickersDrawReadably() {
        val main = MainTabs(device)
        main.openTab(R.id.home_tab_filter)
        main.view<View>(R.id.filtersToolbar).performClick()
        // the filter bar swiped back to its start and along until its status chip shows
        main.view<RecyclerView>(R.id.issueSearchQuickFilterList).scrollToPosition(0)
        device.waitFor {
            main.root().findViewById<View>(R.id.issue_filter_bar_status)?.takeIf { it.isShown }
                ?: null.also { main.root().findViewById<RecyclerView>(R.id.issueSearchQuickFilterList)?.let { it.scrollBy(it.width / 2, 0) } }
        }.performClick()
        device.waitFor { main.fragment(StatusPickerFragment::class.java).view?.takeIf { it.isShown } }
        assertReadable("status-picker")
        main.tap({ main.fragment(StatusPickerFragment::class.java).view }, todo.name)
        main.fragment(BottomSheetFragment::class.java).dismissNow()
        main.waitForTexts(R.id.issueSearchResultList, R.id.summary, listOf(issue.summary))
        assertReadable("issue-search")

        main.openTab(R.id.home_tab_home)
        main.view<View>(R.id.global_search_action).performClick()
        main.typeAndSubmit("login")
        device.waitFor { main.composeTexts().takeIf { issue.summary in it } }
        assertReadable("global-search")
    }

    @Test
    fun theProfileAndTheSettingsDrawReadably() {
        val main = device.openProfile()
        device.waitFor { main.findViewById<View>(R.id.settingsPIV)?.takeIf { it.isShown } }
        assertReadable("profile")

        main.findViewById<View>(R.id.settingsPIV).performClick()
        device.waitFor { main.findViewById<View>(R.id.logout)?.takeIf { it.isShown } }
        assertReadable("settings")
    }

    /**
     * The app's top window (the screen, or a sheet or dialog over it), once what fades in has come: its toolbars' actions
     * lie inside it and no two of its shown texts overlap. Its picture is kept in `target/layout/[name].png`.
     */
    private fun assertReadable(name: String) {
        repeat(20) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        val window = windows().last()
        val picture = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(picture))
        File("target/layout").mkdirs()
        File("target/layout/$name.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }

        val bounds = Rect(0, 0, window.width, window.height)
        val shown = shown(window)
        // the toolbars of the screen shown (a pager lays its other pages beside it)
        val actions = shown.filterIsInstance<Toolbar>().filter { rectOf(it).let { bar -> bar.right > 0 && bar.left < window.width } }
            .flatMap { bar -> shown(bar).filterIsInstance<ActionMenuView>().flatMap { menu -> (0 until menu.childCount).map(menu::getChildAt) } }
        val outside = actions.filterNot { bounds.contains(rectOf(it)) }
        // a screen laid over another (a pane of the tab, a screen on top) hides what it covers with its background
        val covers = shown.withIndex().filter { (_, view) -> view.background?.opacity == PixelFormat.OPAQUE }
        fun hidden(at: Int, rect: Rect) = covers.any { (i, cover) -> i > at && rectOf(cover).contains(rect) }
        val texts = shown.withIndex().flatMap { (at, view) ->
            when {
                view is TextView && view.text.isNotBlank() -> listOfNotNull(Rect().takeIf { view.getGlobalVisibleRect(it) }?.let { view.text.toString() to it })
                view is ViewRootForTest -> composeTexts(view)
                else -> emptyList()
            }.filterNot { (_, rect) -> hidden(at, rect) }
        }
        val overlaps = texts.flatMapIndexed { i, (text, rect) ->
            texts.drop(i + 1).filter { (_, other) -> Rect.intersects(rect, other) }.map { (other, at) -> "\"$text\" $rect over \"$other\" $at" }
        }
        assertEquals("$name: toolbar actions outside the window $bounds", emptyList<Rect>(), outside.map(::rectOf))
        assertEquals("$name: texts drawn over each other", emptyList<String>(), overlaps)
    }

    private fun rectOf(view: View): Rect {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        return Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
    }

    /** The texts that a Compose view draws, with where they lie in the window. */
    private fun composeTexts(root: ViewRootForTest): List<Pair<String, Rect>> {
        fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)
        val shown = Rect().also { (root as View).getGlobalVisibleRect(it) }
        return nodes(root.semanticsOwner.unmergedRootSemanticsNode).mapNotNull { node ->
            val text = node.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }.takeIf { it.isNotBlank() }
            val box = node.boundsInWindow.let { Rect(it.left.toInt(), it.top.toInt(), it.right.toInt(), it.bottom.toInt()) }
            text?.takeIf { box.intersect(shown) }?.let { it to box }
        }
    }

    private fun shown(view: View): List<View> = if (!view.isShown || view.alpha == 0f) emptyList() else
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { shown(group.getChildAt(it)) } } ?: emptyList())

    private fun fragments(list: List<Fragment>): List<Fragment> =
        list.flatMap { listOf(it) + fragments(it.childFragmentManager.fragments) }

    /** The root views of the app's windows: its screens, dialogs and sheets, the newest last. */
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> = (WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
        .get(WindowManagerGlobal.getInstance()) as List<View>).filter { it.isShown && it.width > 0 && it.height > 0 }
}
