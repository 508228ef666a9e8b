/*
 * Drives the signed-in app's issues tab under Robolectric against a simulated site and checks its
 * filters end to end. Each test seeds the site (projects, statuses, issues, users, filters), opens
 * the tab through `main`, acts with taps or finger touches, and then waits either on the state the
 * site has recorded or on the rows a list shows. The fields build one device and one filter owned
 * by the signed-in user, and JUnit makes a new instance for each test, so every test starts on its
 * own site. The confirm dialog is drawn by Compose, so `touch` reaches it differently: `windows`
 * reads every attached window's root by reflection, `views` flattens each root, and `touch`
 * searches their semantics nodes for the text and dispatches a press at its centre.
 */
package com.atlassian.android.jira.core.features.filter

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.atlassian.android.jira.core.app.R
import com.atlassian.android.jira.core.app.SignedInDevice
import com.atlassian.android.jira.core.features.board.BoardScreens
import com.atlassian.android.jira.core.features.issue.create.presentation.CreateIssueFragment
import com.atlassian.android.jira.core.features.main.MainTabs
import com.atlassian.android.jira.core.site.SiteServer
import com.atlassian.android.jira.core.site.SiteServer.StatusCategory
import java.time.Instant
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowLooper

/**
 * The issues tab's filters, signed in: a saved filter's star favourites it; a saved filter opened shows its issues and may be edited;
 * the owner deletes a saved filter from its menu, another user's offers no delete; each of the tab's own filters lists the
 * issues it selects, in its order; "My open issues" with none offers to create one.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "h1500dp") // a tall screen: the user's filters come after the default ones
class SavedFiltersTest {
    /**
     * Property initializers run in order, so `site` and `main` must stay declared after the device
     * they are read from.
     */
    private val device = SignedInDevice()
    private val site = device.site
    private val main = MainTabs(device)
    /**
     * Every test starts with this filter, owned by the signed-in site user; its JQL keeps ALP
     * issues in status Open, ordered by key.
     */
    private val filter = site.addFilter("Open in Alpha", "project = ALP AND status = Open ORDER BY key ASC", device.siteUser)

    @Test
    fun theStarFavouritesTheFilterAndASecondTapUnfavouritesIt() {
        main.openTab(R.id.home_tab_filter)

        // Touches the star in the row whose title reads the filter's name; the wait after it
        // passes only once the site has recorded the user's account among the filter's
        // favouriters.
        BoardScreens(device).touch(main.rowOf(R.id.filtersListRecyclerView, R.id.titleTv, "Open in Alpha").findViewById(R.id.starIcon))
        // `waitFor` needs a non-null result, and `takeIf` gives null until the account id is in
        // the set, so the wait repeats until the favourite has reached the site.
        device.waitFor { filter.favouritedBy.takeIf { device.user.accountId in it } }

        // The same star touched a second time must remove the favourite; the test can't finish
        // until the account id has left the set.
        BoardScreens(device).touch(main.rowOf(R.id.filtersListRecyclerView, R.id.titleTv, "Open in Alpha").findViewById(R.id.starIcon))
        device.waitFor { filter.favouritedBy.takeIf { device.user.accountId !in it } }
    }

    @Test
    fun aFilterOpenedShowsTheIssuesItsJqlSelects() {
        // Three ALP issues, two in Open and one in Done, so the filter's JQL should list only "Fix
        // the login" and "Write the notes", in the order they were added.
        val alpha = site.addProject("ALP", "Alpha")
        val task = site.addIssueType("Task")
        val open = site.addStatus("Open", StatusCategory.TO_DO)
        site.addIssue(alpha, "Fix the login", task, open)
        site.addIssue(alpha, "Ship the app", task, site.addStatus("Done", StatusCategory.DONE))
        site.addIssue(alpha, "Write the notes", task, open)
        main.openTab(R.id.home_tab_filter)

        // The list is passed as a lookup rather than a view, so it is found again from the current
        // root each time `tap` calls it.
        main.tap({ main.root().findViewById(R.id.filtersListRecyclerView) }, "Open in Alpha")

        main.waitForTexts(R.id.filterIssuesRecyclerView, R.id.summary, listOf("Fix the login", "Write the notes"))
        // the site takes the filter saved again by its owner, who may then edit it
        device.waitFor { main.view<Toolbar>(R.id.filterIssuesToolbar).menu.findItem(R.id.filter_action_edit)?.takeIf { it.isVisible } }
        // The name must come through that save unchanged.
        assertEquals("Open in Alpha", filter.name)
    }

    @Test
    fun theOwnerDeletesTheFilterByTouchesAndAnotherUsersFilterOffersNoDelete() {
        // With the global ADMINISTER permission denied, whether the delete item shows depends only
        // on who owns the open filter.
        device.siteUser.deniedPermissions += "ADMINISTER"
        // Bob owns this filter, and the signed-in user has it among their favourites, so it
        // appears in the tab's list.
        val bobs = site.addFilter("Bob's bugs", "assignee = currentUser()", site.addUser("bob-1", "Bob", "bob@example.net")).apply { favouritedBy += device.user.accountId }
        val screens = BoardScreens(device)
        main.openTab(R.id.home_tab_filter)

        main.tap({ main.root().findViewById(R.id.filtersListRecyclerView) }, "Bob's bugs")
        // Drains the server's recorded requests without blocking, since a zero timeout gives null
        // when none is queued and ends the sequence, until one asks for the board of Bob's filter;
        // the menu is judged only after that request.
        device.waitFor { generateSequence { device.server.takeRequest(0, TimeUnit.SECONDS) }.firstOrNull { it.path!!.endsWith("/board/filter/${bobs.id}") } }
        // One second of main-looper time lets the response to that request reach the toolbar
        // before the delete item is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // The item is read without a null check, so it must exist in the menu and only be hidden.
        assertFalse(main.view<Toolbar>(R.id.filterIssuesToolbar).menu.findItem(R.id.filter_action_delete).isVisible)
        // The up button is the toolbar's ImageButton that draws the navigation icon; a finger's
        // touch on it returns to the filter list.
        screens.touch(main.view<Toolbar>(R.id.filterIssuesToolbar).let { bar -> (0 until bar.childCount).map(bar::getChildAt).first { it is ImageButton && it.drawable == bar.navigationIcon } })

        main.tap({ main.root().findViewById(R.id.filtersListRecyclerView) }, "Open in Alpha")
        val toolbar = main.view<Toolbar>(R.id.filterIssuesToolbar)
        // For the user's own filter the delete item has to become visible.
        device.waitFor { toolbar.menu.findItem(R.id.filter_action_delete)?.takeIf { it.isVisible } }
        // Delete sits in the overflow menu, whose button is found among the toolbar's views by
        // appcompat's overflow content description.
        screens.touch(device.waitFor { views(toolbar).firstOrNull { it.contentDescription == main.activity.getString(androidx.appcompat.R.string.abc_action_menu_overflow_description) } })
        // Touches the popup's Delete entry, then the confirm dialog's button; the dialog is
        // Compose, so the semantics-based `touch` below is used for it.
        screens.touch(screens.waitForText(main.activity.getString(R.string.filter_delete)))
        touch(main.activity.getString(R.string.filter_negative_delete_dialog_action))

        // The deletion has to reach the site first; after that the list drops the row for the
        // user's filter and keeps Bob's.
        device.waitFor { site.filters.takeIf { filter !in it } }
        device.waitFor { main.texts(R.id.filtersListRecyclerView, R.id.titleTv).takeIf { "Bob's bugs" in it && "Open in Alpha" !in it } }
    }

    /** A finger's touch at the centre of the Compose text [text] (a dialog's button), given to the window that draws it. */
    private fun touch(text: String) {
        // Flattens a semantics tree depth first, each node ahead of its children.
        fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)
        // Gives the first node, in window order, whose Text holds exactly [text], together with
        // its owner, since the events must go to that owner's window.
        val (owner, node) = device.waitFor {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS) // the dialog composes in the frames of the next moment
            // Compose roots implement ViewRootForTest and so expose their semantics owner; dialog
            // windows are among the roots, so a dialog's nodes are searched as well.
            windows().flatMap(::views).filterIsInstance<ViewRootForTest>().flatMap { owner -> nodes(owner.semanticsOwner.rootSemanticsNode).map { owner to it } }
                .firstOrNull { (_, n) -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        }
        // `boundsInWindow` is measured in the owner's window, the same frame as the coordinates
        // given to that window's root view.
        val at = node.boundsInWindow.center
        // Down and up share `now` as their down time, and the up comes 50 ms later, which makes a
        // short tap rather than a long press.
        val now = SystemClock.uptimeMillis()
        for ((action, time) in listOf(MotionEvent.ACTION_DOWN to now, MotionEvent.ACTION_UP to now + 50)) {
            owner.view.rootView.dispatchTouchEvent(MotionEvent.obtain(now, time, action, at.x, at.y, 0))
        }
        // Runs the work the click posted, so its effects are visible when the test goes on.
        ShadowLooper.idleMainLooper()
    }

    /**
     * The view followed by all of its descendants, depth first; a view that isn't a group gives
     * only itself.
     */
    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Reads WindowManagerGlobal's private `mViews` by reflection: the root view of each window
     * added, in the order added. It depends on that hidden field's name.
     */
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
        .get(WindowManagerGlobal.getInstance()) as List<View>

    @Test
    fun myOpenIssuesWithNoneOffersToCreateOneAndATouchStartsIt() {
        main.openTab(R.id.home_tab_filter)
        main.tap({ main.root().findViewById(R.id.filtersListRecyclerView) }, "My open issues")

        // The empty state's create button, found by its text.
        val create = main.textView(main.activity.getString(R.string.search_empty_state_btn))
        // Both the button and the filterCreateIssue container must have been laid out with a size,
        // not just exist.
        assertTrue(create.width > 0 && create.height > 0 && main.view<View>(R.id.filterCreateIssue).height > 0)
        BoardScreens(device).touch(create)
        // The touch has to lead to the create-issue screen.
        main.fragment(CreateIssueFragment::class.java)
    }

    @Test
    fun eachOwnFilterListsTheIssuesItSelectsInItsOrder() {
        val me = device.siteUser
        val bob = site.addUser("bob-1", "Bob", "bob@example.net")
        val rockets = site.addProject("RKT", "Rockets")
        val task = site.addIssueType("Task")
        val todo = site.addStatus("To Do", StatusCategory.TO_DO)
        val done = site.addStatus("Done", StatusCategory.DONE)
        val high = site.addPriority("High")
        val low = site.addPriority("Low")
        // Adds a Rockets task with the given reporter; a null assignee leaves it unassigned, and
        // the priority is optional.
        fun issue(summary: String, status: SiteServer.Status, reporter: SiteServer.User, assignee: SiteServer.User?, priority: SiteServer.Priority? = null) =
            site.addIssue(rockets, summary, task, status, reporter).also { it.assignee = assignee; it.priority = priority }
        val plan = issue("Plan the launch", todo, me, me, low)
        val build = issue("Build the rocket", todo, bob, me, high)
        val test = issue("Test the engine", done, me, me)
        val valve = issue("Fix the valve", done, bob, me)
        val hull = issue("Paint the hull", done, bob, null)
        val fuel = issue("Order the fuel", todo, bob, null, high)
        // valve was resolved and updated 2 h ago, hull was resolved and updated 14 days ago, and
        // fuel was updated 14 days ago; the rest keep the time they were added. So hull drops out
        // of "Resolved recently", and hull and fuel drop out of "Updated recently".
        valve.resolved = Instant.now().minusSeconds(2 * HOUR); valve.updated = valve.resolved!!
        hull.resolved = Instant.now().minusSeconds(14 * 24 * HOUR); hull.updated = hull.resolved!!
        fuel.updated = Instant.now().minusSeconds(14 * 24 * HOUR)
        // Moving build to the front of `site.issues` ranks it first, which puts it at the head of
        // "My open issues" and "Open issues".
        site.issues.remove(build); site.issues.add(0, build) // ranked first
        // plan is viewed after test, so "Viewed recently" lists plan first.
        site.viewIssue(me, test)
        site.viewIssue(me, plan)
        main.openTab(R.id.home_tab_filter)

        // Each default filter's title, mapped to the issues it must list and their order. Where
        // creation order decides, the newest comes first: "All issues" runs fuel, hull, valve,
        // test, build, plan, the reverse of the order they were added.
        mapOf(
            "My open issues" to listOf(build, plan, valve, test),
            "Reported by me" to listOf(test, plan),
            "Viewed recently" to listOf(plan, test),
            "All issues" to listOf(fuel, hull, valve, test, build, plan),
            "Open issues" to listOf(build, fuel, plan),
            "Created recently" to listOf(fuel, hull, valve, test, build, plan),
            "Resolved recently" to listOf(test, valve),
            "Updated recently" to listOf(test, build, plan, valve),
            "Done issues" to listOf(test, valve, hull),
        ).forEach { (filter, issues) ->
            main.tap({ main.root().findViewById(R.id.filtersListRecyclerView) }, filter)
            // Compares the rows' summaries, in order, with the expected list.
            main.waitForTexts(R.id.filterIssuesRecyclerView, R.id.summary, issues.map { it.summary })
            // back to the list, through the toolbar's up button
            val toolbar = main.view<Toolbar>(R.id.filterIssuesToolbar)
            (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is ImageButton && it.drawable == toolbar.navigationIcon }.performClick()
        }
    }

    private companion object {
        /**
         * Seconds in an hour, for the `minusSeconds` offsets above.
         */
        const val HOUR = 3600L
    }
}
