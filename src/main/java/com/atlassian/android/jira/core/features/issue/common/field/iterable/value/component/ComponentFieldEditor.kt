/*
 * Supplies the component-specific parts of the generic iterable-value field editor: the search
 * hint, the create-dialog tag, whether to offer a create button, what empty state to show and how
 * to open the create-component dialog. Onboarding status is read from the interaction repository
 * under the components-edit empty-state prompt, and getEmptyState marks that prompt as seen
 * whenever it returns a visible empty state. The create button is offered only when global
 * components are off for the current project. issueScreenState must already hold a project before
 * onCreateClicked or shouldShowCreateButton runs, because both read requireProject.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.value.component

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.internal.util.showDialogFragment
import com.atlassian.android.jira.core.features.discovery.data.AppInteractionRepository
import com.atlassian.android.jira.core.features.issue.common.data.project.GetIsGlobalComponentEnabledUseCase
import com.atlassian.android.jira.core.features.issue.common.field.common.screenstate.IssueScreenState
import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.IterableValueFieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.component.create.CreateComponentFragment
import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldValue
import com.atlassian.android.jira.core.common.internal.presentation.message.error.Process
import com.atlassian.android.jira.core.features.discovery.data.InteractionPrompt
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.EmptyStateConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ComponentFieldEditor @Inject constructor(
    private val appInteractionRepository: AppInteractionRepository,
    private val isGlobalComponentEnabledUseCase: GetIsGlobalComponentEnabledUseCase,
    private val issueScreenState: IssueScreenState,
    private val fragmentManager: FragmentManager,
    @Process private val externalScope: CoroutineScope
) : IterableValueFieldEditor(fragmentManager) {

    override val searchBarHint: Int = R.string.search_components_hint
    /**
     * The same constant is passed as the tag in onCreateClicked, so both name the same dialog
     * fragment.
     */
    override val createFragmentTag: String = CREATE_COMPONENT_FRAGMENT_TAG

    override suspend fun hasSeenOnboarding(): Boolean {
        return appInteractionRepository.hasInteractionPromptBeenSeen(InteractionPrompt.COMPONENTS_EDIT_EMPTY_STATE)
    }

    /**
     * The dialog is built for the current project and gets this editor as its listener.
     */
    override fun onCreateClicked(context: Context) {
        fragmentManager.showDialogFragment(
            tag = CREATE_COMPONENT_FRAGMENT_TAG,
            fragmentCreator = { CreateComponentFragment.newInstance(issueScreenState.requireProject) },
            onDialogReady = {
                it.setListener(this@ComponentFieldEditor)
            }
        )
    }

    /**
     * Inverts the use case, so global components enabled means no create button; the numeric
     * project id is passed as a string, e.g. id 10000 becomes "10000".
     */
    override suspend fun shouldShowCreateButton(): Boolean {
        return !isGlobalComponentEnabledUseCase.execute(IdOrKey.ProjectIdOrKey(issueScreenState.requireProject.id.toString()))
    }

    /**
     * No empty state only when onboarding was seen and at least one option exists; e.g. seen with
     * zero options, or unseen with five options, both still show the empty state.
     */
    override fun getEmptyState(context: Context, hasSeenOnboarding: Boolean, state: List<SelectableState<IssueFieldValue>>): EmptyStateConfiguration {
        return if (hasSeenOnboarding && state.isNotEmpty()) {
            EmptyStateConfiguration.NoEmptyState
        } else {
            // Launched on the injected scope because this function is not suspending; the empty
            // state is returned without waiting for the prompt to be stored as seen.
            externalScope.launch {
                appInteractionRepository.markInteractionPromptAsSeen(InteractionPrompt.COMPONENTS_EDIT_EMPTY_STATE)
            }
            EmptyStateConfiguration.EmptyState(
                image = R.drawable.jira_ic_building_blocks,
                title = context.getString(R.string.issue_edit_components_empty_state_title),
                body = context.getString(R.string.issue_edit_components_empty_state_body)
            )
        }
    }
}
