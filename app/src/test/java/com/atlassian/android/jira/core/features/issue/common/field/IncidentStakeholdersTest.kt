package com.atlassian.android.jira.core.features.issue.common.field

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
import com.atlassian.android.jira.core.features.issue.common.field.stakeholder.presentation.StakeholderField
import com.atlassian.android.jira.core.site.SiteServer.StatusCategory
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.data.StakeholderFeatureFlagConfig
import com.atlassian.mobilekit.module.featureflags.EvaluationReason
import com.atlassian.mobilekit.module.featureflags.FeatureFlag
import com.atlassian.mobilekit.module.featureflags.editor.FeatureFlagEditor
import java.util.concurrent.TimeUnit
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
    private val device = SignedInDevice()
    private val site = device.site
    private val issue = site.addIssue(site.addProject("OPS", "Operations", projectTypeKey = "service_desk"), "Checkout is down",
        site.addIssueType("Incident"), site.addStatus("Investigating", StatusCategory.IN_PROGRESS), device.siteUser)

    @Test
    fun stakeholdersPickedFromTheSearchAreSavedAndCountedOnTheIssue() {
        val alice = site.addUser("alice-7", "Alice Moreau", "alice@example.com")
        val bruno = site.addUser("bruno-8", "Bruno Lind", "bruno@example.com")
        val bruce = site.addUser("bruce-9", "Bruce Okafor", "bruce@example.com")
        site.setPractices(issue, "incident-management")
        site.incidentProvision = "DONE"
        site.opsgenieUsers += device.siteUser
        site.setStakeholders(issue, alice)
        val screen = IssueFieldScreen(device, issue) {
            // the stakeholders show where the account's feature flag turns them on: the flag editor overrides it, as the debug settings' editor does
            val app = JiraApp.from(RuntimeEnvironment.getApplication())
            FeatureFlagEditor(app, app.authenticatedComponentFor(device.currentAccount()).provideFeatureFlagClient().identifier)
                .putFlag(StakeholderFeatureFlagConfig.STAKEHOLDER_FIELD_CONFIG_KEY, FeatureFlag(true, EvaluationReason.Override))
        }
        device.waitFor { composeNode(screen.field(StakeholderField.KEY), "1 stakeholder") }.config[SemanticsActions.OnClick].action!!.invoke()

        glance(screen, R.id.stakeholder_rv).let { list -> device.waitFor { IssueFieldScreen.textIn(list, "Alice Moreau") } }
        glance(screen, R.id.add_stakeholder_tv).performClick()
        device.waitFor { screen.roots().firstNotNullOfOrNull { root -> IssueFieldScreen.views(root).filterIsInstance<SearchView>().firstOrNull { it.isShown } } }
            .isIconified = false
        device.waitFor { screen.roots().firstNotNullOfOrNull { root -> IssueFieldScreen.views(root).filterIsInstance<EditText>().firstOrNull { it.isShown } } }
            .setText("Bru")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        screen.tap("Bruno Lind")
        screen.tap("Bruce Okafor")
        screen.tap(screen.activity.getString(R.string.save_button))

        device.waitFor { site.stakeholdersOf(issue).takeIf { it == listOf(alice, bruno, bruce) } }
        glance(screen, R.id.stakeholder_rv).let { list -> device.waitFor { IssueFieldScreen.textIn(list, "Bruce Okafor") } }
        IssueFieldScreen.views(glance(screen, R.id.toolbar) as Toolbar).filterIsInstance<ImageButton>().first().performClick()
        device.waitFor { composeNode(screen.field(StakeholderField.KEY), "3 stakeholders") }
    }

    /** The clickable Compose node under [root] that shows [text]. */
    private fun composeNode(root: View, text: String): SemanticsNode? {
        fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)
        return IssueFieldScreen.views(root).filter { it.isShown }.filterIsInstance<ViewRootForTest>().flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
            .filter { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            .firstNotNullOfOrNull { generateSequence(it) { node -> node.parent }.firstOrNull { node -> SemanticsActions.OnClick in node.config } }
    }

    /** The view [id] of the open stakeholders screen. */
    private fun glance(screen: IssueFieldScreen, id: Int): View =
        device.waitFor { screen.roots().firstNotNullOfOrNull { root -> IssueFieldScreen.views(root).firstOrNull { it.id == id && it.isShown } } }
}
