/*
 * Registers DevInfoViewModel in the Dagger multibound ViewModel map under its own class key, so a
 * lookup by that class resolves to a constructor-injected instance.
 */
package com.atlassian.android.jira.core.features.issue.view.di

import androidx.lifecycle.ViewModel
import com.atlassian.android.jira.core.arch.ViewModelKey
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.DevInfoViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
internal abstract class DevInfoFragmentModule {

    @Binds
    @IntoMap
    @ViewModelKey(DevInfoViewModel::class)
    abstract fun bindDevInfoViewModel(viewModel: DevInfoViewModel): ViewModel
}
