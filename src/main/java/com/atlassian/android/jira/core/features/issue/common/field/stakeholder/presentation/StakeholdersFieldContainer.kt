package com.atlassian.android.jira.core.features.issue.common.field.stakeholder.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewmodel.compose.viewModel

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.internal.util.showDialogFragmentWithCallBacks
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.GetIssueId
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.jira.feature.issue.presentation.container.StatelessFieldComposeContainer
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.data.StakeholderEventTracker
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.data.StakeholderFeatureFlagConfig
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.domain.Stakeholder
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.domain.StakeholderInfo

/**
 * Issue field that shows the stakeholder count and opens a glance dialog to edit the stakeholders;
 * the current binding is kept in Compose state.
 */
class StakeholdersFieldContainer(
    private val fragmentManager: FragmentManager,
    private val getIssueId: GetIssueId,
    private val stakeholderFeatureFlagConfig: StakeholderFeatureFlagConfig,
    private val viewModelFactory: InformStakeholderViewModel.Factory,
    private val stakeholderEventTracker: StakeholderEventTracker
) : StatelessFieldComposeContainer(), FieldContainer {
    /**
     * Compose state, so each bind that replaces the content recomposes Content with the new key,
     * title and stakeholder list.
     */
    private val state = mutableStateOf(StakeholderFieldContent())
    private var onStakeholderClicked: () -> Unit = {}

    @Composable
    override fun Content() {
        val defaultEmailSubject = stringResource(
            R.string.inform_stakeholders_email_default_subject,
            state.value.issueKey,
            state.value.issueTitle
        )
        // The factory lambda only runs when no view model exists yet, so the issue id and email
        // subject from that first composition stick. A null issue id throws at that point.
        val screenModel: InformStakeholderViewModel = viewModel<InformStakeholderViewModel> {
            viewModelFactory.create(
                issueId = requireNotNull(getIssueId.issueId),
                defaultEmailSubject = defaultEmailSubject
            )
        }
        StakeholderFieldContent(
            screenModel = screenModel,
            stakeholderCount = state.value.stakeholders.size,
            featureGate = state.value.featureGate,
            onStakeholdersFieldClicked = onStakeholderClicked,
            isInformStakeholderEnabled = stakeholderFeatureFlagConfig.isInformStakeholderEnabled,
            stakeholderEventTracker = stakeholderEventTracker
        )
    }

    override fun bindStateless(parent: FieldView, field: IssueField, request: EditRequest?, isViewing: Boolean) {
        val content = field.getContentAs(StakeholderFieldContent::class.java)
        this.state.value = content
        // Rebuilt on every bind, so a click opens the dialog with the latest field and stakeholder
        // list.
        onStakeholderClicked = {
            showAddStakeholderGlanceScreen(parent, field, content.stakeholders)
        }
    }

    private fun showAddStakeholderGlanceScreen(parent: FieldView, field: IssueField, content: List<Stakeholder>) {
        fragmentManager.showDialogFragmentWithCallBacks<StakeholdersGlanceFragment>(
            fragmentTag = STAKEHOLDERS_GLANCE_FRAGMENT_TAG,
            newFragmentInitializer = {
                StakeholdersGlanceFragment.newInstance(
                    issueId = requireNotNull(getIssueId.issueId),
                    stakeholderInfo = StakeholderInfo(
                        stakeholders = content,
                        label = parent.resources.getString(R.string.field_view_stakeholders_header),
                        fieldKey = field.key,
                        isExpand = true
                    )
                )
            },
            onDialogDismissed = { result ->
                when (result) {
                    is List<*> -> {
                        // Any List result, whatever its element type, is committed as an UPDATE
                        // edit under this field's key.
                        parent.onCompleteEdit(EditRequest(field.key, result, true, EditRequest.EditType.UPDATE))
                    }
                    else -> {
                        // Any other result, including null, cancels the pending edit.
                        parent.onCancelEdit()
                    }
                }
            }
        )
    }

    companion object {
        private const val STAKEHOLDERS_GLANCE_FRAGMENT_TAG = "incident_stakeholder_glance_fragment"
    }
}
