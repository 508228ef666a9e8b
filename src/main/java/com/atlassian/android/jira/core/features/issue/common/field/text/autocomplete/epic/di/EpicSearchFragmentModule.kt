/*
 * Dagger module for the epic search screen. It binds the default implementations to the
 * EpicSearchModel and SearchEpics interfaces, and registers EpicSearchViewModel in the ViewModel
 * map under its class key. Its companion supplies the "none" label, tagged with EpicSearchNoneText
 * so that a plain injected String elsewhere does not receive it.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.di

import android.content.Context
import androidx.lifecycle.ViewModel
import com.atlassian.android.jira.core.arch.ViewModelKey
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.data.DefaultSearchEpics
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.data.SearchEpics
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.presentation.DefaultEpicSearchModel
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.presentation.EpicSearchModel
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.presentation.EpicSearchViewModel
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
abstract class EpicSearchFragmentModule {
    @Binds
    abstract fun bindSearchModel(
        defaultModel: DefaultEpicSearchModel
    ): EpicSearchModel

    @Binds
    abstract fun bindSearchEpics(
        defaultSearchEpics: DefaultSearchEpics
    ): SearchEpics

    @Binds
    @IntoMap
    @ViewModelKey(EpicSearchViewModel::class)
    abstract fun bindEpicSearchViewModel(viewModel: EpicSearchViewModel): ViewModel

    companion object {
        /**
         * Read from resources through the given Context each time it is provided;
         * DefaultEpicSearchModel uses it as the text of the entry that clears the epic.
         */
        @EpicSearchNoneText
        @Provides
        fun provideEpicNoneText(context: Context): String = context.getString(R.string.issue_field_single_select_none)
    }
}
