package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.presentation

import androidx.lifecycle.ViewModel
import com.atlassian.android.jira.core.arch.Model
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.data.EpicSearchState

/**
 * All behaviour is delegated to model. This class only ties model to the ViewModel lifecycle.
 */
class EpicSearchViewModel(val model: EpicSearchModel) :
    ViewModel(), EpicSearchApi by model, Model<EpicSearchState> by model {

    override fun onCleared() {
        // Releases the model's work once this ViewModel is cleared.
        clean()
    }
}
