package com.atlassian.android.jira.core.features.issue.common.field

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.atlassian.android.jira.core.app.JiraApp
import com.atlassian.android.jira.core.app.SignedInDevice
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.field.majorincident.data.MajorIncidentConfig
import com.atlassian.android.jira.core.site.SiteServer.StatusCategory
import com.atlassian.mobilekit.module.featureflags.EvaluationReason
import com.atlassian.mobilekit.module.featureflags.FeatureFlag
import com.atlassian.mobilekit.module.featureflags.editor.FeatureFlagEditor
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** An incident's fields on its issue screen: the major incident flag, which a site licensed for service management offers. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w400dp-h3000dp")
class IncidentFieldsTest {
    private val device = SignedInDevice()
    private val site = device.site
    private val desk = site.addProject("OPS", "Operations", projectTypeKey = "service_desk")
    private val issue = site.addIssue(desk, "Checkout is down", site.addIssueType("Incident"),
        site.addStatus("Investigating", StatusCategory.IN_PROGRESS), device.siteUser)

    @Test
    fun anIncidentMarkedMajorIsSavedAndShownAsMajor() {
        site.applicationPlans["jira-servicedesk"] = "STANDARD"
        val field = site.majorIncidentField().id
        val screen = IssueFieldScreen(device, issue) {
            // the switch shows where the account's feature flag turns it on: the flag editor overrides it, as the debug settings' editor does
            val app = JiraApp.from(RuntimeEnvironment.getApplication())
            FeatureFlagEditor(app, app.authenticatedComponentFor(device.currentAccount()).provideFeatureFlagClient().identifier)
                .putFlag(MajorIncidentConfig.IS_MAJOR_INCIDENT_ENABLED_CONFIG_KEY, FeatureFlag(true, EvaluationReason.Override))
        }
        val switch = device.waitFor { screen.field(field).findViewById<SwitchCompat>(R.id.major_incident_sv)?.takeIf { it.isShown && it.isEnabled } }
        assertFalse(switch.isChecked)

        (switch.parent as View).performClick()

        device.waitFor { site.isMajorIncident(issue).takeIf { it } }
        device.waitFor { screen.field(field).findViewById<SwitchCompat>(R.id.major_incident_sv)?.takeIf { it.isShown && it.isChecked && it.isEnabled } }
    }
}
