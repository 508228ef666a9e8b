/*
 * Shows an issue's stakeholders field as a Compose panel with two parts: a tappable row with the
 * stakeholder count that opens a glance dialog for editing the list and, when a flag is on, an
 * inform-stakeholders section with an optional trial banner and a button that opens a bottom
 * sheet. bindStateless stores the bound field content in Compose state and rebuilds the row's
 * click callback, and Content reads whatever was last stored. When the glance dialog closes, a
 * List result is sent to the parent view as an UPDATE edit request, and any other result cancels
 * the edit. The banner helpers pick the icon, title, description and colours from the gate's trial
 * and quota flags, and the last three throw for a non-trial gate.
 */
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
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.atlassian.jira.infrastructure.compose.ui.JiraBanner
import com.atlassian.jira.infrastructure.compose.ui.JiraPreview
import com.atlassian.jira.infrastructure.compose.ui.JiraTertiaryButton
import com.atlassian.jira.infrastructure.compose.ui.theme.JiraBannerColors
import com.atlassian.jira.infrastructure.compose.ui.theme.JiraTheme
import com.atlassian.jira.infrastructure.compose.util.ThemePreview
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.domain.GetLatestInformStakeholderSubjectUseCase
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.domain.InformStakeholderFeatureGate
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.domain.InformStakeholderUseCase
import javax.inject.Inject

/**
 * Stateless field container: it keeps no editing state of its own beyond the last bound content,
 * and it hands edits back to the parent FieldView.
 */
class StakeholdersFieldContainer @Inject constructor(
    private val fragmentManager: FragmentManager,
    private val getIssueId: GetIssueId,
    private val stakeholderFeatureFlagConfig: StakeholderFeatureFlagConfig,
    private val viewModelFactory: InformStakeholderViewModel.Factory,
    private val stakeholderEventTracker: StakeholderEventTracker
) : StatelessFieldComposeContainer(), FieldContainer {
    /**
     * Held as Compose state so that Content recomposes when bindStateless replaces it. Before the
     * first bind it is a default-constructed content.
     */
    private val state = mutableStateOf(StakeholderFieldContent())
    /**
     * Replaced on every bind. Until the first bind, tapping the row does nothing.
     */
    private var onStakeholderClicked: () -> Unit = {}

    @Composable
    override fun Content() {
        // Built from the key and title of the currently bound issue content.
        val defaultEmailSubject = stringResource(
            R.string.inform_stakeholders_email_default_subject,
            state.value.issueKey,
            state.value.issueTitle
        )
        // The initializer runs only when no view model exists yet for this owner, so a later
        // change to the subject does not reach an existing model. requireNotNull throws if the
        // issue id is still null at that moment.
        val screenModel: InformStakeholderViewModel = viewModel<InformStakeholderViewModel> {
            viewModelFactory.create(
                issueId = requireNotNull(getIssueId.issueId),
                defaultEmailSubject = defaultEmailSubject
            )
        }
        // The count is the size of the bound list, and the inform section appears only when the
        // feature flag is on.
        StakeholderFieldContent(
            model = screenModel,
            stakeholderCount = state.value.stakeholders.size,
            gate = state.value.featureGate,
            onStakeholderClicked = onStakeholderClicked,
            showInformStakeholderButton = stakeholderFeatureFlagConfig.isInformStakeholderEnabled,
            tracker = stakeholderEventTracker
        )
    }

    override fun bindStateless(parent: FieldView, field: IssueField, request: EditRequest?, isViewing: Boolean) {
        // The closure captures this bind's content, so the glance dialog always opens with the
        // stakeholders from the most recent bind.
        val content = field.getContentAs(StakeholderFieldContent::class.java)
        this.state.value = content
        onStakeholderClicked = {
            showAddStakeholderGlanceScreen(parent, field, content.stakeholders)
        }
    }

    /**
     * Opens the glance dialog under a fixed tag. The callback maps the dismissal result to either
     * completing or cancelling the parent's edit.
     */
    private fun showAddStakeholderGlanceScreen(parent: FieldView, field: IssueField, content: List<Stakeholder>) {
        fragmentManager.showDialogFragmentWithCallBacks<StakeholdersGlanceFragment>(
            tag = STAKEHOLDERS_GLANCE_FRAGMENT_TAG,
            fragmentCreator = {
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
                        // The returned list becomes the new field value under this field's key,
                        // sent as an UPDATE request.
                        parent.onCompleteEdit(EditRequest(field.key, result, true, EditRequest.EditType.UPDATE))
                    }
                    else -> {
                        // Any non-list result, such as null, ends the edit without changing the
                        // field.
                        parent.onCancelEdit()
                    }
                }
            }
        )
    }

    companion object {
        /**
         * Tag that identifies the glance dialog within the fragment manager.
         */
        private const val STAKEHOLDERS_GLANCE_FRAGMENT_TAG = "incident_stakeholder_glance_fragment"
    }
}

