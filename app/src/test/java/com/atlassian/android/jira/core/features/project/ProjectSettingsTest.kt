/*
 * Drives a project's settings through MainTabs: openDetails opens the projects tab, taps the
 * project, selects its Settings tab, opens the details and returns the key row once it shows. Each
 * test then changes one thing, the avatar, the name, the key, the trash or a board feature, and
 * waits on the fake site's state for the change rather than trusting the screen alone. The all
 * helper walks the whole view tree, hidden views included, whereas MainTabs only sees shown views,
 * so callers check isShown themselves. keyRow finds the key row again on each call, so a row that
 * is laid out again is still the one read.
 */
package com.atlassian.android.jira.core.features.project

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.atlassian.android.jira.core.app.R
import com.atlassian.android.jira.core.app.SignedInDevice
import com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.SimpleAlertDialogFragment
import com.atlassian.android.jira.core.features.board.BoardScreens
import com.atlassian.android.jira.core.features.main.MainTabs
import com.atlassian.android.jira.core.features.tapText
import com.atlassian.android.jira.core.features.project.presentation.edit.ProjectSettingsFragment
import com.atlassian.android.jira.core.features.project.presentation.edit.ProjectSettingsKeyItemView
import com.atlassian.android.jira.core.features.project.presentation.edit.ProjectSettingsNameItemView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.atlassian.android.jira.core.features.project.presentation.edit.ProjectAvatarPickerDialogFragment
import com.atlassian.android.jira.core.site.SiteServer.StatusCategory
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowLooper

