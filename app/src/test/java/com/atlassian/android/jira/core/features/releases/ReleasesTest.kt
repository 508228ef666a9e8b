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
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** A project's releases: its versions, from the board's releases view. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class ReleasesTest {
    private val device = SignedInDevice()
    private val site = device.site
    private val screens = BoardScreens(device)
    private val project = site.addProject("TEAM", "Team")
    private val board = site.addBoard("Team board", "kanban", project)

    @Test
    fun theReleasesViewListsTheProjectsUnreleasedVersions() {
        site.addColumn(board, "Waiting", site.addStatus("To Do", StatusCategory.TO_DO))
        site.addVersion(project, "Spring")
        site.addVersion(project, "Winter", released = true)

        screens.openBoard(project)
        screens.tap(RuntimeEnvironment.getApplication().getString(R.string.project_view_title_releases))

        screens.waitForText("Spring")
        assertFalse(screens.shows("Winter"))
    }
}
