/*
 * Dagger module that binds the create-site implementations to their interfaces. Most bindings are
 * one-to-one. Qualifiers let several bindings of one type coexist: ProvisioningStatusDataSource
 * has a CCP-keyed and a COFS-keyed binding, and ParseProvisioningResponse has an unqualified, a
 * CCP-keyed and a COFS-keyed binding. Consumers pick a backend by requesting the matching
 * @ProvisioningServiceKey value from the companion constants. The @Provisioning SecureStore
 * binding is the store that ProvisioningStateRepository injects. The @Bxp analytics binding is a
 * tagged variant of the shared AuthAnalytics.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl

import com.atlassian.mobilekit.module.authentication.createsite.BuildProvisioningConsent
import com.atlassian.mobilekit.module.authentication.createsite.GetProvisioningSites
import com.atlassian.mobilekit.module.authentication.createsite.IsSitePendingCreate
import com.atlassian.mobilekit.module.authentication.createsite.ProvisionSite
import com.atlassian.mobilekit.module.authentication.createsite.RemoveProvisioningSite
import com.atlassian.mobilekit.module.authentication.createsite.UpdateProvisioningSiteStatus
import com.atlassian.mobilekit.module.authentication.createsite.WatchSiteProvisioning
import com.atlassian.mobilekit.module.authentication.createsite.impl.bxp.BxpProvisioningStatusDataSource
import com.atlassian.mobilekit.module.authentication.createsite.impl.bxp.BxpSignupServiceApi
import com.atlassian.mobilekit.module.authentication.createsite.impl.bxp.BxpSignupServiceApiFactory
import com.atlassian.mobilekit.module.authentication.createsite.impl.bxp.ParseProvisioningResponse
import com.atlassian.mobilekit.module.authentication.createsite.impl.bxp.ParseProvisioningResponseCcpImpl
import com.atlassian.mobilekit.module.authentication.createsite.impl.bxp.ParseProvisioningResponseCofsImpl
import com.atlassian.mobilekit.module.authentication.createsite.impl.bxp.ParseProvisioningResponseImpl
import com.atlassian.mobilekit.module.authentication.createsite.impl.legacy.CofsProvisioningStatusDataSource
import com.atlassian.mobilekit.module.authentication.createsite.nositewarning.FailedLoginAttemptStore
import com.atlassian.mobilekit.module.authentication.createsite.nositewarning.FailedLoginAttemptStoreImpl
import com.atlassian.mobilekit.module.authentication.createsite.nositewarning.NoSiteWarningAnalytics
import com.atlassian.mobilekit.module.authentication.createsite.nositewarning.NoSiteWarningAnalyticsImpl
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.datakit.SecureStore
import dagger.Module
import dagger.Provides

@Module
open class CreateSiteModule {
    @Provides
    @Provisioning
    fun provideProvisioningSecureStore(impl: ProvisioningSecureStore): SecureStore = impl

    @Provides
    @Bxp
    fun provideBxpAnalytics(analytics: AuthAnalytics): AuthAnalytics {
        val attributes =
            mapOf(
                "impl" to "bxp",
            )
        return analytics.addingAttributes(attributes)
    }

    /**
     * Unqualified parser binding; the CCP and COFS parsers are reachable only through their
     * service keys.
     */
    @Provides
    fun provideParseProvisioningResponseImpl(impl: ParseProvisioningResponseImpl): ParseProvisioningResponse = impl

    @Provides
    fun provideProvisionSite(impl: DefaultProvisionSite): ProvisionSite = impl

    @Provides
    fun provideWatchSiteProvisioningImpl(impl: WatchSiteProvisioningImpl): WatchSiteProvisioning = impl

    @Provides
    fun provideBxpSignupServiceApiFactory(impl: BxpSignupServiceApiFactory): BxpSignupServiceApi.Factory = impl

    @Provides
    fun provideNoSiteAnalytics(impl: NoSiteWarningAnalyticsImpl): NoSiteWarningAnalytics = impl

    /**
     * The COFS status source, selected with the "cofs" key; the CCP key below resolves to the BXP
     * data source instead.
     */
    @Provides
    @ProvisioningServiceKey(service = PROVISIONING_SERVICE_COFS)
    fun provideCofsProvisioningStatusDataSource(impl: CofsProvisioningStatusDataSource): ProvisioningStatusDataSource = impl

    /**
     * Time source for provisioning code; replacing this binding is the single point for changing
     * the clock.
     */
    @Provides
    fun provideCurrentTimeMillis(impl: AndroidCurrentTimeMillis): CurrentTimeMillis = impl

    @Provides
    @ProvisioningServiceKey(service = PROVISIONING_SERVICE_CCP)
    fun provideBxpProvisioningStatusDataSource(impl: BxpProvisioningStatusDataSource): ProvisioningStatusDataSource = impl

    @Provides
    fun provideFailedLoginAttemptStore(impl: FailedLoginAttemptStoreImpl): FailedLoginAttemptStore = impl

    @Provides
    fun provideBuildProvisioningConsent(impl: BuildProvisioningConsentImpl): BuildProvisioningConsent = impl

    @Provides
    fun provideIsSitePendingCreateImpl(impl: IsSitePendingCreateImpl): IsSitePendingCreate = impl

    /**
     * The "ccp" key maps to the CCP response parser, paralleling the CCP status source binding
     * above.
     */
    @Provides
    @ProvisioningServiceKey(service = PROVISIONING_SERVICE_CCP)
    fun provideParseProvisioningResponseCcpImpl(impl: ParseProvisioningResponseCcpImpl): ParseProvisioningResponse = impl

    @Provides
    fun provideGetProvisioningSitesImpl(impl: GetProvisioningSitesImpl): GetProvisioningSites = impl

    /**
     * Binds UpdateProvisioningSiteStatus. The next method, despite its name, binds
     * UpdateProvisioningSitesForAccount.
     */
    @Provides
    fun provideProvisioningSiteStatusImpl(impl: UpdateProvisioningSiteStatusImpl): UpdateProvisioningSiteStatus = impl

    @Provides
    fun provideUpdateProvisioningSiteStatus(impl: UpdateProvisioningSitesForAccountImpl): UpdateProvisioningSitesForAccount = impl

    @Provides
    @ProvisioningServiceKey(service = PROVISIONING_SERVICE_COFS)
    fun provideParseProvisioningResponseCofsImpl(impl: ParseProvisioningResponseCofsImpl): ParseProvisioningResponse = impl

    @Provides
    fun provideRetrieveProvisionedSitesForAccount(impl: RetrieveProvisionedSitesForAccountImpl): RetrieveProvisionedSitesForAccount = impl

    @Provides
    fun provideRemoveProvisioningSiteImpl(impl: RemoveProvisioningSiteImpl): RemoveProvisioningSite = impl

    companion object {
        const val PROVISIONING_SERVICE_CCP = "ccp"
        const val PROVISIONING_SERVICE_COFS = "cofs"
    }
}
