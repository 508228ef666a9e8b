/*
 * Shows a major-incident switch for an issue field and turns taps into edit requests that go back
 * to the hosting FieldView. When the config flag is off, nothing is inflated and every bind call
 * returns at once. initViewingDisplay must run first, because it creates the binding that the
 * loading, viewing and error binds update. Loading disables input; viewing and error re-enable it
 * and attach the tap handler, and error also shows a snackbar.
 */
package com.atlassian.android.jira.core.features.issue.common.field.majorincident.presentation

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.databinding.ViewFieldDisplayMajorIncidentBinding
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.internal.util.android.JiraViewUtils
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.field.common.data.getRequestElseContentAs
import com.atlassian.android.jira.core.features.issue.common.field.majorincident.data.MajorIncidentConfig
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject

/**
 * Only this exact status string checks the switch; any other value, including null, leaves it
 * unchecked.
 */
private const val MAJOR_INCIDENT = "MAJOR_INCIDENT"

class MajorIncidentsFieldDisplay @Inject constructor(
    majorIncidentConfig: MajorIncidentConfig,
    private val analytic: JiraUserEventTracker
) : FieldDisplay {

    /**
     * Read once at construction, so a later config change has no effect on this instance.
     */
    private val isVisible = majorIncidentConfig.isMajorIncidentEnabled
    /**
     * Stays null until initViewingDisplay inflates the layout, and stays null for good when the
     * feature is off, which makes every bind a no-op.
     */
    private var binding: ViewFieldDisplayMajorIncidentBinding? = null

    override fun initViewingDisplay(parent: FieldView) {
        if (!isVisible) return

        binding = ViewFieldDisplayMajorIncidentBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        // Inflated with attachToRoot false so the parent attaches the view itself through
        // activeView.
        parent.activeView = binding?.root
    }

    override fun bindAsLoading(parent: FieldView, field: IssueField, request: EditRequest?) {
        if (binding == null) return

        val status = field.getRequestElseContentAs<String>(request)
        binding!!.apply {
            majorIncidentPb.visibility = View.VISIBLE
            majorIncidentSv.isChecked = status == MAJOR_INCIDENT
            // The switch and the row are disabled while the edit is in flight, so a second tap
            // can't send another request.
            majorIncidentSv.isEnabled = false
            root.isClickable = false
        }
    }

    override fun bindAsViewing(parent: FieldView, field: IssueField, request: EditRequest?) {
        if (binding == null) return

        val status = field.getRequestElseContentAs<String>(request)

        binding!!.apply {
            // Clears any checked-change listener first so that setting isChecked below can't
            // trigger one.
            majorIncidentSv.setOnCheckedChangeListener(null)
            majorIncidentSv.isEnabled = true
            majorIncidentSv.isChecked = status == MAJOR_INCIDENT
            majorIncidentPb.visibility = View.GONE

            // Attaching the click listener also makes the root clickable again after bindAsLoading
            // turned that off.
            setOnClickListener(binding!!, parent, field)
        }
    }

    override fun bindAsError(parent: FieldView, field: IssueField, request: EditRequest?, exception: Throwable?) {
        if (binding == null) return

        val majorIncidentStatus = field.getRequestElseContentAs<String>(request)

        binding!!.apply {
            majorIncidentPb.visibility = View.GONE
            // Unlike the loading and viewing binds, this sets the switch to the opposite of the
            // resolved status value.
            majorIncidentSv.isChecked = majorIncidentStatus != MAJOR_INCIDENT
            majorIncidentSv.isEnabled = true
            root.isClickable = true
            setOnClickListener(binding!!, parent, field)
        }

        // Posted to the main looper so the snackbar is shown on the UI thread, whichever thread
        // calls bindAsError.
        Handler(Looper.getMainLooper()).post {
            JiraViewUtils.makeSnackbar(parent, R.string.major_incident_update_failed, Snackbar.LENGTH_LONG).show()
        }
    }

    private fun setOnClickListener(binding: ViewFieldDisplayMajorIncidentBinding, parent: FieldView, field: IssueField) {
        binding.root.setOnClickListener {
            trackMajorIncidentToggleButtonClicked()

            // Toggle: request the opposite of the switch's current state
            val nextStatus = if (!binding.majorIncidentSv.isChecked) MAJOR_INCIDENT else null
            // Example: an unchecked switch yields an UPDATE request for this field's key with
            // MAJOR_INCIDENT, and a checked switch yields one with null.
            val request = EditRequest(field.key, nextStatus, true, EditRequest.EditType.UPDATE)
            parent.onCompleteEdit(request)
        }
    }

    private fun trackMajorIncidentToggleButtonClicked() {
        // Called before the request is built, so every tap is tracked whether or not the edit
        // later succeeds.
        analytic.trackUIEvent(
            screen = AnalyticsScreenTypes.ViewIssue,
            action = AnalyticAction.Clicked(AnalyticSubject.TOGGLE_BUTTON),
            subjectId = "majorIncident"
        )
    }

}
