/*
 * Wires the linked-alerts feature into Dagger. Four @Binds map its interfaces to their
 * implementations. The companion's @Provides builds the API from the shared Retrofit, so the API
 * keeps that instance's setup and changes only its base URL.
 */
package com.atlassian.jira.jsm.feature.incidentmanagement.linkedalert.impl.di

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.site
import com.atlassian.jira.jsm.feature.incidentmanagement.linkedalert.LinkedAlertsAnalyticsTracker
import com.atlassian.jira.jsm.feature.incidentmanagement.linkedalert.domain.GetIncidentIssueLinkedAlertsUseCase
import com.atlassian.jira.jsm.feature.incidentmanagement.linkedalert.domain.LinkedAlertViewIssuePresenter
import com.atlassian.jira.jsm.feature.incidentmanagement.linkedalert.impl.LinkedAlertsAnalyticsTrackerImpl
import com.atlassian.jira.jsm.feature.incidentmanagement.linkedalert.impl.data.LinkedAlertsApi
import com.atlassian.jira.jsm.feature.incidentmanagement.linkedalert.impl.domain.GetIncidentIssueLinkedAlertsUseCaseImpl
import com.atlassian.jira.jsm.feature.incidentmanagement.linkedalert.impl.domain.LinkedAlertViewIssuePresenterImpl
import com.atlassian.jira.jsm.feature.incidentmanagement.linkedalert.impl.presentation.LinkedAlertsCollapsibleFieldImpl
import com.atlassian.jira.jsm.feature.incidentmanagement.linkedalert.presentation.LinkedAlertsCollapsibleField
import dagger.Binds
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * The alerts linked to incident issues, read and linked through the service management escalator
 * API.
 */
@Module
abstract class LinkedAlertsModule {

    @Binds
    abstract fun bindGetIncidentIssueLinkedAlertsUseCase(
        impl: GetIncidentIssueLinkedAlertsUseCaseImpl
    ): GetIncidentIssueLinkedAlertsUseCase

    @Binds
    abstract fun bindLinkedAlertViewIssuePresenter(impl: LinkedAlertViewIssuePresenterImpl): LinkedAlertViewIssuePresenter

    @Binds
    abstract fun bindLinkedAlertsAnalyticsTracker(impl: LinkedAlertsAnalyticsTrackerImpl): LinkedAlertsAnalyticsTracker

    @Binds
    abstract fun bindLinkedAlertsCollapsibleField(impl: LinkedAlertsCollapsibleFieldImpl): LinkedAlertsCollapsibleField

    companion object {

        /**
         * newBuilder copies the shared Retrofit, so only this API gets the new base URL. The path
         * ends in a slash, as Retrofit requires of a base URL, and the API's relative paths
         * resolve under it. For issue 42, listing goes to the site's private API URL plus
         * jsd/escalator/<cloudId>/api/issue/42/incident/linked-alerts.
         */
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
