/*
 * Tests issue creation through the create screen. One test starts from home's create action,
 * switches project and issue type through their pickers, types a summary and submits. It then
 * checks the issue the site recorded, opens it from the confirmation, returns home and creates a
 * second issue. The other test opens the create activity directly for a signed-in account and
 * submits with no summary, expecting the form to stay open and mark the summary Required. The form
 * takes picks and typing only after a pause, so steps that change it advance the main looper by a
 * second before going on.
 */
package com.atlassian.android.jira.core.features.issue.create

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.atlassian.android.jira.core.app.SignedInDevice
import com.atlassian.android.jira.core.app.R
import com.atlassian.android.jira.core.base.di.authenticated.putAccount
import com.atlassian.android.jira.core.features.issue.create.presentation.CreateIssueActivity
import com.atlassian.android.jira.core.features.issue.create.presentation.CreateIssueFragment
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.CreateIssueTypePickerFragment
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.project.presentation.CreateIssueProjectPickerFragment
import com.atlassian.android.jira.core.features.issue.common.presentation.IssuePanelFragment
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.main.MainTabs
import com.atlassian.android.jira.core.features.fragments
import com.atlassian.android.jira.core.features.viewWithText
import com.atlassian.android.jira.core.site.SiteServer.StatusCategory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/**
 * The create screen, signed in, on the site's stand-in: opened from home's create action, with the project the user
 * last viewed and its first issue type chosen, another project and type picked, the created issue opens, and so does a
 * second one created in a row from home; opened as
 * the app's create shortcut and intents open it, the summary is asked first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
@LazyApplication(LazyLoad.ON)
class CreateIssueTest {
    private val device = SignedInDevice()
    private val site = device.site
    private val me = device.siteUser
    /**
     * Viewing the project here makes it one the user has viewed, so it can be the create form's
     * chosen project.
     */
    private val project = site.addProject("TEAM", "Team").also { site.view(me, it) }
    private val task = site.addIssueType("Task")
    private val todo = site.addStatus("To Do", StatusCategory.TO_DO)

    @Test
    fun anIssueFilledInFromHomeInAnotherProjectAndTypeIsCreatedAndOpens() {
        val apps = site.addProject("APP", "Apps")
        val bug = site.addIssueType("Bug")
        site.view(me, apps)
        site.view(me, project) // the project last viewed comes chosen
        val main = MainTabs(device)
        main.view<Toolbar>(R.id.homeToolbar).menu.performIdentifierAction(R.id.issue_create_action, 0)
        // A lambda, so each call finds the fragment's current view again. The view is null until
        // the fragment is attached.
        val form = { main.fragment(CreateIssueFragment::class.java).view }

        // Tapping the chosen project's name opens the project picker.
        main.tap(form, "Team")
        main.tap({ main.fragment(CreateIssueProjectPickerFragment::class.java).view }, "Apps")
        device.waitFor { form()?.findViewById<TextView>(R.id.projectView)?.takeIf { it.text.toString() == "Apps" } }
        form()!!.findViewById<View>(R.id.issueTypeView).performClick()
        main.tap({ main.fragment(CreateIssueTypePickerFragment::class.java).view }, "Bug")
        device.waitFor { form()?.findViewById<TextView>(R.id.issueTypeTitle)?.takeIf { it.text.toString() == "Bug" } }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the form takes the pick as it takes typing, once it pauses
        // Waits until the submit item is enabled. The item is kept so its id can be used when
        // submitting.
        val create = device.waitFor { form()?.findViewById<Toolbar>(R.id.titleTb)?.menu?.findItem(R.id.submit)?.takeIf { it.isEnabled } }
        generateSequence<View>(summaryEditor(form()!!)) { it.parent as? View }.first { it is FieldView }.performClick() // the new type's summary is tapped to edit
        summaryEditor(form()!!).setText("Add dark mode")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the form takes what was typed once the typing pauses
        form()!!.findViewById<Toolbar>(R.id.titleTb).menu.performIdentifierAction(create.itemId, 0)

        // singleOrNull stays null while no issue exists, and also if more than one issue was
        // created. A duplicate submit would therefore time out here.
        val created = device.waitFor { site.issues.singleOrNull() }
        // All five properties are compared in one list, so a failure shows them side by side.
        assertEquals(listOf("Add dark mode", apps, bug, todo, me), listOf(created.summary, created.project, created.type, created.status, created.reporter))
        // The confirmation text is built from the key the site gave the new issue.
        device.waitFor { main.activity.window.decorView.viewWithText("${created.key} created") }
        main.tap({ main.activity.window.decorView }, "View")
        val issue = device.waitFor { main.fragment(IssuePanelFragment::class.java).view }
        device.waitFor { issue.viewWithText("Add dark mode") }

        // back on home (the issue's up arrow), a second issue is created in a row
        val toolbar = issue.findViewById<Toolbar>(R.id.titleTb)
        (0 until toolbar.childCount).map(toolbar::getChildAt).filterIsInstance<ImageButton>().first().performClick()
        // Home counts as reached once no IssuePanelFragment remains in the activity.
        device.waitFor { Unit.takeIf { main.activity.fragments().none { it is IssuePanelFragment } } }
        main.view<Toolbar>(R.id.homeToolbar).menu.performIdentifierAction(R.id.issue_create_action, 0)
        // The new form gets a second to settle before its submit item is looked up.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val second = device.waitFor { form()?.findViewById<Toolbar>(R.id.titleTb)?.menu?.findItem(R.id.submit)?.takeIf { it.isEnabled } }
        generateSequence<View>(summaryEditor(form()!!)) { it.parent as? View }.first { it is FieldView }.performClick()
        summaryEditor(form()!!).setText("Add a light theme")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        form()!!.findViewById<Toolbar>(R.id.titleTb).menu.performIdentifierAction(second.itemId, 0)

        // The issue is matched by summary, because the site now holds two issues.
        val createdNext = device.waitFor { site.issues.singleOrNull { it.summary == "Add a light theme" } }
        device.waitFor { main.activity.window.decorView.viewWithText("${createdNext.key} created") }
        main.tap({ main.activity.window.decorView }, "View")
        device.waitFor { main.fragment(IssuePanelFragment::class.java).view?.viewWithText("Add a light theme") }
    }

    @Test
    fun anIssueWithoutItsRequiredSummaryIsRefusedAndItsSummaryMarkedRequired() {
        // Opens the create activity directly instead of going through home.
        val screen = open()
        // Called only to wait until the create fields have loaded, so the Required check below
        // sees the full form.
        summaryEditor(fragmentView(screen))
        assertFalse("Required" in texts(screen))

        // Submits without typing anything.
        submit(screen) // the form leaves the empty summary out; the site refuses the issue without one

        device.waitFor { Unit.takeIf { "Required" in texts(screen) } }
        // A refused issue leaves the screen open, and the site holds no issues.
        assertFalse(screen.isFinishing)
        assertEquals(emptyList<Any>(), site.issues)
    }

    private fun open(): CreateIssueActivity {
        // signIn is called for its effect. Its result is dropped, and the current account is read
        // instead.
        val context = RuntimeEnvironment.getApplication()
        val account = device.signIn().let { device.currentAccount() }
        val intent = CreateIssueActivity.getIntent(context, "home").putAccount(account)
        // setup() takes the activity through create, start and resume, so its fragment's view
        // exists afterwards.
        return Robolectric.buildActivity(CreateIssueActivity::class.java, intent).setup().get()
    }

    /** The summary's editor, which the form opens once the project's create fields are in. */
    private fun summaryEditor(form: View): EditText =
        device.waitFor { shownViews(form).filterIsInstance<EditText>().firstOrNull() }

    /**
     * Presses the same submit item the user would press in the form's toolbar.
     */
    private fun submit(screen: CreateIssueActivity) {
        fragmentView(screen).findViewById<Toolbar>(R.id.titleTb).menu.performIdentifierAction(R.id.submit, 0)
    }

    /**
     * The form fragment is hosted in rootV. requireView throws if its view has not been created
     * yet.
     */
    private fun fragmentView(screen: CreateIssueActivity): View =
        (screen.supportFragmentManager.findFragmentById(R.id.rootV) as CreateIssueFragment).requireView()

    /**
     * Only shown TextViews count, so hidden labels cannot make "Required" appear.
     */
    private fun texts(screen: CreateIssueActivity): List<String> =
        shownViews(fragmentView(screen)).filterIsInstance<TextView>().map { it.text.toString() }

    /**
     * A view that is not VISIBLE is dropped together with its whole subtree, so a visible child
     * under a hidden parent is excluded.
     */
    private fun shownViews(view: View): List<View> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> listOf(view) + (0 until view.childCount).flatMap { shownViews(view.getChildAt(it)) }
        else -> listOf(view)
    }
}
