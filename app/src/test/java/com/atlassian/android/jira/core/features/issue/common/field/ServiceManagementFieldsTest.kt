/*
 * Checks the service-management fields on a request's issue screen: request type, approvals,
 * organisations and affected services. Each test seeds the site with a help-desk project, request
 * types, users, approvals, organisations or services, opens IssueFieldScreen on one request, and
 * acts through the screen's edit, tap and button helpers. It then waits for the site's record and
 * the field's shown text to change. The approval tests compare the site's approver-to-decision
 * map, which shows whether the acting user's decision changed and whether bob's stayed the same.
 */
package com.atlassian.android.jira.core.features.issue.common.field

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.app.SignedInDevice
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.board.BoardScreens
import com.atlassian.android.jira.core.site.SiteServer.StatusCategory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The service-management fields of a service request, edited on its issue screen and saved to the site. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w400dp-h3000dp")
class ServiceManagementFieldsTest {
    private val device = SignedInDevice()
    private val site = device.site
    private val desk = site.addProject("HELP", "Help desk", projectTypeKey = "service_desk")
    private val serviceRequest = site.addIssueType("Service Request")
    private val laptop = site.addRequestType(desk, "Fix a broken laptop", serviceRequest)
    private val access = site.addRequestType(desk, "Get access to a system", serviceRequest)
    /**
     * The request starts as the laptop type, so the first test can watch it change to the access
     * type.
     */
    private val issue = site.addIssue(desk, "My laptop does not start", serviceRequest,
        site.addStatus("Waiting for support", StatusCategory.TO_DO), device.siteUser).also { site.setRequestType(it, laptop) }

    @Test
    fun aRequestTypePickedFromTheProjectsTypesIsSavedAndShown() {
        // The field id comes from the site, so the screen lookups use the same id the site assigns
        // to that field.
        val field = site.requestTypeField().id
        val screen = IssueFieldScreen(device, issue)
        screen.waitForText(field, laptop.name)

        screen.edit(field)
        screen.tap(access.name)

        // The site's record is checked before the label, which shows the pick was saved and not
        // only drawn.
        device.waitFor { site.requestTypeOf(issue)?.takeIf { it == access } }
        screen.waitForText(field, access.name)
    }

    @Test
    fun anApproverApprovingTheRequestIsSavedAndTheApprovalThenWaitsForTheOthers() {
        val bob = site.addUser("bob-1", "Bob", "bob@example.net")
        // Two approvals are needed, from the signed-in user and bob. Both start undecided.
        val approval = site.addApproval(issue, 2, device.siteUser, bob)
        val field = site.approvalField().id
        val screen = IssueFieldScreen(device, issue)
        val resources = screen.activity.resources
        // With two needed and none given, the label uses the count-2 form of x_approvals_needed.
        screen.waitForText(field, resources.getQuantityString(R.plurals.x_approvals_needed, 2, 2))

        screen.button(field, R.id.approveBtn).performClick()

        // After one approval, 2 − 1 = 1 more is needed. The id check makes sure the text is in the
        // approvers label and not in another view with the same words.
        val label = screen.waitForText(field, resources.getQuantityString(R.plurals.x_more_approvals_needed, 1, 1)) as TextView
        assertEquals(R.id.approversLabel, label.id)
        // Only the signed-in user's decision changes. Bob stays PENDING.
        assertEquals(mapOf(device.siteUser to "APPROVED", bob to "PENDING"), approval.decisions.toMap())
    }

