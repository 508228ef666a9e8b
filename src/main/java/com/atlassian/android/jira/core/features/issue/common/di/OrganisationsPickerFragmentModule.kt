/*
 * Supplies the organisations picker. OrganisationSearchViewModel goes into the ViewModel map, and
 * the search params and current selection come from the injected OrganisationsPickerFragment.
 * Searches run through SearchOrganisationsWithWrapper, which is built from both REST clients,
 * those params and the site provider.
 */
package com.atlassian.android.jira.core.features.issue.common.di

import com.atlassian.android.jira.core.arch.ViewModelKey
import androidx.lifecycle.ViewModel
import com.atlassian.android.jira.core.common.internal.data.remote.GenericRestClient
import com.atlassian.android.jira.core.features.issue.common.field.organisations.OrganisationSearchParams
import com.atlassian.android.jira.core.features.issue.common.field.organisations.OrganisationSearchViewModel
import com.atlassian.android.jira.core.features.issue.common.field.organisations.OrganisationsPickerFragment
import com.atlassian.android.jira.core.features.issue.common.field.organisations.SearchOrganisations
import com.atlassian.android.jira.core.features.issue.common.field.organisations.SearchOrganisationsWithWrapper
import com.atlassian.android.jira.core.features.issue.common.field.organisations.Organisation
import com.atlassian.android.jira.core.features.issue.common.data.remote.RestIssueClient
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
internal abstract class OrganisationsPickerFragmentModule {

    @Binds
    @IntoMap
    @ViewModelKey(OrganisationSearchViewModel::class)
    abstract fun bindOrganisationSearchViewModel(
        organisationSearchViewModel: OrganisationSearchViewModel
    ): ViewModel

    companion object {

        /**
         * Requires OrganisationsPickerFragment to be bound in the graph. This value also feeds
         * provideDefaultSearchOrganisations, so the search object is built with the params the
         * fragment supplies.
         */
        @Provides
        fun provideOrganisationSearchParams(
            organisationPickerFragment: OrganisationsPickerFragment
        ): OrganisationSearchParams =
            organisationPickerFragment.getOrganisationSearchParams()

        /**
         * This provider is unscoped, so each SearchOrganisations injection builds a new wrapper
         * and reads the params from the fragment again.
         */
        @Provides
        fun provideDefaultSearchOrganisations(
            restClient: RestIssueClient,
            genericRestClient: GenericRestClient,
            organisationSearchParams: OrganisationSearchParams,
            siteProvider: SiteProvider
        ): SearchOrganisations =
            SearchOrganisationsWithWrapper(
                restClient,
                genericRestClient,
                organisationSearchParams,
                siteProvider
            )

        /**
         * This List<Organisation> binding is unqualified, so any such list requested in this
         * component is the fragment's selection, read at injection time.
         */
        @Provides
        fun provideSelectedOrganisations(
            organisationPickerFragment: OrganisationsPickerFragment
        ): List<Organisation> =
            organisationPickerFragment.getSelectedOrganisations()

    }
}
