/*
 * These Robolectric tests drive an incident's issue screen against a fake site served by a mock
 * web server, and check both what the site stores and what the screen shows. Each test builds a
 * signed-in device whose site holds a service project, an incident and a starting responder. A
 * test then opens the issue screen directly or through the queue tabs, acts through clicks or
 * touches, and compares the result with the site's state. Views are looked up across all of the
 * screen's roots with device.waitFor, which keeps retrying its lambda until the lambda gives a
 * non-null value and then returns that value, so a lookup that gives null means "not there yet".
 */
package com.atlassian.android.jira.core.features.issue.common.field

import android.graphics.Rect
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.app.JiraApp
import com.atlassian.android.jira.core.app.R as AppR
import com.atlassian.android.jira.core.app.SignedInDevice
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.board.BoardScreens
import com.atlassian.android.jira.core.features.issue.ViewIssueActivity
import com.atlassian.android.jira.core.features.issue.view.ViewIssueFragment
import com.atlassian.android.jira.core.features.main.MainTabs
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.field.expand.ExpandField
import com.atlassian.android.jira.core.features.issue.common.field.majorincident.data.MajorIncidentConfig
import com.atlassian.android.jira.core.site.SiteServer.StatusCategory
import com.atlassian.mobilekit.module.featureflags.EvaluationReason
import com.atlassian.mobilekit.module.featureflags.FeatureFlag
import com.atlassian.mobilekit.module.featureflags.editor.FeatureFlagEditor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.joda.time.DateTimeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowLooper

