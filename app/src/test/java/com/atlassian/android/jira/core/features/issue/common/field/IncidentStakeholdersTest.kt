/*
 * Drives an incident's issue screen under Robolectric and checks that stakeholders changed on the
 * stakeholders screen are stored on the fake site and counted back on the issue. Each test seeds
 * users, the issue's practice, a finished provision and one starting stakeholder, then turns the
 * stakeholder flag on before the screen opens. The first test opens rows with performClick and
 * invokes the Compose row's OnClick semantics action directly. The second works on a small screen
 * and sends real touch events instead. The private helpers find Compose semantics nodes under view
 * roots and wait on the device until views appear.
 */
package com.atlassian.android.jira.core.features.issue.common.field

import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.atlassian.android.jira.core.app.JiraApp
import com.atlassian.android.jira.core.app.SignedInDevice
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.board.BoardScreens
import com.atlassian.android.jira.core.features.issue.common.field.stakeholder.presentation.StakeholderField
import com.atlassian.android.jira.core.site.SiteServer.StatusCategory
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.data.StakeholderFeatureFlagConfig
import com.atlassian.mobilekit.module.featureflags.EvaluationReason
import com.atlassian.mobilekit.module.featureflags.FeatureFlag
import com.atlassian.mobilekit.module.featureflags.editor.FeatureFlagEditor
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowLooper

