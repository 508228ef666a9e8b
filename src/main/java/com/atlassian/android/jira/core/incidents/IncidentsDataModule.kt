/*
 * Dagger module that wires the incident data layer: Retrofit APIs, transformation helpers, and
 * bindings from interfaces to their implementations. It also pulls in the incident-management and
 * ops modules. The escalator and stakeholder APIs each get a derived Retrofit whose base URL is
 * the site's private API URL plus jsd/escalator/{cloudId}/api/. The license API uses the injected
 * Retrofit as-is. The interface bindings just return the injected implementation, so Dagger builds
 * those through their own injectable constructors.
 */
package com.atlassian.android.jira.core.incidents

import com.atlassian.jira.jsm.feature.incidentmanagement.impl.di.IncidentManagementModule
import com.atlassian.jira.jsm.ops.impl.di.OpsAuthenticatedModule
import app.cash.sqldelight.db.SqlDriver
import com.atlassian.android.jira.core.base.di.authenticated.AuthenticatedSqlDriver
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.site
import com.atlassian.android.jira.core.incidents.data.IncidentsRepository
import com.atlassian.android.jira.core.incidents.data.IncidentsRepositoryImpl
import com.atlassian.android.jira.core.incidents.data.local.DbConfigurationTransformations
import com.atlassian.android.jira.core.incidents.data.local.DbIncidentTransformations
import com.atlassian.android.jira.core.incidents.data.local.DbIncidentsSummaryTransformations
import com.atlassian.android.jira.core.incidents.data.local.DbServiceTransformations
import com.atlassian.android.jira.core.incidents.data.local.DbTeamTransformations
import com.atlassian.android.jira.core.incidents.data.local.LocalIncidentsDataSource
import com.atlassian.android.jira.core.incidents.data.local.LocalIncidentsDataSourceImpl
import com.atlassian.android.jira.core.incidents.data.remote.ChatChannelResponseTransformations
import com.atlassian.android.jira.core.incidents.data.remote.JsdConfigurationResponseTransformations
import com.atlassian.android.jira.core.incidents.data.remote.InstanceLicenseApi
import com.atlassian.android.jira.core.incidents.data.remote.JsdEscalatorApiInterface
import com.atlassian.android.jira.core.incidents.data.remote.RemoteIncidentsDataSource
import com.atlassian.android.jira.core.incidents.data.remote.RemoteIncidentsDataSourceImpl
import com.atlassian.android.jira.core.incidents.data.remote.ServiceResponseTransformations
import com.atlassian.android.jira.core.incidents.usecase.GetIncidentEntitlementUseCaseImpl
import com.atlassian.jira.jsm.feature.incidentmanagement.domain.GetIncidentEntitlementUseCase
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.data.local.DbIssueStakeholderQueries
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.domain.GetLatestInformStakeholderSubjectUseCase
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.domain.InformStakeholderUseCase
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.domain.StakeholderRepository
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.impl.data.StakeholderRepositoryImpl
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.impl.data.remote.StakeholderApi
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.impl.domain.GetLatestInformStakeholderSubjectUseCaseImpl
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.impl.domain.InformStakeholderUseCaseImpl

import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module(includes = [IncidentManagementModule::class, OpsAuthenticatedModule::class])
object IncidentsDataModule {

    /**
     * newBuilder copies the shared Retrofit's converters and client and replaces only the base
     * URL, so the injected instance is left unchanged. For example, cloudId abc gives the private
     * API URL followed by jsd/escalator/abc/api/. The trailing slash matters because Retrofit
     * requires base URLs to end in one, and relative endpoint paths then resolve beneath it. The
     * site is read when this method runs, so the URL follows whichever site is current at that
     * moment.
     */
    @Provides
    @JvmName("provideJsdEscalatorApiInterface\$base_prodRelease")
    internal fun provideJsdEscalatorApiInterface(siteProvider: SiteProvider, retrofit: Retrofit): JsdEscalatorApiInterface =
        retrofit.newBuilder()
            .baseUrl(siteProvider.site
                         .apiPrivateUrl.newBuilder()
                         .addPathSegments("jsd/escalator/${siteProvider.site.cloudId}/api/")
                         .build())
            .build()
            .create(JsdEscalatorApiInterface::class.java)

