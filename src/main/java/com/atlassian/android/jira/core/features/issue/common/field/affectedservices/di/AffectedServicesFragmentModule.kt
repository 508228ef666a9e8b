/*
 * Dagger module for the affected-services picker fragment. It binds AffectedServicesViewModel into
 * the ViewModel map, provides DefaultSearchAffectedServices as the SearchAffectedServices
 * implementation, and exposes the fragment's current selection and search parameters as injectable
 * values. Those values are read from the fragment's properties at the moment each dependent object
 * is created, so they must already be populated by then.
 */
package com.atlassian.android.jira.core.features.issue.common.field.affectedservices.di

import dagger.multibindings.IntoMap
import androidx.lifecycle.ViewModel

import com.atlassian.android.jira.core.arch.ViewModelKey
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider
import com.atlassian.android.jira.core.common.internal.data.remote.GenericRestClient
import com.atlassian.android.jira.core.features.issue.common.field.affectedservices.DefaultSearchAffectedServices
import com.atlassian.android.jira.core.features.issue.common.field.affectedservices.SearchAffectedServices
import com.atlassian.android.jira.core.features.issue.common.field.affectedservices.data.AffectedService
import com.atlassian.android.jira.core.features.issue.common.field.affectedservices.presentation.AffectedServicesFragment
import com.atlassian.android.jira.core.features.issue.common.field.affectedservices.presentation.AffectedServicesSearchParams
import com.atlassian.android.jira.core.features.issue.common.field.affectedservices.presentation.AffectedServicesViewModel

import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
abstract class AffectedServicesFragmentModule {

    @Binds
    @IntoMap
    @ViewModelKey(AffectedServicesViewModel::class)
    abstract fun bindAffectedServicesViewModel(affectedServicesViewModel: AffectedServicesViewModel): ViewModel

    /**
     * Provides methods live in this companion module because an abstract module holding Binds
     * methods cannot declare them as instance methods.
     */
    @Module
    companion object {
        @Provides
        fun provideDefaultSearchAffectedServices(
            genericClient: GenericRestClient,
            siteProvider: SiteProvider,
            affectedServicesSearchParams: AffectedServicesSearchParams
        ): SearchAffectedServices {
            return DefaultSearchAffectedServices(genericClient, siteProvider, affectedServicesSearchParams)
        }

        @Provides
        fun provideSelectedAffectedServices(affectedServicesFragment: AffectedServicesFragment): List<AffectedService> {
            return affectedServicesFragment.selectedAffectedServices
        }

        @Provides
        fun provideAffectedServicesSearchParams(affectedServicesFragment: AffectedServicesFragment): AffectedServicesSearchParams {
            return affectedServicesFragment.affectedServicesSearchParams
        }
    }
}