/**
 * A trial gate adds a banner above the button. A null gate shows the button with no banner, and an
 * exceeded quota replaces the button with a 16dp spacer. The sheet's visibility flag survives
 * configuration changes because it is kept with rememberSaveable.
 */
@Composable
internal fun InformStakeholder(
    model: InformStakeholderViewModel,
    gate: InformStakeholderFeatureGate?,
    tracker: StakeholderEventTracker,
) {
    val showInformStakeholderBottomSheet = rememberSaveable { mutableStateOf(false) }

    Column {
        // This guard matters because the banner helpers throw for non-trial gates. For a trial
        // gate bannerIcon always returns an icon, so the empty-lambda fallback is not reached
        // here.
        if (gate?.isTrial == true) {
            JiraBanner(
                icon = bannerIcon(gate = gate) ?: {},
                title = { Text(text = bannerTitle(gate, gate.emailQuota)) },
                description = {
                    Text(
                        text = pluralStringResource(
                            bannerDescriptionResId(gate),
                            gate.emailQuota,
                            gate.emailQuota
                        )
                    )
                },
                colors = bannerColor(gate),
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 4.dp)
            )
        }
        // The comparison with true means both a null gate and an unexceeded quota show the button.
        if (gate?.isEmailQuotaExceeded != true) {
            JiraTertiaryButton(
                modifier = Modifier
                    .padding(horizontal = 4.dp),
                onClick = { showInformStakeholderBottomSheet.value = true }
            ) {
                Text(
                    text = stringResource(R.string.inform_stakeholders_button_label)
                )
            }
        } else {
            Spacer(modifier = Modifier.height(16.dp))
        }
    }

    // Composed on every pass, with visibility taken from the saved flag. Dismissal clears the flag
    // and records the button-click event, so the event is logged when the sheet closes.
    InformStakeholderBottomSheet(
        model,
        showInformStakeholderBottomSheet.value,
        onDismissPicker = {
            showInformStakeholderBottomSheet.value = false
            tracker.trackInformStakeholderButtonClick()
        }
    )
}

/**
 * Returns the restricted-email icon when the quota is exceeded, the info icon while the trial is
 * within quota, and null for a non-trial gate.
 */
