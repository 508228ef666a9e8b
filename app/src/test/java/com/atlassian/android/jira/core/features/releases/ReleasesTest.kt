/*
 * Drives a project's releases screen through Robolectric against a fake site. Each test seeds
 * versions and issues on the site, opens the board through the screen helpers and taps into
 * releases. It then checks what the views show, down to their layering, placement, opacity and
 * colours. The shared fields build one project, one issue type, a to-do and a done status, and a
 * kanban board with a single column, fresh for each test. The private helpers walk the view tree,
 * measure views in window coordinates and read strings from the application's resources.
 */
package com.atlassian.android.jira.core.features.releases

import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.SignedInDevice
import com.atlassian.android.jira.core.features.board.BoardScreens
import com.atlassian.android.jira.core.features.fragments
import com.atlassian.android.jira.core.features.main.MainActivity
import com.atlassian.android.jira.core.features.releases.ui.VersionFilterFragment
import com.atlassian.android.jira.core.site.SiteServer.StatusCategory
import com.atlassian.mobilekit.module.atlaskit.components.BaseAppearance
import com.atlassian.mobilekit.module.atlaskit.components.LozengeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * A project's releases: its versions, a version's issues by status category (on a phone over the whole project screen),
 * and on a phone its menu's filter (its box touched) and new version (none without a name).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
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
        // 0.9 is released, so the unreleased list must not show it at the end; 1.0 holds both
        // issues, one in each status category.
        site.addVersion(project, "0.9", true, fence)
        site.addVersion(project, "1.0", false, gate, fence)
        // 2.0 has no issues, which gives the empty-state text that is used below to find the
        // version's screen.
        site.addVersion(project, "2.0", false)

        val main = screens.openBoard(project)
        screens.tap(string(R.string.project_view_title_releases))
        // on a phone a version with no issues opens over the list's rows and the project's bar, hiding them, and back
        // shows the list again
        screens.tap("2.0")
        // Climbs from the empty-state text through its parents until they stop being views, and
        // keeps the outermost ancestor with the split container id as the view whose covering is
        // checked.
        val version = generateSequence<View>(screens.waitForText("No issues in 2.0")) { it.parent as? View }.last { it.id == R.id.splitContainer }
        // Pre-order walk of the whole window; a later index than a view it wholly contains is
        // taken as drawn after it, so on top.
        val drawn = views(main.window.decorView).toList()
        for (under in listOf(screens.waitForView<View>(R.id.releasesRv), screens.waitForView<View>(R.id.pvsToolbar))) {
            assertTrue(rectOf(version).contains(rectOf(under)) && drawn.indexOf(version) > drawn.indexOf(under))
        }
        // An opaque background keeps the rows underneath from showing through the version's
        // screen.
        assertEquals(PixelFormat.OPAQUE, version.background.opacity)
        main.onBackPressed()
        // takeUnless gives null while the version's view is still shown, so the wait ends only
        // once back has hidden it.
        device.waitFor { version.takeUnless { it.isShown } }
        screens.tap("1.0")
        // Opening the To Do section of 1.0 should list only the to-do gate, not the done fence.
        screens.tap(string(R.string.version_detail_section_to_do))

        screens.waitForText("Fix the gate")
        assertFalse(screens.shows("Paint the fence"))
        assertFalse(screens.shows("0.9"))
    }

    @Test
    @Config(qualifiers = "h1024dp")
    fun onAPhoneTheMenuFiltersTheVersionsByStatusAndCreatesOne() {
        // One released and one unreleased version: the list first shows only 1.0, and 0.9 only
        // after the released box is touched.
        site.addVersion(project, "0.9", true)
        site.addVersion(project, "1.0", false)
        val main = screens.openBoard(project)
        screens.tap(string(R.string.project_view_title_releases))
        screens.waitForText("1.0")

        tapMenuItem(main, string(R.string.action_filter))
        val label = screens.waitForText(string(R.string.version_filter_released_label))
        // The box is looked up inside the label's parent, so it is the box of this same row.
        val box = (label.parent as View).findViewById<View>(R.id.selectedVersionIv)
        assertTrue(rectOf(box).right <= rectOf(label).left) // the label beside its box
        screens.touch(box)
        val released = screens.waitForText("0.9")
        // A non-zero size shows the released row was laid out, not only added to the tree.
        assertTrue(released.width > 0 && released.height > 0)
        // Waits for the filter fragment to be attached, then closes it at once so the overflow can
        // be opened again.
        device.waitFor { main.fragments().filterIsInstance<VersionFilterFragment>().firstOrNull() }.dismissNow()

        tapMenuItem(main, string(R.string.releases_create_version))
        val name = screens.waitForView<EditText>(R.id.versionNameInput)
        assertFalse(screens.waitForView<View>(R.id.versionSubmit).isEnabled) // no version without a name
        name.setText("2.0")
        screens.tap(string(R.string.issue_create_version_create))

        // The version appearing on the site for this project shows the form sent it to the server.
        device.waitFor { site.versions.find { it.name == "2.0" && it.project == project } }
        // the new version in the list, once the form has closed
        device.waitFor { screens.waitForText("2.0").takeIf { it !is EditText } }
    }

    @Test
    @Config(qualifiers = "h1024dp")
    fun aReleasedAndAnUnreleasedVersionShowTheirStatusInGreenAndInBlue() {
        // Same setup as the filter test, so both versions are listed before the lozenges are read.
        site.addVersion(project, "0.9", true)
        site.addVersion(project, "1.0", false)
        val main = screens.openBoard(project)
        screens.tap(string(R.string.project_view_title_releases))
        screens.waitForText("1.0")
        tapMenuItem(main, string(R.string.action_filter))
        screens.touch((screens.waitForText(string(R.string.version_filter_released_label)).parent as View).findViewById(R.id.selectedVersionIv))
        screens.waitForText("0.9")
        device.waitFor { main.fragments().filterIsInstance<VersionFilterFragment>().firstOrNull() }.dismissNow()

        // the lozenge's fill, as the row shows it and as each appearance makes it
        fun fill(version: String) = ((screens.waitForText(version).parent as View).findViewById<View>(R.id.releaseStatusTv).background as GradientDrawable).color?.defaultColor
        // Builds the reference background for an appearance; only its colour is compared, so the
        // shape argument does not affect the result.
        fun fill(appearance: LozengeView.Appearance) = appearance.createBackground(main, BaseAppearance.Shape(3f)).color?.defaultColor
        assertEquals(fill(LozengeView.Appearance.GREEN), fill("0.9"))
        assertEquals(fill(LozengeView.Appearance.BLUE), fill("1.0"))
        // Guards against both appearances giving the same colour, which would let the two equality
        // checks pass without telling the versions apart.
        assertNotEquals(fill("0.9"), fill("1.0"))
    }

    /** Opens the overflow of [main]'s toolbar and taps its item [title]. */
    private fun tapMenuItem(main: MainActivity, title: String) {
        // The overflow button is found by AppCompat's content description for it, not by an id.
        val more = string(androidx.appcompat.R.string.abc_action_menu_overflow_description)
        // isShown skips any hidden view with the same description; waitFor retries until the
        // button is attached and visible.
        screens.tap(device.waitFor { views(main.window.decorView).firstOrNull { it.contentDescription == more && it.isShown } })
        screens.tap(title)
    }

    /**
     * Lazy pre-order traversal: each view comes before its children, and the children come in
     * index order.
     */
    private fun views(view: View): Sequence<View> =
        sequenceOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())

    private fun rectOf(view: View): Rect {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        // Window coordinates let views in different parents be compared; a 100x40 view at (10, 20)
        // gives Rect(10, 20, 110, 60).
        return Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
    }

    /**
     * Strings come from the application's resources, so the taps match the text the app actually
     * shows.
     */
    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)
}
