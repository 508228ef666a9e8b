/*
 * Wraps the screen model and forwards its state and actions by delegation. It also turns state
 * that carries a selected locale into a reload event, which the screen observes through reload.
 */
package com.atlassian.android.jira.core.features.settings.language

import androidx.lifecycle.ViewModel
import com.atlassian.android.jira.core.arch.BaseModel
import com.atlassian.android.jira.core.arch.Model
import com.atlassian.android.jira.core.arch.SingleLiveEvent
import com.atlassian.android.jira.core.features.settings.language.model.LanguageSettingsScreenModel
import javax.inject.Inject

class LanguageSettingsViewModel @Inject constructor(private val model: LanguageSettingsScreenModel) : ViewModel(),
    LanguageSettingsScreenModel by model {

    private val _reload = SingleLiveEvent<Unit>()
    val reload: Model<Unit> = BaseModel(_reload)

    init {
        // Ask the screen to reload once a locale has been selected
        model.subscribe { state ->
            if (state.selectedLocale != null) {
                // This fires on every state emission whose selectedLocale is non-null, not only on
                // the emission that first set it.
                _reload.value = Unit
            }
        }
    }
}
