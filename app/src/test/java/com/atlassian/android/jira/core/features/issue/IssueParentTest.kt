package com.atlassian.android.jira.core.features.issue

import androidx.fragment.app.DialogFragment
import com.atlassian.android.jira.core.app.SignedInDevice
import com.atlassian.android.jira.core.features.fragments
import com.atlassian.android.jira.core.features.tapText
import com.atlassian.android.jira.core.features.texts
import com.atlassian.android.jira.core.features.viewWithText
import com.atlassian.android.jira.core.site.SiteServer.StatusCategory
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * An issue's parent picked from the issue screen's overflow menu, among the issues one level above it in its project's
 * hierarchy (a subtask's among the project's tasks, beside the epics that the epic field picks). The menu's pop-up asks
 * for every frame while it shows, so the test stands in a class of its own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
@LazyApplication(LazyLoad.ON)
class IssueParentTest {
    private val device = SignedInDevice()
    private val site = device.site
    private val project = site.addProject("TEAM", "Team")
    private val todo = site.addStatus("To Do", StatusCategory.TO_DO)

    @Test
    fun aSubtasksParentPickedFromTheProjectsTasksIsSavedAndShown() {
        val task = site.addIssueType("Task")
        val login = site.addIssue(project, "Fix the login page", task, todo, device.siteUser)
        val signUp = site.addIssue(project, "Fix the sign-up page", task, todo, device.siteUser)
        val subtask = site.addIssue(project, "Align the buttons", site.addIssueType("Sub-task", hierarchyLevel = -1), todo, device.siteUser)
        site.parents[subtask] = login
        val screen = openIssueScreen(device, subtask)

        chooseFromOverflowMenu(screen, "Assign to parent")
        val sheet = device.waitFor {
            screen.requireActivity().fragments().filterIsInstance<DialogFragment>()
                .mapNotNull { it.dialog?.window?.decorView }.firstOrNull { it.viewWithText(signUp.summary) != null }
        }
        sheet.tapText(signUp.summary)

        device.waitFor { site.parents[subtask]?.takeIf { it == signUp } }
        // the parent's panel opens when its header is tapped
        device.waitFor { Unit.takeIf { "Parent" in screen.requireActivity().texts() } }
        screen.requireActivity().tapText("Parent")
        device.waitFor { Unit.takeIf { signUp.summary in screen.requireActivity().texts() } }
    }
}