    /**
     * The service and team transformations are supplied by Dagger and composed here into the
     * incident transformation.
     */
    @Provides
    @JvmName("provideDbIncidentTransformations\$base_prodRelease")
    internal fun provideDbIncidentTransformations(
        dbServiceTransformations: DbServiceTransformations,
        dbTeamTransformations: DbTeamTransformations
    ) = DbIncidentTransformations(dbServiceTransformations, dbTeamTransformations)

    /**
     * None of these provider methods has a scope annotation, so Dagger constructs a new
     * transformation object on each request.
     */
    @Provides
    fun getDbConfigurationTransformations() = DbConfigurationTransformations()

    @Provides
    fun getDbIncidentsSummaryTransformations() = DbIncidentsSummaryTransformations()

    @Provides
    fun getServiceResponseTransformations() = ServiceResponseTransformations()

    @Provides
    fun getJsdConfigurationResponseTransformations() = JsdConfigurationResponseTransformations()

    @Provides
    fun getChatChannelResponseTransformations() = ChatChannelResponseTransformations()

    /**
     * Callers depend on the repository interface, and Dagger supplies the implementation together
     * with its own dependencies.
     */
    @Provides
    @JvmName("provideIncidentsRepository\$base_prodRelease")
    internal fun provideIncidentsRepository(instance: IncidentsRepositoryImpl): IncidentsRepository = instance

    @Provides
    @JvmName("provideLocalIncidents\$base_prodRelease")
    internal fun provideLocalIncidents(instance: LocalIncidentsDataSourceImpl): LocalIncidentsDataSource = instance

    @Provides
    @JvmName("provideRemoteIncidents\$base_prodRelease")
    internal fun provideRemoteIncidents(instance: RemoteIncidentsDataSourceImpl): RemoteIncidentsDataSource = instance

    /**
     * Unlike the escalator APIs, this API keeps the injected Retrofit's base URL, so its endpoint
     * paths resolve against that URL rather than the escalator path.
     */
    @Provides
    fun provideInstanceLicenseApi(retrofit: Retrofit): InstanceLicenseApi =
        retrofit.create(InstanceLicenseApi::class.java)

    @Provides
    fun provideGetIncidentEntitlementUseCase(
        instance: GetIncidentEntitlementUseCaseImpl
    ): GetIncidentEntitlementUseCase = instance

    /**
     * An incident's stakeholders are read and changed through the same escalator API as its
     * other incident data, on the same base URL.
     */
    @Provides
    fun provideStakeholderApi(siteProvider: SiteProvider, retrofit: Retrofit): StakeholderApi =
        retrofit.newBuilder()
            .baseUrl(siteProvider.site
                         .apiPrivateUrl.newBuilder()
                         .addPathSegments("jsd/escalator/${siteProvider.site.cloudId}/api/")
                         .build())
            .build()
            .create(StakeholderApi::class.java)

    /**
     * The queries run on the driver qualified as authenticated, so stakeholder rows are stored in
     * the same database as the rest of the authenticated data.
     */
    @Provides
    fun provideDbIssueStakeholderQueries(@AuthenticatedSqlDriver driver: SqlDriver): DbIssueStakeholderQueries =
        DbIssueStakeholderQueries(driver)

    /**
     * Binds the stakeholder repository interface to its implementation, which Dagger constructs
     * with its dependencies, including the stakeholder API above.
     */
    @Provides
    fun provideStakeholderRepository(instance: StakeholderRepositoryImpl): StakeholderRepository = instance

    /**
     * Callers that inform stakeholders depend only on the use case interface.
     */
    @Provides
    fun provideInformStakeholderUseCase(instance: InformStakeholderUseCaseImpl): InformStakeholderUseCase = instance

    /**
     * Binds the use case that returns the most recent subject used when informing stakeholders.
     */
    @Provides
    fun provideGetLatestInformStakeholderSubjectUseCase(
        instance: GetLatestInformStakeholderSubjectUseCaseImpl
    ): GetLatestInformStakeholderSubjectUseCase = instance
}
