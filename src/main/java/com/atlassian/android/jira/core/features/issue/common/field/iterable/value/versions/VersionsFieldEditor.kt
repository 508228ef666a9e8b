/*
 * Edits multi-value version fields on top of IterableValueFieldEditor, supplying the
 * create-version dialog, the search hint and a versions-specific empty state. The empty state
 * doubles as onboarding: it is tied to one interaction prompt. hasSeenOnboarding reads that
 * prompt, and getEmptyState marks it as seen in the background whenever it shows the empty state.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions

import android.content.Context

import androidx.fragment.app.FragmentManager

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.internal.util.showDialogFragment
import com.atlassian.android.jira.core.features.discovery.data.AppInteractionRepository
import com.atlassian.android.jira.core.features.issue.common.field.common.screenstate.IssueScreenState
import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.IterableValueFieldEditor
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldValue
import com.atlassian.jira.feature.releases.ReleasesUIProvider
import com.atlassian.android.jira.core.common.internal.presentation.message.error.Process
import com.atlassian.android.jira.core.features.discovery.data.InteractionPrompt
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.EmptyStateConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Open so that FixVersionsFieldEditor can change the hint while reusing the rest.
 */
internal open class VersionsFieldEditor @Inject constructor(
    private val appInteractionRepository: AppInteractionRepository,
    private val fragmentManager: FragmentManager,
    private val issueScreenState: IssueScreenState,
    @Process private val externalScope: CoroutineScope,
    private val releasesUIProvider: ReleasesUIProvider
) : IterableValueFieldEditor(
    fragmentManager = fragmentManager
) {
    /**
     * Uses the same tag as SingleVersionFieldEditor and onCreateClicked, so both editors look up
     * the create-version dialog the same way.
     */
    override val createFragmentTag = CREATE_VERSION_FRAGMENT_TAG

    override val searchBarHint = R.string.search_versions_hint

    override fun getEmptyState(
        context: Context,
        hasSeenOnboarding: Boolean,
        state: List<SelectableState<IssueFieldValue>>
    ) = when {
        // The empty state is shown unless both conditions hold. For example, on a first visit it
        // appears even when versions exist, and once the prompt has been seen it appears only when
        // the list is empty.
        hasSeenOnboarding && state.isNotEmpty() -> EmptyStateConfiguration.NoEmptyState
        else -> {
            // mark empty state component as shown
            externalScope.launch { appInteractionRepository.markInteractionPromptAsSeen(InteractionPrompt.VERSIONS_EDIT_EMPTY_STATE) }
            EmptyStateConfiguration.EmptyState(
                image = R.drawable.jira_ic_file_cabinet,
                title = context.getString(R.string.issue_edit_versions_empty_state_title),
                body = context.getString(R.string.issue_edit_versions_empty_state_body)
            )
        }
    }

    /**
     * Reads the same prompt that getEmptyState marks as seen.
     */
    override suspend fun hasSeenOnboarding(): Boolean {
        return appInteractionRepository.hasInteractionPromptBeenSeen(InteractionPrompt.VERSIONS_EDIT_EMPTY_STATE)
    }

    /**
     * The context parameter is not used. The dialog's listener is set to this editor.
     */
    override fun onCreateClicked(context: Context) {
        fragmentManager.showDialogFragment(
            tag = CREATE_VERSION_FRAGMENT_TAG,
            fragmentCreator = { releasesUIProvider.buildVersionEditor(issueScreenState.requireProject) },
            onDialogReady = { createVersionFragment ->
                releasesUIProvider.setVersionEditorListener(createVersionFragment, this@VersionsFieldEditor)
            }
        )
    }
}
