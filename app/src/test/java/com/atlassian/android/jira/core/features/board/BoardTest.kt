package com.atlassian.android.jira.core.features.board

import com.atlassian.android.jira.core.app.SignedInDevice
import com.atlassian.android.jira.core.site.SiteServer.StatusCategory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** A project's board: its columns and cards, from the projects tab. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class BoardTest {
    private val device = SignedInDevice()
    private val site = device.site
    private val screens = BoardScreens(device)
    private val project = site.addProject("TEAM", "Team").also { it.avatarUrls["48x48"] = "${device.server.url("/avatars/team.png")}" }
    private val story = site.addIssueType("Story")
    private val toDo = site.addStatus("To Do", StatusCategory.TO_DO)
    private val inProgress = site.addStatus("In Progress", StatusCategory.IN_PROGRESS)
    private val board = site.addBoard("Team board", "kanban", project)

    @Test
    fun theBoardShowsItsColumnsAndCards() {
        site.addColumn(board, "Waiting", toDo)
        site.addColumn(board, "Doing", inProgress)
        site.addIssue(project, "Paint the fence", story, toDo)

        screens.openBoard(project)

        screens.waitForText("Paint the fence")
        screens.waitForText("WAITING")
        assertEquals(device.siteUser, site.views.last { it.item == board }.user)
    }
}
