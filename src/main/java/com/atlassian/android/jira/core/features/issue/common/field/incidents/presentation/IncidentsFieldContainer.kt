/*
 * Displays an incident field as an IncidentView. initContainer must run first to create the view;
 * after that, every bind state draws the same content. Tapping the view logs an analytics event
 * and opens the incident link in a Custom Tab. A three-dots menu offers one item, which passes the
 * incident to the content's remove callback. Nothing can be typed or validated, so the active view
 * is always null.
 */
package com.atlassian.android.jira.core.features.issue.common.field.incidents.presentation

import android.content.Intent.FLAG_ACTIVITY_LAUNCH_ADJACENT
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.net.Uri
import android.view.View

import androidx.browser.customtabs.CustomTabsIntent

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ValidationResult
import com.atlassian.android.jira.core.features.issue.common.field.common.setLayoutOnFieldView
import com.atlassian.android.jira.core.features.issue.view.trackIncidentClicked
import com.atlassian.android.jira.core.incidents.presentation.IncidentView
import javax.inject.Inject

class IncidentsFieldContainer @Inject constructor(
        private val analytics: JiraUserEventTracker
) : FieldContainer {

    /**
     * Assigned by initContainer; any bind or edit-anchor call made before that throws, because the
     * lateinit property is not yet set.
     */
    private lateinit var view: View

    override fun initContainer(parent: FieldView) {
        view = parent.setLayoutOnFieldView(IncidentView(parent.context))
    }

    /**
     * The viewing, editing, loading and error states all draw the same way and ignore the request,
     * the exception and the isCreating flag.
     */
    override fun bindAsViewing(parent: FieldView, field: IssueField, request: EditRequest?, isCreating: Boolean) {
        bind(field)
    }

    override fun bindAsEditing(parent: FieldView, field: IssueField, request: EditRequest?, isCreating: Boolean) {
        bind(field)
    }

    override fun bindAsLoading(parent: FieldView, field: IssueField, request: EditRequest?, isCreating: Boolean) {
        bind(field)
    }

    override fun bindAsError(parent: FieldView, field: IssueField, request: EditRequest?, exception: Throwable?, isCreating: Boolean) {
        bind(field)
    }

    private fun bind(field: IssueField) {
        // Expects the field content to be an IncidentFieldContent, as built by IncidentField.from.
        val viewContent = field.getContentAs(IncidentFieldContent::class.java)
        with(view as IncidentView) {
            bind(viewContent.incident)
            setOnClickListener {
                analytics.trackIncidentClicked()
                openCustomTab(viewContent.incident.link)
            }
            // The incident key is formatted first and then inserted into the title of the remove
            // menu item.
            val incidentKey = resources.getString(R.string.incident_key_format, viewContent.incident.key)
            val removeTitle = view.context.getString(R.string.field_view_incidents_remove, incidentKey)
            enableThreeDotsMenu(
                    listOf(
                            IncidentView.MenuItem(title = removeTitle) {
                                // Hands the same incident back to its callback, so the removal
                                // itself is done by whoever built the content.
                                viewContent.removeIncident(viewContent.incident)
                            }
                    )
            )
        }
    }

    private fun openCustomTab(incidentLink: String) {
        val intent = CustomTabsIntent.Builder().build()
        // NEW_TASK allows the launch from a context that is not an activity. LAUNCH_ADJACENT asks
        // Android to open the tab beside the app when multi-window mode is on.
        intent.intent.addFlags(FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_LAUNCH_ADJACENT)
        intent.launchUrl(view.context, Uri.parse(incidentLink))
    }

    /**
     * The incident view itself serves as the edit anchor.
     */
    override fun getEditAnchor(): View = view
    override fun onValidationStateChanged(result: ValidationResult) {
        // Nothing to validate - can't type anything into it
    }

    override fun getActiveView(): View? = null
    override fun setActiveView(activeView: View?) {
    }
}