    @Test
    fun approvingTheLastApprovalNeededShowsTheRequestApproved() {
        val bob = site.addUser("bob-1", "Bob", "bob@example.net")
        // Only one approval is needed, so the user's approval settles the request.
        val approval = site.addApproval(issue, 1, device.siteUser, bob)
        val field = site.approvalField().id
        val screen = IssueFieldScreen(device, issue)
        screen.waitForText(field, screen.activity.resources.getQuantityString(R.plurals.x_approvals_needed, 1, 1))

        screen.button(field, R.id.approveBtn).performClick()

        message(screen, screen.activity.getString(R.string.approval_approved_msg))
        // Once the request is approved, the approve/decline plate and the approvers label both
        // stop being shown.
        device.waitFor { screen.field(field).takeIf { !it.findViewById<View>(R.id.approveOrDeclinePlate).isShown && !it.findViewById<View>(R.id.approversLabel).isShown } }
        // Bob's decision stays PENDING even though the approval no longer needs him.
        assertEquals(mapOf(device.siteUser to "APPROVED", bob to "PENDING"), approval.decisions.toMap())
    }

    @Test
    fun decliningTheApprovalShowsTheRequestDeclined() {
        val bob = site.addUser("bob-1", "Bob", "bob@example.net")
        val approval = site.addApproval(issue, 1, device.siteUser, bob)
        val field = site.approvalField().id
        val screen = IssueFieldScreen(device, issue)
        screen.waitForText(field, screen.activity.resources.getQuantityString(R.plurals.x_approvals_needed, 1, 1))

        screen.button(field, R.id.declineBtn).performClick()

        message(screen, screen.activity.getString(R.string.approval_declined_msg))
        // Declining hides the plate. The approvers label is not checked in this case.
        device.waitFor { screen.field(field).takeIf { !it.findViewById<View>(R.id.approveOrDeclinePlate).isShown } }
        assertEquals(mapOf(device.siteUser to "DECLINED", bob to "PENDING"), approval.decisions.toMap())
    }

    @Test
    fun theApprovalsLabelOpensTheApprovalsScreenWithEachApproversDecision() {
        val bob = site.addUser("bob-1", "Bob", "bob@example.net")
        val approval = site.addApproval(issue, 2, device.siteUser, bob)
        // Bob has already approved before the screen opens, so 2 − 1 = 1 more approval shows from
        // the start.
        approval.decisions[bob] = "APPROVED"
        val field = site.approvalField().id
        val screen = IssueFieldScreen(device, issue)
        val resources = screen.activity.resources
        screen.waitForText(field, resources.getQuantityString(R.plurals.x_more_approvals_needed, 1, 1))

        screen.button(field, R.id.approversLabel).performClick()

        // The approvers screen may sit in another window, so every root is searched. The wait
        // lasts until both approvers' rows are laid out.
        val approvers = device.waitFor { screen.roots().firstNotNullOfOrNull { it.findViewById<RecyclerView>(R.id.approver_rv)?.takeIf { list -> list.isShown && list.childCount == 2 } } }
        val rows = (0 until approvers.childCount).map { approvers.getChildAt(it) }
        // Rows are matched by display name. single fails if the name is found in both rows or in
        // neither.
        fun decisionOf(name: String) = rows.single { IssueFieldScreen.textIn(it, name) != null }.findViewById<TextView>(R.id.approver_decision_tv).text.toString()
        assertEquals(resources.getString(R.string.approval_issue_approved), decisionOf("Bob"))
        assertEquals(resources.getString(R.string.approval_issue_waiting_for_approval), decisionOf(device.siteUser.displayName))
        // The remaining-approvals summary is a sibling of the list, so it is found through the
        // list's parent.
        assertEquals(resources.getQuantityString(R.plurals.approval_glanel_x_more_approvals_needed, 1, 1),
            (approvers.parent as View).findViewById<TextView>(R.id.add_approver_summary_tv).text.toString())
    }

    @Test
    fun anApprovalNeedingMoreApprovalsThanItsUndecidedApproversCanGiveCountsTheApproversStillNeeded() {
        val bob = site.addUser("bob-1", "Bob", "bob@example.net")
        val carol = site.addUser("carol-1", "Carol", "carol@example.net")
        val approval = site.addApproval(issue, 4, device.siteUser, bob, carol)
        approval.decisions[bob] = "APPROVED"
        val field = site.approvalField().id
        val screen = IssueFieldScreen(device, issue)

        // three approvals are still needed and two approvers have not decided, so one more approver is needed
        screen.waitForText(field, screen.activity.resources.getQuantityString(R.plurals.x_approvers_needed, 1, 1))
    }

