/*
 * Registers the profile screens with Dagger's Android injector and binds the profile interfaces to
 * their implementations. Only ProfileFragment's injector also gets ProfileFragmentModule.
 */
package com.atlassian.android.jira.core.features.profile.di

import com.atlassian.android.jira.core.features.profile.ProfileFragment
import com.atlassian.android.jira.core.features.profile.ProfileTabFragment
import com.atlassian.android.jira.core.features.profile.ProfileUIProviderImpl
import com.atlassian.android.jira.core.features.profile.avatar.DefaultImageConverter
import com.atlassian.android.jira.core.features.profile.avatar.ImageConverter
import com.atlassian.jira.feature.profile.ProfileUIProvider
import dagger.Binds

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class ProfileModule {
    /**
     * Generates a subcomponent for ProfileFragment. The bindings in ProfileFragmentModule, which
     * include the fragment-scoped ViewModelProvider, are visible only to this fragment's
     * injection.
     */
    @ContributesAndroidInjector(modules = [ProfileFragmentModule::class])
    abstract fun getProfileFragment(): ProfileFragment
    /**
     * Gets an injector with no extra modules, so it sees only the parent graph.
     */
    @ContributesAndroidInjector
    abstract fun getProfileTabFragment(): ProfileTabFragment

    @Binds
    abstract fun bindProfileUIProvider(impl: ProfileUIProviderImpl): ProfileUIProvider

    /**
     * Any request for ImageConverter receives DefaultImageConverter, built through its injected
     * constructor.
     */
    @Binds
    abstract fun bindImageConverter(converter: DefaultImageConverter): ImageConverter
}
