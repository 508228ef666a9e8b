/*
 * Registers ProjectsFragment with Dagger Android so that an injector is generated for it, and that
 * injector also installs ProjectsModule.
 */
package com.atlassian.android.jira.core.features.project.presentation.di

import com.atlassian.android.jira.core.features.project.presentation.ProjectsFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class ProjectsFragmentModule {
    @get:ContributesAndroidInjector(modules = [ProjectsModule::class])
    abstract val projectsFragment: ProjectsFragment
}
