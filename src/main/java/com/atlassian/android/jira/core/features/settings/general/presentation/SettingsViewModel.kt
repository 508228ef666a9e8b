/*
 * Forwards SettingsScreenModel calls to the injected model by delegation.
 */
package com.atlassian.android.jira.core.features.settings.general.presentation

import androidx.lifecycle.ViewModel

import com.atlassian.android.jira.core.features.settings.general.model.SettingsScreenModel
import javax.inject.Inject

class SettingsViewModel @Inject constructor(val model: SettingsScreenModel) : ViewModel(), SettingsScreenModel by model {
    /**
     * Ties the model's cleanup to the end of this view model's life.
     */
    override fun onCleared() {
        model.clean()
    }
}