/** An incident's fields on its issue screen: its responders edited through the responders screen, their alerts acknowledged there, and the major incident flag. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w400dp-h3000dp")
class IncidentFieldsTest {
    /**
     * Each test instance builds its own device and site, so the project, issue and responder below
     * are created fresh for every test.
     */
    private val device = SignedInDevice()
    private val site = device.site
    private val desk = site.addProject("OPS", "Operations", projectTypeKey = "service_desk")
    /**
     * The issue is created with the signed-in site user, the same user later expected to be
     * recorded as the alert's acknowledger.
     */
    private val issue = site.addIssue(desk, "Checkout is down", site.addIssueType("Incident"),
        site.addStatus("Investigating", StatusCategory.IN_PROGRESS), device.siteUser)
    /**
     * Every test that uses responders starts with this one on the issue, through setResponders.
     */
    private val sre = site.addResponder("SRE team")

    @Test
    fun aResponderPickedFromTheSearchIsSavedAndShown() {
        // This responder exists on the site but is not on the issue until it is picked from the
        // search.
        val database = site.addResponder("Database team")
        site.setResponders(issue, sre)
        val field = site.respondersField().id
        val screen = IssueFieldScreen(device, issue)
        // Waiting for the starting name first means the edit begins on a loaded field rather than
        // an empty one.
        screen.waitForText(field, "SRE team")

        screen.edit(field)
        glance(screen, R.id.add_responder_tv).performClick()
        // The search view starts iconified, and clearing that shows its text box, which the next
        // lookup waits for.
        device.waitFor { screen.roots().firstNotNullOfOrNull { root -> IssueFieldScreen.views(root).filterIsInstance<SearchView>().firstOrNull { it.isShown } } }
            .isIconified = false
        // "Data" matches "Database team" but not "SRE team", so only the new responder is offered.
        device.waitFor { screen.roots().firstNotNullOfOrNull { root -> IssueFieldScreen.views(root).filterIsInstance<EditText>().firstOrNull { it.isShown } } }
            .setText("Data")
        // Advances the main looper by one second so delayed search work runs before the result is
        // tapped.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        screen.tap("Database team")
        screen.tap(screen.activity.getString(R.string.save_button))

        // The list comparison is order-sensitive, so the picked responder must be stored after the
        // existing one.
        device.waitFor { site.respondersOf(issue).takeIf { it == listOf(sre, database) } }
        glance(screen, R.id.responder_rv).let { list -> device.waitFor { IssueFieldScreen.textIn(list, "Database team") } }
        // The first image button in the toolbar is taken as the way back to the issue screen.
        IssueFieldScreen.views(glance(screen, R.id.toolbar) as Toolbar).filterIsInstance<ImageButton>().first().performClick()
        // The field joins the names with ", " in the order the site holds them.
        screen.waitForText(field, "SRE team, Database team")
    }

    @Test
    fun aRespondersAlertAcknowledgedOnTheRespondersScreenIsAcknowledged() {
        // The site's alert creation setting is set before the alert is added, and the acknowledge
        // view is then expected on the responders screen.
        site.alertCreation = "unsuppress_alert_creation"
        site.setResponders(issue, sre)
        val alert = site.addAlert(issue, sre, "Checkout answers 500")
        val field = site.respondersField().id
        val screen = IssueFieldScreen(device, issue)
        screen.waitForText(field, "SRE team")

        screen.edit(field)
        device.waitFor { glance(screen, R.id.responder_ack_tv).takeIf { it.isShown } }.performClick()

        // The site must record the signed-in user as the alert's acknowledger.
        device.waitFor { alert.acknowledgedBy?.takeIf { it == device.siteUser } }
        // Once the alert is acknowledged, its view in the list must be hidden; while findViewById
        // gives null, the wait goes on.
        glance(screen, R.id.responder_rv).let { list -> device.waitFor { list.findViewById<View>(R.id.responder_ack_tv)?.takeIf { !it.isShown } } }
        // Acknowledging must leave the issue's responders unchanged.
        assertEquals(listOf(sre), site.respondersOf(issue))
    }

    @Test
    fun anIncidentMarkedMajorIsSavedAndShownAsMajor() {
        // With the STANDARD service desk plan and the flag put below, the switch is expected to be
        // shown.
        site.applicationPlans["jira-servicedesk"] = "STANDARD"
        val field = site.majorIncidentField().id
        val screen = IssueFieldScreen(device, issue) {
            // the switch shows where the account's feature flag turns it on: the flag editor overrides it, as the debug settings' editor does
            val app = JiraApp.from(RuntimeEnvironment.getApplication())
            FeatureFlagEditor(app, app.authenticatedComponentFor(device.currentAccount()).provideFeatureFlagClient().identifier)
                .putFlag(MajorIncidentConfig.IS_MAJOR_INCIDENT_ENABLED_CONFIG_KEY, FeatureFlag(true, EvaluationReason.Override))
        }
        // The switch is waited for until it is both shown and enabled, so the click lands on a
        // usable control.
        val switch = device.waitFor { screen.field(field).findViewById<SwitchCompat>(R.id.major_incident_sv)?.takeIf { it.isShown && it.isEnabled } }
        // The site has not marked the issue major, so the switch starts off.
        assertFalse(switch.isChecked)

        (switch.parent as View).performClick()

        // The click on the switch's parent row must store the issue as major on the site.
        device.waitFor { site.isMajorIncident(issue).takeIf { it } }
        // The screen must then show the switch checked and enabled again.
        device.waitFor { screen.field(field).findViewById<SwitchCompat>(R.id.major_incident_sv)?.takeIf { it.isShown && it.isChecked && it.isEnabled } }
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun respondersAddedAndRemovedByTouchOnAPhoneAreStored() {
        val database = site.addResponder("Database team")
        val network = site.addResponder("Network team")
        site.setResponders(issue, sre)
        val field = site.respondersField().id
        val screen = IssueFieldScreen(device, issue)
        // In this test every press is sent through finger.touch instead of performClick.
        val finger = BoardScreens(device)
        // The small 320x470 screen needs the field scrolled into view before the responder name
        // can be touched.
        finger.touch(IssueFieldScreen.textIn(screen.scrolledTo(field), "SRE team")!!)

        assertEquals(screen.activity.getString(R.string.incident_responders_title), (glance(screen, R.id.toolbar) as Toolbar).title)
        val name = glance(screen, R.id.responder_rv).let { list -> device.waitFor { IssueFieldScreen.textIn(list, "SRE team") } }
        // Rect.intersect gives true on overlap, so the provision state text and the responder name
        // must not overlap on a narrow screen.
        assertFalse(rect(glance(screen, R.id.provision_state_tv)).intersect(rect(name)))
        finger.touch(glance(screen, R.id.add_responder_tv))
        // A query that matches no responder must bring up the empty results heading.
        search(screen, "nothing like it")
        device.waitFor { screen.roots().firstNotNullOfOrNull { IssueFieldScreen.textIn(it, screen.activity.getString(R.string.search_bottom_sheet_empty_results_heading)) } }
        // "team" matches both new responders, and each is touched in turn.
        search(screen, "team")
        finger.touch(device.waitFor { screen.roots().firstNotNullOfOrNull { IssueFieldScreen.textIn(it, "Database team") } })
        finger.touch(device.waitFor { screen.roots().firstNotNullOfOrNull { IssueFieldScreen.textIn(it, "Network team") } })
        finger.touch(device.waitFor { screen.roots().firstNotNullOfOrNull { IssueFieldScreen.textIn(it, screen.activity.getString(R.string.save_button)) } })
        // The responders are stored in the order they were picked, after the existing one.
        device.waitFor { site.respondersOf(issue).takeIf { it == listOf(sre, database, network) } }

        // The name's parent is its row, so the remove icon found in it belongs to the Network
        // team.
        val row = glance(screen, R.id.responder_rv).let { list -> device.waitFor { IssueFieldScreen.textIn(list, "Network team") } }.parent as View
        finger.touch(row.findViewById(R.id.responder_remove_iv))
        finger.touch(device.waitFor { screen.roots().firstNotNullOfOrNull { IssueFieldScreen.textIn(it, screen.activity.getString(R.string.remove_responder_dialog_positive_button_text)) } })
        // After the removal is confirmed, only the Network team is gone, and the order of the
        // others is kept.
        device.waitFor { site.respondersOf(issue).takeIf { it == listOf(sre, database) } }
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun theMajorIncidentSwitchTurnedOnAndOffByTouchOnAPhoneIsStoredAndReadBack() {
        site.applicationPlans["jira-servicedesk"] = "STANDARD"
        val field = site.majorIncidentField().id
        val screen = IssueFieldScreen(device, issue) {
            val app = JiraApp.from(RuntimeEnvironment.getApplication())
            FeatureFlagEditor(app, app.authenticatedComponentFor(device.currentAccount()).provideFeatureFlagClient().identifier)
                .putFlag(MajorIncidentConfig.IS_MAJOR_INCIDENT_ENABLED_CONFIG_KEY, FeatureFlag(true, EvaluationReason.Override))
        }
        val finger = BoardScreens(device)
        // Waits for the switch under root to be shown, enabled and in state on, and returns it.
        fun switch(root: View, on: Boolean) = device.waitFor { root.findViewById<SwitchCompat>(R.id.major_incident_sv)?.takeIf { it.isShown && it.isEnabled && it.isChecked == on } }
        // The switch's parent is the row that holds both the title and the switch.
        val row = switch(screen.scrolledTo(field), false).parent as View
        val title = row.findViewById<TextView>(R.id.major_incident_title_tv)
        assertEquals(screen.activity.getString(R.string.incident_major_incident_title), title.text.toString())
        // The title must have a visible area and must not overlap the switch.
        assertFalse(rect(title).isEmpty || rect(title).intersect(rect(row.findViewById(R.id.major_incident_sv))))

        finger.touch(row)
        device.waitFor { site.isMajorIncident(issue).takeIf { it } }
        switch(screen.field(field), true)
        // A second activity built from the same intent reads the issue again, which shows that the
        // stored state is read back.
        val again = Robolectric.buildActivity(ViewIssueActivity::class.java, screen.activity.intent).setup().get()
        // Giving null after a 100 px scroll keeps the wait going until the field's view is bound.
        switch(device.waitFor { IssueFieldScreen.views(again.window.decorView).filterIsInstance<FieldView>().firstOrNull { it.info?.content?.key == field }
            ?: null.also { again.findViewById<RecyclerView>(R.id.contentRv)?.scrollBy(0, 100) } }, true)

        // Touching the row a second time turns the incident off on the site.
        finger.touch(switch(screen.scrolledTo(field), true).parent as View)
        device.waitFor { site.isMajorIncident(issue).takeIf { !it } }
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun anIncidentReopenedFromTheQueueAfterEachChangeShowsWhatTheSiteHolds() {
        val (main, field) = openQueues()
        val finger = BoardScreens(device)
        // Even runs turn the switch on and odd runs turn it off, so run 0 goes from off to on, and
        // run 5 from on to off.
        for (run in 0 until 6) {
            finger.touch(main.textView("Checkout is down"))
            val opened = main.fragment(ViewIssueFragment::class.java)
            // the switch reads what the site holds: off at first, then as the last run's touch left it
            val row = majorSwitch(opened.requireView(), field, run % 2 == 1).parent as View
            finger.touch(row)
            // After run 0 the site holds true, after run 1 false, and so on.
            device.waitFor { site.isMajorIncident(issue).takeIf { it == (run % 2 == 0) } }
            majorSwitch(opened.requireView(), field, run % 2 == 0)
            leave(finger, opened)
        }
        // the site's summary changed, as another user changes it: reopened within the stored copy's 5 minutes, the screen
        // shows that copy; reopened 5 min 20 s on, the site's summary
        issue.summary = "Checkout is back"
        try {
            for ((later, summary) in listOf(0L to "Checkout is down", 320_000L to "Checkout is back")) {
                // The offset shifts the current time Joda reports, and 0 keeps the real time.
                DateTimeUtils.setCurrentMillisOffset(later)
                // The issue is found by its key because its summary in the list may be either
                // value.
                finger.touch(main.textView(issue.key))
                val opened = main.fragment(ViewIssueFragment::class.java)
                device.waitFor { IssueFieldScreen.textIn(opened.requireView(), summary) }
                leave(finger, opened)
            }
        } finally {
            // Restores Joda's system clock so that a shifted time cannot leak into later tests.
            DateTimeUtils.setCurrentMillisSystem()
        }
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun anIncidentLeftAsSoonAsTheSiteHoldsTheChangeShowsItWhenReopenedFromTheQueue() {
        // the site answers the issue's reads only once [answering], as a slow site does: the screen is left once its reread
        // after the change has come ([asked]) and before it is answered
        val answering = AtomicBoolean(true)
        // Counts the issue reads made since the last reset.
        val asked = AtomicInteger()
        // The original dispatcher is kept so that every request is still answered by it.
        val dispatcher = device.server.dispatcher
        device.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Issue reads are counted and then held in 10 ms sleeps while answering is false;
                // every other request passes straight through.
                if (request.path!!.contains("/rest/mobile/issues/1.0/issue/")) asked.incrementAndGet().also { while (!answering.get()) Thread.sleep(10) }
                return dispatcher.dispatch(request)
            }
        }
        val (main, field) = openQueues()
        val finger = BoardScreens(device)
        finger.touch(main.textView("Checkout is down"))
        var opened = main.fragment(ViewIssueFragment::class.java)
        for (run in 0 until 4) {
            // The parity of run decides the expected state, as in the queue test above.
            val row = majorSwitch(opened.requireView(), field, run % 2 == 1).parent as View
            // From here on the issue reads are withheld until the reopened screen exists.
            answering.set(false)
            asked.set(0)
            finger.touch(row)
            device.waitFor { site.isMajorIncident(issue).takeIf { it == (run % 2 == 0) } }
            // At least one issue read must have been asked after the change before the screen is
            // left.
            device.waitFor { asked.get().takeIf { it > 0 } }
            leave(finger, opened)
            finger.touch(main.textView("Checkout is down"))
            opened = main.fragment(ViewIssueFragment::class.java)
            // Waits until the reopened fragment has a view before the withheld reads are released.
            device.waitFor { opened.view }
            // Once released, the reopened screen must show the state the site holds, not the state
            // from before the change.
            answering.set(true)
            majorSwitch(opened.requireView(), field, run % 2 == 0)
        }
    }

    /** Signs in and opens the service project's queue, the plan and the account's flag that show the major incident switch set; gives the tabs and the switch's field. */
    private fun openQueues(): Pair<MainTabs, String> {
        // The same plan and flag as the major incident tests make the switch show in the queue's
        // issues.
        site.applicationPlans["jira-servicedesk"] = "STANDARD"
        site.addQueue("All incidents", desk, "Incidents")
        site.view(device.siteUser, desk)
        val field = site.majorIncidentField().id
        // The signedIn lambda puts the flag into the signed-in account's flag editor as an
        // override.
        val main = MainTabs(device, signedIn = {
            val app = JiraApp.from(RuntimeEnvironment.getApplication())
            FeatureFlagEditor(app, app.authenticatedComponentFor(device.currentAccount()).provideFeatureFlagClient().identifier)
                .putFlag(MajorIncidentConfig.IS_MAJOR_INCIDENT_ENABLED_CONFIG_KEY, FeatureFlag(true, EvaluationReason.Override))
        })
        main.openTab(AppR.id.home_tab_board)
        // Opening the project from the projects list leads to its queue, where the issue is
        // listed.
        main.tap({ main.root().findViewById(AppR.id.projectsRv) }, "Operations")
        return main to field
    }

    /** Leaves the issue screen [opened] by a touch on its toolbar's up button, and waits until it has gone. */
    private fun leave(finger: BoardScreens, opened: ViewIssueFragment) {
        // The first image button in the titleTb toolbar is touched to leave the screen.
        finger.touch(IssueFieldScreen.views(opened.requireView().findViewById<Toolbar>(R.id.titleTb)).filterIsInstance<ImageButton>().first())
        // takeUnless gives the fragment only once it is no longer added, so the wait ends when it
        // has gone.
        device.waitFor { opened.takeUnless { it.isAdded } }
    }

    /** The major incident switch of the issue screen [screen] once it reads [on], whole in the window; the fields behind "more" opened as a user opens them. */
    private fun majorSwitch(screen: View, field: String, on: Boolean): SwitchCompat = device.waitFor {
        val fields = IssueFieldScreen.views(screen).filterIsInstance<FieldView>()
        // The switch is found inside the field view whose content key equals field.
        val switch = fields.firstOrNull { it.info?.content?.key == field }?.findViewById<SwitchCompat>(R.id.major_incident_sv)
        // A switch clipped by the window has a visible height smaller than its height, so only a
        // whole switch in the wanted state is returned.
        if (switch != null && switch.isShown && rect(switch).height() == switch.height) switch.takeIf { it.isEnabled && it.isChecked == on }
            else null.also {
                // Otherwise a collapsed expand field is clicked open and the list scrolls by 100
                // px, and the null result keeps the wait going.
                fields.firstOrNull { it.info?.content?.key == ExpandField.KEY && it.info?.content?.getContentAs(ExpandField.ExpandContent::class.java)?.isExpanded == false }
                    ?.findViewById<View>(R.id.expand_or_collapse_tv)?.performClick()
                screen.findViewById<RecyclerView>(R.id.contentRv)?.scrollBy(0, 100)
            }
    }

    /**
     * Opens the search view, types query and lets delayed search work run, as in the first test.
     */
    private fun search(screen: IssueFieldScreen, query: String) {
        device.waitFor { screen.roots().firstNotNullOfOrNull { root -> IssueFieldScreen.views(root).filterIsInstance<SearchView>().firstOrNull { it.isShown } } }
            .isIconified = false
        device.waitFor { screen.roots().firstNotNullOfOrNull { root -> IssueFieldScreen.views(root).filterIsInstance<EditText>().firstOrNull { it.isShown } } }
            .setText(query)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    /**
     * The view's visible rectangle in window coordinates, empty when no part of it is visible.
     */
    private fun rect(view: View) = Rect().also { view.getGlobalVisibleRect(it) }

    /** The view [id] of the open responders screen. */
    private fun glance(screen: IssueFieldScreen, id: Int): View =
        device.waitFor { screen.roots().firstNotNullOfOrNull { root -> IssueFieldScreen.views(root).firstOrNull { it.id == id && it.isShown } } }
}
