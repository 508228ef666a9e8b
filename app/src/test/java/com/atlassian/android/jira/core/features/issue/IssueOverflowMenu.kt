/*
 * These helpers let the tests reach items in the issue screen's overflow menu. openIssueScreen
 * builds ViewIssueActivity from the intent the app's issue lists use, with a signed-in account,
 * and returns once the toolbar's overflow item is visible. chooseFromOverflowMenu must come after
 * it: it opens that menu and finds the item by text in the Compose semantics trees of every
 * window. Those windows are the root views that WindowManagerGlobal keeps, read by reflection, and
 * shownViews skips any subtree that is not visible.
 */
package com.atlassian.android.jira.core.features.issue

import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.atlassian.android.jira.core.app.SignedInDevice
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.di.authenticated.putAccount
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.features.issue.common.ViewIssueParams
import com.atlassian.android.jira.core.features.issue.view.ViewIssueFragment
import com.atlassian.android.jira.core.site.SiteServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/* The issue screen's overflow menu, as the tests of its items reach it. */

/** Opens the issue screen as the app's issue lists do, signed in, and waits for its overflow menu. */
fun openIssueScreen(device: SignedInDevice, issue: SiteServer.Issue): ViewIssueFragment {
    val context = RuntimeEnvironment.getApplication()
    val intent = ViewIssueActivity.getIntent(context, ViewIssueParams(issueKey = issue.key, stackTrace = AnalyticStackTrace.UNKNOWN_STACKTRACE))
        .putAccount(device.signIn().let { device.currentAccount() })
    // setup() takes the activity through create, start and resume, so its fragment and toolbar
    // exist once it returns.
    val activity = Robolectric.buildActivity(ViewIssueActivity::class.java, intent).setup().get()
    val screen = activity.supportFragmentManager.findFragmentById(R.id.view_issue_fragment) as ViewIssueFragment
    // Tapping the overflow item before it is visible would open nothing.
    device.waitFor { screen.requireView().findViewById<Toolbar>(R.id.titleTb).menu.findItem(R.id.overflow_menu)?.takeIf { it.isVisible } }
    return screen
}

/** Opens the toolbar's overflow menu once it offers [item], and taps it. */
fun chooseFromOverflowMenu(screen: ViewIssueFragment, item: String) {
    // With the choreographer paused, frames come only as the looper's clock moves. Otherwise the
    // menu's pop-up asks for a frame every time and the main looper never idles.
    ShadowChoreographer.setPaused(true)
    try {
        screen.requireView().findViewById<Toolbar>(R.id.titleTb).menu.performIdentifierAction(R.id.overflow_menu, 0)
        // There are up to 300 tries, and each advances the clock 50 ms and then sleeps 50 ms. That
        // gives about 15 s of clock time before the AssertionError.
        val node = (1..300).firstNotNullOfOrNull {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            composeNodeWithText(item) ?: null.also { Thread.sleep(50) }
        } ?: throw AssertionError("the menu shows no $item")
        // The click goes through the node's semantic OnClick action rather than a touch event.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        // Twenty 50 ms steps give the click about one second of clock time to take effect.
        repeat(20) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS) }
    } finally {
        // The finally block unpauses the choreographer even when the item is not found, so later
        // waits still get frames.
        ShadowChoreographer.setPaused(false)
    }
}

/** The clickable node that shows [text] in the app's Compose windows (the screen's and its pop-ups'). */
private fun composeNodeWithText(text: String): SemanticsNode? {
    // Flattens a semantics tree depth-first, starting with the node itself.
    fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)
    // A menu row's text node is often not clickable itself, so each match climbs its parents to
    // the nearest node with OnClick.
    return windows().flatMap(::shownViews).filterIsInstance<ViewRootForTest>().flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
        .filter { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        .firstNotNullOfOrNull { generateSequence(it) { node -> node.parent }.firstOrNull { node -> SemanticsActions.OnClick in node.config } }
}

private fun shownViews(view: View): List<View> = when {
    // A GONE or INVISIBLE view hides its whole subtree, so none of its children are returned.
    view.visibility != View.VISIBLE -> emptyList()
    view is ViewGroup -> listOf(view) + (0 until view.childCount).flatMap { shownViews(view.getChildAt(it)) }
    else -> listOf(view)
}

/** The root views of the app's windows: its screens, dialogs and pop-ups. */
@Suppress("UNCHECKED_CAST")
private fun windows(): List<View> = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
    .get(WindowManagerGlobal.getInstance()) as List<View>
