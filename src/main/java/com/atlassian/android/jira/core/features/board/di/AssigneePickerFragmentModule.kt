/*
 * Gives AssigneePickerFragment its own generated Dagger subcomponent, so the fragment can have
 * members injected from the enclosing graph.
 */
package com.atlassian.android.jira.core.features.board.di

import com.atlassian.android.jira.core.features.quickfilters.presentation.AssigneePickerFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class AssigneePickerFragmentModule {
    @ContributesAndroidInjector
    abstract fun getAssigneePickerFragment(): AssigneePickerFragment
}
