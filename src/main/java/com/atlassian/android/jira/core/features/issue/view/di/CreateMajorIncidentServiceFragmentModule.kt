/*
 * Contributes CreateMajorIncidentServiceViewModel to Dagger's multibound ViewModel map, keyed by
 * its class.
 */
package com.atlassian.android.jira.core.features.issue.view.di

import androidx.lifecycle.ViewModel
import com.atlassian.android.jira.core.arch.ViewModelKey
import com.atlassian.android.jira.core.features.issue.common.field.incidents.presentation.CreateMajorIncidentServiceViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class CreateMajorIncidentServiceFragmentModule {
    /**
     * Dagger keys the entry by the ViewModelKey class, not by the method name, so sharing a method
     * name with another module causes no clash.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CreateMajorIncidentServiceViewModel::class)
    abstract fun bindCreateMajorIncidentsViewModel(viewModel: CreateMajorIncidentServiceViewModel): ViewModel
}
