/*
 * Dagger module that has dagger-android generate an injector subcomponent for ProfileFragment.
 */
package com.atlassian.android.jira.core.features.profile

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class ProfileFragmentModule {
    @ContributesAndroidInjector
    abstract fun getProfileFragment(): ProfileFragment
}
