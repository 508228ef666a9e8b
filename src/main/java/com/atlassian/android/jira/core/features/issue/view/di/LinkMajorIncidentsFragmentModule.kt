/*
 * Contributes LinkMajorIncidentsViewModel to Dagger's multibound ViewModel map, keyed by its
 * class.
 */
package com.atlassian.android.jira.core.features.issue.view.di

import androidx.lifecycle.ViewModel
import com.atlassian.android.jira.core.arch.ViewModelKey
import com.atlassian.android.jira.core.features.issue.common.field.incidents.presentation.LinkMajorIncidentsViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class LinkMajorIncidentsFragmentModule {

    @Binds
    @IntoMap
    @ViewModelKey(LinkMajorIncidentsViewModel::class)
    abstract fun bindRequestTypeViewModel(requestTypeSearchViewModel: LinkMajorIncidentsViewModel): ViewModel
}
