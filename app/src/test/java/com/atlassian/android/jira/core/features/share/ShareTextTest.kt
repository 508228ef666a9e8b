/*
 * Feeds a plain-text share intent through the share handler, the launcher and the create screen,
 * then submits the form and checks the issue that the fake site holds. Each hop is started by
 * intent, so the test takes the intent the device recorded and builds the next activity from it.
 * The class-level fields set up one project the user has viewed, one issue type and one to-do
 * status. The final assertion expects these to be the created issue's project, type and status.
 */
package com.atlassian.android.jira.core.features.share

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import com.atlassian.android.jira.core.app.LauncherActivity
import com.atlassian.android.jira.core.app.SignedInDevice
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.create.presentation.CreateIssueActivity
import com.atlassian.android.jira.core.features.issue.create.presentation.CreateIssueFragment
import com.atlassian.android.jira.core.features.presentation.SendIntentHandlerActivity
import com.atlassian.android.jira.core.site.SiteServer.StatusCategory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** A text that another app shares with this one, signed in: it opens the create screen with the text in it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
@LazyApplication(LazyLoad.ON)
class ShareTextTest {
    private val device = SignedInDevice()
    private val site = device.site
    /**
     * The user views the project so that it is tied to them on the site. The assertion expects it
     * to be the created issue's project.
     */
    private val project = site.addProject("TEAM", "Team").also { site.view(device.siteUser, it) }
    private val task = site.addIssueType("Task")
    private val todo = site.addStatus("To Do", StatusCategory.TO_DO)

    @Test
    fun aSharedTextBecomesTheSummaryOfTheIssueCreated() {
        device.signIn()
        val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Add dark mode")
            .setClass(RuntimeEnvironment.getApplication(), SendIntentHandlerActivity::class.java)

        Robolectric.buildActivity(SendIntentHandlerActivity::class.java, share).setup()
        // The handler forwards to the launcher, and the launcher in turn starts the create screen.
        Robolectric.buildActivity(LauncherActivity::class.java, device.nextStartedScreen()).setup()
        val create = device.nextStartedScreen()
        assertEquals(CreateIssueActivity::class.java.name, create.component?.className)
        val screen = Robolectric.buildActivity(CreateIssueActivity::class.java, create).setup().get()

        // Only visible views are searched, so a hidden EditText holding the text does not count.
        device.waitFor { shownViews(fragmentView(screen)).filterIsInstance<EditText>().find { it.text.toString() == "Add dark mode" } }
        // Lets the form run one second of main-looper time before it is submitted.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // Submits through the toolbar's menu item, the same way a tap on that item would.
        fragmentView(screen).findViewById<Toolbar>(R.id.titleTb).menu.performIdentifierAction(R.id.submit, 0)

        // singleOrNull keeps the wait going while no issue exists, and it would also stay null if
        // more than one issue were created.
        val created = device.waitFor { site.issues.singleOrNull() }
        assertEquals(listOf("Add dark mode", project, task, todo), listOf(created.summary, created.project, created.type, created.status))
    }

    private fun fragmentView(screen: CreateIssueActivity): View =
        (screen.supportFragmentManager.findFragmentById(R.id.rootV) as CreateIssueFragment).requireView()

    private fun shownViews(view: View): List<View> = when {
        // A view that is not VISIBLE is dropped together with all its children, even children that
        // are VISIBLE themselves.
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> listOf(view) + (0 until view.childCount).flatMap { shownViews(view.getChildAt(it)) }
        else -> listOf(view)
    }
}