    /** Waits for the message that the screen puts up (its snackbar, which slides in once a frame is drawn). */
    private fun message(screen: IssueFieldScreen, text: String) =
        device.waitFor { screen.roots().firstNotNullOfOrNull { root -> IssueFieldScreen.views(root).firstOrNull { it is TextView && it.text.toString() == text } } }

    @Test
    fun anOrganizationAddedFromTheProjectsOrganizationsIsSavedAndShown() {
        // Acme starts saved on the request. Globex is offered by the picker as another
        // organisation of the desk.
        val acme = site.addOrganisation(desk, "Acme")
        val globex = site.addOrganisation(desk, "Globex")
        site.setOrganisations(issue, acme)
        val field = site.organisationField().id
        val screen = IssueFieldScreen(device, issue)
        screen.waitForText(field, "Acme")

        screen.edit(field)
        screen.tap(globex.name)
        screen.tap(screen.activity.getString(R.string.save_button))

        // The picker keeps the existing pick and adds the new one. Both the label and the site
        // list them in the order added.
        screen.waitForText(field, "Acme, Globex")
        assertEquals(listOf(acme, globex), site.organisationsOf(issue))
    }

    /**
     * This test overrides the class's tall screen with a 320×470 dp one.
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun theOrganizationsPickersSearchListsTheProjectsMatchingOrganizations() {
        site.setOrganisations(issue, site.addOrganisation(desk, "Acme"))
        site.addOrganisation(desk, "Globex")
        site.addOrganisation(desk, "Initech")
        val screen = IssueFieldScreen(device, issue)
        // Looks for the text in every window, so both the screen and the picker's list are
        // covered.
        val shown = { text: String -> screen.roots().firstNotNullOfOrNull { IssueFieldScreen.textIn(it, text) } }
        // The picker is opened by touching the field's "Acme" text once the screen has scrolled to
        // that field.
        BoardScreens(device).touch(device.waitFor { IssueFieldScreen.textIn(screen.scrolledTo(site.organisationField().id), "Acme") })
        // The search view is taken only after Initech shows, so the full list has loaded. This
        // makes the later check that Initech disappears meaningful.
        val search = device.waitFor { shown("Initech")?.let { screen.roots().firstNotNullOfOrNull { root -> IssueFieldScreen.views(root).filterIsInstance<SearchView>().firstOrNull { it.isShown } } } }

        // the query is sent once the typing pauses: the debounce waits on the main looper's clock
        search.setQuery("glo", false)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // "glo" matches only Globex, so Initech must leave the list.
        device.waitFor { shown("Globex")?.takeIf { shown("Initech") == null } }
        search.setQuery("Umbrella", false)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // Nothing matches "Umbrella", so the no-matches text shows and Globex must be gone.
        device.waitFor { shown(screen.activity.getString(R.string.user_auto_complete_result_no_matches))?.takeIf { shown("Globex") == null } }
    }

    @Test
    fun anAffectedServicePickedFromTheSitesServicesIsSavedAndShown() {
        // Services are added to the site with no project, unlike the desk's organisations.
        val mail = site.addService("Mail")
        val printing = site.addService("Printing")
        site.setAffectedServices(issue, mail)
        val field = site.affectedServicesField().id
        val screen = IssueFieldScreen(device, issue)
        screen.waitForText(field, "Mail")

        screen.edit(field)
        screen.tap(printing.name)
        screen.tap(screen.activity.getString(R.string.save_button))

        // Mail is kept and Printing is appended, giving "Mail, Printing" in the label and the same
        // order in the site's list.
        screen.waitForText(field, "Mail, Printing")
        assertEquals(listOf(mail, printing), site.affectedServicesOf(issue))
    }
}
