package com.atlassian.android.jira.core.features.issue.create

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.atlassian.android.jira.core.app.SignedInDevice
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.di.authenticated.putAccount
import com.atlassian.android.jira.core.features.issue.create.presentation.CreateIssueActivity
import com.atlassian.android.jira.core.features.issue.create.presentation.CreateIssueFragment
import com.atlassian.android.jira.core.site.SiteServer.StatusCategory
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
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The create screen, opened signed in as the app's create shortcut and intents open it, on the site's stand-in:
 * the project the user last viewed and its first issue type come chosen, and the summary is asked first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
@LazyApplication(LazyLoad.ON)
class CreateIssueTest {
    private val device = SignedInDevice()
    private val site = device.site
    private val me = device.siteUser
    private val project = site.addProject("TEAM", "Team").also { site.view(me, it) }
    private val task = site.addIssueType("Task")
    private val todo = site.addStatus("To Do", StatusCategory.TO_DO)

    @Test
    fun aFilledInIssueIsCreatedOnTheSiteAndHandedBack() {
        val screen = open()

        summaryEditor(screen).setText("Add dark mode")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the form takes what was typed once the typing pauses
        submit(screen)

        device.waitFor { screen.takeIf { it.isFinishing } }
        val created = site.issues.single()
        assertEquals(listOf("Add dark mode", project, task, todo, me), listOf(created.summary, created.project, created.type, created.status, created.reporter))
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(created.key, shadowOf(screen).resultIntent.getStringExtra("issueKey"))
    }

    @Test
    fun anIssueWithoutItsRequiredSummaryIsRefusedAndItsSummaryMarkedRequired() {
        val screen = open()
        summaryEditor(screen)
        assertFalse("Required" in texts(screen))

        submit(screen) // the form leaves the empty summary out; the site refuses the issue without one

        device.waitFor { Unit.takeIf { "Required" in texts(screen) } }
        assertFalse(screen.isFinishing)
        assertEquals(emptyList<Any>(), site.issues)
    }

    private fun open(): CreateIssueActivity {
        val context = RuntimeEnvironment.getApplication()
        val account = device.signIn().let { device.currentAccount() }
        val intent = CreateIssueActivity.getIntent(context, "home").putAccount(account)
        return Robolectric.buildActivity(CreateIssueActivity::class.java, intent).setup().get()
    }

    /** The summary's editor, which the form opens once the project's create fields are in. */
    private fun summaryEditor(screen: CreateIssueActivity): EditText =
        device.waitFor { shownViews(fragmentView(screen)).filterIsInstance<EditText>().firstOrNull() }

    private fun submit(screen: CreateIssueActivity) {
        fragmentView(screen).findViewById<Toolbar>(R.id.titleTb).menu.performIdentifierAction(R.id.submit, 0)
    }

    private fun fragmentView(screen: CreateIssueActivity): View =
        (screen.supportFragmentManager.findFragmentById(R.id.rootV) as CreateIssueFragment).requireView()

    private fun texts(screen: CreateIssueActivity): List<String> =
        shownViews(fragmentView(screen)).filterIsInstance<TextView>().map { it.text.toString() }

    private fun shownViews(view: View): List<View> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> listOf(view) + (0 until view.childCount).flatMap { shownViews(view.getChildAt(it)) }
        else -> listOf(view)
    }
}
