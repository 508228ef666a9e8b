package com.atlassian.android.jira.core.features.issue

import android.view.View
import android.view.WindowManagerGlobal
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.di.authenticated.putAccount
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.features.issue.common.ViewIssueParams
import com.atlassian.android.jira.core.features.issue.transition.TransitionScreenActivity
import com.atlassian.android.jira.core.features.issue.view.ViewIssueFragment
import com.atlassian.android.jira.core.features.issue.view.transition.TransitionDialogFragment
import com.atlassian.android.jira.core.app.SignedInDevice
import com.atlassian.android.jira.core.site.SiteServer.StatusCategory
import com.atlassian.jira.infrastructure.editor.convertOrCreateDoc
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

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
    private val doing = site.addStatus("In Progress", StatusCategory.IN_PROGRESS)
    private val start = site.addTransition("Start work", doing)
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
        listOf("Fix the login page", "To Do", "High", me.displayName, "Users on tablets cannot sign in").forEach { assertTrue(it, it in texts) }
    }

    @Test
    fun aTransitionMovesTheIssueAndTheScreenToItsStatus() {
        val screen = open()

        chooseTransition(screen, start.name)

        waitForText(screen, "In Progress")
        assertEquals(doing, issue.status)
    }

    @Test
    fun aTransitionWithAScreenMovesTheIssueOnceItsScreenIsSubmitted() {
        val inReview = site.addStatus("In Review", StatusCategory.IN_PROGRESS)
        val review = site.addTransition("Send to review", inReview).apply { hasScreen = true }
        val screen = open()

        chooseTransition(screen, review.name)
        val started = device.waitFor { shadowOf(screen.requireActivity()).nextStartedActivityForResult }
        val transitionScreen = Robolectric.buildActivity(TransitionScreenActivity::class.java, started.intent).setup().get()
        val toolbar = transitionScreen.findViewById<Toolbar>(R.id.title_tb)
        device.waitFor { toolbar.menu.findItem(R.id.saveBtn)?.takeIf { it.isVisible } }
        toolbar.menu.performIdentifierAction(R.id.saveBtn, 0)
        device.waitFor { transitionScreen.takeIf { it.isFinishing } }
        shadowOf(screen.requireActivity()).receiveResult(started.intent, shadowOf(transitionScreen).resultCode, shadowOf(transitionScreen).resultIntent)

        waitForText(screen, "In Review")
        assertEquals(inReview, issue.status)
    }

    @Test
    fun aFailedTransitionLeavesTheStatusAsItWas() {
        val screen = open()
        site.transitions.remove(start) // the workflow changes under the open screen

        chooseTransition(screen, start.name)

        waitForText(screen, "Transition id '${start.id}' is not valid for this issue.")
        assertEquals(todo, issue.status)
        assertTrue("To Do", "To Do" in textsOf(screen))
    }

    @Test
    fun aPostedCommentReachesTheIssueAndTheScreen() {
        val screen = open()
        val presenter = screen.presenter

        presenter.commentEditorStateFlow.value.editorState.update(
            """{"type":"doc","version":1,"content":[{"type":"paragraph","content":[{"type":"text","text":"Done on staging"}]}]}""".convertOrCreateDoc()
        )
        presenter.postComment()

        waitForText(screen, "Done on staging")
        assertEquals(listOf("Done on staging"), site.comments.filter { it.issue == issue }.map { it.body })
    }

    @Test
    fun aDeletedIssueLeavesTheSiteAndTheScreenCloses() {
        val screen = open()

        screen.requireActivity().findViewById<Toolbar>(R.id.title_tb).menu.performIdentifierAction(R.id.overflow_menu, 0)
        device.waitFor { composeNodeWithText("Delete") }.config[SemanticsActions.OnClick].action!!.invoke()
        val prompt = device.waitFor { ShadowDialog.getLatestDialog() as? AlertDialog }
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        device.waitFor { screen.requireActivity().takeIf { it.isFinishing } }
        assertFalse(issue in site.issues)
    }

    @Test
    fun anIssueThatTheSiteNoLongerHasShowsTheSitesError() {
        site.issues.remove(issue)

        val screen = launch()

        waitForText(screen, "Issue does not exist or you do not have permission to see it.")
    }

    /** Opens the issue screen and waits for the issue to show. */
    private fun open(): ViewIssueFragment = launch().also { waitForText(it, issue.summary) }

    /** Opens the issue screen as the app's issue lists do, signed in. */
    private fun launch(): ViewIssueFragment {
        val context = RuntimeEnvironment.getApplication()
        val intent = ViewIssueActivity.getIntent(context, ViewIssueParams(issueKey = issue.key, stackTrace = AnalyticStackTrace.UNKNOWN_STACKTRACE))
            .putAccount(device.accountOf(device.signIn()))
        val activity = Robolectric.buildActivity(ViewIssueActivity::class.java, intent).setup().get()
        return activity.supportFragmentManager.findFragmentById(R.id.view_issue_fragment) as ViewIssueFragment
    }

    /** Taps the status and then [name] in the transitions it offers. */
    private fun chooseTransition(screen: ViewIssueFragment, name: String) {
        viewWithText(screen.requireView(), issue.status.name)!!.performClick()
        val dialog = device.waitFor { screen.childFragmentManager.findFragmentByTag(TransitionDialogFragment::class.java.name)?.view }
        device.waitFor { viewWithText(dialog, name) }.performClick()
        ShadowLooper.idleMainLooper()
    }

    /** Waits until [text] shows on the screen's window (the screen itself, its bars and messages). */
    private fun waitForText(screen: Fragment, text: String) {
        device.waitFor { viewWithText(screen.requireActivity().window.decorView, text) }
    }

    private fun textsOf(screen: Fragment): List<String> = textViews(screen.requireActivity().window.decorView).map { it.text.toString() }

    private fun viewWithText(root: View, text: String): View? = textViews(root).firstOrNull { it.text.toString() == text }

    private fun textViews(root: View): List<TextView> = shownViews(root).filterIsInstance<TextView>()

    private fun shownViews(view: View): List<View> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> listOf(view) + (0 until view.childCount).flatMap { shownViews(view.getChildAt(it)) }
        else -> listOf(view)
    }

    /** The clickable node that shows [text] in the app's Compose windows (the screen's and its pop-ups'). */
    private fun composeNodeWithText(text: String): SemanticsNode? {
        @Suppress("UNCHECKED_CAST")
        val windows = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
            .get(WindowManagerGlobal.getInstance()) as List<View>
        fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)
        return windows.flatMap(::allViews).filterIsInstance<ViewRootForTest>()
            .flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
            .filter { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            .firstNotNullOfOrNull { generateSequence(it) { node -> node.parent }.firstOrNull { node -> SemanticsActions.OnClick in node.config } }
    }

    private fun allViews(view: View): List<View> =
        if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { allViews(view.getChildAt(it)) } else listOf(view)

    private fun assertTrue(what: String, condition: Boolean) = org.junit.Assert.assertTrue("$what is not shown", condition)
}
