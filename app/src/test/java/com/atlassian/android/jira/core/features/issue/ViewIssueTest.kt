package com.atlassian.android.jira.core.features.issue

import android.view.View
import android.view.WindowManagerGlobal
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.di.authenticated.putAccount
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.features.issue.common.ViewIssueParams
import com.atlassian.android.jira.core.features.issue.view.ViewIssueFragment
import com.atlassian.android.jira.core.app.SignedInDevice
import com.atlassian.android.jira.core.site.SiteServer.StatusCategory
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The issue screen, opened signed in as the app's lists open it, on an issue that the site's stand-in holds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
@LazyApplication(LazyLoad.ON)
class ViewIssueTest {
    private val device = SignedInDevice()
    private val site = device.site
    private val me = device.siteUser
    private val project = site.addProject("TEAM", "Team")
    private val todo = site.addStatus("To Do", StatusCategory.TO_DO)
    private val issue = site.addIssue(project, "Fix the login page", site.addIssueType("Task"), todo, me).apply {
        priority = site.addPriority("High")
        description = "Users on tablets cannot sign in"
    }

    @Test
    fun anIssueShowsItsSummaryStatusFieldsAndComments() {
        site.addComment(issue, me, "Seen on the tablet too")

        val screen = open()

        waitForText(screen, "Seen on the tablet too")
        val texts = textsOf(screen)
        listOf("Fix the login page", "To Do", "High", me.displayName).forEach { assertTrue(it, it in texts) }
    }

    /** Opens the issue screen and waits for the issue to show. */
    private fun open(): ViewIssueFragment = launch().also { waitForText(it, issue.summary) }

    /** Opens the issue screen as the app's issue lists do, signed in. */
    private fun launch(): ViewIssueFragment {
        val context = RuntimeEnvironment.getApplication()
        val intent = ViewIssueActivity.getIntent(context, ViewIssueParams(issueKey = issue.key, stackTrace = AnalyticStackTrace.UNKNOWN_STACKTRACE))
            .putAccount(device.signIn().let { device.currentAccount() })
        val activity = Robolectric.buildActivity(ViewIssueActivity::class.java, intent).setup().get()
        return activity.supportFragmentManager.findFragmentById(R.id.view_issue_fragment) as ViewIssueFragment
    }

    /** Waits until [text] shows in the app's windows (the screen, its bars, messages and pop-ups). */
    private fun waitForText(@Suppress("UNUSED_PARAMETER") screen: Fragment, text: String) {
        device.waitFor { text.takeIf { it in texts() } }
    }

    private fun texts(): List<String> = windows().flatMap(::textViews).map { it.text.toString() } +
        composeNodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun textsOf(@Suppress("UNUSED_PARAMETER") screen: Fragment): List<String> = texts()

    private fun textViews(root: View): List<TextView> = shownViews(root).filterIsInstance<TextView>()

    private fun shownViews(view: View): List<View> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> listOf(view) + (0 until view.childCount).flatMap { shownViews(view.getChildAt(it)) }
        else -> listOf(view)
    }

    /** The root views of the app's windows: its screens, dialogs and pop-ups. */
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
        .get(WindowManagerGlobal.getInstance()) as List<View>

    private fun composeNodes(): List<SemanticsNode> {
        fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)
        return windows().flatMap(::shownViews).filterIsInstance<ViewRootForTest>().flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
    }

    private fun assertTrue(what: String, condition: Boolean) = org.junit.Assert.assertTrue("$what is not shown", condition)
}
