/*
 * Declares a view model contract whose add/remove web link state is read from a StateFlow, while
 * completed updates and failures, each tagged with its action, arrive on separate flows.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.weblink

import com.atlassian.jira.infrastructure.model.error.PresentableError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface WebLinksViewModel : WebLinkActions {

    val stateFlow: StateFlow<State>

    val webLinksUpdatedFlow: Flow<Unit>

    val webLinksErrorFlow: Flow<Error>

    enum class Action { ADD, REMOVE }

    /**
     * Pairs the failed action with its presentable error so observers can tell an add failure from
     * a remove failure.
     */
    data class Error(val action: Action, val error: PresentableError)

    sealed class State {
        /**
         * Neither the add nor the remove state is active.
         */
        data object None : State()

        data class Add(
            val isVisible: Boolean = false,
            val isSaving: Boolean = false,
            val url: String = "", // web link url
            val urlValidationFailed: Boolean = false,
            val confirmButtonEnabled: Boolean = false,
            val displayText: String = "",
        ) : State()

        data class Remove(
            val isVisible: Boolean = false,
            val isSaving: Boolean = false,
            val linkId: Long? = null,
        ) : State()
    }
}
