/*
 * Registers the sprint search bindings for Dagger. SprintSearchViewModelImpl goes into the
 * multibound ViewModel map keyed by its own class. The same implementation also satisfies the
 * SprintSearchViewModel interface, and the search use case interface resolves to its
 * implementation. All three bindings use @Binds, so Dagger supplies the implementation's injected
 * instance without a factory method.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.di

import androidx.lifecycle.ViewModel

import com.atlassian.android.jira.core.arch.ViewModelKey
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.presentation.SprintPickerFieldSearchUseCase
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.presentation.SprintPickerFieldSearchUseCaseImpl
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.presentation.SprintSearchViewModel
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.presentation.SprintSearchViewModelImpl
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
internal abstract class SprintSearchFragmentModule {

    @Binds
    @IntoMap
    @ViewModelKey(SprintSearchViewModelImpl::class)
    abstract fun bindSprintSearchViewModel(sprintSearchViewModel: SprintSearchViewModelImpl): ViewModel

    /**
     * A second binding of the same implementation, so it can be injected as the interface as well
     * as being reached through the map entry above.
     */
    @Binds
    abstract fun bindSearchModel(sprintSearchViewModelImpl: SprintSearchViewModelImpl): SprintSearchViewModel

    @Binds
    abstract fun bindSprintPickerFieldSearchUseCaseImpl(impl: SprintPickerFieldSearchUseCaseImpl): SprintPickerFieldSearchUseCase
}
