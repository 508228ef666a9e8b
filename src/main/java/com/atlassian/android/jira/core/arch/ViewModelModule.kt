/*
 * A Dagger module that binds ViewModelFactory as the ViewModelProvider.Factory for injection.
 */
package com.atlassian.android.jira.core.arch

import androidx.lifecycle.ViewModelProvider
import dagger.Binds
import dagger.Module

@Module
abstract class ViewModelModule {
    @Binds
    abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory
}