/** A project's details (its avatar, its name, its key, its move to the trash) and its board's features (each beside its image and switch), opened from its settings tab. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "h1500dp")
class ProjectSettingsTest {
    /**
     * All three share one device; MainTabs builds its activity lazily, so each test can seed the
     * site before the first screen starts.
     */
    private val device = SignedInDevice()
    private val site = device.site
    private val main = MainTabs(device)

    @Test
    fun anAvatarPickedBecomesTheProjectsAvatar() {
        // Alpha gets the signed-in user as an administrator and a board; Beta is only viewed,
        // which puts it under recent as well as all projects.
        val alpha = site.addProject("ALP", "Alpha").also { it.administrators += device.user.accountId }
        val first = site.addProjectAvatar("https://site.example/secure/projectavatar?avatarId=10400")
        val second = site.addProjectAvatar("https://site.example/secure/projectavatar?avatarId=10401")
        // Every size points at the first avatar, so the 48x48 check below can pass only once the
        // pick has replaced it.
        listOf("16x16", "24x24", "32x32", "48x48").forEach { alpha.avatarUrls[it] = first.url }
        site.addBoard("Alpha board", "kanban", alpha)
        // openDetails waits for the list Beta, Your boards, Alpha, Beta, which needs Beta viewed
        // and Alpha holding a board.
        site.view(device.siteUser, site.addProject("BET", "Beta"))
        val details = openDetails("Alpha").rootView

        // The nearest parent of the avatar image that has a click listener is clicked, which is
        // the view that opens the picker.
        generateSequence(details.findViewById<View>(R.id.projectSettingsAvatarIv)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val picker = main.fragment(ProjectAvatarPickerDialogFragment::class.java)
        // Waits until both avatars are in the picker's list, then clicks the second, at index 1.
        device.waitFor { picker.view?.findViewById<RecyclerView>(R.id.avatarPickerRv)?.takeIf { it.childCount == 2 }?.getChildAt(1) }.performClick()

        // The picker closes itself after a pick, so the test waits for it to be removed before
        // reading the site.
        device.waitFor { picker.takeIf { !it.isAdded } }
        assertEquals(second.url, device.waitFor { alpha.avatarUrls["48x48"]?.takeIf { it == second.url } })
    }

    @Test
    fun aProjectWithoutAnAvatarOfItsOwnIsRenamedAndAllProjectsPulledDownReadsTheNewName() {
        val alpha = site.addProject("ALP", "Alpha").also { it.administrators += device.user.accountId }
        site.addBoard("Alpha board", "kanban", alpha)
        site.view(device.siteUser, site.addProject("BET", "Beta"))
        // The name row is found by type among all views; single() fails unless exactly one shows
        // up.
        val name = all(openDetails("Alpha").rootView).filterIsInstance<ProjectSettingsNameItemView>().single().findViewById<EditText>(R.id.projectSettingsItemEt)
        assertEquals("Alpha", name.text.toString())

        // Focus in, set the text, focus out: the name is saved when the field is left, so the site
        // is read only after clearFocus.
        name.requestFocus()
        name.setText("Gamma")
        name.clearFocus()
        device.waitFor { alpha.takeIf { it.name == "Gamma" } }
        // Idling the main looper after each back press lets the fragment pop finish before the
        // next one.
        repeat(2) { main.activity.onBackPressed(); ShadowLooper.idleMainLooper() } // out of the details, then out of the project
        // The refresh listener is taken by reflection from SwipeRefreshLayout's private mListener
        // field and called directly, standing in for the pull-down gesture.
        val list = main.view<SwipeRefreshLayout>(R.id.projectsViewSrl)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(list) as SwipeRefreshLayout.OnRefreshListener).onRefresh() // the user pulls the list down

        // After the refresh the list must hold the new name and no longer the old one.
        device.waitFor { main.texts(R.id.projectsRv, R.id.titleTv).takeIf { "Gamma" in it && "Alpha" !in it } }
    }

    @Test
    fun aNameEditedAgainAfterACancelledEditIsSavedWhenTheFieldIsLeft() {
        val alpha = site.addProject("ALP", "Alpha").also { it.administrators += device.user.accountId }
        site.addBoard("Alpha board", "kanban", alpha)
        site.view(device.siteUser, site.addProject("BET", "Beta"))
        val row = all(openDetails("Alpha").rootView).filterIsInstance<ProjectSettingsNameItemView>().single()
        val name = row.findViewById<EditText>(R.id.projectSettingsItemEt)

        name.requestFocus()
        name.setText("Delta")
        // The first edit is cancelled through the row's cancel button once it shows, so only the
        // second edit should reach the site.
        device.waitFor { row.findViewById<View>(R.id.cancelBtn).takeIf { it.isShown } }.performClick()
        name.requestFocus()
        name.setText("Gamma")
        name.clearFocus()

        device.waitFor { alpha.takeIf { it.name == "Gamma" } }
    }

    @Test
    fun aKeyThatAnotherProjectHoldsIsRefusedWithTheSitesReason() {
        val alpha = site.addProject("ALP", "Alpha").also { it.administrators += device.user.accountId }
        // Avatar URLs on the test server give this project an avatar of its own, unlike the rename
        // test's project.
        listOf("16x16", "24x24", "32x32", "48x48").forEach { alpha.avatarUrls[it] = "${device.server.url("/avatars/alp.png")}" }
        site.addBoard("Alpha board", "kanban", alpha)
        site.view(device.siteUser, site.addProject("BET", "Beta"))
        // openDetails returns the key row, so this field holds the project's key.
        val key = openDetails("Alpha").findViewById<EditText>(R.id.projectSettingsItemEt)

        key.requestFocus()
        // BET is Beta's key, so the site must refuse it.
        key.setText("BET")
        key.clearFocus()

        // The site's reason must show somewhere in the window, so the whole tree is walked and
        // each candidate checked for isShown.
        device.waitFor { all(main.activity.window.decorView).filterIsInstance<TextView>().find { it.isShown && it.text == "Project 'Beta' uses this project key." } }
        // The key row then turns into an error state with a Retry button and a general message.
        val retry = device.waitFor { keyRow().findViewById<TextView>(R.id.retryBtn)?.takeIf { it.isShown } }
        assertEquals("Retry", retry.text.toString())
        assertEquals("Something went wrong", keyRow().findViewById<TextView>(R.id.messageTv).takeIf { it.isShown }?.text?.toString())
        // The key at the site is still ALP after the refusal.
        assertEquals("ALP", alpha.key)
    }

    @Test
    fun aProjectMovedToTheTrashLeavesTheSiteAndTheProjectsList() {
        val alpha = site.addProject("ALP", "Alpha").also { it.administrators += device.user.accountId }
        listOf("16x16", "24x24", "32x32", "48x48").forEach { alpha.avatarUrls[it] = "${device.server.url("/avatars/alp.png")}" }
        site.addBoard("Alpha board", "kanban", alpha)
        site.view(device.siteUser, site.addProject("BET", "Beta"))
        // The move-to-trash label is read from resources, so the tap follows the app's own
        // wording.
        openDetails("Alpha").rootView.tapText(main.activity.getString(R.string.project_settings_move_to_trash))

        // The confirmation is a SimpleAlertDialogFragment; its AlertDialog's positive button
        // confirms the move.
        val confirmation = main.fragment(SimpleAlertDialogFragment::class.java).dialog as AlertDialog
        confirmation.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        // The project must leave the site first, then the projects list, where Beta stays.
        device.waitFor { site.projects.takeIf { alpha !in it } }
        device.waitFor { main.texts(R.id.projectsRv, R.id.titleTv).takeIf { "Beta" in it && "Alpha" !in it } }
    }

    @Test
    fun aBoardFeatureTurnedOnIsSavedAtTheSiteAndItsTabShows() {
        // A simplified project whose simple board has one Waiting column, so the board is known to
        // be loaded once WAITING shows.
        val team = site.addProject("TEAM", "Team", simplified = true).also { it.administrators += device.siteUser.accountId }
        val board = site.addBoard("Team board", "simple", team).also { site.addColumn(it, "Waiting", site.addStatus("To Do", StatusCategory.TO_DO)) }
        // The backlog feature gets a description, which must show under its title in the features
        // list.
        val backlog = site.addBoardFeature(board, "jsw.agility.backlog", "Backlog").apply { description = "Plan the work ahead" }
        val screens = BoardScreens(device)
        val activity = screens.openBoard(team)
        screens.waitForText("WAITING")
        screens.tap("Settings")
        screens.tap(screens.waitForView<View>(R.id.features))

        val row = screens.waitForText("Backlog").parent as View
        val switch = row.findViewById<SwitchCompat>(R.id.featureSwitch)
        // the image, the title with its description, and the switch, side by side
        val (image, name, description, onOff) = listOf(row.findViewById<View>(R.id.featureImage), screens.waitForText("Backlog"), screens.waitForText("Plan the work ahead"), switch)
            .map { IntArray(2).also(it::getLocationInWindow)[0].let { left -> left until left + it.width } }
        // Each view is reduced to its horizontal span of window pixels. Image, title and switch
        // must follow each other left to right, and the description must cover exactly the title's
        // span; for example image 0 until 48, title 64 until 200 and switch 220 until 260 pass.
        assertTrue(!image.isEmpty() && image.last < name.first && name.last < onOff.first && description.first == name.first && description.last == name.last)
        screens.touch(switch)

        // Turning the switch on is a request to the site, so the feature's state is polled until
        // it reads ENABLED.
        device.waitFor { backlog.takeIf { it.state == "ENABLED" } }
        val title = RuntimeEnvironment.getApplication().getString(R.string.project_view_title_backlog)
        // The project's screen must then show a tab titled with the backlog string in any of its
        // tab layouts.
        device.waitFor { all(activity.window.decorView).filterIsInstance<TabLayout>().flatMap { t -> (0 until t.tabCount).mapNotNull { t.getTabAt(it)?.text } }.find { it == title } }
    }

    /**
     * Re-found on each call and waited on until one shows, so a row that changes to its error
     * state is still the one read.
     */
    private fun keyRow(): ProjectSettingsKeyItemView =
        device.waitFor { all(main.activity.window.decorView).filterIsInstance<ProjectSettingsKeyItemView>().firstOrNull { it.isShown } }

    /** Opens [project] from the projects tab, then its settings tab and its details; gives the details' key row once the rows show. */
    private fun openDetails(project: String): ProjectSettingsKeyItemView {
        main.openTab(R.id.home_tab_board)
        // The list's titles: Beta under recent, the Your boards header, then Alpha and Beta under
        // all projects.
        main.waitForTexts(R.id.projectsRv, R.id.titleTv, listOf("Beta", "Your boards", "Alpha", "Beta"))
        main.tap({ main.root().findViewById(R.id.projectsRv) }, project)
        // The project's screen is known by a shown tab layout that has tabs.
        val tabs = device.waitFor { all(main.activity.window.decorView).filterIsInstance<TabLayout>().firstOrNull { it.isShown && it.tabCount > 0 } }
        // The Settings tab is selected, which shows the details row clicked next.
        device.waitFor { (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.find { it.text == "Settings" } }.select()
        device.waitFor { main.activity.window.decorView.findViewById<View>(R.id.details)?.takeIf { it.isShown } }.performClick()
        val details = main.fragment(ProjectSettingsFragment::class.java)
        // The first shown key row inside the ProjectSettingsFragment's view.
        return device.waitFor { details.view?.let(::all)?.filterIsInstance<ProjectSettingsKeyItemView>()?.firstOrNull { it.isShown } }
    }

    /**
     * Walks every view depth first, shown or not, listing each view before its children.
     */
    private fun all(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
}
