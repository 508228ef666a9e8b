/*
 * Checks that hiding card covers for everyone from a board's actions is stored on the site, and
 * that the actions then offer to show them again.
 */
package com.atlassian.android.jira.core.features.board

import com.atlassian.android.jira.core.app.R
import com.atlassian.android.jira.core.app.SignedInDevice
import com.atlassian.android.jira.core.site.SiteServer.StatusCategory
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** A board's card covers, shown or hidden by its administrator from the board's actions. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class BoardCardCoversTest {
    private val device = SignedInDevice()
    private val site = device.site
    private val screens = BoardScreens(device)
    /**
     * The signed-in user is made an administrator of this simplified project, whose board is the
     * one under test.
     */
    private val project = site.addProject("TEAM", "Team", simplified = true).also {
        it.administrators += device.siteUser.accountId
        it.avatarUrls["48x48"] = "${device.server.url("/avatars/team.png")}"
    }
    private val board = site.addBoard("Team board", "simple", project).also { site.addColumn(it, "Waiting", site.addStatus("To Do", StatusCategory.TO_DO)) }

    @Test
    fun cardCoversHiddenForEveryoneAreHiddenAtTheSite() {
        val main = screens.openBoard(project)
        // Waiting for the column heading means the board has loaded before its actions are opened.
        screens.waitForText("WAITING")
        screens.openBoardActions(main)
        screens.tap(string(R.string.show_hide_cover_image_visibility_dialog_message_parameter_hide))
        // The global action applies the choice to everyone, not just this user.
        screens.tap(string(R.string.show_hide_cover_image_visibility_dialog_action_global))

        // Polls until the site lists this board among those without card media.
        device.waitFor { site.boardsWithoutCardMedia.takeIf { board in it } }
        screens.openBoardActions(main)
        // Reopened, the actions now offer the show wording in place of hide.
        screens.waitForText(string(R.string.show_hide_cover_image_visibility_dialog_message_parameter_show))
    }

    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)
}
