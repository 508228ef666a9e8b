/*
 * Contributes CreateMajorIncidentViewModel to Dagger's multibound map of ViewModel instances, with
 * the ViewModel class as its key.
 */
package com.atlassian.android.jira.core.features.issue.view.di

import androidx.lifecycle.ViewModel
import com.atlassian.android.jira.core.arch.ViewModelKey
import com.atlassian.android.jira.core.features.issue.common.field.incidents.presentation.CreateMajorIncidentViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class CreateMajorIncidentFragmentModule {
    @Binds
    @IntoMap
    @ViewModelKey(CreateMajorIncidentViewModel::class)
    abstract fun bindCreateMajorIncidentsViewModel(viewModel: CreateMajorIncidentViewModel): ViewModel
}