/**
 * An incident's stakeholders on its issue screen, added through the stakeholders screen's picker. The issue screen
 * draws their count with Compose; after another test in the same process, the row drawn again with the new count
 * stayed empty, so the test stands in a class of its own (each class runs in a process of its own).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w400dp-h3000dp")
class IncidentStakeholdersTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own device and site from
     * these initialisers.
     */
    private val device = SignedInDevice()
    private val site = device.site
    /**
     * Each test starts from an Incident-typed issue in a project whose type key is service_desk,
     * in an in-progress status and created by the signed-in user.
     */
    private val issue = site.addIssue(site.addProject("OPS", "Operations", projectTypeKey = "service_desk"), "Checkout is down",
        site.addIssueType("Incident"), site.addStatus("Investigating", StatusCategory.IN_PROGRESS), device.siteUser)

    @Test
    fun stakeholdersPickedFromTheSearchAreSavedAndCountedOnTheIssue() {
        val alice = site.addUser("alice-7", "Alice Moreau", "alice@example.com")
        val bruno = site.addUser("bruno-8", "Bruno Lind", "bruno@example.com")
        val bruce = site.addUser("bruce-9", "Bruce Okafor", "bruce@example.com")
        // All site state is set before IssueFieldScreen is built, because its constructor signs in
        // and opens the activity at once.
        site.setPractices(issue, "incident-management")
        site.incidentProvision = "DONE"
        site.opsgenieUsers += device.siteUser
        // With one stakeholder to start, the field reads "1 stakeholder" and the list starts with
        // a single row.
        site.setStakeholders(issue, alice)
        // The lambda runs as beforeOpening, after sign-in and before the activity is built, so the
        // override is in place when the screen first reads its flags.
        val screen = IssueFieldScreen(device, issue) {
            // the stakeholders show where the account's feature flag turns them on: the flag editor overrides it, as the debug settings' editor does
            val app = JiraApp.from(RuntimeEnvironment.getApplication())
            // The editor is keyed by the flag client identifier of the signed-in account, which is
            // why this can only run after signIn.
            FeatureFlagEditor(app, app.authenticatedComponentFor(device.currentAccount()).provideFeatureFlagClient().identifier)
                .putFlag(StakeholderFeatureFlagConfig.STAKEHOLDER_FIELD_CONFIG_KEY, FeatureFlag(true, EvaluationReason.Override))
        }
        // composeNode returns the nearest clickable ancestor of the text node; calling its OnClick
        // action opens the stakeholders screen without touch events, and the !! fails the test if
        // that entry holds no action.
        device.waitFor { composeNode(screen.field(StakeholderField.KEY), "1 stakeholder") }.config[SemanticsActions.OnClick].action!!.invoke()

        // Waiting for the starting row shows the list has loaded before anything is added.
        glance(screen, R.id.stakeholder_rv).let { list -> device.waitFor { IssueFieldScreen.textIn(list, "Alice Moreau") } }
        glance(screen, R.id.add_stakeholder_tv).performClick()
        // Setting isIconified to false expands the SearchView so that its EditText is shown; every
        // root is searched in case the picker is a dialog.
        device.waitFor { screen.roots().firstNotNullOfOrNull { root -> IssueFieldScreen.views(root).filterIsInstance<SearchView>().firstOrNull { it.isShown } } }
            .isIconified = false
        device.waitFor { screen.roots().firstNotNullOfOrNull { root -> IssueFieldScreen.views(root).filterIsInstance<EditText>().firstOrNull { it.isShown } } }
            .setText("Bru")
        // One second of main-looper time lets the typed query be sent, so both users whose names
        // start with "Bru" appear as results.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // tap climbs from the text to its first clickable ancestor; two taps pick two users before
        // the single save.
        screen.tap("Bruno Lind")
        screen.tap("Bruce Okafor")
        screen.tap(screen.activity.getString(R.string.save_button))

        // waitFor retries until takeIf is non-null: the stored list must be the starting
        // stakeholder followed by the two picks in tap order.
        device.waitFor { site.stakeholdersOf(issue).takeIf { it == listOf(alice, bruno, bruce) } }
        glance(screen, R.id.stakeholder_rv).let { list -> device.waitFor { IssueFieldScreen.textIn(list, "Bruce Okafor") } }
        // The first ImageButton found in the toolbar's tree is clicked to go back from the
        // stakeholders screen to the issue.
        IssueFieldScreen.views(glance(screen, R.id.toolbar) as Toolbar).filterIsInstance<ImageButton>().first().performClick()
        device.waitFor { composeNode(screen.field(StakeholderField.KEY), "3 stakeholders") }
    }

    /**
     * These qualifiers replace the class's tall screen, so the field can start outside the window
     * and must be scrolled into view before it is touched.
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun aStakeholderAddedAndOneRemovedByTouchOnAPhoneAreStored() {
        val alice = site.addUser("alice-7", "Alice Moreau", "alice@example.com")
        val bruno = site.addUser("bruno-8", "Bruno Lind", "bruno@example.com")
        site.setPractices(issue, "incident-management")
        site.incidentProvision = "DONE"
        site.opsgenieUsers += device.siteUser
        site.setStakeholders(issue, alice)
        val screen = IssueFieldScreen(device, issue) {
            val app = JiraApp.from(RuntimeEnvironment.getApplication())
            FeatureFlagEditor(app, app.authenticatedComponentFor(device.currentAccount()).provideFeatureFlagClient().identifier)
                .putFlag(StakeholderFeatureFlagConfig.STAKEHOLDER_FIELD_CONFIG_KEY, FeatureFlag(true, EvaluationReason.Override))
        }
        val finger = BoardScreens(device)
        // requestRectangleOnScreen with immediate true asks the parents to bring the whole field
        // into view, so the touch coordinates fall inside the window.
        val field = screen.field(StakeholderField.KEY).also { it.requestRectangleOnScreen(Rect(0, 0, it.width, it.height), true) }
        touch(field, device.waitFor { composeNode(field, "1 stakeholder") })

        // A title match shows that the touch opened the stakeholders screen and not some other
        // screen.
        assertEquals(screen.activity.getString(R.string.field_view_stakeholders_header), (glance(screen, R.id.toolbar) as Toolbar).title)
        finger.touch(glance(screen, R.id.add_stakeholder_tv))
        device.waitFor { screen.roots().firstNotNullOfOrNull { root -> IssueFieldScreen.views(root).filterIsInstance<SearchView>().firstOrNull { it.isShown } } }
            .isIconified = false
        device.waitFor { screen.roots().firstNotNullOfOrNull { root -> IssueFieldScreen.views(root).filterIsInstance<EditText>().firstOrNull { it.isShown } } }
            .setText("Bru")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        finger.touch(device.waitFor { screen.roots().firstNotNullOfOrNull { IssueFieldScreen.textIn(it, "Bruno Lind") } })
        finger.touch(device.waitFor { screen.roots().firstNotNullOfOrNull { IssueFieldScreen.textIn(it, screen.activity.getString(R.string.save_button)) } })
        // Only one user is picked here, so the stored list grows to two.
        device.waitFor { site.stakeholdersOf(issue).takeIf { it == listOf(alice, bruno) } }

        // The name's parent is taken as the row, so findViewById finds the remove icon of that row
        // and not the first icon in the list.
        val row = glance(screen, R.id.stakeholder_rv).let { list -> device.waitFor { IssueFieldScreen.textIn(list, "Alice Moreau") } }.parent as View
        finger.touch(row.findViewById(R.id.stakeholder_remove_iv))
        // Removal is confirmed through a dialog's positive button, looked up among all roots.
        finger.touch(device.waitFor { screen.roots().firstNotNullOfOrNull { IssueFieldScreen.textIn(it, screen.activity.getString(R.string.remove_stakeholder_dialog_positive_button_text)) } })
        device.waitFor { site.stakeholdersOf(issue).takeIf { it == listOf(bruno) } }
    }

    /** A finger's touch at the centre of the Compose [node] under [root], given to its window. */
    private fun touch(root: View, node: SemanticsNode) {
        // boundsInRoot is relative to the Compose host holding the node, so the shown host whose
        // semantics tree contains the node's id is found first.
        val compose = IssueFieldScreen.views(root).filter { it.isShown }.filterIsInstance<ViewRootForTest>()
            .first { owner -> nodes(owner.semanticsOwner.rootSemanticsNode).any { it.id == node.id } }.view
        // Adds the host's window offset to the node centre: a host at (0, 480) with a centre at
        // (200, 30) gives a touch at (200, 510).
        val at = IntArray(2).also { compose.getLocationInWindow(it) }
        val centre = node.boundsInRoot.center
        val now = SystemClock.uptimeMillis()
        // Both events share downTime now, and the up comes 50 ms after the down; they go to the
        // root view so the window routes them as it routes a real touch.
        for ((action, time) in listOf(MotionEvent.ACTION_DOWN to now, MotionEvent.ACTION_UP to now + 50)) {
            compose.rootView.dispatchTouchEvent(MotionEvent.obtain(now, time, action, at[0] + centre.x, at[1] + centre.y, 0))
        }
        // Idling runs the click handlers that the touch queued.
        ShadowLooper.idleMainLooper()
    }

    /** The clickable Compose node under [root] that shows [text]. */
    private fun composeNode(root: View, text: String): SemanticsNode? {
        // Flattens the semantics of every shown Compose host, keeps the nodes whose Text list has
        // an exact match, and walks parents to the first node with OnClick; it yields null when
        // none matches, so waitFor keeps polling.
        return IssueFieldScreen.views(root).filter { it.isShown }.filterIsInstance<ViewRootForTest>().flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
            .filter { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            .firstNotNullOfOrNull { generateSequence(it) { node -> node.parent }.firstOrNull { node -> SemanticsActions.OnClick in node.config } }
    }

    /**
     * Pre-order: each node comes before its descendants.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)

    /** The view [id] of the open stakeholders screen. */
    private fun glance(screen: IssueFieldScreen, id: Int): View =
        device.waitFor { screen.roots().firstNotNullOfOrNull { root -> IssueFieldScreen.views(root).firstOrNull { it.id == id && it.isShown } } }
}
