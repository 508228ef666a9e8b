package com.atlassian.android.jira.core.features.releases

import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.SignedInDevice
import com.atlassian.android.jira.core.features.board.BoardScreens
import com.atlassian.android.jira.core.site.SiteServer.StatusCategory
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** A project's releases: its versions, and a version's issues by status category. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "h1024dp")
class ReleasesTest {
    private val device = SignedInDevice()
    private val site = device.site
    private val screens = BoardScreens(device)
    private val project = site.addProject("TEAM", "Team").apply { avatarUrls["48x48"] = device.server.url("/team.png").toString() }
    private val story = site.addIssueType("Story")
    private val toDo = site.addStatus("To Do", StatusCategory.TO_DO)
    private val done = site.addStatus("Done", StatusCategory.DONE)
    private val board = site.addBoard("Team board", "kanban", project).also { site.addColumn(it, "Waiting", toDo) }

    @Test
    fun theUnreleasedVersionsShowAndAVersionsIssuesShowByStatus() {
        val gate = site.addIssue(project, "Fix the gate", story, toDo)
        val fence = site.addIssue(project, "Paint the fence", story, done)
        site.addVersion(project, "0.9", true, fence)
        site.addVersion(project, "1.0", false, gate, fence)

        screens.openBoard(project)
        screens.tap(string(R.string.project_view_title_releases))
        screens.tap("1.0")
        screens.tap(string(R.string.version_detail_section_to_do))

        screens.waitForText("Fix the gate")
        assertFalse(screens.shows("Paint the fence"))
        assertFalse(screens.shows("0.9"))
    }

    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)
}
