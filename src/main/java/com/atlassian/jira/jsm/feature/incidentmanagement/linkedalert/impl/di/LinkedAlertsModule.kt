package com.atlassian.jira.jsm.feature.incidentmanagement.linkedalert.impl.di

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.site
import com.atlassian.jira.jsm.feature.incidentmanagement.linkedalert.domain.GetIncidentIssueLinkedAlertsUseCase
import com.atlassian.jira.jsm.feature.incidentmanagement.linkedalert.impl.data.LinkedAlertsApi
import com.atlassian.jira.jsm.feature.incidentmanagement.linkedalert.impl.domain.GetIncidentIssueLinkedAlertsUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * The alerts linked to incident issues, read through the service management escalator API.
 */
@Module
abstract class LinkedAlertsModule {

    @Binds
    abstract fun bindGetIncidentIssueLinkedAlertsUseCase(
        impl: GetIncidentIssueLinkedAlertsUseCaseImpl
    ): GetIncidentIssueLinkedAlertsUseCase

    companion object {

        @Provides
        fun provideLinkedAlertsApi(siteProvider: SiteProvider, retrofit: Retrofit): LinkedAlertsApi =
            retrofit.newBuilder()
                .baseUrl(siteProvider.site
                             .apiPrivateUrl.newBuilder()
                             .addPathSegments("jsd/escalator/${siteProvider.site.cloudId}/api/")
                             .build())
                .build()
                .create(LinkedAlertsApi::class.java)
    }
}
