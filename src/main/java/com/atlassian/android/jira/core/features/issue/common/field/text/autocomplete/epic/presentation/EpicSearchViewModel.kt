/*
 * Wraps an injected EpicSearchModel in a ViewModel by delegating both interfaces to it.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.presentation

import androidx.lifecycle.ViewModel
import com.atlassian.android.jira.core.arch.Model
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.data.EpicSearchState
import javax.inject.Inject

class EpicSearchViewModel @Inject constructor(val model: EpicSearchModel) :
    ViewModel(), EpicSearchApi by model, Model<EpicSearchState> by model {

    override fun onCleared() {
        // Called when the ViewModel is discarded; forwards to the delegated clean().
        clean()
    }
}
