/*
 * Dagger module that, through ContributesAndroidInjector, generates an injector subcomponent so
 * AtlassianShareActivity can receive its dependencies.
 */
package com.atlassian.android.jira.core.features.issue.common.di

import com.atlassian.android.jira.core.features.issue.share.AtlassianShareActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class AtlassianShareActivityModule {

    @ContributesAndroidInjector
    abstract fun getAtlassianShareActivity(): AtlassianShareActivity
}
