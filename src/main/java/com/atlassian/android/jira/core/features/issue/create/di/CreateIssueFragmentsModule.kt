/*
 * Declares Dagger Android subcomponents for the two create-issue picker fragments, each installing
 * its own module so those modules can depend on the fragment instance.
 */
package com.atlassian.android.jira.core.features.issue.create.di

import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.CreateIssueTypePickerFragment
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.project.presentation.CreateIssueProjectPickerFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class CreateIssueFragmentsModule {

    /**
     * The generated subcomponent binds the fragment being injected, which is how
     * ProjectPickerFragmentModule receives CreateIssueProjectPickerFragment.
     */
    @ContributesAndroidInjector(modules = [ProjectPickerFragmentModule::class])
    abstract fun getCreateIssueProjectPickerFragment(): CreateIssueProjectPickerFragment

    @ContributesAndroidInjector(modules = [IssueTypePickerFragmentModule::class])
    abstract fun getCreateIssueTypePickerFragment(): CreateIssueTypePickerFragment
}
