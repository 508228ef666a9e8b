/*
 * Declares the PvsFragment injector, whose subcomponent gets the UI and domain modules, and
 * includes BoardSearchModule in whatever graph installs this module.
 */
package com.atlassian.android.jira.core.features.pvs.di

import com.atlassian.android.jira.core.features.board.di.BoardSearchModule
import com.atlassian.android.jira.core.features.pvs.ui.PvsFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Suppress("UNUSED")
@Module(includes = [BoardSearchModule::class])
abstract class PvsModule {
    @ContributesAndroidInjector(modules = [PvsUiModule::class, PvsDomainModule::class])
    abstract fun getPvsFragment(): PvsFragment
}
