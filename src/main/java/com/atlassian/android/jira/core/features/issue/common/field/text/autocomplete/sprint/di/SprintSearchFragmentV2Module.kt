/*
 * Dagger bindings for the second sprint search screen. They put SprintSearchViewModelImpl into the
 * ViewModel map under an AndroidViewModelKey, not a ViewModelKey, and bind the search use case to
 * its implementation. Unlike the first module, it binds no SprintSearchViewModel interface.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.di

import androidx.lifecycle.ViewModel

import com.atlassian.android.jira.core.di.AndroidViewModelKey
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.presentation.SprintPickerFieldSearchUseCase
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.presentation.SprintPickerFieldSearchUseCaseImpl
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.presentation.SprintSearchViewModelImpl
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
internal abstract class SprintSearchFragmentV2Module {

    @Binds
    @IntoMap
    @AndroidViewModelKey(SprintSearchViewModelImpl::class)
    abstract fun bindSprintSearchViewModel(sprintSearchViewModel: SprintSearchViewModelImpl): ViewModel

    @Binds
    abstract fun bindSprintPickerFieldSearchUseCaseImpl(impl: SprintPickerFieldSearchUseCaseImpl): SprintPickerFieldSearchUseCase
}