@Composable
private fun bannerIcon(gate: InformStakeholderFeatureGate): (@Composable () -> Unit)? {
    return when {
        gate.isTrial && gate.isEmailQuotaExceeded -> {
            {
                Icon(
                    imageVector = ImageVector.vectorResource(
                        R.drawable.jsmim_ic_email_restricted
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
            }
        }
        gate.isTrial && !gate.isEmailQuotaExceeded -> {
            {
                Icon(
                    imageVector = ImageVector.vectorResource(
                        id = R.drawable.ic_navigate_info_filled_small_16_16
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
            }
        }
        else -> null
    }
}

/**
 * For example, a trial gate with quota 5 that is not exceeded selects the plural trial title for 5
 * with 5 inserted. An exceeded quota uses a fixed title that ignores count.
 */
@Composable
private fun bannerTitle(gate: InformStakeholderFeatureGate, count: Int): String {
    return when {
        gate.isTrial && gate.isEmailQuotaExceeded -> {
            stringResource(R.string.inform_stakeholders_exceeded_title)
        }
        gate.isTrial && !gate.isEmailQuotaExceeded -> {
            pluralStringResource(R.plurals.inform_stakeholders_trial_title, count, count)
        }
        else -> throw IllegalArgumentException("Inform stakeholder banner title is not needed for non trial user")
    }
}

/**
 * Returns only the plural resource id. The caller formats it with emailQuota as both the quantity
 * and the argument.
 */
private fun bannerDescriptionResId(gate: InformStakeholderFeatureGate): Int {
    return when {
        gate.isTrial && gate.isEmailQuotaExceeded -> {
            R.plurals.inform_stakeholders_exceeded_description
        }
        gate.isTrial && !gate.isEmailQuotaExceeded -> {
            R.plurals.inform_stakeholders_trial_description
        }
        else -> throw IllegalArgumentException("Inform stakeholder banner description is not needed for non trial user")
    }
}

/**
 * Error colours signal an exceeded quota, and warning colours signal a trial still within quota.
 */
@Composable
private fun bannerColor(gate: InformStakeholderFeatureGate): JiraBannerColors {
    return when {
        gate.isTrial && gate.isEmailQuotaExceeded -> {
            JiraBannerColors(
                contentColor = JiraTheme.colors.error,
                containerColor = JiraTheme.colors.errorContainer
            )
        }
        gate.isTrial && !gate.isEmailQuotaExceeded -> {
            JiraBannerColors(
                contentColor = JiraTheme.colors.warning,
                containerColor = JiraTheme.colors.warningContainer
            )
        }
        else -> throw IllegalArgumentException("Inform stakeholder banner is not needed for non trial user")
    }
}

/**
 * Pure layout driven by its parameters. The whole header row, label plus count, is a single button
 * that triggers onStakeholderClicked.
 */
@Composable
internal fun StakeholderFieldContent(
    model: InformStakeholderViewModel,
    stakeholderCount: Int,
    gate: InformStakeholderFeatureGate?,
    onStakeholderClicked: () -> Unit,
    showInformStakeholderButton: Boolean,
    tracker: StakeholderEventTracker
) {
    JiraTheme {
        Surface {
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                JiraTertiaryButton(
                    onClick = onStakeholderClicked,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 4.dp, top = 8.dp, end = 4.dp)

                ) {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        Text(
                            text = stringResource(R.string.field_view_stakeholders_header),
                            style = JiraTheme.typography.labelSmall,
                            color = JiraTheme.colors.textSecondary,
                        )
                        // For example, a count of 2 selects the plural form for 2 and inserts 2
                        // into it.
                        Text(
                            text = pluralStringResource(
                                id = R.plurals.view_issue_stakeholders,
                                stakeholderCount,
                                stakeholderCount
                            ),
                            color = JiraTheme.colors.textPrimary,
                            style = JiraTheme.typography.bodyLarge
                        )
                    }
                }

                if (showInformStakeholderButton) {
                    InformStakeholder(model, gate, tracker)
                }

                // The divider closes the field, whether or not the inform section is shown.
                HorizontalDivider()
            }
        }
    }
}

/**
 * Tracker whose every method ignores its call. Here it is passed to the preview.
 */
internal val stakeholderEventTrackerObject = object : StakeholderEventTracker {
    override fun trackStakeholderAdded() {
        // do nothing
    }

    override fun trackStakeholderRemoved() {
        // do nothing
    }

    override fun trackInformStakeholderSendButtonClick() {
        // do nothing
    }

    override fun trackUpdateStakeholders(error: Throwable) {
        // do nothing
    }

    override fun trackStakeholderGlancePanelOpened() {
        // do nothing
    }

    override fun trackFetchStakeholders(error: Throwable) {
        // do nothing
    }

    override fun trackInformingStakeholders(error: Throwable) {
        // do nothing
    }

    override fun trackInformStakeholderButtonClick() {
        // do nothing
    }

    override fun trackFetchInformStakeholderFeatureGate(error: Throwable) {
        // do nothing
    }

    override fun trackFetchLatestEmailSubject(error: Throwable) {
        // do nothing
    }

    override fun trackNewIssueProperty(error: Throwable) {
        // do nothing
    }
}

/**
 * The preview builds a real view model with stub use cases: sending does nothing and the latest
 * subject is a fixed string. It then renders 2 stakeholders with the inform section enabled.
 */
@ThemePreview
@Composable
private fun StakeholderFieldContentPreview(
    gate: InformStakeholderFeatureGate?
) {
    JiraPreview {
        val model = InformStakeholderViewModel(
            issueId = 123L,
            defaultEmailSubject = "Email title",
            object : InformStakeholderUseCase {
                override suspend fun execute(issueId: Long, emailSubject: String, emailMessage: String) {}
            },
            object : GetLatestInformStakeholderSubjectUseCase {
                override suspend fun execute(issueId: Long): String {
                    return "Latest subject"
                }
            },
            stakeholderEventTracker = stakeholderEventTrackerObject
        )
        StakeholderFieldContent(model, 2, gate, {}, true, stakeholderEventTrackerObject)
    }
}
