/*
 * Dagger bindings used only inside the ProfileFragment injector. They expose the fragment as an
 * invite listener and supply a ViewModelProvider tied to it.
 */
package com.atlassian.android.jira.core.features.profile.di

import androidx.lifecycle.ViewModelProvider

import com.atlassian.android.jira.core.arch.ViewModelFactory
import com.atlassian.android.jira.core.features.invite.InviteUserToProductBottomSheet
import com.atlassian.android.jira.core.features.profile.ProfileFragment

import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
internal abstract class ProfileFragmentModule {
    /**
     * Any injection of InviteProductListener in this scope receives the ProfileFragment itself.
     */
    @Binds
    abstract fun bindListener(fragment: ProfileFragment): InviteUserToProductBottomSheet.InviteProductListener

    companion object {
        @Provides
        fun provideViewModelProvider(
            fragment: ProfileFragment,
            factory: ViewModelFactory
        ): ViewModelProvider {
            // View models are stored in the fragment's own store and built by the injected
            // factory, so they live as long as the fragment does.
            return ViewModelProvider(fragment, factory)
        }
    }
}
