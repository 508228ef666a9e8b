/*
 * Tests how the issue screen shows an issue's links, creates links from issues picked on its link
 * screen, and removes a link from a row's menu. Each test first adds issues, link types and links
 * to the device's site. It then drives the screen with touches and waits, and checks both what the
 * screen shows and what the site's issueLinks hold. The fields give every test one project, one
 * status and the issue the links start from.
 */
package com.atlassian.android.jira.core.features.issue

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.app.SignedInDevice
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.board.BoardScreens
import com.atlassian.android.jira.core.features.issue.common.field.IssueFieldScreen
import com.atlassian.android.jira.core.features.tapText
import com.atlassian.android.jira.core.features.texts
import com.atlassian.android.jira.core.features.viewWithText
import com.atlassian.android.jira.core.site.SiteServer.StatusCategory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The issues that an issue is linked with, as the issue screen shows them. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w400dp-h3000dp")
class IssueLinksTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets a fresh device and site.
     * The fields below read the site and user from this device, so it must be declared first.
     */
    private val device = SignedInDevice()
    private val site = device.site
    private val me = device.siteUser
    private val project = site.addProject("TEAM", "Team")
    private val todo = site.addStatus("To Do", StatusCategory.TO_DO)
    /**
     * The issue under test. Every link in these tests has this issue as its second argument or as
     * its inward end.
     */
    private val issue = site.addIssue(project, "Fix the login page", site.addIssueType("Task"), todo, me)

    @Test
    fun anIssueShowsTheIssuesItIsLinkedWith() {
        val release = site.addIssue(project, "Release the tablet app", site.addIssueType("Story"), todo, me)
        // The site gets one link of a type added with "blocks" as its third word. The row below is
        // expected to read that word beside release's key.
        site.addIssueLink(site.addLinkType("Blocks", "is blocked by", "blocks"), issue, release)
        val screen = IssueFieldScreen(device, issue)

        // the links' panel shows its count and opens when its header is tapped
        device.waitFor { Unit.takeIf { "Linked Issues" in screen.activity.texts() } }
        // The summary of a linked issue only appears once this tap has expanded the panel.
        screen.activity.tapText("Linked Issues")

        device.waitFor { Unit.takeIf { release.summary in screen.activity.texts() } }
        val texts = screen.activity.texts()
        // Each expected text is asserted separately, so a failure names the text that is missing.
        listOf(release.key, "blocks").forEach { assertTrue("$it is not shown", it in texts) }
    }

    /**
     * The short screen set by this test's qualifier puts the Linked Issues section below the fold,
     * which is why the scrolling waits below are needed.
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun issuesPickedOnTheLinkScreenAreLinked() {
        val blocks = site.addLinkType("Blocks", "is blocked by", "blocks")
        val release = site.addIssue(project, "Release the tablet app", site.addIssueType("Story"), todo, me)
        val docs = site.addIssue(project, "Write the release notes", site.addIssueType("Story"), todo, me)
        val screens = BoardScreens(device)
        val screen = openIssueScreen(device, issue)
        chooseFromOverflowMenu(screen, "Link issues")

        // Link with nothing picked links nothing and the screen stays
        screens.touch(screens.waitForText("Link"))
        // Touching the shown "blocks" and then "is blocked by" picks that direction. The assertion
        // below therefore expects docs as the outward end and the issue as the inward end.
        screens.touch(screens.waitForText("blocks"))
        screens.touch(screens.waitForText("is blocked by"))
        // The first slot reads "Select issue" and later ones read "Add another issue". The query
        // drops the first word of the summary, so "Write the release notes" is searched as "the
        // release notes".
        for (picked in listOf(release, docs)) {
            screens.touch(screens.waitForText(if (picked == release) "Select issue" else "Add another issue"))
            screens.waitForView<EditText>(R.id.issueQuery).setText(picked.summary.substringAfter(' '))
            screens.touch(screens.waitForText(picked.summary))
        }
        // Release is removed from the picked issues through the delete action in its row, which
        // leaves only docs to link.
        screens.touch((screens.waitForText(release.key).parent as View).findViewById(R.id.deleteAction))
        screens.touch(screens.waitForText("Link"))

        // singleOrNull is null both with no link and with more than one, so this wait passes only
        // once exactly one link exists.
        val link = device.waitFor { site.issueLinks.singleOrNull() }
        assertEquals(listOf(blocks, docs, issue), listOf(link.type, link.outward, link.inward))

        // the link screen closes and the issue's Linked issues, further down, show the new link
        val list = screen.requireView().findViewById<RecyclerView>(R.id.contentRv)
        // Until the header is found, each try scrolls the list 100 px and yields null, so the wait
        // retries further down.
        screens.touch(device.waitFor { screen.requireView().viewWithText("Linked Issues") ?: null.also { list.scrollBy(0, 100) } })
        // The same scroll-and-retry loop runs until the new link's summary shows.
        device.waitFor { Unit.takeIf { docs.summary in screen.requireActivity().texts() } ?: null.also { list.scrollBy(0, 100) } }

        // opened again, the link screen starts with nothing picked, so Link links nothing more
        chooseFromOverflowMenu(screen, "Link issues")
        // With no issue picked, "Select issue" still shows and the site keeps its single link.
        screens.touch(screens.waitForText("Link"))
        screens.waitForText("Select issue")
        assertEquals(1, site.issueLinks.size)
    }

    @Test
    fun aLinkRemovedFromItsRowsMenuIsRemovedOnTheSite() {
        val blocks = site.addLinkType("Blocks", "is blocked by", "blocks")
        val release = site.addIssue(project, "Release the tablet app", site.addIssueType("Story"), todo, me)
        val docs = site.addIssue(project, "Write the release notes", site.addIssueType("Story"), todo, me)
        // Both links start from the issue, so the section holds two rows before the removal.
        listOf(release, docs).forEach { site.addIssueLink(blocks, issue, it) }
        val screens = BoardScreens(device)
        openIssueScreen(device, issue)
        screens.touch(screens.waitForText("Linked Issues"))

        // The row's menu button is found among the siblings of the text view that shows release's
        // key.
        screens.touch((screens.waitForText(release.key).parent as View).findViewById(R.id.meatballs))
        screens.touch(screens.waitForText("Remove link to ${release.key}"))

        // the link is removed on the site; its row stays gone and the section's header counts one link
        device.waitFor { Unit.takeIf { !screens.shows(release.summary) && screens.shows("1") && site.issueLinks.singleOrNull()?.inward == docs } }
    }
}
